/*
 * Lists rooms in a RecyclerView using item_decorate_room_list rows and forwards taps on each row's
 * areas to the DecorateRoomListener given at construction. Data arrives through setRooms or
 * appendRooms, and each is followed by a full refresh. createHolder builds the data-bound row, and
 * bindHolder fills in text, badge counts and scan state, then attaches a new set of click handlers
 * on every bind. The mode field is read both while binding and inside the item click handler. Mode
 * 0 shows the pass-count and apply-date sections and honours item taps; any other value hides
 * those sections and ignores item taps.
 */
package tw.pelrolio.android.adapter.decorate;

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
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.databinding.ItemDecorateRoomListBinding;
import tw.pelrolio.android.util.CommonUtils;

public class DecorateRoomAdapter extends RecyclerView.Adapter {
    /**
     * Kept non-null by the constructor and setRooms. setRooms stores the caller's list itself, so
     * appendRooms grows that same list.
     */
    private List<DecorateRoomBean> rooms;
    private DecorateRoomListener listener;
    private LayoutInflater inflater;
    /**
     * Read at bind time to set section visibility, and again at click time to decide whether an
     * item tap is passed on.
     */
    private int mode = 0;

    public DecorateRoomAdapter(Context context, DecorateRoomListener listener) {
        this.listener = listener;
        rooms = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置列表数据
     */
    public void setRooms(List<DecorateRoomBean> rooms) {
        this.rooms = rooms == null ? new ArrayList<DecorateRoomBean>() : rooms;
        notifyDataSetChanged();
    }

    /**
     * 为列表添加数据
     */
    public void appendRooms(List<DecorateRoomBean> moreRooms) {
        moreRooms = moreRooms == null ? new ArrayList<DecorateRoomBean>() : moreRooms;
        rooms.addAll(moreRooms);
        notifyDataSetChanged();
    }

    /**
     * 设置显示模式
     * @param mode 0-显示全部信息，条目可点击。 其他值-隐藏通行人数与申请日期布局，点击条目无响应
     */
    public void setMode(int mode) {
        // Nothing is refreshed here. Rows that are already bound keep their section visibility
        // until they are bound again. Item taps follow the new value at once, because the handler
        // reads the field when clicked. Call this before setting data, or refresh afterwards.
        this.mode = mode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int pos) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_room_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int pos) {
        // The cast holds because createHolder attaches an ItemDecorateRoomListBinding to every
        // holder.
        final ItemDecorateRoomListBinding binding = (ItemDecorateRoomListBinding) holder.getBinding();
        final DecorateRoomBean room = rooms.get(pos);
        // A null entry skips all binding, so a recycled row keeps its previous text and handlers.
        if (room != null) {
            // Both branches set visibility explicitly because the view may be recycled from a row
            // bound under another mode.
            if (mode == 0) {
                binding.passCountLayout.setVisibility(View.VISIBLE); // 通行人数
                binding.applyDateLayout.setVisibility(View.VISIBLE); // 申请日期
            } else {
                binding.passCountLayout.setVisibility(View.GONE);
                binding.applyDateLayout.setVisibility(View.GONE);
            }

            // Blank text fields show "无" instead of empty text.
            binding.custNameText.setText(CommonUtils.isBlank(room.getCustName()) ? "无" : room.getCustName()); // 业主姓名
            binding.pointNameText.setText(CommonUtils.isBlank(room.getPointName()) ? "无" : room.getPointName()); // 房屋信息
            binding.custPhoneText.setText(CommonUtils.isBlank(room.getCustMobilePhone()) ? "无" : room.getCustMobilePhone()); // 业主电话
            binding.applyTimeText.setText(CommonUtils.isBlank(room.getRenovationApplyTime()) ? "无" : room.getRenovationApplyTime()); // 申办日期
            binding.passCountText.setText(String.valueOf(room.getPassCount())); // 通行人数
            // The badges receive the raw counts, so a count of 0 is passed through as 0.
            binding.fileBadge.setBadgeCount(room.getFileCount()); // 资料
            binding.incidentBadge.setBadgeCount(room.getIncidentCount()); // 事件
            // On the first bind of each view, the layout's own scan label is saved in the tag.
            // Unscanned rows restore it from there, so a recycled view that showed "已扫码" returns
            // to its original label.
            if (binding.scanText.getTag() == null) {
                binding.scanText.setTag(binding.scanText.getText());
            }
            if (room.isScanUn()) {
                binding.scanImage.setImageResource(R.mipmap.scan_check);
                binding.scanText.setText("已扫码");
            } else {
                binding.scanImage.setImageResource(R.mipmap.scan_uncheck);
                binding.scanText.setText((CharSequence) binding.scanText.getTag());
            }


            // 条目点击事件
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler captures the room bound in this call, so a tap reports the room
                    // most recently bound to that view.
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    // The mode is checked when the tap happens, not when the row was bound.
                    if (mode == 0) {
                        listener.onItemClick(room);
                    }
                }
            });

            // 申请日期点击事件
            binding.applyDateDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    listener.onApplyDateDetailClick(room);
                }
            });


            // 通行人数点击事件
            binding.passCountDetailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    listener.onPassesNumDetailClick(room);
                }
            });


            // 扫码点击事件
            binding.scanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    listener.onScanClick(room);
                }
            });


            // 拍摄点击事件
            binding.cameraLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    listener.onCameraClick(room);
                }
            });


            // 事件点击
            binding.incidentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    listener.onIncidentClick(room);
                }
            });

            // 完成点击事件
            binding.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    listener.onCompleteClick(room);
                }
            });

            binding.custPhoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DecorateRoomAdapter.class);
                    // Passes the displayed text, so a room with a blank phone sends "无" to
                    // callPhone.
                    listener.callPhone(binding.custPhoneText.getText().toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    /**
     * One callback for each tappable area. All of them except callPhone receive the room bound to
     * the tapped row; callPhone receives the shown phone text.
     */
    public interface DecorateRoomListener {
        void onItemClick(DecorateRoomBean room);
        void onApplyDateDetailClick(DecorateRoomBean room);
        void onPassesNumDetailClick(DecorateRoomBean room);
        void onScanClick(DecorateRoomBean room);
        void onCameraClick(DecorateRoomBean room);
        void onIncidentClick(DecorateRoomBean room);
        void onCompleteClick(DecorateRoomBean room);
        void callPhone(String phone);
    }
}
