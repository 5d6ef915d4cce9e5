/*
 * Lists point-check history records in a RecyclerView using the data-bound item_point_task_history
 * layout. Each row shows the task type, check time, checker, and the qualified and unqualified
 * counts after fixed labels, and a blank value leaves its label with nothing after it. Tapping a
 * row passes its bean to an optional listener set through setItemClickListener. The list is
 * non-null from construction on, and setItems swaps it and redraws every row.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import tw.pelrolio.android.databinding.ItemPointTaskHistoryBinding;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.util.CommonUtils;

public class PointCheckingHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<PointCheckingHistoryBean> items;

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list becomes an empty one, so getItemCount and binding always have a list to read.
     */
    public PointCheckingHistoryAdapter(Context context, List<PointCheckingHistoryBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItems(List<PointCheckingHistoryBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated as a plain ViewDataBinding and cast to
        // ItemPointTaskHistoryBinding at bind time. The item_point_task_history layout is what
        // makes that cast hold.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_point_task_history, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemPointTaskHistoryBinding binding = (ItemPointTaskHistoryBinding) holder.getBinding();
        final PointCheckingHistoryBean itemBean = this.items.get(position);
        if (itemBean != null) {
            // A blank value leaves only the label; for example, a blank task type shows "任务类型： "
            // with nothing after it.
            binding.d.setText("任务类型： " + (CommonUtils.isBlank(itemBean.getTaskType()) ? "" : itemBean.getTaskType()));
            binding.c.setText("检查时间： " + (CommonUtils.isBlank(itemBean.getDidTime()) ? "" : itemBean.getDidTime()));
            binding.e.setText("检查人： " + (CommonUtils.isBlank(itemBean.getDidUserName()) ? "" : itemBean.getDidUserName()));
            // Both counts share one line. For example, qualified "5" with a blank unqualified
            // count yields 检查结果： 合格数：5    不合格数：.
            binding.b.setText("检查结果：" +  " 合格数：" + (CommonUtils.isBlank(itemBean.getQualifiedStandardCount()) ? "" : itemBean.getQualifiedStandardCount())
                    + "    不合格数：" + (CommonUtils.isBlank(itemBean.getUnqualifiedStandardCount()) ? "" : itemBean.getUnqualifiedStandardCount()));
            binding.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view,PointCheckingHistoryAdapter.class);
                    // The listener is optional. With none set, a tap is still tracked but does
                    // nothing else.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemBean);
                    }
                }
            });
        }
        // Applies the pending binding changes immediately instead of on the next frame, so the
        // row's text is current before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    /**
     * Receives the whole history bean of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(PointCheckingHistoryBean item);
    }
}
