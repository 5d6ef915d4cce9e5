/*
 * Lists quality-check tasks and reads per-task point counts from the QualityRepository singleton
 * on each bind. Four views per row share one ItemClickListener, and each carries its row position
 * as a String tag. The listener must therefore parse the tag, look up the item with getItem, and
 * tell the views apart by the clicked view. For tasks in the register state the three action views
 * are hidden, leaving only the main content clickable.
 */
package tw.pelrolio.android.adapter.file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.core.session.QualityRepository;

/**
 * 品质核查任务列表；点击的视图带位置标签（字符串），交给 ItemClickListener
 */
public class QualityCheckAdapter extends RecyclerView.Adapter<QualityCheckAdapter.Holder> {

    public interface ItemClickListener {
        void click(View v);
    }

    private final Context context;
    private final ItemClickListener listener;
    /**
     * Filled only through setList, which copies the given items; a null argument leaves it empty.
     */
    private final List<QualityCheck> list = new ArrayList<>();

    public QualityCheckAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<QualityCheck> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public QualityCheck getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quality_check, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QualityCheck check = list.get(position);
        QualityDetailTask task = check.getDetailTask();
        QualityRepository repository = QualityRepository.getInstance();
        // Without a detail task, the number falls back to the check's own task id and the status
        // is left empty.
        holder.tvTaskNo.setText(task == null ? check.getTaskId() : task.getTaskNO());
        holder.tvTaskStatus.setText(task == null ? "" : task.getTaskStatus());
        holder.tvTaskTime.setText(check.getBeginDate() + " ~ " + check.getEndDate());
        // Shows the count with the flag true over the total count; for example 3 and 5 give 点位
        // 3/5. Both counts are queried from the repository on every bind.
        holder.tvTaskPoints.setText("点位 " + repository.countTaskPoints(check.getTaskId(), true)
                + "/" + repository.countAllTaskPoints(check.getTaskId()));
        // 已完成的任务只能查看
        int actions = check.isTaskRegisterState() ? View.GONE : View.VISIBLE;
        // Tags and listeners are reset on every bind because holders are recycled; a stale tag
        // would hand the listener the wrong position.
        for (View v : new View[]{holder.mainContent, holder.btnComplete, holder.ivCamera, holder.btnRegister}) {
            v.setTag(String.valueOf(position));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.click(view);
                }
            });
            // Visibility is written in both directions for the same reason: a recycled row that
            // last showed a completed task would otherwise keep its buttons hidden.
            if (v != holder.mainContent) {
                v.setVisibility(actions);
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View mainContent, btnComplete, ivCamera, btnRegister;
        final TextView tvTaskNo, tvTaskStatus, tvTaskTime, tvTaskPoints;

        Holder(View itemView) {
            super(itemView);
            mainContent = itemView.findViewById(R.id.main_content);
            btnComplete = itemView.findViewById(R.id.btn_complete);
            ivCamera = itemView.findViewById(R.id.iv_camera);
            btnRegister = itemView.findViewById(R.id.btn_register);
            tvTaskNo = (TextView) itemView.findViewById(R.id.tv_task_no);
            tvTaskStatus = (TextView) itemView.findViewById(R.id.tv_task_status);
            tvTaskTime = (TextView) itemView.findViewById(R.id.tv_task_time);
            tvTaskPoints = (TextView) itemView.findViewById(R.id.tv_task_points);
        }
    }
}
