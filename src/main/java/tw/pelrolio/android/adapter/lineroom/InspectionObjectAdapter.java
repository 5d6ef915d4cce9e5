/*
 * Shows inspection objects as groups: each InspectionObjectBean gives a title row with a group
 * select icon, followed by one child row per standard in its list. Foot rows are inflated but
 * nothing is bound to them. Selection is stored as the status flag on each RoomObjectStandardBean,
 * with no separate selection state in the adapter. Child icons, group toggles, toggleAllSelection,
 * clearSelection and setQualifiedForSelected all read or write that flag and then call
 * notifyDataSetChanged to redraw everything. Qualified marks are stored as strings on the same
 * beans. Row taps, and the message shown when marking is tried with nothing selected, go to
 * ObjectActionListener. BaseGroupAdapter builds the row positions from the overridden counts and
 * the inflate and bind hooks.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.lineroominspection.InspectionObjectBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.databinding.ItemFootBinding;
import tw.pelrolio.android.databinding.ItemInspectionObjectBinding;
import tw.pelrolio.android.databinding.ItemObjectTitleBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 线上巡检对象适配器
 */
public class InspectionObjectAdapter extends BaseGroupAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder> {
    /** 上下文 */
    private final Context context;
    /** 布局渲染器 */
    private final LayoutInflater inflater;
    /** 对象点击事件 */
    private final ObjectActionListener listener;

    /** 数据集合 */
    private List<InspectionObjectBean> objectBeans;

    /**
     * The context is kept so the binds can load icon drawables through ContextCompat.
     */
    public InspectionObjectAdapter(Context context, ObjectActionListener listener) {
        this.context = context;
        this.listener = listener;

        this.inflater = LayoutInflater.from(context);
        this.objectBeans = new ArrayList<>();
    }

    public void setObjectBeans(List<InspectionObjectBean> objectBeans) {
        // The adapter writes selection and qualified marks directly onto the beans in this list,
        // so the caller's objects carry those changes. A null list is replaced by an empty one.
        this.objectBeans = objectBeans == null ? new ArrayList<>() : objectBeans;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return objectBeans.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Each group's standard list must be non-null, because its size is the child count.
        return objectBeans.get(groupPosition).getStandardList().size();
    }

    @Override
    protected boolean isGroupExpandable(int groupPosition) {
        // Every group is reported as not expandable.
        return false;
    }

