/*
 * Drives a two-level expandable list in which each group is a room (DetailsBean) and each child is
 * a cost item (CostsBean), whose fees (FeesBean) sit in a nested RecyclerView fed by a
 * FeesDetailAdapter built per child row. Selection state lives in the beans themselves, on three
 * levels: room isSelect, cost isClick and fee isClick. Every click handler and FeesDetailAdapter
 * callback rewrites those flags and then calls notifyDataSetChanged, so the views are redrawn from
 * them. Unless the VERSION_TYPE string resource starts with "lakeside", selecting in one room
 * clears every other room. setDetail must be called before child clicks or fee callbacks arrive,
 * because they read the payment cycle setting and bound cost list from it.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.databinding.ArrearsDetailTitleBinding;
import tw.pelrolio.android.databinding.ItemArrearsDetailBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Registers itself as the FeesClickListener of every nested FeesDetailAdapter, so fee-level
 * changes come back here with the group and child positions they belong to.
 */
public class ArrearsDetailAdapter extends AnimatedExpandableListView.AnimatedBaseExpandableAdapter implements FeesDetailAdapter.FeesClickListener {

    private final LayoutInflater inflater;
    /**
     * Kept non-null by the constructor and setGroups. The beans it holds carry all selection and
     * expand flags that getGroupView and getRealChildView draw from.
     */
    private List<ArrearsDetailBean.DetailsBean> groups;
    private final Context context;
    /**
     * Null until setDetail is called. It supplies the payment cycle type and the bound cost ID
     * list that decide how far a selection spreads inside a room.
     */
    private ArrearsDetailBean detail;
    private ResolutionListener listener;

    public ArrearsDetailAdapter(Context context, ResolutionListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        groups = new ArrayList<>();
    }

    public void setGroups(List<ArrearsDetailBean.DetailsBean> groups) {
        // Null is turned into an empty list so that getGroupCount and the selection loops can
        // iterate without checks. A non-null list is kept by reference, so the flag changes made
        // here land in the caller's beans.
        this.groups = groups == null ? new ArrayList<ArrearsDetailBean.DetailsBean>() : groups;
        notifyDataSetChanged();
    }

    public void setDetail(ArrearsDetailBean detail) {
        // No refresh happens here; the payment cycle reaches each FeesDetailAdapter only when a
        // child row is next bound.
        this.detail = detail;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Assumes every room has a non-null cost list, since the count is read straight from it.
        return groups.get(groupPosition).getCosts().size();
    }

