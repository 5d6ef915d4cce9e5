/*
 * Shows a RecyclerView list of line-room inspection tasks, one card per LineRoomInspectionBean,
 * with an overdue marker, task details, a completion button and a room progress summary.
 * setInspections replaces the list and redraws every row. onCreateViewHolder and onBindViewHolder
 * hand off to public create and bind helpers, which share one data-binding layout stored on
 * BaseViewHolder. Room counts for each card come from a LineRoomInspectionModel that the adapter
 * owns and queries on every bind. Taps on a card or its button go to the InspectionListener given
 * at construction.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.databinding.ItemLineRoomInspectionBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检
 */
public class InspectionAdapter2 extends RecyclerView.Adapter {
    /** 布局渲染器 */
    private final LayoutInflater inflater;
    /** 数据集 */
    private List<LineRoomInspectionBean> inspections;
    /** 巡检数据模型 */
    private final LineRoomInspectionModel model;
    /** 点击事件 */
    private final InspectionListener listener;


    /**
     * Row taps call the listener with no null check, so callers must pass a non-null listener.
     */
    public InspectionAdapter2(Context context, InspectionListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.inspections = new ArrayList<>();
        this.model = new LineRoomInspectionModel();
    }

    public void setInspections(List<LineRoomInspectionBean> inspections) {
        // A null list becomes an empty one, so getItemCount and the get in bind never see null. A
        // non-null list is kept by reference, so later edits by the caller only appear after
        // another notify.
        this.inspections = inspections == null ? new ArrayList<>() : inspections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return inspections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInspectionViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createInspectionViewHolder is the only source of holders and it
        // returns a BaseViewHolder.
        bindInspectionViewHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createInspectionViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself. The binding is
        // stored on the holder so bind can cast it back instead of looking up views.
        ItemLineRoomInspectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_line_room_inspection, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindInspectionViewHolder(BaseViewHolder holder, int position) {
        ItemLineRoomInspectionBinding binding = (ItemLineRoomInspectionBinding) holder.getBinding();
        // A null entry skips all of the binding below.
        final LineRoomInspectionBean inspection = inspections.get(position);
        if (inspection != null) {
            // Formatting now as yyyy-MM-dd and parsing it back gives the start of today, so the
            // overdue check compares days. A task whose end date is today is not marked, and one
            // that ended on an earlier day is.
            long currentMillis = DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd"),"yyyy-MM-dd");
            long endTime = DateUtils.parseTimeMillis(inspection.getEndTime(),"yyyy-MM-dd");
            binding.viewOverdue.setVisibility(currentMillis > endTime?View.VISIBLE : View.GONE);
            binding.tvTitle.setText("【" + inspection.getCommName() + "】 " + inspection.getBatchName());
            binding.tvTaskNo.setText("任务编号:" + inspection.getTaskNo());
            binding.tvRoleName.setText(inspection.getRoleName());
            binding.tvBeginTime.setText(inspection.getBeginTime());
            binding.tvEndTime.setText(inspection.getEndTime());
            // This is an exact string match. Any other status, including null, shows the active
            // label and enables the button.
            if ("已完成".equals(inspection.getTaskStatus())) {
                binding.btnComplete.setText("已完成查验");
                binding.btnComplete.setEnabled(false);
            } else {
                binding.btnComplete.setText("完成查验");
                binding.btnComplete.setEnabled(true);
            }

            int roomCount = inspection.getRoomCount();
            // The task id and a status label are passed to the model, and the returned longs are
            // used as room counts. These lookups run again every time the row is bound.
            long doneCount = model.getInspectionRoomList(inspection.getTaskId(), "已完", null);
            long rectifyCount = model.getInspectionRoomList(inspection.getTaskId(), "整改", null);
            binding.tvRoomCount.setText(String.valueOf(roomCount));
            // Inspected rooms are the done and rectify counts added together, and uninspected
            // rooms are roomCount minus both. For example, roomCount 10, done 3 and rectify 2 show
            // 5 inspected and 5 uninspected.
            binding.tvInspectedCount.setText(String.valueOf(doneCount + rectifyCount));
            binding.tvUninspectedCount.setText(String.valueOf(roomCount - doneCount - rectifyCount));
            binding.tvRectifyCount.setText(String.valueOf(rectifyCount));
            // With neither count above zero, the bar and text are reset without calling the
            // division.
            if(doneCount <= 0 && rectifyCount <= 0){
                binding.progressBar.setProgress(0);
                binding.tvProgress.setText("0%");
            }else{
                // With 5 of 10 rooms, the quotient 0.5 gives bar value 50 and text "50.0%",
                // because a float joined to a string prints one decimal. The int cast truncates
                // the bar value.
                float progress = CommonUtils.divideFloat(doneCount + rectifyCount, roomCount, 2);
                binding.progressBar.setProgress((int) (progress*100));
                binding.tvProgress.setText(progress*100+"%");
            }
            // Both listeners are set again on every bind, so a recycled view always forwards the
            // item it currently shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionAdapter2.class);
                    // The tap is first recorded with CrashTrail and then forwarded.
                    listener.onclick(inspection);
                }
            });
            binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionAdapter2.class);
                    // A disabled button does not receive taps, so submit is not reached from tasks
                    // shown as completed.
                    listener.submit(inspection);
                }
            });
        }
    }

    /**
     * onclick receives taps on the whole card, and submit receives taps on the completion button.
     */
    public interface InspectionListener{
        void onclick(LineRoomInspectionBean inspection);
        void submit(LineRoomInspectionBean inspection);
    }
}
