/*
 * Lists work entries with their title and date and passes a tapped entry to OnItemClickListener;
 * setItems replaces the whole list.
 */
package tw.pelrolio.android.adapter.oa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.OaWorkBean;

/**
 * 工作情况列表：标题与日期，点一项交给监听者
 */
public class OaWorkAdapter extends RecyclerView.Adapter<OaWorkAdapter.Holder> {
    private final Context context;
    private final OnItemClickListener listener;
    private final List<OaWorkBean> items = new ArrayList<>();

    public OaWorkAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<OaWorkBean> list) {
        // Clears first, so null input leaves the list empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the item_examination layout for each work row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_examination, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OaWorkBean bean = items.get(position);
        holder.title.setText(bean.getTitle());
        holder.date.setText(bean.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOaWorkClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            // The date is shown in the tv_start_time view of that layout.
            date = itemView.findViewById(R.id.tv_start_time);
        }
    }

    /**
     * Receives the work bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onOaWorkClick(OaWorkBean bean);
    }
}
