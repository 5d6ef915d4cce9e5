/*
 * Drives a two-level animated expandable list in which each group is a check item and its children
 * are the inspection standards loaded for it. setCheckItems sorts the items, loads and sorts each
 * item's standards through the model, and attaches them to the item, so every later count and
 * lookup reads checkItems and those per-item lists. Binding a child reads the standard's add
 * records from the model, derives a deduction score, and writes it back. Tapping a group or child
 * checkbox changes the checked flags held on the beans, hands the listener every standard across
 * all groups, and redraws.
 */
package tw.pelrolio.android.adapter.inspector;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.databinding.ItemPlanObjectBinding;
import tw.pelrolio.android.databinding.ItemQualityStandardBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Positions map straight to indexes: a group position indexes checkItems, and a child position
 * indexes that item's standard list.
 */
public class QualityStandardAdapter extends AnimatedExpandableListView.AnimatedBaseExpandableAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Used to load standards, add counts, add records and the task, and also to save recomputed
     * deduction scores.
     */
    private final QualityInspectorModel model;
    private final StandardActionListener listener;

    /**
     * Replaced by reference in setCheckItems, and the list stored there is the caller's own list
     * sorted in place, not a copy.
     */
    public List<CheckItemBean> checkItems;

    public QualityStandardAdapter(Context context, StandardActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.model = new QualityInspectorModel();
        this.listener = listener;
        this.checkItems = new ArrayList<>();
    }

    /**
     * Null input becomes an empty list. Each item's standards are fetched by task, score item and
     * check item IDs, sorted by sort key, and attached before checkItems is swapped and the view
     * refreshed.
     */
    public void setCheckItems(List<CheckItemBean> items) {
        List<CheckItemBean> checkItemBeans = items;
        if (checkItemBeans == null) {
            checkItemBeans = new ArrayList<>();
        }
        checkItemBeans = sortCheckItems(checkItemBeans);
        for (CheckItemBean item : checkItemBeans) {
            // sortStandards calls size() on this result, so the model has to return a list here.
            List<QualityInspStandard> qualityInspStandards = model.loadQualityInspStandardListByItemId(item.getTaskId(), item.getScoreItemID(), item.getCheckItemID());
            qualityInspStandards = sortStandards(qualityInspStandards);
            item.setStandardList(qualityInspStandards);
        }
        checkItems = checkItemBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return checkItems.size();
    }

    @Override
    public int getAnimatedChildrenCount(int groupPosition) {
        // Relies on setCheckItems having attached a standard list to the item at this position.
        return checkItems.get(groupPosition).getStandardList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCheckItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStandard(groupPosition, childPosition);
    }

    public CheckItemBean getCheckItem(int groupPosition) {
        return checkItems.get(groupPosition);
    }

    public QualityInspStandard getStandard(int groupPosition, int childPosition) {
        return checkItems.get(groupPosition).getStandardList().get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemPlanObjectBinding binding;
        // A recycled row already carries its binding in the tag, so inflation happens only for new
        // rows.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlanObjectBinding) convertView.getTag();
        }
        // The expand icon follows the list's expanded state for this group.
        if (isExpanded) {
            binding.ivExpand.setImageResource(R.mipmap.group_select);
        } else {
            binding.ivExpand.setImageResource(R.mipmap.group_unselect);
        }

        final CheckItemBean checkItem = checkItems.get(groupPosition);
        if (null != checkItem) {
            binding.tvName.setText(CommonUtils.isBlank(checkItem.getCheckItemName()) ? "" : checkItem.getCheckItemName());
            if (checkItem.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }


            // Toggles the whole group, then reports the flattened standard list so the listener
            // sees the state of every group, and redraws so all checkbox icons match.
            binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, QualityStandardAdapter.class);
                    toggleGroup(checkItem);
                    listener.onClick(getAllStandards());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public View getAnimatedChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemQualityStandardBinding binding;
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemQualityStandardBinding) convertView.getTag();
        }

        // Reads the same list that getStandard and the child count use.
        final QualityInspStandard standard = checkItems.get(groupPosition).getStandardList().get(childPosition);
        if (null != standard) {
            binding.tvContent.setText(CommonUtils.isBlank(standard.getContent()) ? "" : standard.getContent());
            if (standard.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // A blank check date shows the first label in yellow; a set check date with isDiscard
            // equal to 1 shows the second in black; any other set date shows the third in blue.
            if (CommonUtils.isBlank(standard.getCheckDate())) {
                binding.tvStatus.setText("未查");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow_8b));
            } else if (!CommonUtils.isBlank(standard.getCheckDate()) && standard.getIsDiscard() == 1) {
                binding.tvStatus.setText("甩项");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            } else {
                binding.tvStatus.setText("已查");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.blue_5d));
            }

            // Shows how many add records the model holds for this standard's task, score item,
            // item and task standard IDs.
            long addCount = model.loadQualityInspAddCountByStandardId(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
            binding.tvAddCount.setText(String.valueOf(addCount));

            // The deduction score is derived only when the task can be loaded, and its rule
            // depends on the task's score type.
            QualityInspectorBean task = model.loadTaskBean(standard.getTaskId());
            List<QualityInspectorAddBean> addBeanList = model
                    .loadQualityInspectorAddBeanList(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
            if (task != null) {
                // Score type 1 keeps one record's deduction: nature 1 the smallest, nature 2 the
                // largest, and with no records nothing is shown or saved. Score type 2 sums all
                // records. With deductions 2, 5 and 3, nature 1 gives 2, nature 2 gives 5, and
                // type 2 gives 10.
                switch (task.getScoreType()) {
                    case 1:
                        if (!CommonUtils.isListEmpty(addBeanList)) {
                            // Both running values start from the first record, so the min and max
                            // scans need no sentinel.
                            float score1 = addBeanList.get(0).getDeductionScore();
                            float score2 = addBeanList.get(0).getDeductionScore();
                            switch (standard.getDeductionNature()) {
                                case 1:
                                    for (QualityInspectorAddBean addBean : addBeanList) {
                                        score2 = score2 > addBean.getDeductionScore() ? addBean.getDeductionScore() : score2;
                                    }
                                    binding.tvDeductionScore.setText(String.valueOf(score2));
                                    standard.setDeductionScore(score2);
                                    // The score is saved every time this row is bound, not only
                                    // when the add records change.
                                    model.updateTaskStandard(standard);//更新扣分
                                    break;
                                case 2:
                                    for (QualityInspectorAddBean addBean : addBeanList) {
                                        score1 = score1 < addBean.getDeductionScore() ? addBean.getDeductionScore() : score1;
                                    }
                                    binding.tvDeductionScore.setText(String.valueOf(score1));
                                    standard.setDeductionScore(score1);
                                    model.updateTaskStandard(standard);//更新扣分
                                    break;
                            }
                        }
                        break;
                    case 2:
                        float score = 0.0f;
                        // An empty record list leaves the sum at 0.0, which is still shown and
                        // saved.
                        for (QualityInspectorAddBean addBean : addBeanList) {
                            score = score + addBean.getDeductionScore();
                        }
                        binding.tvDeductionScore.setText(String.valueOf(score));
                        standard.setDeductionScore(score);
                        model.updateTaskStandard(standard);//更新扣分
                        break;
                }
            }
            // Only the last child in a group shows the bottom view.
            if (childPosition < checkItems.get(groupPosition).getStandardList().size() - 1) {
                binding.viewBottom.setVisibility(View.GONE);
            } else {
                binding.viewBottom.setVisibility(View.VISIBLE);
            }

            // Add and delete taps pass the bound standard to the listener and change nothing here.
            binding.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, QualityStandardAdapter.class);
                    listener.onAddClick(standard);
                }
            });

            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, QualityStandardAdapter.class);
                    listener.onDeleteClick(standard);
                }
            });

            // Flips this standard, then recomputes the group flag from its children so the group
            // checkbox follows, reports every standard, and redraws.
            binding.checkArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, QualityStandardAdapter.class);
                    standard.setChecked(!standard.isChecked());
                    updateGroupChecked(checkItems.get(groupPosition));
                    listener.onClick(getAllStandards());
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
     * Flattens every non-null item's standard list, in group order, into a new list holding the
     * same standard objects the adapter keeps.
     */
    public List<QualityInspStandard> getAllStandards() {
        List<QualityInspStandard> res = new ArrayList<>();
        for (CheckItemBean item : checkItems) {
            if (null != item) {
                res.addAll(item.getStandardList());
            }
        }
        return res;
    }

    /**
     * The group counts as checked only when every non-null standard is checked; null standards are
     * ignored, and an empty list leaves it checked.
     */
    private void updateGroupChecked(CheckItemBean item) {
        boolean checked = true;
        for (QualityInspStandard standard : item.getStandardList()) {
            if (null != standard) {
                if (true != standard.isChecked()) {
                    checked = false;
                    break;
                }
            }
        }
        item.setChecked(checked);
    }

    /**
     * Flips the group flag and copies the new value to every non-null standard, so one tap selects
     * or clears the whole group.
     */
    private void toggleGroup(CheckItemBean item) {
        item.setChecked(!item.isChecked());
        for (QualityInspStandard standard : item.getStandardList()) {
            if (null != standard) {
                standard.setChecked(item.isChecked());
            }
        }
    }

    public interface StandardActionListener {
        void onAddClick(QualityInspStandard standard);

        void onDeleteClick(QualityInspStandard standard);

        void onClick(List<QualityInspStandard> standardList);
    }

    /**
     * Sorts in place by the sort string using a Chinese-locale Collator, treating blank keys as
     * empty strings, with null items placed before non-null ones. Lists of zero or one item are
     * returned as they are.
     */
    private List<CheckItemBean> sortCheckItems(List<CheckItemBean> items) {
        if (items.size() > 1) {
            Collections.sort(items, new Comparator<CheckItemBean>() {
                @Override
                public int compare(CheckItemBean leftItem, CheckItemBean rightItem) {
                    if (null == leftItem && null == rightItem) {
                        return 0;
                    } else if (null == rightItem) {
                        return 1;
                    } else if (null == leftItem) {
                        return -1;
                    }
                    String s1 = CommonUtils.isBlank(leftItem.getSort()) ? "" : leftItem.getSort();
                    String s2 = CommonUtils.isBlank(rightItem.getSort()) ? "" : rightItem.getSort();
                    return Collator.getInstance(Locale.CHINA).compare(s1, s2);
                }
            });
        }
        return items;
    }

    /**
     * Same ordering as sortCheckItems, applied to one item's standards.
     */
    private List<QualityInspStandard> sortStandards(List<QualityInspStandard> standards) {
        if (standards.size() > 1) {
            Collections.sort(standards, new Comparator<QualityInspStandard>() {
                @Override
                public int compare(QualityInspStandard leftStandard, QualityInspStandard rightStandard) {
                    if (null == leftStandard && null == rightStandard) {
                        return 0;
                    } else if (null == rightStandard) {
                        return 1;
                    } else if (null == leftStandard) {
                        return -1;
                    }
                    String s1 = CommonUtils.isBlank(leftStandard.getSort()) ? "" : leftStandard.getSort();
                    String s2 = CommonUtils.isBlank(rightStandard.getSort()) ? "" : rightStandard.getSort();
                    return Collator.getInstance(Locale.CHINA).compare(s1, s2);
                }
            });
        }
        return standards;
    }
}
