/*
 * Shows customer search results in a RecyclerView, one row per CustomerSearchBean with name, room
 * sign and mobile phone. The hosting screen calls setItems for a new result page and addItems to
 * append a further page. Both end in notifyDataSetChanged, so every visible row rebinds. Row taps
 * and phone taps go to the CustomerClickListener given to the constructor.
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
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户查询结果列表：每行显示客户名称、房屋编号和电话；点行打开客户详情，点电话拨打。
 */
public class CustomerSearchAdapter extends RecyclerView.Adapter<CustomerSearchAdapter.CustomerHolder> {
    private Context context;
    private CustomerClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 until data arrives; setItems swaps in a fresh copy, while
     * addItems appends in place.
     */
    private List<CustomerSearchBean> items = new ArrayList<>();

    public CustomerSearchAdapter(Context context, CustomerClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 换成新的一页（null 为空） */
    public void setItems(List<CustomerSearchBean> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until it
        // is set again.
        items = list == null ? new ArrayList<CustomerSearchBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面（加载更多） */
    public void addItems(List<CustomerSearchBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        // Runs even when list is null, which just rebinds the current rows.
        notifyDataSetChanged();
    }

    @Override
    public CustomerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_search, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerHolder holder, int position) {
        final CustomerSearchBean bean = items.get(position);
        holder.nameText.setText(CommonUtils.isBlank(bean.getCustName()) ? "" : bean.getCustName());
        holder.roomText.setText(CommonUtils.isBlank(bean.getRoomSign()) ? "" : bean.getRoomSign());
        holder.phoneText.setText(CommonUtils.isBlank(bean.getMobilePhone()) ? "" : bean.getMobilePhone());
        // Listeners are set on every bind because holders are reused; the captured bean belongs to
        // this position, so a recycled row never reports its previous customer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null one.
                listener.onCustomerClick(bean);
            }
        });
        holder.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw phone value, not the blank-filtered text shown, so the value may
                // be blank.
                listener.onCall(bean.getMobilePhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CustomerHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView roomText;
        final TextView phoneText;

        CustomerHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_cust_name);
            roomText = (TextView) itemView.findViewById(R.id.tv_room_sign);
            phoneText = (TextView) itemView.findViewById(R.id.tv_mobile_phone);
        }
    }

    public interface CustomerClickListener {
        void onCall(String phoneNo);

        void onCustomerClick(CustomerSearchBean bean);
    }
}
