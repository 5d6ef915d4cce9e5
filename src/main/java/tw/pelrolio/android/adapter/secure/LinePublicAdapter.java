/*
 * Draws one row per entry of waitingPoints using the shared item_task_line binding. Each row is
 * labelled with where the same point id sits in passedPoints, and it is marked once the point has
 * a did-time. The two lists are set independently and each setter rebinds every row, so the
 * numbers come out right whichever list the screen supplies first.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.ItemTaskLineBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 任务线路图的实际线路：按完成先后排的点位（waiting），每个点显示它在任务点位顺序（passed）中的序号；
 * 已打卡的点位带标记。
 */
public class LinePublicAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * Reference order used only for numbering; it adds no rows.
     */
    private List<SecurePoint> passedPoints = new ArrayList<>();
    /**
     * Drives the row count and the display order.
     */
    private List<SecurePoint> waitingPoints = new ArrayList<>();

    public LinePublicAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setPassedPoints(List<SecurePoint> points) {
        // Null becomes an empty list; any other list is kept by reference, not copied, and every
        // call rebinds all rows.
        passedPoints = null == points ? new ArrayList<SecurePoint>() : points;
        notifyDataSetChanged();
    }

    public void setWaitingPoints(List<SecurePoint> points) {
        waitingPoints = null == points ? new ArrayList<SecurePoint>() : points;
        notifyDataSetChanged();
    }

    /** 1-based place of the point in the task's own order, or 0 when it is not a task point. */
    private int taskIndex(SecurePoint point) {
        for (int i = 0; i < passedPoints.size(); i++) {
            SecurePoint p = passedPoints.get(i);
            // The first entry whose non-null id equals the point's id wins, so with passed [A, B,
            // C] a row for C gets 3; points with a null id never match.
            if (p != null && p.getPointId() != null && p.getPointId().equals(point.getPointId())) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTaskLineBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemTaskLineBinding binding = (ItemTaskLineBinding) ((BaseViewHolder) holder).getBinding();
        SecurePoint point = waitingPoints.get(position);
        if (point != null) {
            int index = taskIndex(point);
            // A point missing from passedPoints gets index 0 and shows "-" instead of a number.
            binding.tvIndex.setText(index > 0 ? String.valueOf(index) : "-");
            binding.tvPointName.setText(point.getPointName());
            // A blank did-time hides the mark with INVISIBLE, which keeps the mark's space in the
            // layout.
            binding.viewMark.setVisibility(CommonUtils.isBlank(point.getDidTime()) ? View.INVISIBLE : View.VISIBLE);
            // The connector piece depends on the row's place: a lone row uses blue_un, the first
            // blue_left, the last blue_right and the rest blue, so three points read left, middle,
            // right.
            if (waitingPoints.size() == 1) {
                binding.viewLine.setBackgroundResource(R.drawable.blue_un);
            } else if (position == 0) {
                binding.viewLine.setBackgroundResource(R.drawable.blue_left);
            } else if (position == waitingPoints.size() - 1) {
                binding.viewLine.setBackgroundResource(R.drawable.blue_right);
            } else {
                binding.viewLine.setBackgroundResource(R.drawable.blue);
            }
        }
    }

    @Override
    public int getItemCount() {
        return waitingPoints.size();
    }
}
