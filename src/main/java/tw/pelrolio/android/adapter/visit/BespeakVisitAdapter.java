/*
 * Lists the booked visits of a task in VisitRowHolder rows and sends taps to a
 * BespeakItemListener. setList replaces the list, reading null as empty, and addList appends
 * another batch to it; both redraw every row. Each bound row shows room and customer, appointment
 * time and way of visit, and the booking user, with its action buttons shown. Its three click
 * handlers are set again so they act on the booking the row now shows.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;

/**
 * The booked visits of a task: a tap starts the visit, the buttons edit or cancel the booking.
 */
public class BespeakVisitAdapter extends RecyclerView.Adapter<VisitRowHolder> {
    private final LayoutInflater inflater;
    private final BespeakItemListener listener;
    /**
     * After setList this is the caller's own list object, so addList appends into that same list.
     */
    private List<BespeakVisitBean> list = new ArrayList<>();

    public BespeakVisitAdapter(Context context, BespeakItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<BespeakVisitBean> list) {
        this.list = list == null ? new ArrayList<BespeakVisitBean>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<BespeakVisitBean> list) {
        // A null batch adds nothing, but the list is still redrawn.
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VisitRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitRowHolder(inflater.inflate(R.layout.item_visit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisitRowHolder holder, int position) {
        final BespeakVisitBean bean = list.get(position);
        holder.line1.setText(bean.getRoomName() + "  " + bean.getCustName());
        holder.line2.setText(bean.getAppointmentTime() + "  " + bean.getVisitWay());
        holder.line3.setText(bean.getAppointmentUserName());
        // The other visit lists hide these buttons in the shared row layout; this list sets them
        // visible on every bind.
        holder.actions.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row starts the visit. The edit and cancel buttons below
                // handle their own taps.
                listener.onItemClick(bean);
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemEdit(bean);
            }
        });
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showCancelDialog(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface BespeakItemListener {
        /** Start the visit of the booked room. */
        void onItemClick(BespeakVisitBean bean);

        /** Change the booking. */
        void onItemEdit(BespeakVisitBean bean);

        /** Ask before cancelling the booking. */
        void showCancelDialog(BespeakVisitBean bean);
    }
}
