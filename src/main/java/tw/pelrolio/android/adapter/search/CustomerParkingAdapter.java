/*
 * Shows a customer's parking spaces page by page: setData replaces the rows with a copy of the
 * page, and addData appends the next page. Each call redraws everything. Each row writes the area,
 * space number, plate and end date behind fixed labels, and rows do not respond to clicks.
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
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户车位列表：车位、车牌和到期时间。
 */
public class CustomerParkingAdapter extends RecyclerView.Adapter<CustomerParkingAdapter.Holder> {
    private Context context;
    private List<CustomerParking> items = new ArrayList<>();

    public CustomerParkingAdapter(Context context) {
        this.context = context;
    }

    /** 换成新的一页（null 为空） */
    public void setData(List<CustomerParking> list) {
        // Copying means the caller's list is never changed by a later addData, and null gives an
        // empty list.
        items = list == null ? new ArrayList<CustomerParking>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addData(List<CustomerParking> list) {
        if (list != null) {
            items.addAll(list);
        }
        // Redraws all rows even when list is null and nothing was appended.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_customer_parking, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CustomerParking item = items.get(position);
        // Each field that CommonUtils.isBlank rejects shows as nothing after its label, so all
        // four labels always appear.
        holder.texts[0].setText("车位区域：" + (CommonUtils.isBlank(item.getCarparkName()) ? "" : item.getCarparkName()));
        holder.texts[1].setText("车位编号：" + (CommonUtils.isBlank(item.getParkName()) ? "" : item.getParkName()));
        holder.texts[2].setText("车牌号：" + (CommonUtils.isBlank(item.getCarSign()) ? "" : item.getCarSign()));
        holder.texts[3].setText("到期时间：" + (CommonUtils.isBlank(item.getParkEndDate()) ? "" : item.getParkEndDate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // The array order sets the indexes that onBindViewHolder uses: 0 for area, 1 for space
            // number, 2 for plate, 3 for end date.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_carpark_name), (TextView) itemView.findViewById(R.id.tv_park_name), (TextView) itemView.findViewById(R.id.tv_car_sign), (TextView) itemView.findViewById(R.id.tv_park_end_date)};
        }
    }
}
