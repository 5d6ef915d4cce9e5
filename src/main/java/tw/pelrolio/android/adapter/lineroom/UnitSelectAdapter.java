/*
 * Lists building units to pick from in two modes, inspection and rectification, using the same row
 * layout as the building picker. The inspectionMode flag chooses which of the two lists
 * getItemCount counts and bindRow reads. Each row shows the unit number from the bean. A click
 * goes to the listener method for the mode that was active when the row was bound.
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

public class UnitSelectAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;
	/**
	 * Both lists are never null, because the constructor and setters replace null with an empty
	 * list.
	 */
	private List<InspectionRoomBean> inspectionUnits;
	private List<RectifyRoomBean> rectifyUnits;
	/**
	 * Starts false, so the rectification units are shown until the mode is switched.
	 */
	private boolean inspectionMode;
	private final OnUnitSelectListener listener;

	public UnitSelectAdapter(Context context, OnUnitSelectListener listener) {
		this.listener = listener;
		inflater = LayoutInflater.from(context);
		inspectionUnits = new ArrayList<>();
		rectifyUnits = new ArrayList<>();
	}

	/**
	 * Stores the list as given and redraws. The rectification list is not touched.
	 */
	public void setInspectionUnits(List<InspectionRoomBean> units) {
		if (units == null) units = new ArrayList<>();
		inspectionUnits = units;
		notifyDataSetChanged();
	}

	public void setRectifyUnits(List<RectifyRoomBean> units) {
		if (units == null) units = new ArrayList<>();
		rectifyUnits = units;
		notifyDataSetChanged();
	}

	/**
	 * This does not redraw anything. The flag takes effect at the next notify, so call it before
	 * the matching list setter.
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
		// Example: 2 inspection units and 4 rectification units with mode true give 2 rows.
		return inspectionMode ? inspectionUnits.size() : rectifyUnits.size();
	}

	/**
	 * The view type is ignored because every row uses item_select_building. The binding is kept on
	 * the holder for bindRow to reuse.
	 */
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
		// Uses the same flag as getItemCount so the position is valid for the list read.
		if (inspectionMode) {
			final InspectionRoomBean unit = inspectionUnits.get(position);
			// A null unit leaves the row's text and earlier click handler as they were.
			if (unit != null) {
				binding.tvName.setText(unit.getUnitSNum());
				binding.layoutItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The click is reported to CrashTrail before the inspection unit goes to
						// the listener.
						CrashTrail.getInstance().onClickEventEnter(v, UnitSelectAdapter.class);
						listener.onInspectionUnitClick(unit);
					}
				});
			}
		} else {
			// In rectification mode the row index is taken from rectifyUnits, the list that
			// getItemCount counted.
			final RectifyRoomBean unit = rectifyUnits.get(position);
			if (unit != null) {
				binding.tvName.setText(unit.getUnitSNum());
				binding.layoutItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CrashTrail.getInstance().onClickEventEnter(v, UnitSelectAdapter.class);
						listener.onRectifyUnitClick(unit);
					}
				});
			}
		}
	}

	/**
	 * Only one method is called per click, chosen by the mode at bind time.
	 */
	public interface OnUnitSelectListener {
		void onInspectionUnitClick(InspectionRoomBean bean);

		void onRectifyUnitClick(RectifyRoomBean bean);
	}

}
