/*
 * Shows a customer's key records page by page: setData replaces the rows with a copy of the given
 * page, and addData appends the next page. Each call redraws every row. Each row writes the room,
 * key name and state behind fixed labels, and rows do not respond to clicks.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户钥匙记录列表：房屋、钥匙名称和状态。
 */
public class CustomerKeyAdapter extends RecyclerView.Adapter<CustomerKeyAdapter.Holder> {
    private Context context;
    private List<CustomerKey> items = new ArrayList<>();

    public CustomerKeyAdapter(Context context) {
        this.context = context;
    }

    /** 换成新的一页（null 为空） */
    public void setData(List<CustomerKey> list) {
        // The list is copied, so a later addData grows only this adapter's list and never the
        // caller's.
        items = list == null ? new ArrayList<CustomerKey>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addData(List<CustomerKey> list) {
        if (list != null) {
            items.addAll(list);
        }
        // Notifies even when list is null and nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_customer_key, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CustomerKey item = items.get(position);
        // A value that CommonUtils.isBlank rejects is shown as nothing, leaving only the label.
        holder.texts[0].setText("房屋：" + (CommonUtils.isBlank(item.getRoomSign()) ? "" : item.getRoomSign()));
        holder.texts[1].setText("钥匙：" + (CommonUtils.isBlank(item.getKeyName()) ? "" : item.getKeyName()));
        holder.texts[2].setText("状态：" + (CommonUtils.isBlank(item.getKeyState()) ? "" : item.getKeyState()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // The array order sets the indexes that onBindViewHolder uses: 0 for room, 1 for key
            // name, 2 for state.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_room_sign), (TextView) itemView.findViewById(R.id.tv_key_name), (TextView) itemView.findViewById(R.id.tv_key_state)};
        }
    }
}
