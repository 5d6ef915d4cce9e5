/*
 * Backs a RecyclerView of meter-reading rooms. Each row shows the room sign, customer name, meter
 * name and read time, with a placeholder for blank values. RecyclerView's create and bind calls go
 * to createItemHolder and bindItem. Taps leave through RoomActionListener: a tap on the row sends
 * a RoomSignBean built from the room, and the commit button sends the room itself.
 */
package tw.pelrolio.android.adapter.meter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ItemMeterListBinding;
import tw.pelrolio.android.util.CommonUtils;

public class MeterRoomAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MeterReaderRoomBean> rooms;
    /**
     * Both click handlers call this directly, so it must be non-null whenever a row or commit
     * button is tapped.
     */
    private RoomActionListener listener;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is where every holder for this adapter is made.
        this.bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    public MeterRoomAdapter(Context context, RoomActionListener listener) {
        this.context = context;
        rooms = new ArrayList<>();
        this.listener = listener;
    }

    public void setRooms(List<MeterReaderRoomBean> rooms) {
        // A null argument becomes an empty list. Otherwise the caller's list is shown as passed
        // and the rows are redrawn.
        this.rooms = rooms == null ? new ArrayList<MeterReaderRoomBean>() : rooms;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same item_meter_list layout, so viewType has no effect.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meter_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        // Declared final so the click handlers below can capture the room shown at bind time.
        final MeterReaderRoomBean room = rooms.get(position);
        ItemMeterListBinding binding = (ItemMeterListBinding) holder.getBinding();
        if (room != null) {
            // Each label prints the placeholder 无 when CommonUtils.isBlank reports the value
            // blank. For example, a blank room sign shows as 房屋编号：无.
            binding.tvRoomSign.setText("房屋编号：" + (CommonUtils.isBlank(room.getRoomSign()) ? "无" : room.getRoomSign()));
            binding.tvCustName.setText("客户名称：" + (CommonUtils.isBlank(room.getOwnerCustName()) ? "无" : room.getOwnerCustName()));
            binding.tvMeterName.setText("表计：" + (CommonUtils.isBlank(room.getMeterName()) ? "无" : room.getMeterName()));
            binding.tvMeterDate.setText("抄表时间：" + (CommonUtils.isBlank(room.getMeterDate()) ? "无" : room.getMeterDate()));
            // Handlers are set again on every bind and replace those from the row's earlier room,
            // so a recycled row reports its current room.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CrashTrail records the click with the monitoring agent before the listener
                    // is called.
                    CrashTrail.getInstance().onClickEventEnter(v, MeterRoomAdapter.class);
                    // Only the room ID, the room sign and the owner's customer ID are copied into
                    // the bean sent to click.
                    RoomSignBean roomSignBean = new RoomSignBean();
                    roomSignBean.setRoomID(room.getRoomID());
                    roomSignBean.setRoomSign(room.getRoomSign());
                    roomSignBean.setCustID(room.getOwnerCustID());
                    listener.click(roomSignBean);
                }
            });

            binding.btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, MeterRoomAdapter.class);
                    listener.commitMeter(room);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list empty, otherwise its size.
        return CommonUtils.isListEmpty(rooms) ? 0 : rooms.size();
    }

    /**
     * Receives row taps through click and commit-button taps through commitMeter.
     */
    public interface RoomActionListener {
        void click(RoomSignBean bean);

        void commitMeter(MeterReaderRoomBean bean);
    }
}
