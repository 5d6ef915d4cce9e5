/*
 * Groups a patrol point's check standards by object name into an expandable list, and handles
 * ticking, bulk results and risk-level scoring for them. putStandards fills an insertion-ordered
 * map and a parallel names list, and every getter indexes into both by group position. setScanned
 * gates every tick path, and setScored shows the edit and risk views. A tick from a row, a group
 * header or tickAll flips isChecked on the standard objects themselves, then hands allStandards to
 * onTicked and redraws. The risk row of a failed standard opens a bottom dialog, and the level
 * picked there comes back through onClick, which scores, saves and reports the group.
 */
package tw.pelrolio.android.adapter.inspection;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Base.PatrolStandard;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.ItemObjectStandardBinding;
import tw.pelrolio.android.databinding.ItemPlanObjectBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * The check standards of a patrol point, shared by the patrol kinds: grouped by check object, tickable
 * once the point is scanned, given a result in bulk, a failed one offers a risk level (scored task), and
 * its result opens the check guide. Each kind hands the list, the guide and the group on to its own
 * listener, and saves a standard through its own model.
 */
public abstract class StandardGroupAdapter<T extends PatrolStandard> extends BaseExpandableListAdapter
        implements RiskLevelAdapter.RiskLevelListener {
    private final Context context;
    private final LayoutInflater inflater;
    /** Object names in order of first appearance, each with its standards. */
    private final Map<String, List<T>> groups = new LinkedHashMap<>();
    /**
     * Group keys in the same order as groups; group positions index this list, so the two
     * collections are always cleared and filled together.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Gates every tick action; it is false until setScanned(true) is called.
     */
    private boolean scanned;
    /**
     * Set through setScored; shows the edit mark and, together with a failed result, the
     * risk-level row.
     */
    private boolean editable;
    /**
     * The standard whose risk dialog is open; onClick writes the picked level to it, so
     * showRiskDialog must set it before the dialog shows.
     */
    private T riskTarget;
    private Dialog riskDialog;

    protected StandardGroupAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Hands every standard on to the kind's listener after a tick. */
    protected abstract void onTicked(List<T> standards);

    /** Opens the check guide of a standard. */
    protected abstract void openGuide(String standardId);

    /** Hands the group of a standard on to the kind's listener once its risk level is set. */
    protected abstract void onRiskLevelChosen(List<T> group);

    /** Saves a standard through the kind's model. */
    protected abstract void saveStandard(T standard);

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    protected void putStandards(List<T> standards) {
        // Both collections are reset together, so no position from an earlier list outlives the
        // new one.
        groups.clear();
        names.clear();
        if (standards != null) {
            for (T standard : standards) {
                // Null entries and entries with a blank object name are dropped and never appear
                // in any group.
                if (standard == null || CommonUtils.isBlank(standard.getObjName())) {
                    continue;
                }
                // A name seen for the first time opens a group and fixes its position; names A, B,
                // A give groups A=[1st, 3rd] and B=[2nd].
                if (!groups.containsKey(standard.getObjName())) {
                    groups.put(standard.getObjName(), new ArrayList<T>());
                    names.add(standard.getObjName());
                }
                // Each accepted standard starts unticked, whatever state it arrived with.
                standard.setChecked(false);
                groups.get(standard.getObjName()).add(standard);
            }
        }
        notifyDataSetChanged();
    }

    /** True once the point is scanned: only then can standards be ticked. */
    protected void setScanned(boolean scanned) {
        this.scanned = scanned;
        notifyDataSetChanged();
    }

    /** True for a scored task: failed standards then offer a risk level. */
    protected void setScored(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /** Every standard, group by group. */
    protected List<T> allStandards() {
        List<T> all = new ArrayList<>();
        for (String name : names) {
            all.addAll(groups.get(name));
        }
        return all;
    }

    /** True when there is at least one standard and every one is ticked. */
    protected boolean allTicked() {
        List<T> all = allStandards();
        for (T standard : all) {
            if (!standard.isChecked()) {
                return false;
            }
        }
        // An empty list returns false, so a point with no standards never counts as fully ticked.
        return !all.isEmpty();
    }

    /** Ticks or unticks every standard, once the point is scanned. */
    protected void tickAll(boolean selected) {
        // Before the QR code is scanned, a toast asks for the scan and nothing is ticked.
        if (!scanned) {
            Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        for (T standard : allStandards()) {
            standard.setChecked(selected);
        }
        // The listener gets a fresh flat list built from the groups, in group order.
        onTicked(allStandards());
        notifyDataSetChanged();
    }

    /** Gives the ticked standards the result ("合格" / "不合格"). */
    protected void giveResult(String result) {
        // Unticked standards keep their previous result, and the ticks themselves are left as they
        // are.
        for (T standard : allStandards()) {
            if (standard.isChecked()) {
                standard.setTaskResult(result);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, because no standard in it is unticked.
     */
    private boolean groupChecked(List<T> list) {
        for (T standard : list) {
            if (!standard.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getGroupCount() {
        return names.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks the group up by its name, which relies on names and groups staying in step.
        return groups.get(names.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return names.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(names.get(groupPosition)).get(childPosition);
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemPlanObjectBinding binding;
        // A recycled row brings back the binding stored in its tag, so the layout is inflated only
        // once per row view.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlanObjectBinding) convertView.getTag();
        }
        // Captured as final so the header click below toggles this exact group.
        final List<T> list = groups.get(names.get(groupPosition));
        binding.ivGroup.setImageResource(isExpanded ? R.mipmap.group_select : R.mipmap.group_unselect);
        binding.tvObjName.setText(names.get(groupPosition));
        binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context,
                groupChecked(list) ? R.mipmap.inspection_plan_selected : R.mipmap.inspection_plan_unselected));
        binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scanned) {
                    Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The header toggles the whole group: if any child is unticked, all become ticked;
                // if every child is ticked, all are unticked.
                boolean checked = !groupChecked(list);
                for (T standard : list) {
                    standard.setChecked(checked);
                }
                onTicked(allStandards());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemObjectStandardBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemObjectStandardBinding) convertView.getTag();
        }
        final T standard = groups.get(names.get(groupPosition)).get(childPosition);
        binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context,
                standard.isChecked() ? R.mipmap.inspection_plan_selected : R.mipmap.inspection_plan_unselected));
        binding.tvCheckStandard.setText(standard.getCheckStandard());
        binding.tvScore.setText(standard.getOccupiedScore() + "分");
        // A null or blank result becomes the empty string, so the equality checks below need no
        // null test.
        String result = CommonUtils.isBlank(standard.getTaskResult()) ? "" : standard.getTaskResult();
        // Three spellings count as failed and three as passed; any other value hides the result
        // icon, although the passed image is still set on it.
        boolean failed = "不合格".equals(result) || "不正常".equals(result) || "0".equals(result);
        boolean passed = "合格".equals(result) || "正常".equals(result) || "1".equals(result);
        binding.ivResult.setVisibility(failed || passed ? View.VISIBLE : View.INVISIBLE);
        binding.ivResult.setImageResource(failed ? R.mipmap.unqualified : R.mipmap.qualified);
        // The risk row shows only for a failed standard in a scored task; otherwise it is
        // INVISIBLE and keeps its space.
        binding.layoutRiskLevel.setVisibility(failed && editable ? View.VISIBLE : View.INVISIBLE);
        // With no level picked yet, the row shows the 风险等级 placeholder on the black background
        // instead of the blue one.
        binding.tvRiskLevel.setText(CommonUtils.isBlank(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
        binding.tvRiskLevel.setBackgroundResource(CommonUtils.isBlank(standard.getRiskLevelName()) ? R.drawable.black : R.drawable.blue_ea);
        binding.viewEdit.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        // The bottom spacer appears only under the last child of a group.
        binding.viewBottom.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        binding.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scanned) {
                    Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A single row flips only its own tick, then reports every standard, as the header
                // and tickAll do.
                standard.setChecked(!standard.isChecked());
                onTicked(allStandards());
                notifyDataSetChanged();
            }
        });
        binding.layoutResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGuide(standard.getStandardId());
            }
        });
        binding.layoutRiskLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRiskDialog(standard);
            }
        });
        return convertView;
    }

    private void showRiskDialog(T standard) {
        // Remembered for onClick, which the RiskLevelAdapter below calls after a pick.
        riskTarget = standard;
        riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding rankBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_rank, null, false);
        riskDialog.setContentView(rankBinding.getRoot());
        Window window = riskDialog.getWindow();
        // getWindow may return null; when a window exists, the sheet is pinned to the bottom and
        // stretched to full width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Passing this as the listener routes a picked level to onClick.
        RiskLevelAdapter levels = new RiskLevelAdapter(context, this);
        // The levels on offer are looked up from the standard's maximum risk level name.
        levels.setRiskLevels(new BaseInfoBeanModel().getRiskLevelList(standard.getMaximumRiskLevelName()));
        rankBinding.rvRiskLevel.setLayoutManager(new LinearLayoutManager(context));
        rankBinding.rvRiskLevel.setAdapter(levels);
        rankBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                riskDialog.dismiss();
            }
        });
        riskDialog.show();
    }

    /**
     * The chosen level: the failed standard loses its whole score, plus score × coefficient for the
     * risk; it is saved and its group handed on to onRiskLevelChosen.
     */
    @Override
    public void onClick(RiskLevel riskLevel) {
        // Relies on riskTarget set by showRiskDialog. For example, an occupied score of 4 with a
        // coefficient of 2 gives an unqualified deduction of 4 and a risk deduction of 8.
        riskDialog.dismiss();
        riskTarget.setRiskLevel(riskLevel.getID());
        riskTarget.setRiskLevelName(riskLevel.getLevel());
        riskTarget.setUnqualifiedDeduction(riskTarget.getOccupiedScore());
        riskTarget.setRiskDeduction(riskTarget.getOccupiedScore() * riskLevel.getCoefficient());
        saveStandard(riskTarget);
        notifyDataSetChanged();
        // The group is found by the standard's object name, the same key putStandards used to
        // build it.
        onRiskLevelChosen(groups.get(riskTarget.getObjName()));
    }
}
