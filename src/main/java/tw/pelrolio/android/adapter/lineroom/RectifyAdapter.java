/*
 * Shows a RecyclerView list of line-room rectification tasks, one card per LineRoomRectifyBean.
 * Each card has task details, six status counts, an acceptance progress bar and a completion
 * button. setRectifyBeans replaces the list and redraws every row. RecyclerView's create and bind
 * callbacks hand off to public helpers, which share one data-binding layout stored on
 * BaseViewHolder. The counts come from a LineRoomRectifyModel that the adapter owns and queries on
 * every bind. Card and button taps go to the RectifyListener given at construction.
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
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.databinding.ItemLineRoomInspReformBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 整改适配器
 */
public class RectifyAdapter extends RecyclerView.Adapter {
    /** 布局渲染器 */
    private final LayoutInflater inflater;
    /** 数据集 */
    private List<LineRoomRectifyBean> rectifyBeans;
    /** 整改数据模型 */
    private final LineRoomRectifyModel model;
    /** 点击事件 */
    private final RectifyListener listener;


    /**
     * Taps call the listener with no null check, so callers must pass a non-null listener.
     */
    public RectifyAdapter(Context context, RectifyListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.rectifyBeans = new ArrayList<>();
        this.model = new LineRoomRectifyModel();
    }

    public void setRectifyBeans(List<LineRoomRectifyBean> rectifyBeans) {
        // A null list becomes an empty one, so getItemCount and the get in bind never see null. A
        // non-null list is kept by reference.
        this.rectifyBeans = rectifyBeans == null ? new ArrayList<>() : rectifyBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rectifyBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRectifyViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRectifyViewHolder is the only source of holders.
        bindRectifyViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   父容器
     * @param viewType item布局类型
     * @return ViewHolder
     */
    public BaseViewHolder createRectifyViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself. The binding is
        // kept on the holder for the bind step.
        ItemLineRoomInspReformBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_line_room_insp_reform, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder   持有者
     * @param position 数据位置
     */
    @SuppressLint("SetTextI18n")
    public void bindRectifyViewHolder(BaseViewHolder holder, int position) {
        ItemLineRoomInspReformBinding binding = (ItemLineRoomInspReformBinding) holder.getBinding();
        // A null entry skips all of the binding below.
        final LineRoomRectifyBean rectifyBean = rectifyBeans.get(position);
        if(rectifyBean!=null){
            // The task id and a status label are passed to the model six times, and each returned
            // long is shown as a count. All six lookups run again on every bind.
            long inspectCount = model.getInspectionRoomList(rectifyBean.getTaskId(),"应整改",null);
            long unCount = model.getInspectionRoomList(rectifyBean.getTaskId(),"未整改",null);
            long rectCount = model.getInspectionRoomList(rectifyBean.getTaskId(),"整改中",null);
            long testedCount = model.getInspectionRoomList(rectifyBean.getTaskId(),"待验收",null);
            long okCount = model.getInspectionRoomList(rectifyBean.getTaskId(),"已验收",null);
            long overCount = model.getInspectionRoomList(rectifyBean.getTaskId(),"已逾期",null);
            binding.tvShouldRectifyCount.setText(String.valueOf(inspectCount));
            binding.tvUnrectifiedCount.setText(String.valueOf(unCount));
            binding.tvRectifyingCount.setText(String.valueOf(rectCount));
            binding.tvToAcceptCount.setText(String.valueOf(testedCount));
            binding.tvAcceptedCount.setText(String.valueOf(okCount));
            binding.tvOverdueCount.setText(String.valueOf(overCount));
            // The title is the community name in brackets, then a space and the batch name, the
            // same layout the inspection list uses.
            binding.tvTitle.setText("【"+rectifyBean.getCommName()+"】 "+rectifyBean.getBatchName());
            binding.tvTaskNo.setText("任务编号:"+rectifyBean.getTaskNo());
            binding.tvRoleName.setText(rectifyBean.getRoleName());
            binding.tvEndTime.setText(rectifyBean.getEndTime());

            // Progress is the accepted count over the should-rectify count, to two decimals. A
            // quotient of 0.75 gives bar 75 and text "75.0%". The bar value is truncated by the
            // int cast. When okCount is not positive, the bar and text are reset to zero.
            if(okCount>0){
                // Using the counts above, 3 accepted out of 4 to rectify gives 0.75.
                float progress = CommonUtils.divideFloat(okCount, inspectCount, 2);
                binding.progressBar.setProgress((int) (progress*100));
                binding.tvProgress.setText(progress*100 +"%");
            } else {
                binding.progressBar.setProgress(0);
                // 0f*100 joined to "%" prints "0.0%", which matches the one-decimal text of the
                // computed branch.
                binding.tvProgress.setText(0f*100 +"%");
            }
            // Both listeners are set again on every bind, so a recycled view forwards the task it
            // currently shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, RectifyAdapter.class);
                    listener.onclick(rectifyBean);
                }
            });
            // This adapter never changes the button's enabled state or label, so onComplete is
            // forwarded for every row that is bound.
            binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, RectifyAdapter.class);
                    listener.onComplete(rectifyBean);
                }
            });
        }
    }


    /**
     * onclick receives taps on the whole card, and onComplete receives taps on the completion
     * button.
     */
    public interface RectifyListener{
        void onclick(LineRoomRectifyBean rectifyBean);
        void onComplete(LineRoomRectifyBean rectifyBean);
    }

}