    @Override
    protected BaseViewHolder inflateTitleViewHolder(ViewGroup parent, int viewType) {
        ItemObjectTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_object_title, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected BaseViewHolder inflateFootViewHolder(ViewGroup parent, int viewType) {
        ItemFootBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_foot, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected BaseViewHolder inflateChildViewHolder(ViewGroup parent, int viewType) {
        ItemInspectionObjectBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_object, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void bindGroupViewHolder(BaseViewHolder holder, int groupPosition) {
        ItemObjectTitleBinding binding = (ItemObjectTitleBinding) holder.getBinding();
        // The title row is bound only when the group has an object bean. Otherwise nothing here
        // touches the view.
        RoomObjectStandardBean objectBean = objectBeans.get(groupPosition).getObjectBean();
        if (objectBean != null) {
            List<RoomObjectStandardBean> standardList = objectBeans.get(groupPosition).getStandardList();
            // Null standards are ignored, and an empty list counts as all selected, so an empty
            // group shows the selected icon.
            if (areAllSelected(standardList)) {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            binding.tvObjectName.setText(objectBean.getObjectName());
            binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectAdapter.class);
                    // The list is read again when the icon is tapped, so the toggle acts on
                    // whatever the group holds at that moment. If all three standards are
                    // selected, areAllSelected returns true and all three are cleared. With two of
                    // three selected, all three become selected.
                    List<RoomObjectStandardBean> standardList = objectBeans.get(groupPosition).getStandardList();
                    // Every standard in the group is set to the inverse of the group's
                    // all-selected state, matching the header icon.
                    setStatusOfStandards(standardList, areAllSelected(standardList));
                    // A full redraw refreshes the header icon and every child icon in the group
                    // together.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void bindFootViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    protected void bindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemInspectionObjectBinding binding = (ItemInspectionObjectBinding) holder.getBinding();
        // The standard list must be non-null here, but a null entry in it is allowed and is
        // skipped below.
        RoomObjectStandardBean standard = objectBeans.get(groupPosition).getStandardList().get(childPosition);
        if (standard != null) {
            binding.tvContent.setText(standard.getContent());
            if (standard.isStatus()) {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // A blank value hides the mark. The values "0", "1" and "2" each show their own icon.
            // Any other non-blank value makes the mark visible but does not set a drawable here.
            if (!CommonUtils.isBlank(standard.getIsQualified())) {
                binding.ivQualified.setVisibility(View.VISIBLE);
                switch (standard.getIsQualified()) {
                    case "0":
                        binding.ivQualified.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_item_false));
                        break;

                    case "1":
                        binding.ivQualified.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_item_true));
                        break;

                    case "2":
                        binding.ivQualified.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.select_toss));
                        break;
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
                // marks stay aligned.
                binding.ivQualified.setVisibility(View.INVISIBLE);
            }
            binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectAdapter.class);
                    // Tapping the check icon flips only this standard. The full redraw also
                    // updates the header icon, which is worked out from all its children.
                    standard.setStatus(!standard.isStatus());
                    notifyDataSetChanged();
                }
            });
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionObjectAdapter.class);
                    // Tapping the rest of the row passes the standard to the listener without
                    // changing its selection.
                    listener.onStandardClicked(standard);
                }
            });
        }
    }

    /**
     * 反选所有巡检对象
     */
    public void toggleAllSelection() {
        // The first pass checks whether every standard in every group is selected. Null groups are
        // skipped, and empty lists count as selected. The second pass sets every standard to the
        // opposite. For two groups where one is fully selected and the other only partly,
        // allSelected is false and everything becomes selected. Calling it again then clears
        // everything.
        boolean allSelected = true;
        for (InspectionObjectBean objectBean : objectBeans) {
            if (objectBean != null) {
                if (!areAllSelected(objectBean.getStandardList())) {
                    allSelected = false;
                    break;
                }
            }
        }

        for (InspectionObjectBean objectBean : objectBeans) {
            if (objectBean != null) {
                List<RoomObjectStandardBean> standardList = objectBean.getStandardList();
                for (RoomObjectStandardBean standard : standardList) {
                    if (standard != null) {
                        standard.setStatus(!allSelected);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This writes the inverse of the flag it is given. Callers pass the group's current
     * all-selected state, so the group flips.
     */
    private void setStatusOfStandards(List<RoomObjectStandardBean> standardList, boolean selected) {
        for (RoomObjectStandardBean standard : standardList) {
            if (standard != null) {
                standard.setStatus(!selected);
            }
        }
    }

    /**
     * The loop stops at the first unselected standard and skips nulls. For an empty list or an
     * all-null list it returns true.
     */
    private boolean areAllSelected(List<RoomObjectStandardBean> standardList) {
        boolean selected = true;
        for (RoomObjectStandardBean standard : standardList) {
            if (standard != null) {
                if (!standard.isStatus()) {
                    selected = false;
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * 获取巡检对象标准
     *
     * @return 巡检对象标准
     */
    public List<RoomObjectStandardBean> getAllStandards() {
        // A new list is returned, but it holds the same bean objects, so changes made through it
        // reach the rows. Null groups and null standards are left out.
        List<RoomObjectStandardBean> standardList = new ArrayList<>();
        for (InspectionObjectBean objectBean : objectBeans) {
            if (objectBean != null) {
                for (RoomObjectStandardBean standard : objectBean.getStandardList()) {
                    if (standard != null) {
                        standardList.add(standard);
                    }
                }
            }
        }
        return standardList;
    }

    /**
     * 获取已选择的标准
     *
     * @return 已选择的标准
     */
    public List<RoomObjectStandardBean> getSelectedStandards() {
        // The same filter is used, keeping only standards whose status flag is set.
        List<RoomObjectStandardBean> standardList = new ArrayList<>();
        for (InspectionObjectBean objectBean : objectBeans) {
            if (objectBean != null) {
                for (RoomObjectStandardBean standard : objectBean.getStandardList()) {
                    if (standard != null && standard.isStatus()) {
                        standardList.add(standard);
                    }
                }
            }
        }
        return standardList;
    }

    /**
     * 设置已选择的标准为对应合格标记
     *
     * @param qualified 是否合格
     */
    public void setQualifiedForSelected(String qualified) {
        // The string stored here is the value the child bind later switches on to pick a mark
        // icon.
        List<RoomObjectStandardBean> standardList = getSelectedStandards();
        if (standardList.size() == 0) {
            // With nothing selected, nothing is changed and no redraw happens; only the message is
            // sent.
            listener.showMsg("请选择操作的标准");
        } else {
            for (RoomObjectStandardBean standard : standardList) {
                if (standard != null) {
                    standard.setIsQualified(qualified);
                }
            }
            // Status flags are not touched, so the same standards stay selected after they are
            // marked.
            notifyDataSetChanged();
        }
    }

    /**
     * 清除选中项
     */
    public void clearSelection() {
        // Only the status flag is reset. Qualified marks stay as they were.
        for (InspectionObjectBean objectBean : objectBeans) {
            if (objectBean != null) {
                for (RoomObjectStandardBean standard : objectBean.getStandardList()) {
                    if (standard != null && standard.isStatus()) {
                        standard.setStatus(false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 巡检对象点击监听接口
     */
    public interface ObjectActionListener {
        /**
         * 点击标准
         *
         * @param standard 标准对象
         */
        void onStandardClicked(RoomObjectStandardBean standard);

        /**
         * 提示信息
         *
         * @param msg 提示信息
         */
        void showMsg(String msg);
    }

}
