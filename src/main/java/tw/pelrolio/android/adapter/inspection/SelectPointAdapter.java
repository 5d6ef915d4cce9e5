/*
 * Lists points that can be added to a temporary task, each with a checkbox, and keeps the checked
 * points in a separate list the host reads with getCheckedPoints. A tap toggles one point,
 * setAllChecked checks or clears all of them, and setPoints loads new points with none checked.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;

/**
 * Points that can be added to a temporary task; a tap checks or unchecks a point.
 */
public class SelectPointAdapter extends RecyclerView.Adapter<SelectPointAdapter.Holder> {
    private final Context context;
    private final List<TemporaryPointBean> list = new ArrayList<>();
    /**
     * Membership uses contains and remove, so it depends on TemporaryPointBean's equals.
     * getCheckedPoints returns this same object.
     */
    private final List<TemporaryPointBean> checked = new ArrayList<>();

    public SelectPointAdapter(Context context) {
        this.context = context;
    }

    public void setPoints(List<TemporaryPointBean> data) {
        list.clear();
        // Clearing here keeps points from an earlier list out of the new selection.
        checked.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public boolean isAllChecked() {
        // An empty list never counts as all checked. Otherwise the two counts are compared: with 5
        // points and 5 checked, the result is true. Taps only add points that are in the list, and
        // setPoints and setAllChecked clear the checked list first.
        return !list.isEmpty() && checked.size() == list.size();
    }

    public void setAllChecked(boolean all) {
        checked.clear();
        // Copies every loaded point, so after checking all the two sizes match exactly.
        if (all) checked.addAll(list);
        notifyDataSetChanged();
    }

    public List<TemporaryPointBean> getCheckedPoints() {
        return checked;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final TemporaryPointBean bean = list.get(position);
        holder.title.setText(bean.getPointName());
        // The info line is hidden; only the point name is shown.
        holder.info.setVisibility(View.GONE);
        // The checkbox follows the checked list, so a recycled row shows the right tick.
        holder.check.setChecked(checked.contains(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the point wasn't checked, and then it is added: one
                // tap checks and the next tap unchecks.
                if (!checked.remove(bean)) checked.add(bean);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title, info;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_row);
            title = view.findViewById(R.id.tv_row_title);
            info = view.findViewById(R.id.tv_row_info);
        }
    }
}
