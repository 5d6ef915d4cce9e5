/*
 * Shows home groups, each a title over a four-column grid of module cells, in a
 * BaseItemDraggableAdapter whose mData holds the groups passed to the constructor. Every bound
 * group gets its own inner adapter, which draws cells with MainAdapter.bindModule, so a cell looks
 * the same as on the grouped grid. Any module tap ends up at the single DesktopItemListener.
 */
package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

/**
 * 首页的模块列表：每行一组（标题和四列功能格），按住一组可拖动排序（BaseItemDraggableAdapter）
 */
public class DesktopAdapter extends BaseItemDraggableAdapter<MainBean, DesktopAdapter.GroupHolder> {

    public interface DesktopItemListener {
        void onClick(MainInfoBean model);
    }

    private final Context context;
    private final DesktopItemListener listener;

    public DesktopAdapter(List<MainBean> data, Context context, DesktopItemListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_desktop, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        // Reads the base adapter's data list by position, so the group bound here follows that
        // list's current order.
        final MainBean group = mData.get(position);
        holder.title.setText(group.title);
        // A new grid manager and inner adapter are set on every bind, so a recycled row shows only
        // the current group's modules.
        holder.modules.setLayoutManager(new GridLayoutManager(context, 4));
        // Nested scrolling is switched off on the inner grid, which sits inside the outer list.
        holder.modules.setNestedScrollingEnabled(false);
        holder.modules.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous holder with no cached views; bindModule looks the views up itself.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_module, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Draws the cell with the shared MainAdapter code and forwards its tap to this
                // adapter's listener.
                MainAdapter.bindModule(holder.itemView, group.tagInfoList.get(position), new MainAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(MainInfoBean bean) {
                        listener.onClick(bean);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return group.tagInfoList.size();
            }
        });
    }

    /**
     * Holds the group title and the inner grid that each bind refills.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView modules;

        GroupHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            modules = itemView.findViewById(R.id.rv_module);
        }
    }
}
