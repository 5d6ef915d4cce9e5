/*
 * Lists houses with a progress summary for either inspection or rectification, chosen by the
 * inspectionMode flag. In inspection mode each bind asks LineRoomInspectionModel for three counts
 * and two completion checks, then shows a green "完成" (done) or a red "未完" (unfinished) status.
 * Rectification mode shows the accepted and rework figures from LineRoomRectifyModel. Either list
 * setter raises pendingFlag, bindRow lowers it when an inspection row it binds shows unfinished,
 * and hasPendingRooms reports its value. A click passes the bound bean to the listener.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemSelectRoomBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;

public class RoomStandardAdapter extends RecyclerView.Adapter {

	/**
	 * Kept so status text colours can be resolved through ContextCompat.
	 */
	private final Context context;
	private final LayoutInflater inflater;
	private List<RoomObjectStandardBean> roomStandards;
	private List<RectifyRoomStandardBean> rectifyStandards;
	/**
	 * Created with the adapter and queried on every bind, so summaries reflect the model data at
	 * bind time rather than fields carried on the bean.
	 */
	private final LineRoomInspectionModel inspectionModel = new LineRoomInspectionModel();
	private final LineRoomRectifyModel rectifyModel = new LineRoomRectifyModel();
	private boolean inspectionMode;
	private final OnRoomStandardListener listener;
	/**
	 * Raised by both list setters but lowered only by inspection-mode binds, so after
	 * setRectifyStandards it stays true.
	 */
	private boolean pendingFlag;

	public RoomStandardAdapter(Context context, OnRoomStandardListener listener) {
		this.listener = listener;
		this.context = context;
		inflater = LayoutInflater.from(context);
		roomStandards = new ArrayList<>();
		rectifyStandards = new ArrayList<>();
	}

	public void setRoomStandards(List<RoomObjectStandardBean> roomStandards) {
		if (roomStandards == null) roomStandards = new ArrayList<>();
		this.roomStandards = roomStandards;
		pendingFlag = true;
		notifyDataSetChanged();
	}

	/**
	 * This does not redraw anything. Set the mode before calling a list setter so getItemCount and
	 * bindRow read the intended list.
	 */
	public void setInspectionMode(boolean inspectionMode) {
		this.inspectionMode = inspectionMode;
	}

	public void setRectifyStandards(List<RectifyRoomStandardBean> rectifyStandards) {
		if (rectifyStandards == null) rectifyStandards = new ArrayList<>();
		this.rectifyStandards = rectifyStandards;
		pendingFlag = true;
		notifyDataSetChanged();
	}

	/**
	 * Reflects only rows bound since the last setter call. An unfinished room that is never
	 * scrolled into view does not clear the flag.
	 */
	public boolean hasPendingRooms() {
		return pendingFlag;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRow((BaseViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		// Example: 6 room standards, 2 rectify standards and mode true give 6 rows.
		return inspectionMode ? roomStandards.size() : rectifyStandards.size();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int type) {
		ItemSelectRoomBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.item_select_room, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@SuppressLint("SetTextI18n")
	public void bindRow(BaseViewHolder holder, int position) {
		ItemSelectRoomBinding binding = (ItemSelectRoomBinding) holder.getBinding();
		if (inspectionMode) {
			final RoomObjectStandardBean item = roomStandards.get(position);
			if (item == null) return;
			binding.tvHouseName.setText(item.getHouseName());
			// The three counts use the same task, house and definition ids. zh queries state "1",
			// zg takes the error list and sx queries state "2".
			int zh = inspectionModel.getRoomStandardState(item.getTaskId(), item.getHouseId(),
					item.getCheckRoomDefinitionId(), "1").size();
			int zg = inspectionModel.getErrorStandardList(item.getTaskId(), item.getHouseId(),
					item.getCheckRoomDefinitionId()).size();
			int sx = inspectionModel.getRoomStandardState(item.getTaskId(), item.getHouseId(),
					item.getCheckRoomDefinitionId(), "2").size();
			// Example: counts 4, 1 and 2 display as "合格4项  整改1项  甩项2项", that is qualified 4, to
			// rectify 1 and skipped 2.
			binding.tvSummary.setText("合格" + zh + "项  整改" + zg + "项  甩项" + sx + "项");
			boolean qualified = inspectionModel.getIsQualified(item.getTaskId(), item.getHouseId(),
					item.getCheckRoomDefinitionId());
			boolean isErrorStandardUnit = inspectionModel.getIsErrorStandardUnit(item.getTaskId(),
					item.getHouseId(), item.getCheckRoomDefinitionId());
			// Both checks must be true for 完成 in green. If either is false the row shows 未完 in
			// red.
			if (qualified && isErrorStandardUnit) {
				binding.tvStatus.setText("完成");
				binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green_72));
			} else {
				binding.tvStatus.setText("未完");
				binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_58));
			}
			// cleared as soon as any bound room is still unfinished
			if (pendingFlag && binding.tvStatus.getText().toString().equals("未完"))
				pendingFlag = false;
			binding.layoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CrashTrail.getInstance().onClickEventEnter(v, RoomStandardAdapter.class);
					listener.onRoomDetail(item);
				}
			});
		} else {
			final RectifyRoomStandardBean item = rectifyStandards.get(position);
			// A null entry returns before the views or the click handler are changed.
			if (item == null) return;
			binding.tvHouseName.setText(item.getHouseName());
			// getRectifyCheckList is called with 1 for the accepted figure and 2 for the rework
			// figure, and each result is joined straight into the text. For example, 3 and 0 give
			// "验收3项，返工0项".
			binding.tvSummary.setText("验收" + rectifyModel.getRectifyCheckList(item.getTaskId(), item.getHouseId(), 1)
					+ "项，返工" + rectifyModel.getRectifyCheckList(item.getTaskId(), item.getHouseId(), 2) + "项");
			binding.layoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CrashTrail.getInstance().onClickEventEnter(v, RoomStandardAdapter.class);
					listener.onRectifyRoomDetail(item);
				}
			});
		}
	}

	/**
	 * Each method receives the bean type of the mode that was active when the row was bound.
	 */
	public interface OnRoomStandardListener {
		void onRoomDetail(RoomObjectStandardBean bean);

		void onRectifyRoomDetail(RectifyRoomStandardBean bean);
	}

}
