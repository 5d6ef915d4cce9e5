/*
 * A RecyclerView adapter that lists material checkout records. Each row shows six labelled fields:
 * checkout type, receipt number, receipt date, originator, warehouse and state. onCreateViewHolder
 * and onBindViewHolder delegate to createHolder and bindViewHolder, which share one LayoutInflater
 * made in the constructor. setMaterials swaps the data and refreshes, and a tap on a row sends its
 * MaterialBean to an optional listener.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.databinding.ItemMaterialBinding;

public class MaterialAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MaterialBean> materials;
    private MaterialClickListener listener;

    /**
     * Created once from the context and used by each createHolder call to inflate item_material.
     */
    private LayoutInflater inflater;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface MaterialClickListener {
        void onItemClick(MaterialBean material);
    }

    public MaterialAdapter(Context context, MaterialClickListener listener) {
        this.context = context;
        materials = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setMaterials(List<MaterialBean> materials) {
        // A null list becomes an empty list, so getItemCount can return materials.size() directly.
        this.materials = materials == null ? new ArrayList<MaterialBean>() : materials;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemMaterialBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_material, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Each text is a fixed label joined to the getter value by string concatenation, so a null
     * value displays as the text "null".
     */
    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder helper, int position) {
        ItemMaterialBinding binding = (ItemMaterialBinding) helper.getBinding();
        final MaterialBean material = materials.get(position);
        if (material != null) {
            binding.tvCheckOutType.setText("出库类型：" + material.getCheckOutType());
            binding.tvReceiptSign.setText("出库单号：" + material.getReceiptSign());
            binding.tvReceiptDate.setText("出库时间：" + material.getReceiptDate());
            binding.tvOriginatorName.setText("    制单人：" + material.getOriginatorName());
            binding.tvWareHouseName.setText("仓库名称：" + material.getWareHouseName());
            binding.tvState.setText("出库状态：" + material.getState());
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, MaterialAdapter.class);
                    // The listener may be null. In that case a tap only reaches CrashTrail.
                    if (listener != null)
                        listener.onItemClick(material);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }
}
