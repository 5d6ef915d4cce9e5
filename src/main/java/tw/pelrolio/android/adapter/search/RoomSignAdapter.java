/*
 * Supplies RoomSignBean rows to an AdapterView and shows only each bean's room sign in the single
 * TextView of item_roomsign_item. The list is non-null from construction on and is replaced
 * through setItems, which notifies observers. getView recycles rows by caching an xUtils-injected
 * holder in the view tag.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.util.CommonUtils;

public class RoomSignAdapter extends BaseAdapter {

    private Context context;
    private List<RoomSignBean> items;

    public RoomSignAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes an empty one so that count and lookup calls always have a list. Unlike
     * setItems, this sends no change notification.
     */
    public RoomSignAdapter(Context context, List<RoomSignBean> items) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    public void setItems(List<RoomSignBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getRoomSignAt(position);
    }

    /**
     * Returns null when isListEmpty reports the list as empty. Otherwise position must lie in
     * 0..size-1, or List.get throws.
     */
    public RoomSignBean getRoomSignAt(int position) {
        return CommonUtils.isListEmpty(this.items) ? null : this.items.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomSignAdapter.RoomSignViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_* attributes are not applied.
            // The holder is injected once and stored in the tag, so a recycled view reuses it.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_roomsign_item, null);
            holder = new RoomSignAdapter.RoomSignViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoomSignAdapter.RoomSignViewHolder) convertView.getTag();
        }
        // A null bean leaves a recycled row showing its earlier room sign.
        final RoomSignBean item = this.items.get(position);
        if (item != null) {
            holder.roomSignText.setText(item.getRoomSign());
        }
        return convertView;
    }

    class RoomSignViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView roomSignText;
    }
}
