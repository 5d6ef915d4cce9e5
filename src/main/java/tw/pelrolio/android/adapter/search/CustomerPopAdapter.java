/*
 * Fills the grid of the customer pop-up from a list fixed at construction. There is no setter, so
 * the cells change only if the caller edits that list and then notifies. Each cell shows an icon
 * and a name with an optional count, and a tap passes the cell's bean to the listener.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;

/**
 * 客户“更多”弹窗的功能格：图标和功能名，数量大于 0 时显示在名字后；点一格交给监听者。
 */
public class CustomerPopAdapter extends RecyclerView.Adapter<CustomerPopAdapter.PopHolder> {
    private Context context;
    private CustomerPopListener listener;
    private List<CustomerPopWindowBean> items;

    public CustomerPopAdapter(Context context, CustomerPopListener listener, List<CustomerPopWindowBean> items) {
        this.context = context;
        this.listener = listener;
        // Null becomes a new empty list; a given list is kept by reference.
        this.items = items == null ? new ArrayList<CustomerPopWindowBean>() : items;
    }

    @Override
    public PopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(PopHolder holder, int position) {
        final CustomerPopWindowBean item = items.get(position);
        // iconRes is passed to setImageResource, so it must be a drawable resource id.
        holder.iconImage.setImageResource(item.iconRes);
        // A count of 3 on the name N shows N(3), while a count of 0 or below shows the name alone.
        holder.nameText.setText(item.count > 0 ? item.funName + "(" + item.count + ")" : item.funName);
        // The handler is replaced on each bind, so a recycled cell reports its current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PopHolder extends RecyclerView.ViewHolder {
        final ImageView iconImage;
        final TextView nameText;

        PopHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface CustomerPopListener {
        void onClick(CustomerPopWindowBean item);
    }
}
