/*
 * Lays out module groups as a titled header followed by module cells, through BaseGroupAdapter,
 * which asks this class for group and child counts and for header and child holders. setData
 * replaces all groups at once. bindModule is static and package-visible, and DesktopAdapter shares
 * it, so both screens draw a cell and route its tap in the same way.
 */
package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

/**
 * 功能分组的网格：每组一个标题，下面是功能（图标、名称、角标）
 */
public class MainAdapter extends BaseGroupAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(MainInfoBean bean);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Never null, because setData replaces null with an empty list.
     */
    private List<MainBean> data = new ArrayList<>();

    public MainAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<MainBean> data) {
        this.data = data == null ? new ArrayList<MainBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return data.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its tagInfoList.
        return data.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // No group gets a footer, so each group is a header followed by its children.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        // The header holder caches nothing; the title view is looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_title, parent, false)) {
        };
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.get(groupPosition).title);
    }

    @Override
    protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_module, parent, false)) {
        };
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindModule(holder.itemView, data.get(groupPosition).tagInfoList.get(childPosition), listener);
    }

    /** 功能格：图标、名称，角标大于 0 时显示数量 */
    static void bindModule(View itemView, final MainInfoBean bean, final OnItemClickListener listener) {
        ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(bean.tagIcon);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(bean.funName);
        // Hidden for a count of 0 or below; above 99 it reads 99+, so 150 shows 99+ and 7 shows 7.
        TextView badge = itemView.findViewById(R.id.tv_badge);
        badge.setVisibility(bean.tagNumber > 0 ? View.VISIBLE : View.GONE);
        badge.setText(bean.tagNumber > 99 ? "99+" : String.valueOf(bean.tagNumber));
        // The listener receives the module bean itself.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }
}
