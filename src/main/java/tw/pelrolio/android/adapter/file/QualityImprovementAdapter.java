/*
 * Lists quality improvements. Each row shows the task number with the problem type, then the
 * responsible person with the deadline. The whole row carries its position as a String tag, and
 * every click goes to one ItemClickListener, which must parse the tag back to an int and call
 * getItem to find the improvement.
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
import tw.pelrolio.android.bean.Quality.QualityImprovement;

/**
 * 品质整改列表；main_content 带位置标签（字符串），点击交给 ItemClickListener
 */
public class QualityImprovementAdapter extends RecyclerView.Adapter<QualityImprovementAdapter.Holder> {

    public interface ItemClickListener {
        void click(View v);
    }

    private final Context context;
    private final ItemClickListener listener;
    /**
     * Filled only through setList, which copies the items; a null argument leaves it empty.
     */
    private final List<QualityImprovement> list = new ArrayList<>();

    public QualityImprovementAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<QualityImprovement> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public QualityImprovement getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quality_check_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QualityImprovement item = list.get(position);
        // Example: task T01 with problem type X shows "T01 X". The second line reads 整改人：name
        // followed by two spaces and 截止：date.
        holder.tvName.setText(item.getTaskNO() + " " + item.getProblemTypeName());
        holder.tvState.setText("整改人：" + item.getAbarPName() + "  截止：" + item.getEndDate());
        // Tag and listener are set on every bind, because a recycled row must report its new
        // position.
        holder.itemView.setTag(String.valueOf(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(v);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvState;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
