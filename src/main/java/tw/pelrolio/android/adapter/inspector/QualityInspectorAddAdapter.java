/*
 * Shows the added inspection entries in a RecyclerView. Each row gives the standard content, the
 * deduction score and the remark from a QualityInspectorAddBean. setItems replaces the list and
 * refreshes every row. A click on view a hands that row's bean to the AddClickListener given to
 * the constructor.
 */
package tw.pelrolio.android.adapter.inspector;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.databinding.ItemQualityInspectorAddBinding;
import tw.pelrolio.android.util.CommonUtils;

public class QualityInspectorAddAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private Context context;

    private List<QualityInspectorAddBean> items;

    private AddClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders always come from createItemViewHolder, so the cast to BaseViewHolder holds.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return createItemViewHolder(parent, viewType);
    }

    public QualityInspectorAddAdapter(Context context,AddClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        // An empty starting list lets getItemCount work before setItems is called.
        items = new ArrayList<>();
    }

    public void setItems(List<QualityInspectorAddBean> items) {
        // A null or empty list becomes a new empty list, so items is never null and getItemCount
        // needs no guard. Any other list is kept by reference.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<QualityInspectorAddBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemQualityInspectorAddBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_inspector_add, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItemViewHolder(@NonNull BaseViewHolder holder, int position){
        final ItemQualityInspectorAddBinding binding = (ItemQualityInspectorAddBinding) holder.getBinding();
        // With a null bean nothing is set, so a recycled row keeps its previous text and click
        // handler.
        final QualityInspectorAddBean bean = items.get(position);
        if (bean != null) {
            //巡检内容
            binding.b.setText(bean.getTaskStandardContent());
            //分数
            binding.d.setText(String.valueOf(bean.getDeductionScore()));
            //备注
            binding.c.setText(bean.getContent());
            // A listener is attached on each bind, so the captured bean matches the current
            // position. The constructor's listener is called directly, so it must be non-null.
            binding.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorAddAdapter.class);
                    listener.onClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface AddClickListener{
        void onClick(QualityInspectorAddBean bean);
    }
}
