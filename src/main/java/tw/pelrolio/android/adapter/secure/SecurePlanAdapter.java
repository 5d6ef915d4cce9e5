/*
 * Lists SecureBean tasks as rows, and on every bind asks SecureBeanModel for that task's
 * checked-point counts and still-open points. Tapping a row calls onItemClick. The complete button
 * is wired to onCompleteClick only when completeBlock finds no reason to block. Otherwise the
 * button shows that reason on the fragment_ban background and has no click listener.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 安全巡更任务列表：每行一个任务（名称、单号、时间、执行人、已查点数），点击行进入任务详情；
 * "完成任务"按钮只在任务已开始、未完成、必查点位已查完、抽查率达标且未逾期时可点。
 */
public class SecurePlanAdapter extends RecyclerView.Adapter<SecurePlanAdapter.Holder> {
    private final Context context;
    private final SecurePlanListener listener;
    /**
     * Created here and used for every count and point lookup by task id.
     */
    private final SecureBeanModel model;
    private List<SecureBean> list = new ArrayList<>();

    public SecurePlanAdapter(Context context, SecurePlanListener listener) {
        this.context = context;
        this.listener = listener;
        this.model = new SecureBeanModel();
    }

    public void setList(List<SecureBean> data) {
        // Null becomes an empty list; other lists are kept by reference and every call rebinds all
        // rows.
        list = null == data ? new ArrayList<SecureBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_secure_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SecureBean bean = list.get(position);
        // A null entry is skipped without touching the row's views.
        if (bean == null) {
            return;
        }
        holder.planName.setText(CommonUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());
        holder.taskNo.setText(CommonUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());
        holder.time.setText(bean.getBeginTime() + " 至 " + bean.getEndTime());
        // The executor falls back to the role name, then to empty text, when no user name is set.
        holder.user.setText(CommonUtils.isBlank(bean.getTaskUserName())
                ? (CommonUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName()) : bean.getTaskUserName());
        // Pairs the model's checked counts with the bean's totals, for example "必查 已查3/总数5  抽查
        // 已查1/总数4".
        holder.count.setText("必查 已查" + model.getCompleteMustCheckPointCount(bean.getTaskId()) + "/总数" + bean.getMustCheckPointNum()
                + "  抽查 已查" + model.getCompleteOtherCheckPointCount(bean.getTaskId()) + "/总数" + bean.selective());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
        String blocked = completeBlock(bean);
        holder.complete.setText(blocked == null ? "完成任务" : blocked);
        holder.complete.setBackgroundResource(blocked == null ? R.drawable.fragment_btn : R.drawable.fragment_ban);
        // The listener is cleared when the task is blocked, because a recycled holder could
        // otherwise keep the listener from an earlier, completable task.
        holder.complete.setOnClickListener(blocked != null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompleteClick(bean);
            }
        });
    }

    /**
     * Why the task cannot be completed yet, or null when it can. With unfinished points left: not
     * started, already completed, a must-check point open, or spot checks below the required rate;
     * with none left: already completed.
     */
    private String completeBlock(SecureBean bean) {
        // The list loaded with false decides which branch applies; a list that isListEmpty reports
        // as empty takes the second branch.
        List<SecurePoint> open = model.loadInspectionPlanPointList(bean.getTaskId(), false);
        if (!CommonUtils.isListEmpty(open)) {
            if (CommonUtils.isBlank(bean.getDidBeginTime())) {
                return "任务未开始";
            }
            // planState 2 is the value both branches treat as completed.
            if (bean.getPlanState() == 2) {
                return "任务已完成";
            }
            for (SecurePoint point : open) {
                // Any open point with isMustCheck 1 blocks completion; null entries are skipped.
                if (point != null && point.getIsMustCheck() == 1) {
                    return "必查点位未查完，无法完成";
                }
            }
            // selectiveRate is scaled by 100 before it is compared with the required percentage,
            // so a result of 0.4 becomes 40 and blocks a task that requires 50.
            float rate = bean.selectiveRate(model.getCompleteOtherCheckPointCount(bean.getTaskId())) * 100f;
            if (rate < bean.getOtherPointPercentage()) {
                return "抽查点位覆盖率未达标，无法完成";
            }
        } else if (bean.getPlanState() == 2) {
            return "任务已完成";
        }
        // Reached whenever the earlier checks let the task through in either branch. A task that
        // could otherwise be completed is still blocked when compareDateTime returns -1 for its
        // end time against the current time in yyyy-MM-dd HH:mm.
        if (-1 == CommonUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
            return "任务已逾期";
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView planName, taskNo, time, user, count;
        final Button complete;

        Holder(View view) {
            super(view);
            planName = view.findViewById(R.id.tv_plan_name);
            taskNo = view.findViewById(R.id.tv_task_no);
            time = view.findViewById(R.id.tv_time);
            user = view.findViewById(R.id.tv_task_user);
            count = view.findViewById(R.id.tv_check_count);
            complete = view.findViewById(R.id.btn_complete);
        }
    }

    public interface SecurePlanListener {
        void onItemClick(SecureBean secureBean);

        void onCompleteClick(SecureBean secureBean);
    }
}
