/*
 * Feeds a list of CustInfoBean rows to an AdapterView, showing each row's customer name in the
 * single TextView of item_custinfo_item. The constructor and setItems keep the list non-null.
 * getView reuses recycled rows by storing an xUtils-injected holder in the row's tag, so each
 * inflated view is injected only once.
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
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.util.CommonUtils;

public class CustInfoAdapter extends BaseAdapter {

    private Context context;
    private List<CustInfoBean> items;

    public CustInfoAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list is replaced by an empty one so that size and get calls always have a list to
     * work on. Unlike setItems, this sends no change notification.
     */
    public CustInfoAdapter(Context context, List<CustInfoBean> items) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    public void setItems(List<CustInfoBean> items) {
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
        return this.getCustInfoAt(position);
    }

    /**
     * Returns null when isListEmpty reports the list as empty. Otherwise position must lie in
     * 0..size-1, or List.get throws.
     */
    public CustInfoBean getCustInfoAt(int position) {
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
        CustInfoAdapter.CustInfoViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_* attributes on the row's root are not
            // applied. The holder is injected once and kept in the tag, so a recycled view reuses
            // its looked-up TextView.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_custinfo_item, null);
            holder = new CustInfoAdapter.CustInfoViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CustInfoAdapter.CustInfoViewHolder) convertView.getTag();
        }
        // A null bean leaves a recycled row showing the text from its earlier use.
        final CustInfoBean item = this.items.get(position);
        if (item != null) {
            holder.custNameText.setText(item.getCustName());
        }
        return convertView;
    }

    class CustInfoViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView custNameText;
    }
}
