/*
 * Lists completed green-maintenance points with their name, address, completion time and user. A
 * click passes only the row view to CompletePointListener. No point or position tag is attached
 * here, so any lookup of the point has to start from that view.
 */
package tw.pelrolio.android.adapter.green;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 绿化养护已完成点位：点位名称、地址、完成时间和完成人；点一行交给 onPointClick。
 */
public class CompletePointAdapter extends RecyclerView.Adapter<CompletePointAdapter.Holder> {
    private final LayoutInflater inflater;
    private final CompletePointListener listener;
    /**
     * Holds the caller's list itself rather than a copy, so changes to that list show after the
     * next refresh; null becomes an empty list.
     */
    private List<GreenPoint> points = new ArrayList<>();

    public CompletePointAdapter(Context context, CompletePointListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setPoints(List<GreenPoint> data) {
        points = null == data ? new ArrayList<GreenPoint>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_secure_point, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GreenPoint point = points.get(position);
        if (point != null) {
            holder.name.setText(point.getPointName());
            holder.addr.setText(point.getAddr());
            // A blank completion time leaves the line empty even when a user is known. Otherwise
            // the line is the time, two spaces, then the user or nothing, as in "time  user".
            holder.time.setText(CommonUtils.isBlank(point.getDidTime()) ? "" : point.getDidTime() + "  " + (CommonUtils.isBlank(point.getDidUserName()) ? "" : point.getDidUserName()));
        }
        // The listener is set even when the point is null, so such a row still reports clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPointClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, addr, time;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_point_name);
            addr = view.findViewById(R.id.tv_addr);
            time = view.findViewById(R.id.tv_did_time);
        }
    }

    public interface CompletePointListener {
        void onPointClick(View view);
    }
}
