/*
 * Summarizes inspection results for each score item in a RecyclerView. Each row takes a
 * PingFenItemBean and runs counts and list queries through a QualityInspectorModel, keyed by the
 * bean's task id and score item id, to fill in the total, normal and abnormal counts and the
 * deduction total. setItems replaces the list and refreshes every row. A click on view a passes
 * the row's bean to the CollectClickListener.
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
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.databinding.ItemQualityInspectorCollectBinding;
import tw.pelrolio.android.util.CommonUtils;

public class QualityInspectorCollectAdapter extends RecyclerView.Adapter {
    private List<PingFenItemBean> items;
    private final LayoutInflater inflater;

    /**
     * Every bind queries this model five times, so each rebind costs as much as those queries do.
     */
    private final QualityInspectorModel model;

    private final CollectClickListener listener;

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

    public QualityInspectorCollectAdapter(Context context, CollectClickListener listener) {
        this.listener=listener;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        model = new QualityInspectorModel();
    }

    public void setItems(List<PingFenItemBean> items) {
        // A null or empty list becomes a new empty list, so items is never null.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<PingFenItemBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQualityInspectorCollectBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_inspector_collect, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItemViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ItemQualityInspectorCollectBinding binding = (ItemQualityInspectorCollectBinding) holder.getBinding();
        final PingFenItemBean bean = items.get(position);
        // With a null bean nothing is queried or set, so the recycled row keeps its earlier
        // values.
        if (bean != null) {
            //评分项目
            binding.f.setText(CommonUtils.isBlank(items.get(position).getScoreItemName())?"":items.get(position).getScoreItemName());
            //巡检条数
            final long sumCount = model.loadQualityInspStandardCountByScoreItemId(bean.getTaskId(), bean.getScoreItemID(), true)
                    + model.loadQualityInspStandardCountByScoreItemId(bean.getTaskId(), bean.getScoreItemID(), false);
            // The total is the count of standards with flag true plus the count with flag false.
            // For example, 3 and 2 give "5".
            binding.e.setText(String.valueOf(sumCount));
            //合格
            final long normalCount = model.loadQualityInspStandardCountByScoreItemId(bean.getTaskId(),bean.getScoreItemID(),true);
            binding.b.setText(String.valueOf(normalCount));
            //异常
            long newCount = model.loadQualityInspAddCountByScoreItemId(bean.getTaskId(),bean.getScoreItemID());
            binding.d.setText(String.valueOf(newCount));
            //扣分
            float score =0;
            // Only the flag-true standards are summed. For example, deductions of 1.5 and 2 give
            // "3.5", and no standards give "0.0", because the total is a float.
            final List<QualityInspStandard> scores = model.loadQualityInspStandardListByScoreItemId(bean.getTaskId(),bean.getScoreItemID(),true);
            for(QualityInspStandard item:scores){
                score+=item.getDeductionScore();
            }
            binding.c.setText(String.valueOf(score));
            //查看详情
            binding.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, QualityInspectorCollectAdapter.class);
                    listener.onClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CollectClickListener{
        void onClick(PingFenItemBean bean);
    }
}
