/*
 * Shows one row per material with its name, the handed-over count, an editable taken-over count
 * and a "normal" checkbox, and writes each edit straight back into that row's bean. Each Holder
 * adds its text watcher and checkbox listener once, when it is created. Both listeners write to
 * whatever bean the holder points at when they fire. onBindViewHolder detaches the bean while it
 * fills the views and attaches the new one afterwards. Callers read the typed values from the
 * beans in the list that getMaterials returns.
 */
package tw.pelrolio.android.adapter.duty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;

/**
 * The materials this shift takes over: the number taken over and whether all is normal are typed
 * into each bean.
 */
public class MaterialAdapter2 extends RecyclerView.Adapter<MaterialAdapter2.Holder> {
    private final LayoutInflater inflater;
    /**
     * setMaterials stores the caller's list reference, so the edits land in the caller's own
     * beans.
     */
    private List<OnDutyDetailBean.MaterialBean> materials = new ArrayList<>();

    public MaterialAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setMaterials(List<OnDutyDetailBean.MaterialBean> materials) {
        // A null list becomes an empty one, so getItemCount and getMaterials never see null.
        this.materials = materials == null ? new ArrayList<OnDutyDetailBean.MaterialBean>() : materials;
        notifyDataSetChanged();
    }

    public List<OnDutyDetailBean.MaterialBean> getMaterials() {
        return materials;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_duty_material, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OnDutyDetailBean.MaterialBean bean = materials.get(position);
        // Detached first because setText and setChecked below fire the listeners. Otherwise a
        // recycled holder would write this row's values into the previous row's bean.
        holder.bean = null;
        holder.name.setText(bean.getMaterialName());
        holder.handoverNum.setText(String.valueOf(bean.getHandoverNum()));
        holder.takeoverNum.setText(String.valueOf(bean.getTakeoverNum()));
        // Only an isNormal of 1 shows as checked; any other value shows unchecked.
        holder.normal.setChecked(bean.getIsNormal() == 1);
        // Attached only after the views hold this row's values, so only later user edits reach
        // this bean.
        holder.bean = bean;
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, handoverNum;
        final EditText takeoverNum;
        final CheckBox normal;
        /**
         * The bean that edits are written to; it is null while binding.
         */
        OnDutyDetailBean.MaterialBean bean;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_material_name);
            handoverNum = itemView.findViewById(R.id.tv_handover_num);
            takeoverNum = itemView.findViewById(R.id.et_takeover_num);
            normal = itemView.findViewById(R.id.cb_normal);
            takeoverNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bean != null) {
                        try {
                            // The text is trimmed before parsing, so " 12 " stores 12. An empty
                            // field, a non-number or a value past int range throws and stores 0.
                            bean.setTakeoverNum(Integer.parseInt(s.toString().trim()));
                        } catch (NumberFormatException e) {
                            bean.setTakeoverNum(0);
                        }
                    }
                }
            });
            normal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (bean != null) {
                        // The checkbox maps to 1 when checked and 0 when not.
                        bean.setIsNormal(isChecked ? 1 : 0);
                    }
                }
            });
        }
    }
}
