/*
 * Shows rectification standards as a list of clickable rows, all using one row layout. Callers
 * pass a list to setItems, which swaps it in and redraws. For each row, bindRow fills the text
 * from the bean and looks up the duty unit, the rectifying unit and the problem type through a
 * LineRoomRectifyModel that the adapter owns. It then sets the row click to hand that bean to the
 * listener.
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
import tw.pelrolio.android.databinding.ItemReformQuestionBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;

public class RectifyStandardAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	/**
	 * Never null, because the constructor and setItems both put an empty list in place of null.
	 * That lets getItemCount call size() directly.
	 */
	private List<RectifyRoomStandardBean> items;
	private final OnStandardClickListener listener;
	private final LineRoomRectifyModel model;

	public RectifyStandardAdapter(Context context, OnStandardClickListener listener) {
		this.listener = listener;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
		model = new LineRoomRectifyModel();
	}

	/**
	 * The list is stored as given, so changes the caller makes to it later show up at the next
	 * bind.
	 */
	public void setItems(List<RectifyRoomStandardBean> items) {
		if (items == null) items = new ArrayList<>();
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder is the only source of holders here and always
		// returns a BaseViewHolder.
		bindRow((BaseViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The view type is ignored because every row inflates item_reform_question. The binding is
	 * attached to the holder so bindRow can take it back without looking up views again.
	 */
	public BaseViewHolder createHolder(ViewGroup parent, int type) {
		ItemReformQuestionBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.item_reform_question, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@SuppressLint("SetTextI18n")
	public void bindRow(BaseViewHolder holder, int position) {
		ItemReformQuestionBinding binding = (ItemReformQuestionBinding) holder.getBinding();
		final RectifyRoomStandardBean item = items.get(position);
		// A null entry returns before any text is set or the click handler is replaced, so the row
		// keeps what its holder last showed.
		if (item == null) return;
		// Example: object name "Door" and content "Gap" display as 【Door】Gap.
		binding.tvContent.setText("【" + item.getObjectName() + "】" + item.getContent());
		final CommonUnitBean unit1 = model.getCommonUnit(item.getDutyUnitId());
		final CommonUnitBean unit2 = model.getCommonUnit(item.getRectificationUnitId());
		final ProblemTypeBean problemType = model.getProblemTypeBean(item.getProblemType());
		// A lookup that finds nothing returns null, which is shown as empty text.
		binding.tvDutyUnit.setText(unit1 == null ? "" : unit1.getUnitName());
		binding.tvRectifyUnit.setText(unit2 == null ? "" : unit2.getUnitName());
		binding.tvProblemType.setText(problemType == null ? "" : problemType.getContent());
		binding.tvProblemContent.setText(item.getProblemContent());
		// The handler is set again on every bind so a recycled row calls back with the bean now at
		// its position, captured in the final local item.
		binding.layoutItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is reported to the CrashTrail agent before the listener runs.
				CrashTrail.getInstance().onClickEventEnter(v, RectifyStandardAdapter.class);
				listener.onStandardClick(item);
			}
		});
	}

	public interface OnStandardClickListener {
		void onStandardClick(RectifyRoomStandardBean bean);
	}

}
