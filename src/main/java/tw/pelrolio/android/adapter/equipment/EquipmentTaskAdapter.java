/*
 * Binds patrol-task cards for a RecyclerView and forwards button taps to an OnTaskActionListener.
 * Each card shows the plan name with an expired, running or completed marker, the task number,
 * room, time window and assignee. It also shows a three-step progress indicator driven by the task
 * status number, plus open-scan, complete and see buttons. setTasks stores one list as both the
 * full list and the visible list; filterTasks narrows the visible list by space name, so button
 * positions refer to the visible list. Rows use data binding: createItemHolder stores the binding
 * on a BaseViewHolder and bindItem casts it back. hideActions and roleType are read only while
 * binding, and their setters do not refresh rows.
 */
package tw.pelrolio.android.adapter.equipment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.databinding.ItemEquipmentPatrolBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/** 设备巡检 Task 列表 */
public class EquipmentTaskAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Indices here are adapter positions passed to the listener callbacks. Filtering may replace
     * this list with a subset of allTasks.
     */
    private List<EquipmentTaskBean> visibleTasks;
    /**
     * Source list for filterTasks. It stays null until setTasks runs, so setTasks must be called
     * before filtering.
     */
    private List<EquipmentTaskBean> allTasks;
    private final OnTaskActionListener listener;
    private boolean hideActions;
    private final LayoutInflater inflater;
    private String roleType;
    /**
     * One pair of icons is shared by every row's status labels. setCompoundDrawables draws with
     * existing bounds, so the bounds are fixed once in the constructor.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;

    /**
     * Creates the inflater and both 18dp status icons once so that every bind reuses them.
     */
    public EquipmentTaskAdapter(Context context, OnTaskActionListener listener) {
        this.context = context;
        this.visibleTasks = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);

        // 初始化状态图标
        this.checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        this.checkedIcon.setBounds(0, 0,
                DensityUtil.dp2px(this.context, 18.0F),
                DensityUtil.dp2px(this.context, 18.0F));

        this.uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        this.uncheckedIcon.setBounds(0, 0,
                DensityUtil.dp2px(this.context, 18.0F),
                DensityUtil.dp2px(this.context, 18.0F));
    }

    /** 设置任务列表数据 */
    public void setTasks(List<EquipmentTaskBean> tasks) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        // Both fields share one list object, so a blank filter restores exactly this list.
        this.visibleTasks = tasks;
        this.allTasks = tasks;
        notifyDataSetChanged();
    }

    /** 设置是否隐藏操作按钮 */
    public void setHideActions(boolean hideActions) {
        this.hideActions = hideActions;
    }

    /** 设置角色类型 */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The binding was attached in createItemHolder, so this cast holds for holders created by
        // this adapter.
        ItemEquipmentPatrolBinding binding = (ItemEquipmentPatrolBinding) holder.getBinding();
        final EquipmentTaskBean task = visibleTasks.get(position);
        if (task == null) {
            return;
        }

        // 判断是否过期
        long endTime = DateUtils.parseTimeMillis(task.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
        // Formatting the current time and parsing it back with the same pattern drops
        // milliseconds. A task ending at the current second already counts as expired.
        long currentTime = DateUtils.parseTimeMillis(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd HH:mm:ss");

        // 任务名称
        if (endTime <= currentTime) {
            binding.tvPlanName.setText("(任务已过期)" + task.getPlanName());
        } else {
            binding.tvPlanName.setText(task.getPlanName() + (task.getIsScan() ? "(执行中)" : ""));
        }
        if (task.getTaskStatue() == 2) {
            binding.tvPlanName.setText(task.getPlanName() + "(已完成)");
        }

        // 过期警告图标
        if (endTime <= currentTime) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
            // Sized to its minimum dimensions because setCompoundDrawables needs bounds. The else
            // branch clears the icon so recycled rows do not keep it.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvPlanName.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding.tvPlanName.setCompoundDrawables(null, null, null, null);
        }

        // 任务编号
        binding.tvTaskNo.setText(task.getTaskNO());

        // 机房
        String commName = AppConfig.getInstance().getCommName();
        // Every row uses the same community name from AppConfig, followed by the task's space
        // name, or 无 when that is blank.
        String roomInfo = "机房名称:" + commName + "-"
                + (CommonUtils.isBlank(task.getSpaceName()) ? "无" : task.getSpaceName());
        binding.tvSpaceName.setText(roomInfo);

        // 任务时间
        String startTime = DateUtils.convertDateFormat(task.getTaskBeginTime(),
                task.getTaskBeginTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm",
                "yyyy-MM-dd HH:mm");
        // The source pattern is chosen by whether the string contains '-'. A slash-separated value
        // is rewritten into the dash form, and both are shown to the minute. Begin and end times
        // must be non-null because contains is called on them.
        String finishTime = DateUtils.convertDateFormat(task.getTaskEndTime(),
                task.getTaskEndTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm",
                "yyyy-MM-dd HH:mm");
        binding.tvTaskTime.setText(startTime + " 至 " + finishTime);

        // 执行人/角色
        if (!CommonUtils.isBlank(task.getTaskUserName())) {
            binding.tvTaskUser.setText(task.getTaskUserName());
        } else if (!CommonUtils.isBlank(task.getTaskRoleName())) {
            binding.tvTaskUser.setText(task.getTaskRoleName());
        } else {
            binding.tvTaskUser.setText("");
        }

        // 状态 - 无论是否隐藏按钮，都要显示状态图标
        // 扫描状态
        if (task.getTaskStatue() >= 0) {
            binding.tvStatusScan.setCompoundDrawables(null, null, checkedIcon, null);
            binding.tvStatusScan.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
        } else {
            binding.tvStatusScan.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.tvStatusScan.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        }

        // 巡检状态
        if (task.getTaskStatue() >= 1) {
            binding.tvStatusPatrol.setCompoundDrawables(null, null, checkedIcon, null);
            binding.tvStatusPatrol.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.ivRatePatrol.setImageResource(R.mipmap.rate_check);
        } else {
            binding.tvStatusPatrol.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.tvStatusPatrol.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.ivRatePatrol.setImageResource(R.mipmap.rate_uncheck);

        }

        // 完成状态
        if (task.getTaskStatue() >= 2) {
            binding.tvStatusComplete.setCompoundDrawables(null, null, checkedIcon, null);
            binding.tvStatusComplete.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.ivRateComplete.setImageResource(R.mipmap.rate_check);
        } else {
            binding.tvStatusComplete.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.tvStatusComplete.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.ivRateComplete.setImageResource(R.mipmap.rate_uncheck);
        }

        // 开启扫描
        binding.btnOpenScan.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, EquipmentTaskAdapter.class);
            if (listener != null) {
                listener.onOpenScan(task, position);
            }
        });

        // 完成按钮
        binding.btnComplete.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, EquipmentTaskAdapter.class);
            if (listener != null) {
                listener.onComplete(task, position);
            }
        });
        binding.btnComplete.setTag(position);

        // 查看
        binding.btnSee.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, EquipmentTaskAdapter.class);
            if (listener != null) {
                listener.onSee(task, position);
            }
        });
        binding.btnSee.setTag(position);

        // 特定版本下非该角色类型隐藏完成按钮
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xinghe")
                && !"2".equals(roleType)) {
            binding.btnComplete.setVisibility(View.GONE);
        }

        // 根据 hideActions 控制按钮显示
        if (hideActions) {
            binding.actionLayout.setVisibility(View.GONE);
            binding.actionDivider.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.actionDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (CommonUtils.isListEmpty(visibleTasks)) {
            return 0;
        }
        return visibleTasks.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Inflates through DataBindingUtil and stores the binding on the holder, which is how bindItem
     * reaches the views.
     */
    @NonNull
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemEquipmentPatrolBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_equipment_patrol, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /** 按名称筛选 */
    public void filterTasks(String keyWord) {
        // Case-sensitive substring match on space (room) name, not plan name; tasks that are null
        // or have null space names are skipped. A blank keyword reuses allTasks itself rather than
        // a copy.
        List<EquipmentTaskBean> temp = new ArrayList<>();
        if (CommonUtils.isBlank(keyWord)) {
            temp = allTasks;
        } else {
            for (EquipmentTaskBean task : allTasks) {
                if (task != null && task.getSpaceName() != null && task.getSpaceName().contains(keyWord)) {
                    temp.add(task);
                }
            }
        }
        this.visibleTasks = temp;
        notifyDataSetChanged();
    }

    /** 操作回调 */
    public interface OnTaskActionListener {
        void onOpenScan(EquipmentTaskBean task, int position);
        void onComplete(EquipmentTaskBean task, int position);
        void onSee(EquipmentTaskBean task, int position);
    }
}
