/*
 * Lists the check-in records of a quality-check task, using the same two-line row layout as the
 * improvement list. A click passes the bound QualityCheckIn itself to RecordAdapterListener rather
 * than a position tag, so the caller needs no position lookup.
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
import tw.pelrolio.android.bean.Quality.QualityCheckIn;

/**
 * 核查任务的登记记录：问题类型、结论与登记时间；点一行交给 RecordAdapterListener
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

    public interface RecordAdapterListener {
        void onRecordClick(QualityCheckIn checkIn);
    }

    private final Context context;
    private final RecordAdapterListener listener;
    /**
     * Replaced by copying in setList, and a null argument empties it. There is no getter, so
     * records are reached only through the click callback.
     */
    private final List<QualityCheckIn> list = new ArrayList<>();

    public RecordAdapter(Context context, RecordAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<QualityCheckIn> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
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
        final QualityCheckIn checkIn = list.get(position);
        // Type and conclusion are joined as "type（conclusion）"; for example A and B give "A（B）".
        // The add time fills the second line.
        holder.tvName.setText(checkIn.getProblemType() + "（" + checkIn.getConclusion() + "）");
        holder.tvState.setText(checkIn.getAddTime());
        // The listener is reset on each bind so that a recycled row reports the record now at its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecordClick(checkIn);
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
