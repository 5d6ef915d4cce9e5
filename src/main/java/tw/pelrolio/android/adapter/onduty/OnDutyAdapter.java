/*
 * Lists duty records, each row showing the role, the duty point, the user with the shift, and the
 * begin-to-end time. A tap on a row goes to listener.onClick and a tap on the takeover button goes
 * to listener.onTakeover, each with that row's bean. The onDuty flag, set through setOnDuty, shows
 * or hides the takeover button on every row, and both setters redraw the whole list.
 */
package tw.pelrolio.android.adapter.onduty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;

/**
 * The duty (or handover) records. A tap opens the record; in duty mode each row also offers to
 * take the shift over.
 */
public class OnDutyAdapter extends RecyclerView.Adapter<OnDutyAdapter.Holder> {
    private final LayoutInflater inflater;
    private final OnDutyItemListener listener;
    private List<OnDutyBean> list = new ArrayList<>();
    /**
     * False until setOnDuty is called, so the takeover button starts hidden.
     */
    private boolean onDuty;

    public OnDutyAdapter(Context context, OnDutyItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<OnDutyBean> list) {
        // A null argument becomes an empty list; a non-null one is kept by reference.
        this.list = list == null ? new ArrayList<OnDutyBean>() : list;
        notifyDataSetChanged();
    }

    /** In duty mode (true) the rows show the takeover button. */
    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_on_duty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OnDutyBean bean = list.get(position);
        holder.roleName.setText(bean.getRoleName());
        holder.dutyPoint.setText(bean.getDutyPoint());
        // The user and the shift are joined with two spaces, so a user A and a shift B show as "A
        // B".
        holder.dutyUser.setText(bean.getDutyUser() + "  " + bean.getDutyShifts());
        holder.dutyTime.setText(bean.getBeginTime() + " ~ " + bean.getEndTime());
        // GONE rather than INVISIBLE, so outside duty mode the button takes no room in the row.
        holder.takeover.setVisibility(onDuty ? View.VISIBLE : View.GONE);
        // Both listeners are set again on each bind because holders are reused; the final bean
        // ties each click to the record bound here, not to one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
        holder.takeover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTakeover(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView roleName, dutyPoint, dutyUser, dutyTime;
        /**
         * Held as a plain View because the row only needs its visibility and its click.
         */
        final View takeover;

        Holder(View itemView) {
            super(itemView);
            roleName = itemView.findViewById(R.id.tv_role_name);
            dutyPoint = itemView.findViewById(R.id.tv_duty_point);
            dutyUser = itemView.findViewById(R.id.tv_duty_user);
            dutyTime = itemView.findViewById(R.id.tv_duty_time);
            takeover = itemView.findViewById(R.id.btn_takeover);
        }
    }

    public interface OnDutyItemListener {
        /** The record was tapped. */
        void onClick(OnDutyBean bean);

        /** Take over the shift of this record. */
        void onTakeover(OnDutyBean bean);
    }
}
