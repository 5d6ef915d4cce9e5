/*
 * Lists spaces as rows in the shared item_screening layout, each row showing the space name and
 * how many tasks it holds. For every bound space, onBindViewHolder asks EquipmentTaskBeanModel for
 * that space's tasks under the current filter and appends the count to the name. The address line
 * is cleared. setFilter only stores the filter text, so counts change only when rows are bound
 * again, for example after setSpaces. A tap passes the space id to OnSpaceClickListener.
 */
package tw.pelrolio.android.adapter.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.util.CommonUtils;

public class SpaceAdapter extends RecyclerView.Adapter<SpaceAdapter.SpaceViewHolder> {
    private List<EquipmentTaskBean> spaces;
    private Context context;
    private OnSpaceClickListener listener;
    /**
     * Passed together with the space id to model.getTaskBeanList; null until setFilter is called.
     */
    private String filter;
    private EquipmentTaskBeanModel model;

    public interface OnSpaceClickListener {
        void OnItemClick(String spaceId);
    }

    public SpaceAdapter(Context context, OnSpaceClickListener listener) {
        this(context, listener, null);
    }

    public SpaceAdapter(Context context, OnSpaceClickListener listener, List<EquipmentTaskBean> spaces) {
        // Reassigns the parameter before it is stored, so this.spaces is never null.
        spaces = spaces == null ? new ArrayList<EquipmentTaskBean>() : spaces;
        this.context = context;
        this.listener = listener;
        this.spaces = spaces;
        this.model = new EquipmentTaskBeanModel();
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the caller must trigger a refresh for the new filter to change the
     * displayed counts.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSpaces(List<EquipmentTaskBean> spaces) {
        this.spaces = spaces == null ? new ArrayList<EquipmentTaskBean>() : spaces;
        notifyDataSetChanged();
    }

    @Override
    public SpaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screening, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SpaceViewHolder holder, int position) {
        final EquipmentTaskBean space = spaces.get(position);
        if (space != null) {
            final String spaceId = space.getSpaceId();
            // The model is queried on every bind, so each row that scrolls into view repeats the
            // lookup. For example, 3 matching tasks give "Name(任务数3)".
            List<EquipmentTaskBean> taskBeans = model.getTaskBeanList(spaceId, filter);
            int countTask = taskBeans.size();
            String taskText = "(任务数" + countTask + ")";
            String name = space.getSpaceName() + taskText;
            holder.nameView.setText(name);
            holder.nameView.setTag(spaceId);
            // Cleared on every bind because the shared layout's address view may still hold text
            // from an earlier use of the holder.
            holder.addressView.setText("");
            holder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SpaceAdapter.class);
                    if (listener != null) {
                        listener.OnItemClick(spaceId);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(spaces) ? 0 : spaces.size();
    }

    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView nameView;
        public final TextView addressView;

        public SpaceViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_item);
            nameView = (TextView) view.findViewById(R.id.tv_item);
            addressView = (TextView) view.findViewById(R.id.tv_addr);
        }
    }
}
