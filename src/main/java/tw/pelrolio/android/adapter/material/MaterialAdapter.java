/*
 * Shows material records in a data-bound list. Each row shows name, available quantity, number,
 * property and specification, plus an optional image. onCreateViewHolder stores an
 * ItemSelectMaterielBinding on a BaseViewHolder, and onBindViewHolder casts it back to fill the
 * row. setMaterials replaces the list, and addMaterials appends to it. Tapping the select view
 * hands the record to the listener; tapping the image hands over the position, the image address
 * and a one-item list of addresses.
 */
package tw.pelrolio.android.adapter.material;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.databinding.ItemSelectMaterielBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 物资列表
 */
public class MaterialAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<MaterialTypeBean> materials;
    /**
     * Called without a null check from both click handlers, so the constructor must receive a
     * non-null listener.
     */
    private final OnMaterialClickListener listener;
    private final Context context;

    /**
     * 物资列表点击事件接口
     */
    public interface OnMaterialClickListener {

        /**
         * 选择物资
         *
         * @param materielBean 物资信息
         */
        void onClick(MaterialTypeBean materielBean);

        /**
         * 查看图片
         *
         * @param imgUrls 图片地址集合
         */
        void onImageClick(int position, String imgUrl, List<String> imgUrls);
    }

    public MaterialAdapter(Context context, OnMaterialClickListener listener) {
        this.context = context;
        this.listener = listener;
        materials = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, so a later addMaterials appends into that same
     * caller-owned list.
     */
    public void setMaterials(List<MaterialTypeBean> materielBeans) {
        this.materials = materielBeans == null ? new ArrayList<MaterialTypeBean>() : materielBeans;
        notifyDataSetChanged();
    }

    public void addMaterials(List<MaterialTypeBean> materielBeans) {
        // A null batch is treated as empty, but the list is still redrawn.
        materielBeans = materielBeans == null ? new ArrayList<MaterialTypeBean>() : materielBeans;
        this.materials.addAll(materielBeans);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder so that binding reads it back with a cast. The cast
        // holds because this adapter creates only this one view type.
        ItemSelectMaterielBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_materiel, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ItemSelectMaterielBinding binding = (ItemSelectMaterielBinding) holder.getBinding();
        final MaterialTypeBean materielBean = materials.get(position);

        // A null record is skipped, leaving the holder showing whatever it bound before.
        if (materielBean == null) return;

        // 物资名称
        binding.tvName.setText("物资名称: " + materielBean.getName());
        // 可出库数量
        binding.tvQuantity.setText("可出库数量: " + materielBean.getQuantity());
        // 物资编号
        binding.tvNum.setText("物资编号: " + materielBean.getNum());
        // 属性
        binding.tvProperty.setText("属性: " + materielBean.getProperty());
        // 规格型号
        binding.tvSpecification.setText("规格型号: " + (CommonUtils.isBlank(materielBean.getSpecification()) ? "无" : materielBean.getSpecification()));
        // 选择
        binding.viewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MaterialAdapter.class);
                listener.onClick(materielBean);
            }
        });

        // 图片
        binding.ivImage.setVisibility(CommonUtils.isBlank(materielBean.getImgs()) ? View.GONE : View.VISIBLE);
        // getImgs holds one image address. When it is blank the image view is hidden and no load
        // happens; otherwise the address is loaded and also wrapped in a one-element list for
        // onImageClick.
        if (!CommonUtils.isBlank(materielBean.getImgs())) {
            // Picasso shows sync_no_imgae while loading and file_no_image if the load fails.
            Picasso.with(context).load(materielBean.getImgs())
                    .placeholder(R.mipmap.sync_no_imgae)
                    .error(R.mipmap.file_no_image)
                    .into(binding.ivImage);
            final List<String> imgs = new ArrayList<>();
            imgs.add(materielBean.getImgs());
            binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, MaterialAdapter.class);
                    // position is the adapter position captured at bind time, not re-read at click
                    // time.
                    listener.onImageClick(position, materielBean.getImgs(), imgs);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0; otherwise the list size.
        return materials == null || materials.size() == 0 ? 0 : materials.size();
    }

}
