/*
 * Backs an animated expandable list of arrears details. Each group is a DetailsBean showing its
 * room sign, and each child is one of that group's CostsBean entries. Each child row holds a
 * nested, non-scrolling RecyclerView of fees. Data enters through setGroups and is read by
 * position through getGroupItem and getChildItem. Tapping a group or child header flips that
 * bean's imState flag and calls notifyDataSetChanged, so the next bind reads the flag back; for
 * children the flag decides whether the fee list is shown and which select icon is drawn.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.adapter.arrears.FeesDetailAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean.CostsBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean.DetailsBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean.FeesBean;
import tw.pelrolio.android.databinding.ArrearsDetailTitleBinding;
import tw.pelrolio.android.databinding.ItemArrearsDetailBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 历史欠费详情——Adapter
 */
public class ArrearsDetailAdapter extends AnimatedExpandableListView.AnimatedBaseExpandableAdapter implements FeesDetailAdapter.FeesClickListener {
    //======================================Property===============================================
    private LayoutInflater inflater;
    private Context context;

    /**
     * Never null after construction or setGroups, so the count and lookup methods index it without
     * a guard.
     */
    private List<DetailsBean> groups;

    //======================================Constructor============================================
    public ArrearsDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = new ArrayList<>();
    }

    //======================================Getter/Setter==========================================
    public void setGroups(List<DetailsBean> list) {
        // A null list becomes an empty one, which keeps groups non-null. A given list is stored by
        // reference, so later changes the caller makes to it show up after the next notify.
        groups = list == null ? new ArrayList<DetailsBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Expects getCosts() to return a list for every group; a group with three costs yields
        // three child rows.
        return groups.get(groupPosition).getCosts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    /**
     * 获取组 Item
     */
    public DetailsBean getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }


    /**
     * 获取子 Item
     */
    public CostsBean getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCosts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, and hasStableIds() reports them as stable.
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

    //======================================Inherit Method=========================================
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //组
        ArrearsDetailTitleBinding binding = null;
        if (convertView == null) {
            // First use of this row: inflate the title layout and keep the binding in the view's
            // tag, so a recycled convertView can recover it without inflating again.
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail_title, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ArrearsDetailTitleBinding) convertView.getTag();
        }

        final DetailsBean detailsBean = getGroupItem(groupPosition);
        if (detailsBean != null) {
            binding.tvRoomSign.setText(CommonUtils.isBlank(detailsBean.getRoomSign()) ? "" : detailsBean.getRoomSign());
            // The optional area of the title layout is always hidden on this screen.
            binding.optionalView.setVisibility(View.GONE);
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailAdapter.class);
                    // Flips the group's own flag (false becomes true), then redraws every row so
                    // bound views read the new state.
                    detailsBean.setImState(!detailsBean.isImState());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //子项
        ItemArrearsDetailBinding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemArrearsDetailBinding) convertView.getTag();
        }

        final CostsBean costsBean = getChildItem(groupPosition, childPosition);
        if (costsBean != null) {
            binding.tvCostName.setText(costsBean.getCostName());

            //缴费项目详情
            FeesDetailAdapter adapter = new FeesDetailAdapter(costsBean, context, this);
            adapter.setPositions(groupPosition,childPosition);
            adapter.setCheckable(false);
            // Vertical scrolling is disabled so the nested fee list does not scroll inside the
            // outer list's row.
            binding.rvFees.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvFees.setHasFixedSize(true);
            binding.rvFees.setAdapter(adapter);

            // The cost's imState drives both the fee list and the icon: true shows the fees with
            // group_select, false hides them with group_unselect.
            binding.rvFees.setVisibility(costsBean.isImState() ? View.VISIBLE : View.GONE);
            binding.optionalView.setVisibility(View.GONE);
            binding.ivSelect.setImageResource(costsBean.isImState() ? R.mipmap.group_select : R.mipmap.group_unselect);
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ArrearsDetailAdapter.class);
                    // Toggling and then notifying makes this method run again for the row, which
                    // applies the new visibility and icon from the flag.
                    costsBean.setImState(!costsBean.isImState());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The FeesClickListener callbacks from the nested fee adapters have empty bodies, so
     * selections and detail taps in fee rows produce no action here.
     */
    @Override
    public void onSelectAllChanged(boolean isSelectAll, int position) {

    }

    @Override
    public void onMonthRangeSelected(CostsBean costsBean, int groupPosition, int childPosition, int selectYear, int selectMonth) {

    }

    @Override
    public void onFeeIdsSelected(CostsBean costsBean, int groupPosition, int childPosition, List<Long> feeIds) {

    }

    @Override
    public void onFeeDetailClick(FeesBean feesBean) {

    }
}
