/*
 * Binds each SecurePoint given to setData into an item_secure_point row of name, address and
 * completion details; rows have no click handling.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 安全巡更已完成点位列表：点位名称、地址、完成时间和完成人。
 */
public class SecurePointAdapter extends RecyclerView.Adapter<SecurePointAdapter.Holder> {
    private final Context context;
    private final SecurePointListener listener;
    private List<SecurePoint> points = new ArrayList<>();

    public SecurePointAdapter(Context context, SecurePointListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<SecurePoint> data) {
        // Null becomes an empty list; other lists are kept by reference and every call rebinds all
        // rows.
        points = null == data ? new ArrayList<SecurePoint>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_secure_point, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SecurePoint point = points.get(position);
        // A null entry leaves the row's views untouched.
        if (point != null) {
            holder.name.setText(point.getPointName());
            holder.addr.setText(point.getAddr());
            // The time field stays empty until the point has a did-time. After that the time is
            // followed by two spaces and the user name, which is left out when blank, so time T
            // and user U show "T  U".
            holder.time.setText(CommonUtils.isBlank(point.getDidTime()) ? "" : point.getDidTime() + "  " + (CommonUtils.isBlank(point.getDidUserName()) ? "" : point.getDidUserName()));
        }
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

    public interface SecurePointListener {
        void setEmptyView(View view);
    }
}
