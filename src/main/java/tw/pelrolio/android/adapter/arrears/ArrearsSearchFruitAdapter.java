/*
 * Lists arrears search results per customer and lets the caller open one customer's detail.
 * setDetails replaces the list and addDetails appends to it, and both redraw every row.
 * bindItemHolder fills the counts and amounts with unit suffixes and joins the customer's room
 * signs for display. It also joins their room IDs into a comma-separated string and wires the icon
 * so a tap hands the record and that string to the DetailClickListener given at construction.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.databinding.ArrearsSearchFruitItemBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 欠费查询结果
 *
 */
public class ArrearsSearchFruitAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private LayoutInflater inflater;
    private List<ArrearsSearchFruitBean.Details> details;
    private DetailClickListener listener;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ArrearsSearchFruitAdapter(Context context, DetailClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        //创建容器
        this.listener = listener;
        this.details = new ArrayList<>();
    }

    /**
     * 设置数据集合
     *
     * @param details 欠费明细集合
     */
    public void setDetails(List<ArrearsSearchFruitBean.Details> details) {
        // Null or empty input becomes a new empty list. Otherwise the caller's list itself becomes
        // the backing list, and addDetails later appends into it.
        this.details = CommonUtils.isListEmpty(details) ? new ArrayList<>() : details;
        notifyDataSetChanged();
    }

    public void addDetails(List<ArrearsSearchFruitBean.Details> details){
        // Null or empty input adds nothing but still redraws every row.
        List<ArrearsSearchFruitBean.Details> addDetails = CommonUtils.isListEmpty(details) ? new ArrayList<>() : details;
        this.details.addAll(addDetails);
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        ArrearsSearchFruitItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_search_fruit, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }


    @SuppressLint("SetTextI18n")
    public void bindItemHolder(@NonNull BaseViewHolder holder, int position) {
        ArrearsSearchFruitItemBinding binding = (ArrearsSearchFruitItemBinding) holder.getBinding();
        final ArrearsSearchFruitBean.Details detail = details.get(position);
        if (detail != null) {
            binding.custName.setText(detail.getCustName());

            List<ArrearsSearchFruitBean.Rooms> rooms = detail.getRooms();
            StringBuilder sb = new StringBuilder();
            // Each room ID is followed by a comma, each room sign is followed by two spaces, and
            // null rooms are skipped.
            String roomID = "";
            for (ArrearsSearchFruitBean.Rooms room : rooms) {
                if (room != null) {
                    sb.append(room.getRoomSign()).append("  ");
                    roomID += room.getRoomID() + ",";
                }
            }
            // Drops the one trailing comma: IDs 5 and 9 build "5,9," and end as "5,9". With no
            // non-null rooms the string stays empty.
            if (roomID.contains(",")) {
                roomID = roomID.substring(0, roomID.length() - 1);
            }
            // A final copy is needed because the anonymous click listener below captures it.
            final String roomIDs = roomID;
            binding.roomSign.setText(sb.toString());
            // Each value gets its unit suffix by string concatenation, so a count of 3 shows as
            // 3套.
            binding.roomCount.setText(detail.getRoomCount() + "套");
            binding.arrearageNum.setText(detail.getArrearageNum() + "笔");
            binding.debtsTotalAmount.setText(detail.getDebtsTotalAmount() + "元");
            binding.maxFeesAging.setText(detail.getMaxFeesAging() + "月");
            binding.precBalance.setText(detail.getPrecBalance() + "元");
            binding.incidentCount.setText(detail.getIncidentCount() + "件");
            binding.complainCount.setText(detail.getComplainCount() + "件");
            // The click passes the detail and roomIDs captured at bind time, so a tap reports the
            // record this row was last bound to.
            binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchFruitAdapter.class);
                    //调用引用回调
                    listener.onClick(detail,roomIDs);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Receives the tapped customer's record and its room IDs joined by commas, or an empty string
     * when it has no non-null rooms.
     */
    public interface DetailClickListener {
        void onClick(ArrearsSearchFruitBean.Details detail, String roomIDs);
    }
}
