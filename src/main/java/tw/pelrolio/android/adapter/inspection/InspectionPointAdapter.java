/*
 * Lists inspection task points in a RecyclerView, sorted by their done time. Each row shows the
 * point's name, address, check-type icon and time. Two flags shape the rows. showScores swaps the
 * styled unqualified-count title for the plain name plus a score panel. unqualifiedMode makes the
 * count always come from the point itself; otherwise, points marked as updated get a fresh query
 * through InspectionPlanModel. Both flags are read only while rows bind, since their setters do
 * not notify, so they apply to rows bound later, such as after the next setTasks. A row click
 * hands the clicked view, not the point, to the listener.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.databinding.InspectionPointItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class InspectionPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The callback receives only the clicked row layout, with no position or TaskPoint.
     */
    public interface OnPointClickListener {
        void onItemClick(View view);
    }

    private Context context;
    private LayoutInflater inflater;
    private OnPointClickListener listener;
    /**
     * Null until setTasks runs. getItemCount treats null or empty as zero rows.
     */
    private List<TaskPoint> tasks;
    private boolean unqualifiedMode = false;
    private boolean showScores = false;
    /**
     * Used only in bindPoint, to re-count abnormal items for points whose isUpdate is not 0. That
     * query runs again each time such a row binds.
     */
    private InspectionPlanModel planModel = new InspectionPlanModel();

    public InspectionPointAdapter(Context context,OnPointClickListener listener){
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }
    public void setUnqualifiedMode(boolean  unqualifiedMode){
        this.unqualifiedMode = unqualifiedMode;
    }

    public void setShowScores(boolean showScores){
        this.showScores = showScores;
    }

    /**
     * Sorts the caller's list in place and keeps that same list, so the caller also sees the new
     * order. Null becomes an empty list.
     */
    public void setTasks(List<TaskPoint> tasks) {
        this.tasks = sortByDidTime(tasks == null ? new ArrayList<TaskPoint>() : tasks);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder, position);
    }


    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        InspectionPointItemBinding bind = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_complete_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(bind.getRoot());
        holder.setBinding(bind);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindPoint(final BaseViewHolder holder, int position) {
        InspectionPointItemBinding binding = (InspectionPointItemBinding) holder.getBinding();
        // A null point skips every text and icon update, so a recycled row keeps the previous
        // point's contents. Its click listener is still replaced below.
        final TaskPoint point = tasks.get(position);
        if (point != null) {
            int unqualifiedCount;
            if (unqualifiedMode){
                unqualifiedCount = point.getUnqualifiedCount();
            }else{
                if(point.getIsUpdate()==0){//未修改过  取点位中的不合格项数
                    unqualifiedCount = point.getUnqualifiedCount();
                } else { //已经修改过  重新查询不正常项
                    // The count is the size of the list this query returns for this task and point
                    // with the status label 不正常.
                    unqualifiedCount = planModel.loadUnStandardList(point.getTaskId(), point.getPointId(), "不正常").size();
                }
            }
            String point_name = CommonUtils.isEmpty(point.getPointName())?"":point.getPointName();
            // Worked example: name "A1" with count 3 gives "A1  — 不合项:  3项". The first three spans
            // cover everything after index 2, the name's length. The yellow span runs from
            // length-4 to length-1, which here is the two spaces and the digit 3. For a count of
            // 12 it covers one space and "12", and for 1000 only "000".
            String text = point_name+"  — 不合项:  "+unqualifiedCount+"项";
            SpannableStringBuilder spanText = new SpannableStringBuilder(text);
            // All spans start after the name, so the name keeps the TextView's own color, style
            // and size. AbsoluteSizeSpan(39) is in pixels.
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), point_name.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//先设置字体颜色
            spanText.setSpan(new StyleSpan(Typeface.NORMAL), point_name.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//1、正常的字体样式
            spanText.setSpan(new AbsoluteSizeSpan(39), point_name.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//1、正常的字体大小
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)), text.length()-4, text.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//不合项数量的字体颜色

            if (showScores) {
                binding.tvPointName.setText(point_name);
            } else {
                // Adds 1.5 px of extra line spacing with multiplier 1. Only this branch sets it.
                binding.tvPointName.setLineSpacing(1.5f,1);
                binding.tvPointName.setText(spanText);
            }

            binding.tvAddr.setText(point.getAddr());
            // Any value other than 1 shows the spot-check icon.
            if (point.getIsMustCheck() == 1)
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            else
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));

            binding.tvDidTime.setText(point.getDidTime());

            if (showScores) {
                binding.layoutScore.setVisibility(View.VISIBLE);
                // A pointState of 1 reads as finished; any other value reads as unfinished.
                binding.tvPointState.setText("点位状态：" + (point.getPointState() == 1?"已完成":"未完成"));
                binding.tvOccupiedScore.setText("点位总分：" + point.getOccupiedScore() + "分");
                binding.tvScore.setText("点位得分：" + point.getScore() + "分");
            } else {
                binding.layoutScore.setVisibility(View.GONE);
            }
        }

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionPointAdapter.class);
                if (listener != null) {
                    listener.onItemClick(v);
                }
            }
        });

        // Applies the binding changes now instead of on the next frame, so the row is measured
        // with its new content.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (tasks != null && tasks.size() != 0) {
            count = tasks.size();
        }
        return count;
    }

    /**
     * Sorts in place by didTime. Lists of zero or one entries are returned untouched.
     */
    private List<TaskPoint> sortByDidTime(List<TaskPoint> tasks) {
        if(tasks.size() > 1) {
            Collections.sort(tasks, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint lhs, TaskPoint rhs) {
                    int result = 0;
                    // Null points sort before every non-null point: compare returns -1 when only
                    // lhs is null and 1 when only rhs is null.
                    if (lhs == null && rhs == null) {
                        result = 0;
                    } else if (rhs == null) {
                        result = 1;
                    } else if (lhs == null) {
                        result = -1;
                    } else {
                        // Null and empty times are treated alike, both as the empty string.
                        String lptname = CommonUtils.isEmpty(lhs.getDidTime())?"":lhs.getDidTime();
                        String rptname = CommonUtils.isEmpty(rhs.getDidTime())?"":rhs.getDidTime();
                        // Times are compared as text under Chinese-locale collation, not parsed as
                        // dates. A Collator instance is fetched on every comparison.
                        Collator instance = Collator.getInstance(Locale.CHINA);
                        result = instance.compare(lptname, rptname);
                    }
                    return result;
                }
            });
        }
        return tasks;
    }

}
