/*
 * Binds equipment rows for a RecyclerView and forwards taps to an EquipmentActionListener. Each
 * row shows the name, the inspection result, whether repair incidents exist, one action button and
 * a checkbox. setEquipment stores one list as both the full list and the visible list, and
 * filterByName swaps only the visible list for a name-matched subset. Click positions and
 * selection therefore refer to the visible list. viewMode and roleType are read only while
 * binding, and their setters do not refresh rows. Incident lookups and the scan requirement come
 * from an EquipmentTaskBeanModel owned by this adapter.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.util.CommonUtils;

/** 设备列表管理 RecyclerView Adapter */
public class EquipmentAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Indices here are adapter positions. Filtering may replace this list, but the bean objects
     * stay shared with allEquipment, so selection flags survive a filter change.
     */
    private List<EquipmentBean> visibleEquipment;
    /**
     * Source list for filterByName. It stays null until setEquipment runs, so setEquipment must be
     * called before filtering.
     */
    private List<EquipmentBean> allEquipment;
    /**
     * Chooses the action label and whether the checkbox shows. It is also passed to
     * onRegisterOrView so the listener knows which mode the tap came from.
     */
    private boolean viewMode; // true=查看模式, false=登记模式
    private final EquipmentTaskBeanModel taskModel;
    /**
     * Compared with "2" to choose the placeholder for rows with no result.
     */
    private String roleType;

    /** 设备操作回调 */
    public interface EquipmentActionListener {
        void onScan(EquipmentBean equipment);
        void onRegisterOrView(EquipmentBean equipment, boolean isViewMode);
        void onSelectionChanged(List<EquipmentBean> selectedList);
    }

    private final EquipmentActionListener listener;

    /**
     * Starts with an empty visible list in register mode. allEquipment stays null until
     * setEquipment.
     */
    public EquipmentAdapter(Context context, EquipmentActionListener listener) {
        this.context = context;
        this.visibleEquipment = new ArrayList<>();
        this.listener = listener;
        this.taskModel = new EquipmentTaskBeanModel();
        this.viewMode = false;
    }

    /** 设置设备列表 */
    public void setEquipment(List<EquipmentBean> equipment) {
        if (equipment == null) {
            equipment = new ArrayList<>();
        }
        // Both fields point to the same list object, so a blank filter later restores exactly this
        // list.
        this.allEquipment = equipment;
        this.visibleEquipment = equipment;
        notifyDataSetChanged();
    }

    /** 设置查看模式 */
    public void setViewMode(boolean viewMode) {
        this.viewMode = viewMode;
    }

    /** 设置角色类型 */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches rows itself. viewType is
     * ignored because every row uses one layout.
     */
    public EquipmentViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_maintenance_equipment, parent, false);
        return new EquipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EquipmentViewHolder) holder, position);
    }

    /**
     * Holders are recycled, so each section below sets its text, colour or visibility explicitly
     * rather than relying on the previous row's state.
     */
    public void bindItem(EquipmentViewHolder holder, final int position) {
        final EquipmentBean equipment = visibleEquipment.get(position);
        if (equipment == null) {
            return;
        }

        // 设备名称
        holder.nameText.setText(CommonUtils.isBlank(equipment.getEquipmentName())
                ? "无" : equipment.getEquipmentName());

        // 巡检结果
        holder.resultText.setTextColor(holder.defaultResultColors);
        // With no result, roleType "2" shows "not maintained" and any other or blank roleType
        // shows "not inspected". For example, roleType "1" gives "not inspected".
        if (CommonUtils.isBlank(equipment.getResult())) {
            holder.resultText.setText(!CommonUtils.isBlank(roleType) && roleType.equals("2")
                    ? "未维保" : "未巡检");
        } else {
            holder.resultText.setText(equipment.getResult());
            // Only the exact abnormal and normal values get a colour. Any other text keeps the
            // default colour restored above from defaultResultColors.
            if ("不正常".equals(equipment.getResult())) {
                holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.text_fail));
            } else if ("正常".equals(equipment.getResult())) {
                holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.text_success));
            }
        }

        // 是否报修
        List allIncidents = taskModel.getAllIncidents();
        // The full incident list is fetched only to log its size; the row's own value comes from
        // the per-task lookup below.
        if (CommonUtils.isListEmpty(allIncidents)) {
            Log.e("incident", "all null");
        } else {
            Log.e("incident", "all.size:" + allIncidents.size());
        }

        // Any incident matching this row's task id and te id marks it as reported for repair (是);
        // an empty result gives 否.
        List<EquipmentIncidentBean> incidences = taskModel.getIncidents(
                equipment.getTaskId(), equipment.getTeId());
        holder.repairText.setText((!CommonUtils.isListEmpty(incidences)) ? "是" : "否");

        // 整行点击
        holder.mainContent.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, EquipmentAdapter.class);
            if (listener != null) {
                // A tap on the whole row always goes to register or view, even when the action
                // button reads 扫码.
                listener.onRegisterOrView(equipment, viewMode);
            }
        });

        // 操作按钮（登记/查看/扫码）
        if (viewMode) {
            holder.actionText.setText("查看");
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            // Rows with a scan time always show register. Only unscanned rows ask the model
            // whether their task type and task id require a scan first.
            if (CommonUtils.isBlank(equipment.getScanTime())) {
                boolean needScan = taskModel.isEquipmentShouldScan(
                        equipment.getTaskType(), equipment.getTaskId());
                if (needScan) {
                    holder.actionText.setText("扫码");
                } else {
                    holder.actionText.setText("登记");
                }
            } else {
                holder.actionText.setText("登记");
            }
        }

        holder.actionText.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, EquipmentAdapter.class);
            if (listener == null) {
                return;
            }
            // Dispatches on the label set during binding, so these cases must match the texts
            // assigned above. Any other label does nothing.
            switch (holder.actionText.getText().toString()) {
                case "登记":
                case "查看":
                    listener.onRegisterOrView(equipment, viewMode);
                    break;
                case "扫码":
                    listener.onScan(equipment);
                    break;
                default:
                    break;
            }
        });

        // 勾选框
        holder.checkIcon.setImageResource(equipment.isSelect()
                ? R.mipmap.checkbox_checked_equipment
                : R.mipmap.checkbox_unchecked_equipment);
        holder.checkIcon.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, EquipmentAdapter.class);
            // Flips the flag on the bean at the position captured at bind time. It then passes the
            // whole visible list, not just the selected items, to onSelectionChanged. This handler
            // calls listener without a null check, so checkbox taps need a listener.
            visibleEquipment.get(position).setSelect(!equipment.isSelect());
            // 通知选中状态变化
            listener.onSelectionChanged(visibleEquipment);
            // The full refresh rebinds the rows, which redraws this checkbox's image.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        if (CommonUtils.isListEmpty(visibleEquipment)) {
            return 0;
        }
        return visibleEquipment.size();
    }

    /** 按名称筛选 */
    public void filterByName(String keyWord) {
        // Case-sensitive substring match on equipment name; rows that are null or have null names
        // are skipped. For example, keyword "pump" keeps "Fire pump" but not "Pump room". A blank
        // keyword reuses allEquipment itself rather than a copy.
        List<EquipmentBean> temp = new ArrayList<>();
        if (CommonUtils.isBlank(keyWord)) {
            temp = allEquipment;
        } else {
            for (EquipmentBean equipment : allEquipment) {
                if (equipment != null && equipment.getEquipmentName() != null
                        && equipment.getEquipmentName().contains(keyWord)) {
                    temp.add(equipment);
                }
            }
        }
        this.visibleEquipment = temp;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder so that binding needs no repeated findViewById
     * calls.
     */
    public static class EquipmentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView nameText;
        public final TextView resultText;
        public final TextView repairText;
        public final TextView actionText;
        public final ImageView checkIcon;
        private final ColorStateList defaultResultColors;

        public EquipmentViewHolder(View view) {
            super(view);
            mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            nameText = (TextView) view.findViewById(R.id.tv_equipment_name);
            resultText = (TextView) view.findViewById(R.id.tv_maintenance_result);
            // Captured before any bind changes the colour, so bindItem can restore the layout's
            // original colours on recycled holders.
            defaultResultColors = resultText.getTextColors();
            repairText = (TextView) view.findViewById(R.id.tv_isrepair);
            actionText = (TextView) view.findViewById(R.id.im_result);
            checkIcon = (ImageView) view.findViewById(R.id.img_check);
        }
    }
}
