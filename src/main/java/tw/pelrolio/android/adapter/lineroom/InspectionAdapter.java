/*
 * Shows inspection batches as groups. Each group has a title header with a button for downloading
 * the batch's standard, followed by the batch's rooms as child cells. roomMode picks inspection
 * rooms (roomList, roomBean) or rectification rooms (rectifyRoomList, rectifyRoomBean).
 * publicAreaMode picks public-area names over room names and sends "OUT" instead of "IN" as the
 * room type. A download tap records the header position, marks that batch as downloading and asks
 * the InspectionListener for the standard; the host then reports the outcome through
 * updateDownloadState, which writes to the recorded batch. Room taps go straight to the listener.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemFootBinding;
import tw.pelrolio.android.databinding.ItemInspectionBatchBinding;
import tw.pelrolio.android.databinding.ItemTitleBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionBatchBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 按批次展示查验房间与整改房间
 */

public class InspectionAdapter extends BaseGroupAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder> {

    /**
     * One header per batch, with children taken from the batch's list for the current mode.
     * setBatches keeps the given reference and turns null into an empty list.
     */
    private List<InspectionBatchBean> batches;

    private final LayoutInflater inflater;
    private boolean roomMode;

    private final InspectionListener listener;

    /**
     * Header position of the most recent download tap, and 0 until one happens.
     * updateDownloadState writes to the batch at this position.
     */
    private int clickedPosition;
    private boolean publicAreaMode;

    /**
     * Both models are created once per adapter and queried on each header bind, to see whether
     * getIsStandard reports the batch's standard as present.
     */
    private final LineRoomInspectionModel inspectionModel;
    private final LineRoomRectifyModel rectifyModel;

    public InspectionAdapter(Context context, InspectionListener listener) {
        inflater = LayoutInflater.from(context);
        batches = new ArrayList<>();
        this.listener = listener;
        this.inspectionModel = new LineRoomInspectionModel();
        this.rectifyModel = new LineRoomRectifyModel();
    }

    public void setBatches(List<InspectionBatchBean> batches) {
        this.batches = batches == null ? new ArrayList<>() : batches;
        notifyDataSetChanged();
    }

    /**
     * Like setPublicAreaMode, this only stores the flag and triggers no refresh, so it applies
     * from the next notifyDataSetChanged on.
     */
    public void setRoomMode(boolean roomMode) {
        this.roomMode = roomMode;
    }

    public void setPublicAreaMode(boolean publicAreaMode) {
        this.publicAreaMode = publicAreaMode;
    }

    public interface InspectionListener {
        void onInspectionClick(InspectionRoomBean room);
        void onInspectionStandard(InspectionRoomBean roomBean, String roomType);
        void onRectifyClick(RectifyRoomBean rectifyRoom);
        void onRectifyStandard(RectifyRoomBean rectifyRoomBean, String roomType);
    }

    @Override
    protected int getGroupCount() {
        return batches.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        // roomMode decides which of the batch's two lists supplies the child cells and their
        // count.
        return roomMode ? batches.get(groupPosition).getRoomList().size() : batches.get(groupPosition).getRectifyRoomList().size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // Returns false for every group, so no group asks for a footer row.
        return false;
    }

