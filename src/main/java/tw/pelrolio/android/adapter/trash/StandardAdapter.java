package tw.pelrolio.android.adapter.trash;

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
import tw.pelrolio.android.adapter.inspection.RiskLevelAdapter;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.ItemObjectStandardBinding;
import tw.pelrolio.android.databinding.ItemPlanObjectBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 垃圾清运点位的检查标准：按检查对象分组，可勾选（扫码后）、批量判合格/不合格，不合格项可选风险等级
 * （计分任务时），点结果看检查指引。
 */
public class StandardAdapter extends BaseExpandableListAdapter implements RiskLevelAdapter.RiskLevelListener {
    private final Context context;
    private final LayoutInflater inflater;
    private final StandardClickListener listener;
    private final TrashBeanModel model = new TrashBeanModel();
    /** Object names in order of first appearance, each with its standards. */
    private final Map<String, List<TrashStandard>> groups = new LinkedHashMap<>();
    private final List<String> names = new ArrayList<>();
    private boolean scanned;
    private boolean editable;
    private TrashStandard riskTarget;
    private Dialog riskDialog;

    public StandardAdapter(Context context, StandardClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    public void setList(List<TrashStandard> standards) {
        groups.clear();
        names.clear();
        if (standards != null) {
            for (TrashStandard standard : standards) {
                if (standard == null || CommonUtils.isBlank(standard.getObjName())) {
                    continue;
                }
                if (!groups.containsKey(standard.getObjName())) {
                    groups.put(standard.getObjName(), new ArrayList<TrashStandard>());
                    names.add(standard.getObjName());
                }
                standard.setChecked(false);
                groups.get(standard.getObjName()).add(standard);
            }
        }
        notifyDataSetChanged();
    }

    /** True once the point is scanned: only then can standards be ticked. */
    public void setEditable(boolean scanned) {
        this.scanned = scanned;
        notifyDataSetChanged();
    }

    /** True for a scored task: failed standards then offer a risk level. */
    public void setCheckable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public List<TrashStandard> getList() {
        List<TrashStandard> all = new ArrayList<>();
        for (String name : names) {
            all.addAll(groups.get(name));
        }
        return all;
    }

    /** True when there is at least one standard and every one is ticked. */
    public boolean isSelectAll() {
        List<TrashStandard> all = getList();
        for (TrashStandard standard : all) {
            if (!standard.isChecked()) {
                return false;
            }
        }
        return !all.isEmpty();
    }

    public void setSelectAll(boolean selected) {
        if (!scanned) {
            Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        for (TrashStandard standard : getList()) {
            standard.setChecked(selected);
        }
        listener.onClick(getList());
        notifyDataSetChanged();
    }

    /** Gives the ticked standards the result ("合格" / "不合格"). */
    public void setResult(String result) {
        for (TrashStandard standard : getList()) {
            if (standard.isChecked()) {
                standard.setTaskResult(result);
            }
        }
        notifyDataSetChanged();
    }

    private boolean groupChecked(List<TrashStandard> list) {
        for (TrashStandard standard : list) {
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
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlanObjectBinding) convertView.getTag();
        }
        final List<TrashStandard> list = groups.get(names.get(groupPosition));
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
                boolean checked = !groupChecked(list);
                for (TrashStandard standard : list) {
                    standard.setChecked(checked);
                }
                listener.onClick(getList());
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
        final TrashStandard standard = groups.get(names.get(groupPosition)).get(childPosition);
        binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context,
                standard.isChecked() ? R.mipmap.inspection_plan_selected : R.mipmap.inspection_plan_unselected));
        binding.tvCheckStandard.setText(standard.getCheckStandard());
        binding.tvScore.setText(standard.getOccupiedScore() + "分");
        String result = CommonUtils.isBlank(standard.getTaskResult()) ? "" : standard.getTaskResult();
        boolean failed = "不合格".equals(result) || "不正常".equals(result) || "0".equals(result);
        boolean passed = "合格".equals(result) || "正常".equals(result) || "1".equals(result);
        binding.ivResult.setVisibility(failed || passed ? View.VISIBLE : View.INVISIBLE);
        binding.ivResult.setImageResource(failed ? R.mipmap.unqualified : R.mipmap.qualified);
        binding.layoutRiskLevel.setVisibility(failed && editable ? View.VISIBLE : View.INVISIBLE);
        binding.tvRiskLevel.setText(CommonUtils.isBlank(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
        binding.tvRiskLevel.setBackgroundResource(CommonUtils.isBlank(standard.getRiskLevelName()) ? R.drawable.black : R.drawable.blue_ea);
        binding.viewEdit.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        binding.viewBottom.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        binding.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scanned) {
                    Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    return;
                }
                standard.setChecked(!standard.isChecked());
                listener.onClick(getList());
                notifyDataSetChanged();
            }
        });
        binding.layoutResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openGuideActivity(standard.getStandardId());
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

    private void showRiskDialog(TrashStandard standard) {
        riskTarget = standard;
        riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding rankBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_rank, null, false);
        riskDialog.setContentView(rankBinding.getRoot());
        Window window = riskDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        RiskLevelAdapter levels = new RiskLevelAdapter(context, this);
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
     * risk; it is stored and its group handed to appendStandards.
     */
    @Override
    public void onClick(RiskLevel riskLevel) {
        riskDialog.dismiss();
        riskTarget.setRiskLevel(riskLevel.getID());
        riskTarget.setRiskLevelName(riskLevel.getLevel());
        riskTarget.setUnqualifiedDeduction(riskTarget.getOccupiedScore());
        riskTarget.setRiskDeduction(riskTarget.getOccupiedScore() * riskLevel.getCoefficient());
        model.updateTaskStandard(riskTarget);
        notifyDataSetChanged();
        listener.submitStandards(groups.get(riskTarget.getObjName()));
    }

    public interface StandardClickListener {
        void onClick(List<TrashStandard> list);

        void openGuideActivity(String standardId);

        void submitStandards(List<TrashStandard> standards);
    }
}
