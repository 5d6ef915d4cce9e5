/*
 * Shows a work order's stages as rows of state, name, time, details and phone. setSchedules keeps
 * the given list reference and redraws every row. Each bind merges pairs of fields with join, so a
 * row never shows a stray blank line, and sets up the phone view for that stage. Tapping the
 * phones splits the stored string and passes the parts to the Listener, if one was given.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * The stages of a work order (state, person, times, details). A stage with phone numbers shows
 * them; tapping them hands all of its numbers (comma separated in the bean) to the listener.
 */
public class ClickableListAdapter extends RecyclerView.Adapter<ClickableListAdapter.Holder> {

    /**
     * Receives the phone parts in stored order. listener may be null, in which case taps only
     * reach CrashTrail.
     */
    public interface Listener {
        void onclick(String[] phones);
    }

    private final Context context;
    private final Listener listener;
    private List<ScheduleBean> schedules = new ArrayList<>();

    public ClickableListAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSchedules(List<ScheduleBean> list) {
        schedules = list == null ? new ArrayList<ScheduleBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScheduleBean bean = schedules.get(position);
        // Two fields per view: state 已派单 and task state 处理中 give 已派单 on one line and 处理中 on the
        // next.
        holder.stateText.setText(join(bean.getState(), bean.getTaskState()));
        holder.nameText.setText(text(bean.getName()));
        holder.timeText.setText(join(bean.getData(), bean.getOverTime()));
        // join is nested to merge three fields while skipping blank ones; if only the second and
        // third are set, they give those two lines.
        holder.detailText.setText(join(join(bean.getFollowContent(), bean.getCustComments()), bean.getServiceQuality()));
        final String phone = bean.getPhone();
        if (CommonUtils.isBlank(phone)) {
            holder.phoneText.setVisibility(View.GONE);
            // The click handler is cleared as well, because holders are reused and may still carry
            // a handler from a row with phones.
            holder.phoneText.setOnClickListener(null);
        } else {
            holder.phoneText.setVisibility(View.VISIBLE);
            holder.phoneText.setText(phone);
            holder.phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CrashTrail is told about the click before the listener runs.
                    CrashTrail.getInstance().onClickEventEnter(v, ClickableListAdapter.class);
                    if (listener != null) {
                        // Splits on commas with no trimming: 138,139 gives two entries, and a
                        // space after a comma stays in the next entry.
                        listener.onclick(phone.split(","));
                    }
                }
            });
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * When both are blank, this returns text(second): an empty string for null, otherwise second
     * as is.
     */
    private static String join(String first, String second) {
        if (CommonUtils.isBlank(first)) {
            return text(second);
        }
        return CommonUtils.isBlank(second) ? first : first + "\n" + second;
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView stateText;
        final TextView nameText;
        final TextView timeText;
        final TextView detailText;
        final TextView phoneText;

        Holder(View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.tv_schedule_state);
            nameText = itemView.findViewById(R.id.tv_schedule_name);
            timeText = itemView.findViewById(R.id.tv_schedule_time);
            detailText = itemView.findViewById(R.id.tv_schedule_detail);
            phoneText = itemView.findViewById(R.id.tv_schedule_phone);
        }
    }
}
