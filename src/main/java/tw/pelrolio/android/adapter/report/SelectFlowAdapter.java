/*
 * Lists process nodes as one-line rows in a RecyclerView and hands a tapped node to the
 * OnItemClickListener given at construction. It reuses the depot row layout (item_deport):
 * onCreateViewHolder inflates it through data binding and keeps the binding on a BaseViewHolder.
 * onBindViewHolder writes the node name into tvDepName and installs a click handler for that node.
 * setList swaps in a new list and redraws every row.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.databinding.DeportItemBinding;

/**
 * RecyclerView adapter of process nodes. Tapping a row passes its ProcessBean to the listener.
 */
public class SelectFlowAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ProcessBean> items;
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because createHolder is the only source of holders.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onClick(ProcessBean d);
    }

    public SelectFlowAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setList(List<ProcessBean> list) {
        // null becomes an empty list, so item lookups and counts stay valid. Any other list is
        // used as given, without a copy.
        items = list == null ? new ArrayList<ProcessBean>() : list;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        DeportItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deport, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // The binding is kept on the holder so bindViewHolder can reach tvDepName and itemLayout
        // by casting it back.
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(BaseViewHolder helper, int position) {
        DeportItemBinding binding = (DeportItemBinding) helper.getBinding();
        final ProcessBean d = items.get(position);
        // A null node is skipped, so its row keeps the text and handler of the last item the
        // recycled view held.
        if (d != null) {
            binding.tvDepName.setText(d.getName());
            // The handler is bound again on each bind because rows are recycled; the final d fixes
            // the node for the anonymous class.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SelectFlowAdapter.class);
                    listener.onClick(d);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // items is never null after the constructor or setDepartments, so this amounts to
        // size(), which is 0 when the list is empty.
        return items != null && items.size() != 0 ? items.size() : 0;
    }


}
