/*
 * Lists approval entries by title, initiator and start time. The entries are held in a list owned
 * by the adapter. setList replaces the contents and addList appends to them, for example to add a
 * further page. Each call refreshes the whole list.
 */
package tw.pelrolio.android.adapter.examination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OA.ExaminationBean;

/**
 * 审批列表：标题、发起人、发起时间
 */
public class ExaminationListAdapter extends RecyclerView.Adapter<ExaminationListAdapter.Holder> {
    private final Context context;
    /**
     * The adapter's own list: addAll copies the beans in, so later changes to the caller's list
     * are not seen here.
     */
    private final List<ExaminationBean> list = new ArrayList<>();

    public ExaminationListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ExaminationBean> beans) {
        list.clear();
        // Clears, then appends through addList, so setList(null) leaves an empty list and
        // refreshes once.
        addList(beans);
    }

    public void addList(List<ExaminationBean> beans) {
        if (beans != null) {
            list.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView consults this only when stable ids are turned on. Entries with the same ID
        // would then share an id.
        return list.get(position).getID();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_examination, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ExaminationBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvUserName.setText(bean.getUserName());
        holder.tvStartTime.setText(bean.getStartTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvUserName;
        final TextView tvStartTime;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
        }
    }
}
