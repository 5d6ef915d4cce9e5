/*
 * Binds database records into a RecyclerView list whose rows use the item_screening layout, with
 * the constructor's type choosing which columns a row reads: 1 reads point columns, any other
 * value reads space columns. setItems swaps in a new list and redraws. Each bound row shows the
 * name followed by a task count tinted yellow, then an address line. A tap sends the row's id to
 * OnItemClickListener. Until setItems is called, items is null, and getItemCount leans on
 * CommonUtils.isListEmpty to report how many rows exist.
 */
package tw.pelrolio.android.adapter.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 空间和点位的筛选适配器
 */
public class ScreeningAdapter extends RecyclerView.Adapter<ScreeningAdapter.ScreeningViewHolder> {
    /**
     * Rows to show; null until setItems runs, which turns a null argument into an empty list.
     */
    private List<DbModel> items;
    private Context context;
    private OnItemClickListener listener;
    /**
     * 1 reads PointId, PointName and an Address prefixed with "地址:", and adds the suffix "(任务N)";
     * any other value reads SpaceId, MacRoName and a bare Address, and adds "(任务数N)".
     */
    private int type;

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    public ScreeningAdapter(Context context, int type, OnItemClickListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list appear only after
     * another notify call.
     */
    public void setItems(List<DbModel> items) {
        this.items = items == null ? new ArrayList<DbModel>() : items;
        notifyDataSetChanged();
    }

    @Override
    public ScreeningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScreeningViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screening, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ScreeningViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps the text, tag and click listener
        // from its previous bind.
        final DbModel item = items.get(position);
        if (item != null) {
            final String id, addr;
            String name, taskText;
            int countTask;

            if (type == 1) {
                id = item.getString("PointId");
                // A record with no Count column counts as 0 tasks.
                countTask = item.getInt("Count", 0);
                name = item.getString("PointName");
                taskText = "(任务" + countTask + ")";
                Spannable spanName = new SpannableStringBuilder(name + taskText);
                ForegroundColorSpan spanText = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow));
                // The span covers just the suffix. For name "A1" and count 3, the text "A1(任务3)"
                // has length 7 and the suffix has length 5, so characters 2 to 7 turn yellow.
                // EXCLUSIVE_INCLUSIVE also tints any text later typed at the end.
                spanName.setSpan(spanText, spanName.length() - taskText.length(), spanName.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spanName);
                holder.nameView.setTag(id);
                addr = "地址:" + item.getString("Address");
                holder.addressView.setText(addr);
            } else {
                id = item.getString("SpaceId");
                countTask = item.getInt("Count", 0);
                name = item.getString("MacRoName");
                taskText = "(任务数" + countTask + ")";
                Spannable spanName = new SpannableStringBuilder(name + taskText);
                ForegroundColorSpan spanText = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow));
                spanName.setSpan(spanText, spanName.length() - taskText.length(), spanName.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spanName);
                holder.nameView.setTag(id);
                // The space branch shows the address without the "地址:" prefix used for points.
                addr = item.getString("Address");
                holder.addressView.setText(addr);
            }

            holder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ScreeningAdapter.class);
                    if (listener != null) {
                        // Reads the id again from the record at click time, using the same column
                        // that was chosen at bind time.
                        listener.onItemClick(type == 1 ? item.getString("PointId") : item.getString("SpaceId"));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Caches the three child views of item_screening: the clickable container ll_item, the name
     * tv_item and the address tv_addr.
     */
    public static class ScreeningViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView nameView;
        public final TextView addressView;

        public ScreeningViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_item);
            nameView = (TextView) view.findViewById(R.id.tv_item);
            addressView = (TextView) view.findViewById(R.id.tv_addr);
        }
    }
}
