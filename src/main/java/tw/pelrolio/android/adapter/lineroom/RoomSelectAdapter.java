/*
 * Lists buildings to pick from in two modes, inspection and rectification, and keeps a separate
 * room list for each. The inspectionMode flag chooses which list getItemCount counts and bindRow
 * reads, so the two always agree for one pass. Each row shows the building number from the bean. A
 * click goes to the listener method that matches the mode in force when the row was bound.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemSelectBuildingBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;

public class RoomSelectAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	private List<InspectionRoomBean> inspectionRooms;
	private List<RectifyRoomBean> rectifyRooms;
	/**
	 * Starts false, so the rectification list is used until setInspectionMode(true) is called.
	 */
	private boolean inspectionMode;
	private final OnRoomSelectListener listener;

	public RoomSelectAdapter(Context context, OnRoomSelectListener listener) {
		this.listener = listener;
		inflater = LayoutInflater.from(context);
		inspectionRooms = new ArrayList<>();
		rectifyRooms = new ArrayList<>();
	}

	/**
	 * Null becomes an empty list so counting never fails. Only the inspection list is replaced and
	 * the rectification list is left as it was.
	 */
	public void setInspectionRooms(List<InspectionRoomBean> rooms) {
		if (rooms == null) rooms = new ArrayList<>();
		inspectionRooms = rooms;
		notifyDataSetChanged();
	}

	public void setRectifyRooms(List<RectifyRoomBean> rooms) {
		if (rooms == null) rooms = new ArrayList<>();
		rectifyRooms = rooms;
		notifyDataSetChanged();
	}

	/**
	 * This does not redraw anything. The new mode takes effect at the next notify, which the list
	 * setters issue, so set the mode before passing a list.
	 */
	public void setInspectionMode(boolean inspectionMode) {
		this.inspectionMode = inspectionMode;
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
		// Example: 3 inspection rooms, 5 rectification rooms and mode false give 5 rows.
		return inspectionMode ? inspectionRooms.size() : rectifyRooms.size();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int type) {
		ItemSelectBuildingBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.item_select_building, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@SuppressLint("SetTextI18n")
	public void bindRow(BaseViewHolder holder, int position) {
		ItemSelectBuildingBinding binding = (ItemSelectBuildingBinding) holder.getBinding();
		// This reads the same flag that getItemCount used, so the position stays within the list
		// that is read.
		if (inspectionMode) {
			final InspectionRoomBean room = inspectionRooms.get(position);
			// A null room leaves the row's text and old click handler untouched.
			if (room != null) {
				binding.tvName.setText(room.getBuildSNum());
				binding.layoutItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CrashTrail.getInstance().onClickEventEnter(v, RoomSelectAdapter.class);
						// The click is recorded with CrashTrail first, then the inspection bean is
						// passed on.
						listener.onInspectionClick(room);
					}
				});
			}
		} else {
			// In rectification mode the position indexes rectifyRooms, which getItemCount counted
			// for this mode.
			final RectifyRoomBean room = rectifyRooms.get(position);
			if (room != null) {
				binding.tvName.setText(room.getBuildSNum());
				binding.layoutItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CrashTrail.getInstance().onClickEventEnter(v, RoomSelectAdapter.class);
						listener.onRectifyClick(room);
					}
				});
			}
		}
	}

	/**
	 * Only one of the two methods fires per click, depending on the mode at bind time.
	 */
	public interface OnRoomSelectListener {
		void onInspectionClick(InspectionRoomBean bean);

		void onRectifyClick(RectifyRoomBean bean);
	}

}