    public ArrearsDetailBean.DetailsBean getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public ArrearsDetailBean.CostsBean getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCosts().get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ArrearsDetailTitleBinding binding;
        // The binding is stored in the view's tag, so a recycled row reuses it instead of
        // inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail_title, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ArrearsDetailTitleBinding) convertView.getTag();
        }
        final ArrearsDetailBean.DetailsBean groupBean = groups.get(groupPosition);
        // For a null bean nothing is rebound or wired, and the view is returned as inflated or
        // recycled.
        if (groupBean != null) {
            binding.tvRoomSign.setText(CommonUtils.isBlank(groupBean.getRoomSign()) ? "" : groupBean.getRoomSign());
            if (groupBean.isSelect()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            binding.ivExpand.setImageResource(groupBean.isImState() ? R.mipmap.group_select : R.mipmap.group_unselect);
            binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailAdapter.class);
                    // One tap on the select icon flips imState, which drives this room's expand
                    // icon, and also flips the selection through toggleGroup.
                    groupBean.setImState(!groupBean.isImState());
                    toggleGroup(groupBean);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemArrearsDetailBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemArrearsDetailBinding) convertView.getTag();
        }
        // Looked up directly rather than through getChildItem; a null cost leaves the row unbound.
        ArrearsDetailBean.CostsBean costBean = groups.get(groupPosition).getCosts().get(childPosition);
        if (costBean != null) {
            binding.tvCostName.setText(costBean.getCostName());
            if (costBean.isClick()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // A new FeesDetailAdapter is built on every bind, so the fee rows always reflect the
            // current flags. The stored positions let its callbacks locate this room and cost
            // again.
            FeesDetailAdapter mAdapter = new FeesDetailAdapter(costBean,
                    context, this);
            mAdapter.setPositions(groupPosition, childPosition);
            mAdapter.setCheckable(true);
            if (detail != null) {
                mAdapter.setPaymentCycle(detail.getPaymentCycleSetting());
            }
            // Vertical scrolling is turned off so that drags scroll the outer expandable list, not
            // the nested fee list.
            binding.rvFees.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvFees.setHasFixedSize(true);
            binding.rvFees.setAdapter(mAdapter);
            // The bean is copied to a final local so the anonymous listeners below can capture it.
            final ArrearsDetailBean.CostsBean finalCostBean = costBean;
            binding.layoutSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailAdapter.class);
                    // Inverts the cost's current flag. How far the change spreads depends on the
                    // payment cycle type; see setCostClickInGroup.
                    setCostClickInGroup(finalCostBean, !finalCostBean.isClick(), groupPosition);
                    notifyDataSetChanged();
                }
            });
            // The cost's own imState only shows or hides its fee list. Expanding a cost never
            // changes any selection.
            binding.rvFees.setVisibility(costBean.isImState() ? View.VISIBLE : View.GONE);
            binding.ivExpand.setImageResource(costBean.isImState() ? R.mipmap.group_select : R.mipmap.group_unselect);
            binding.ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailAdapter.class);
                    finalCostBean.setImState(!finalCostBean.isImState());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * A room is returned if it is flagged selected itself, or if any of its costs or fees is
     * clicked. The result is a new list holding the same bean objects.
     */
    public List<ArrearsDetailBean.DetailsBean> getSelectedGroups() {
        List<ArrearsDetailBean.DetailsBean> selectedGroups = new ArrayList<>();
        for (ArrearsDetailBean.DetailsBean bean : groups) {
            if (bean.isSelect()) {
                selectedGroups.add(bean);
            } else {
                if (hasSelectedCost(bean.getCosts())) {
                    selectedGroups.add(bean);
                }
            }
        }
        return selectedGroups;
    }

    /**
     * Returns at the first clicked cost, or at the first clicked fee of an unclicked cost. Null
     * fees are skipped, but null costs are not.
     */
    private boolean hasSelectedCost(List<ArrearsDetailBean.CostsBean> costs) {
        for (ArrearsDetailBean.CostsBean bean : costs) {
            if (bean.isClick()) {
                return true;
            } else {
                for (ArrearsDetailBean.FeesBean feesBean : bean.getFees()) {
                    if (feesBean != null && feesBean.isClick()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rooms are matched by room ID, not by object, and the new flag cascades to every cost and fee
     * of that room. Example: room A is selected and B is toggled. B becomes selected with all its
     * costs and fees clicked, and A is cleared; in a "lakeside" build A stays selected.
     */
    public void toggleGroup(ArrearsDetailBean.DetailsBean groupBean) {
        for (ArrearsDetailBean.DetailsBean bean : groups) {
            if (bean != null) {
                if (bean.getRoomID() == groupBean.getRoomID()) {
                    bean.setSelect(!bean.isSelect());
                    this.setCostsClick(bean, bean.isSelect());
                } else {
                    if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lakeside")) {
                        bean.setSelect(false);
                        this.setCostsClick(bean, bean.isSelect());
                    }
                }
            }
        }
    }

    /**
     * Writes the same flag into each non-null cost and, through setFeesClick, into each of its
     * fees.
     */
    private void setCostsClick(ArrearsDetailBean.DetailsBean bean, boolean select) {
        for (ArrearsDetailBean.CostsBean costBean : bean.getCosts()) {
            if (costBean != null) {
                costBean.setClick(select);
                setFeesClick(costBean, select);
            }
        }
    }

    private void setFeesClick(ArrearsDetailBean.CostsBean costBean, boolean select) {
        for (ArrearsDetailBean.FeesBean feesBean : costBean.getFees()) {
            if (feesBean != null) {
                feesBean.setClick(select);
            }
        }
    }

    /**
     * Because this toggles, calling it while the first room is already selected unselects it. An
     * empty list does nothing.
     */
    public void selectFirst() {
        if (groups.size() > 0) {
            toggleGroup(groups.get(0));
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike toggleGroup, this sets the flag to isAll instead of inverting it. Other rooms are
     * still cleared outside "lakeside" builds.
     */
    @Override
    public void onSelectAllChanged(boolean isAll, int groupPosition) {
        for (ArrearsDetailBean.DetailsBean bean : groups) {
            if (bean != null) {
                if (bean.getRoomID() == groups.get(groupPosition).getRoomID()) {
                    bean.setSelect(isAll);
                    this.setCostsClick(bean, isAll);
                } else if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lakeside")) {
                    bean.setSelect(false);
                    this.setCostsClick(bean, false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onMonthRangeSelected(ArrearsDetailBean.CostsBean costs, int groupPosition, int childPosition, int selectYear, int selectMonth) {
        ArrearsDetailBean.DetailsBean group = groups.get(groupPosition);
        // The cost bean from the callback replaces the one at childPosition before the fees are
        // recomputed, so the update is applied to the bean that is stored.
        group.getCosts().set(childPosition, costs);
        updateFeeClicks(costs, selectYear, selectMonth, groupPosition);
        // Clearing runs after the update and touches only rooms with a different room ID, so the
        // selection just made survives.
        clearOtherGroups(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onFeeIdsSelected(ArrearsDetailBean.CostsBean costs, int groupPosition, int childPosition, List<Long> ids) {
        ArrearsDetailBean.DetailsBean group = groups.get(groupPosition);
        group.getCosts().set(childPosition, costs);
        // Fee flags are set from the chosen IDs alone; the previous flags of that cost's fees are
        // overwritten.
        updateCostByFeeIds(costs, groupPosition, ids);
        clearOtherGroups(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onFeeDetailClick(ArrearsDetailBean.FeesBean feesBean) {
        listener.onToResolutionActivity(feesBean);
    }

    /**
     * Fees are cut off by the year and month fields of the due date. With selectYear 2023 and
     * selectMonth 5, "2022-12" and "2023-05" are picked while "2023-06" and "2024-01" are not. A
     * selectYear of 0 clears every fee.
     */
    private void updateFeeClicks(ArrearsDetailBean.CostsBean costBean, int selectYear, int selectMonth, int position) {
        boolean isCostSelect;
        List<String> costList = detail.getBindCostList();
        ArrearsDetailBean.DetailsBean group = groups.get(position);
        // In a "hilltop" build, with payment cycle type 1, or when the cost is not bound, only
        // this cost's fees follow the cutoff. Otherwise every bound cost in the room is cut off by
        // the same year and month.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("hilltop")
                || detail.getPaymentCycleSetting().getType() == 1 || !isBoundCost(costBean)) {
            isCostSelect = true;
            for (ArrearsDetailBean.FeesBean feesBean : costBean.getFees()) {
                // The due date must have a numeric year and month before and after its first '-'.
                // Fewer parts or non-digits throw at the parse.
                String[] date = feesBean.getFeesDueDate().split("-");
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                if (selectYear == 0) {
                    feesBean.setClick(false);
                } else {
                    if (year < selectYear) {
                        feesBean.setClick(true);
                    } else if (year == selectYear) {
                        feesBean.setClick(month <= selectMonth);
                    } else {
                        feesBean.setClick(false);
                    }
                }
            }
            // The cost counts as clicked only if every fee is clicked, and an empty fee list
            // leaves it clicked. Example: fees "2023-04" and "2023-07" with cutoff 2023-05 give
            // one clicked fee, so the cost is unclicked.
            for (ArrearsDetailBean.FeesBean feesBean : costBean.getFees()) {
                if (!feesBean.isClick()) {
                    isCostSelect = false;
                    break;
                }
            }
            costBean.setClick(isCostSelect);
        } else {
            // 绑定的费项一起按截止时间勾选
            for (ArrearsDetailBean.CostsBean cost : group.getCosts()) {
                // Costs not in the bind list keep their fee flags, but their cost flag is still
                // recomputed from those fees below. With selectYear 0, bound costs are forced
                // unclicked.
                isCostSelect = true;
                for (String id : costList) {
                    if (String.valueOf(cost.getCostID()).equals(id)) {
                        for (ArrearsDetailBean.FeesBean feesBean : cost.getFees()) {
                            String[] date = feesBean.getFeesDueDate().split("-");
                            int year = Integer.parseInt(date[0]);
                            int month = Integer.parseInt(date[1]);
                            if (selectYear == 0) {
                                feesBean.setClick(false);
                                isCostSelect = false;
                            } else {
                                if (year < selectYear) {
                                    feesBean.setClick(true);
                                } else if (year == selectYear) {
                                    feesBean.setClick(month <= selectMonth);
                                } else {
                                    feesBean.setClick(false);
                                }
                            }
                        }
                    }
                }
                for (ArrearsDetailBean.FeesBean feesBean : cost.getFees()) {
                    if (!feesBean.isClick()) {
                        isCostSelect = false;
                        break;
                    }
                }
                cost.setClick(isCostSelect);
            }
        }
        // The room is selected only if every cost is clicked, and a room without costs counts as
        // selected.
        boolean isGroupSelect = true;
        for (ArrearsDetailBean.CostsBean costsBean : group.getCosts()) {
            if (!costsBean.isClick()) {
                isGroupSelect = false;
                break;
            }
        }
        group.setSelect(isGroupSelect);
    }

    /**
     * A fee is clicked exactly when its ID is in ids, the cost only if all its fees are, and the
     * room only if all its costs are. Example: fees 11 and 12 with ids [12] leave 11 off and 12
     * on, so both the cost and the room end up unselected.
     */
    private void updateCostByFeeIds(ArrearsDetailBean.CostsBean costBean, int position, List<Long> ids) {
        ArrearsDetailBean.DetailsBean group = groups.get(position);
        boolean isCostSelect = true;
        for (ArrearsDetailBean.FeesBean feesBean : costBean.getFees()) {
            feesBean.setClick(containsFee(feesBean.getFeesID(), ids));
            isCostSelect = isCostSelect && feesBean.isClick();
        }
        costBean.setClick(isCostSelect);
        boolean isGroupSelect = true;
        for (ArrearsDetailBean.CostsBean costsBean : group.getCosts()) {
            if (!costsBean.isClick()) {
                isGroupSelect = false;
                break;
            }
        }
        group.setSelect(isGroupSelect);
    }

    private void setCostClickInGroup(ArrearsDetailBean.CostsBean costBean, boolean isClick, int groupPosition) {
        // Payment cycle type 0 selects or clears the whole room at once. Any other type works at
        // cost level after clearing other rooms first.
        if (detail.getPaymentCycleSetting().getType() != 0) {
            clearOtherGroups(groupPosition);
            List<String> costList = detail.getBindCostList();
            ArrearsDetailBean.DetailsBean group = groups.get(groupPosition);
            // With a type other than 1 and a bound cost, every bound cost in this room and all
            // their fees take the new flag together. Otherwise only the tapped cost and its fees
            // change.
            if (detail.getPaymentCycleSetting().getType() != 1
                    && isBoundCost(costBean)) {
                for (ArrearsDetailBean.CostsBean cost : group.getCosts()) {
                    for (String id : costList) {
                        if (String.valueOf(cost.getCostID()).equals(id)) {
                            for (ArrearsDetailBean.FeesBean feesBean : cost.getFees()) {
                                feesBean.setClick(isClick);
                            }
                            cost.setClick(isClick);
                        }
                    }
                }
            } else {
                costBean.setClick(isClick);
                for (ArrearsDetailBean.FeesBean feesBean : costBean.getFees()) {
                    feesBean.setClick(isClick);
                }
            }
            boolean isAll = true;
            for (ArrearsDetailBean.CostsBean costsBean : group.getCosts()) {
                if (!costsBean.isClick()) {
                    isAll = false;
                    break;
                }
            }
            group.setSelect(isAll);
        } else {
            // onSelectAllChanged already refreshes the list, and the click handler that called
            // this refreshes it again.
            onSelectAllChanged(isClick, groupPosition);
        }
    }

    // 除指定版本外，取消其他房屋的勾选
    private void clearOtherGroups(int position) {
        if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lakeside")) {
            for (ArrearsDetailBean.DetailsBean bean : groups) {
                if (bean != null) {
                    // The comparison is by room ID, so any bean sharing the kept room's ID is left
                    // untouched.
                    if (bean.getRoomID() != groups.get(position).getRoomID()) {
                        bean.setSelect(false);
                        this.setCostsClick(bean, false);
                    }
                }
            }
        }
    }

    /**
     * Cost IDs are compared as strings against the string IDs in the bind list.
     */
    private boolean isBoundCost(ArrearsDetailBean.CostsBean bean) {
        for (String id : detail.getBindCostList()) {
            if (String.valueOf(bean.getCostID()).equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean containsFee(long id, List<Long> ids) {
        for (Long feeId : ids) {
            // Each Long is unboxed for the comparison, so a null entry in ids throws.
            if (id == feeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented by the screen, which is told when a fee row asks to open its detail.
     */
    public interface ResolutionListener {
        void onToResolutionActivity(ArrearsDetailBean.FeesBean feesBean);
    }
}