    @Override
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        ItemTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_title, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindHeaderViewHolder(BaseViewHolder holder, final int position) {
        ItemTitleBinding binding = holder.getBinding();
        final InspectionBatchBean batchBean = batches.get(position);
        if (batchBean != null) {
            binding.tvTitle.setText(batchBean.getTitle());
            if (roomMode) {
                final InspectionRoomBean roomBean = batchBean.getRoomBean();
                // While getIsStandard is true, each bind overwrites the label with the downloaded
                // state. That also replaces a downloading or failed label for this batch.
                if (inspectionModel.getIsStandard(roomBean)) {
                    batchBean.setDownloadState("标准已下载");
                }
                binding.btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, InspectionAdapter.class);
                        // clickedPosition has to be set before updateDownloadState, which reads it
                        // to pick the batch. The label is also set to downloading before the
                        // listener starts the fetch, so a result the listener reports at once is
                        // not overwritten afterwards.
                        clickedPosition = position;
                        updateDownloadState("标准下载中");
                        // Sends "OUT" as the room type in public-area mode and "IN" otherwise; the
                        // rectify branch sends the same values.
                        listener.onInspectionStandard(roomBean, publicAreaMode ? "OUT" : "IN");
                    }
                });
            } else {
                final RectifyRoomBean rectifyRoomBean = batchBean.getRectifyRoomBean();
                if (rectifyModel.getIsStandard(batchBean.getRectifyRoomBean())) {
                    batchBean.setDownloadState("标准已下载");
                }
                binding.btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, InspectionAdapter.class);
                        clickedPosition = position;
                        updateDownloadState("标准下载中");
                        listener.onRectifyStandard(rectifyRoomBean, publicAreaMode ? "OUT" : "IN");
                    }
                });
            }
            // The button shows the raw state label, and the switch maps the four known labels to a
            // colour and an enabled state. The default and downloading labels are blue and
            // tappable. Downloaded is green and disabled, so the standard cannot be requested
            // again. Failed is red and stays tappable for a retry.
            binding.btnDownload.setText(batchBean.getDownloadState());
            switch (batchBean.getDownloadState()){
                case "下载标准":
                case "标准下载中":
                    binding.btnDownload.setBackgroundResource(R.drawable.blue_un);
                    binding.btnDownload.setEnabled(true);
                    break;
                case "标准已下载":
                    binding.btnDownload.setBackgroundResource(R.drawable.green_un);
                    binding.btnDownload.setEnabled(false);
                    break;
                case "下载失败点击重试":
                    binding.btnDownload.setBackgroundResource(R.drawable.red_un);
                    binding.btnDownload.setEnabled(true);
                    break;

            }
        }
    }

    @Override
    protected BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        ItemFootBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_foot, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ItemInspectionBatchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_batch, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemInspectionBatchBinding binding = holder.getBinding();
        if (roomMode) {
            final InspectionRoomBean room = batches.get(groupPosition).getRoomList().get(childPosition);
            if (room != null) {
                binding.tvRoom.setText(publicAreaMode ? room.getPublicAreaName() : room.getRoomName());
                // Completed rooms are green and all others blue. A completed room whose
                // isQualified is the string "0" is then repainted red; for example, isComplete 1
                // with isQualified "0" sets green first, then red.
                if (1 == room.getIsComplete()) {
                    binding.tvRoom.setBackgroundResource(R.drawable.green_un);
                } else {
                    binding.tvRoom.setBackgroundResource(R.drawable.blue_un);
                }

                if (1 == room.getIsComplete() && "0".equals(room.getIsQualified())) {
                    binding.tvRoom.setBackgroundResource(R.drawable.red_un);
                }

                binding.tvRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, InspectionAdapter.class);
                        listener.onInspectionClick(room);
                    }
                });
            }
        } else {
            final RectifyRoomBean rectifyRoom = batches.get(groupPosition).getRectifyRoomList().get(childPosition);
            if (rectifyRoom != null) {
                binding.tvRoom.setText(publicAreaMode ? rectifyRoom.getPublicAreaName() : rectifyRoom.getRoomName());
                // Each rectification state label picks a background. Not rectified is blue, to be
                // rectified uses linerom_bg, and in rectification is blue tinted orange_e32.
                // Awaiting acceptance is blue tinted gray_e93, overdue is red and accepted is
                // green.
                switch (rectifyRoom.getRoomState()){
                    case "未整改":
                        binding.tvRoom.setBackgroundResource(R.drawable.blue_un);
                        break;
                    case "应整改":
                        binding.tvRoom.setBackgroundResource(R.drawable.linerom_bg);
                        break;
                    case "整改中":
                        CommonUtils.tintBackground(binding.tvRoom, R.drawable.blue_un, R.color.orange_e32);
                        break;
                    case "待验收":
                        CommonUtils.tintBackground(binding.tvRoom, R.drawable.blue_un, R.color.gray_e93);
                        break;
                    case "已逾期":
                        binding.tvRoom.setBackgroundResource(R.drawable.red_un);
                        break;
                    case "已验收":
                        binding.tvRoom.setBackgroundResource(R.drawable.green_un);
                        break;
                }

                binding.tvRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, InspectionAdapter.class);
                        listener.onRectifyClick(rectifyRoom);
                    }
                });
            }
        }
    }

    /**
     * Sets the label of the batch at clickedPosition and redraws every row. That reruns the header
     * switch, which updates the button's colour and enabled state for labels it knows.
     */
    public void updateDownloadState(String state) {
        batches.get(clickedPosition).setDownloadState(state);
        notifyDataSetChanged();
    }
}
