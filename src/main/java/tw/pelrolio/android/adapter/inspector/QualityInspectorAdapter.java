/*
 * Lists quality inspection tasks in a RecyclerView. Each row is bound from a QualityInspectorBean
 * through a data-bound layout. setItems supplies the data and refreshes every row. Binding shows
 * the plan name, batch, time range and assignee, and turns the task state into the same three-step
 * checked and unchecked progress display. A click on view c is passed to the optional
 * ItemClickListener with that row's bean. The two status drawables are sized once in the
 * constructor and shared by all rows.
 */
package tw.pelrolio.android.adapter.inspector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.databinding.ItemQualityInspectorBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class QualityInspectorAdapter extends RecyclerView.Adapter {
    /**
     * Unlike the other lists, this stays null until setItems is first called, so getItemCount
     * guards against null.
     */
    private List<QualityInspectorBean> items;
    private Context context;
        private LayoutInflater inflater;

    /**
     * setCompoundDrawables uses each drawable's preset bounds, so both are given an 18dp square in
     * the constructor before any row is bound.
     */
    private Drawable unchecked, checked;
    private QualityInspectorModel model;
    private ItemClickListener listener;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from createItemViewHolder, so the cast to BaseViewHolder holds.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public QualityInspectorAdapter(Context context, ItemClickListener listener) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);

        checked = ContextCompat.getDrawable(context,R.mipmap.checked);
        checked.setBounds(0,0, DensityUtil.dp2px(context,18.0F),DensityUtil.dp2px(context,18.0F));
        unchecked = ContextCompat.getDrawable(context,R.mipmap.unchecked);
        unchecked.setBounds(0,0, DensityUtil.dp2px(context,18.0F),DensityUtil.dp2px(context,18.0F));
        this.listener=listener;
        // The model is created here but no binding step in this class reads it.
        model = new QualityInspectorModel();
    }

    public void setItems(List<QualityInspectorBean> items) {
        // Only null is replaced. An empty list is kept as it is, which gives a count of 0 either
        // way.
        this.items = items == null ? new ArrayList<QualityInspectorBean>() : items;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The binding travels
        // with the holder so binding can reach the views without lookups.
        ItemQualityInspectorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_inspector, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        final ItemQualityInspectorBinding binding = (ItemQualityInspectorBinding) holder.getBinding();
        final QualityInspectorBean bean = items.get(position);
        // With a null bean the row's views keep their previous contents, but pending bindings are
        // still executed below.
        if (bean != null) {


            //计划名字
            binding.f.setText(CommonUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());

            //巡检批次
            binding.g.setText(CommonUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());
            //巡检时间
            String fromTime = bean.getTaskBeginTime() == null ? "" : bean.getTaskBeginTime();
            if (fromTime.contains("-")) {
            }
            String beginTime = DateUtils.convertDateFormat(fromTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            String toTime = bean.getTaskEndTime() == null ? "" : bean.getTaskEndTime();
            if (toTime.contains("-")) {
            }
            String endTime = DateUtils.convertDateFormat(toTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            binding.e.setText(beginTime + " 至 " + endTime);
            //巡检人
            binding.k.setText(CommonUtils.isBlank(bean.getTaskUserName())?(CommonUtils.isBlank(bean.getTaskRoleName())?"":bean.getTaskRoleName()):bean.getTaskUserName());

           //巡检下发
            if (bean.getTaskState() >= 0) {
                binding.j.setCompoundDrawables(null,null,checked,null);
                binding.j.setTextColor(ContextCompat.getColor(context,R.color.text_blue_4e));
            }else {
                binding.j.setCompoundDrawables(null,null,unchecked,null);
                binding.j.setTextColor(ContextCompat.getColor(context,R.color.text_color_4));
            }

            //巡检进行中
            if (bean.getTaskState() >= 1) {
                binding.i.setCompoundDrawables(null,null,checked,null);
                binding.i.setTextColor(ContextCompat.getColor(context,R.color.text_blue_4e));
                binding.b.setImageResource(R.mipmap.rate_check);
            }else {
                binding.i.setCompoundDrawables(null,null,unchecked,null);
                binding.i.setTextColor(ContextCompat.getColor(context,R.color.text_color_4));
                binding.b.setImageResource(R.mipmap.rate_uncheck);
            }

            //巡检关闭
            if (bean.getTaskState() >= 2) {
                binding.h.setCompoundDrawables(null,null,checked,null);
                binding.h.setTextColor(ContextCompat.getColor(context,R.color.text_blue_4e));
                binding.a.setImageResource(R.mipmap.rate_check);
            }else {
                binding.h.setCompoundDrawables(null,null,unchecked,null);
                binding.h.setTextColor(ContextCompat.getColor(context,R.color.text_color_4));
                binding.a.setImageResource(R.mipmap.rate_uncheck);
            }


            // The listener is replaced on every bind, so the captured bean is always this row's
            // bean. A null listener turns the click into a no-op.
            binding.c.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorAdapter.class);
                                                 if (listener!=null){
                                                     listener.onItemClick(bean);
                                                 }
                                             }
                                         }

            );

        }
        // This applies pending data-binding changes right away instead of at the next frame, so
        // the row is measured with its new content.
        binding.executePendingBindings();
    }

    public interface ItemClickListener {
        void onItemClick(QualityInspectorBean bean);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setItems has been called.
        return items==null?0:items.size();
    }


}
