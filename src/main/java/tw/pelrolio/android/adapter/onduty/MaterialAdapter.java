/*
 * Shows one read-only row per material bean: its name, the handed-over count, the taken-over count
 * and a tick for whether it is normal. setList swaps in the data and redraws the list. Each bind
 * disables the count field and the tick, so nothing on a row can be edited.
 */
package tw.pelrolio.android.adapter.onduty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;

/**
 * The materials the last shift handed over, read only.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns 0 before any setList call.
     */
    private List<OnDutyDetailBean.MaterialBean> list = new ArrayList<>();

    public MaterialAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<OnDutyDetailBean.MaterialBean> list) {
        // A null argument becomes an empty list; otherwise the caller's own list is kept, not
        // copied, so changes to it show only after another setList or notify.
        this.list = list == null ? new ArrayList<OnDutyDetailBean.MaterialBean>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_duty_material, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OnDutyDetailBean.MaterialBean bean = list.get(position);
        holder.name.setText(bean.getMaterialName());
        holder.handoverNum.setText(String.valueOf(bean.getHandoverNum()));
        holder.takeoverNum.setText(String.valueOf(bean.getTakeoverNum()));
        // Set on every bind because rows are recycled; the EditText shows the count but cannot be
        // typed into.
        holder.takeoverNum.setEnabled(false);
        // Only an isNormal of 1 ticks the box; 0 or any other value leaves it clear.
        holder.normal.setChecked(bean.getIsNormal() == 1);
        holder.normal.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, handoverNum;
        final EditText takeoverNum;
        final CheckBox normal;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_material_name);
            handoverNum = itemView.findViewById(R.id.tv_handover_num);
            takeoverNum = itemView.findViewById(R.id.et_takeover_num);
            normal = itemView.findViewById(R.id.cb_normal);
        }
    }
}
