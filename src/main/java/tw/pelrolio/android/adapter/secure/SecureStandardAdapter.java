/*
 * Groups inspection check standards by object name into an expandable list. Each group row has a
 * tick that selects all of its standards, and each child row shows a standard's tick, score,
 * pass/fail icon and risk level. setStandards rebuilds the groups through groupByObject and clears
 * every tick; tick changes then report the full flattened list through listener.onClick. Tapping a
 * child's risk level saves its group and child position in groupIndex and childIndex and opens a
 * bottom dialog, and the chosen level comes back through onClick(RiskLevel), which updates and
 * saves that standard. applyTaskResult and isCurrentGroupAllChecked also read groupIndex, so they
 * act on the group of the last risk-level tap, or on group 0 if there has been none.
 */
package tw.pelrolio.android.adapter.secure;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.inspection.RiskLevelAdapter;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.Secure.SecureObject;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.ItemObjectStandardBinding;
import tw.pelrolio.android.databinding.ItemPlanObjectBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * SecureStandardAdapter 安防检查标准适配器
 */
@SuppressWarnings("WeakerAccess")
public class SecureStandardAdapter extends AnimatedExpandableListView.AnimatedBaseExpandableAdapter implements RiskLevelAdapter.RiskLevelListener {

    /**
     * Replaced as a whole by setStandards; each group's list holds the same SecureStandard objects
     * that were passed in.
     */
    public List<SecureObject> objects = new ArrayList<>();

    private Context context;
    /**
     * Child ticks can only change once this is true; the adapter starts with false and the group
     * tick does not check it.
     */
    private boolean scanned;
    private BaseInfoBeanModel baseInfoModel;
    /**
     * Holds the dialog from the latest showRiskDialog call so that onClick(RiskLevel) can dismiss
     * it.
     */
    private Dialog riskDialog;
    private final SecureStandardListener listener;
    private LayoutInflater inflater;
    private SecureBeanModel secureModel;
    /**
     * groupIndex and childIndex hold the position of the last risk-level tap, because the dialog
     * callback receives only the chosen RiskLevel and must find the standard again from these.
     */
    private int groupIndex;
    private int childIndex;
    /**
     * Shows the edit marker on each child, and shows the risk-level control on children whose
     * result is a fail.
     */
    private boolean editable;

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public SecureStandardAdapter(Context context, SecureStandardListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.secureModel = new SecureBeanModel();
        this.baseInfoModel = new BaseInfoBeanModel();
        this.scanned = false;
    }

    @Override
    public int getGroupCount() {
        return objects.size();
    }

    /**
     * Assumes the group's list is not null, which holds for groups built by groupByObject because
     * each one gets a list.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return objects.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getSecureObject(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStandard(groupPosition, childPosition);
    }

    /**
     * The ids are plain positions, so a child id is unique only within its group.
     */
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

    /**
     * The row binding is kept in the view's tag, so a recycled convertView reuses it instead of
     * inflating the layout again.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemPlanObjectBinding binding;
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPlanObjectBinding) convertView.getTag();
        }

        if (isExpanded) {
            binding.ivGroup.setImageResource(R.mipmap.group_select);
        } else {
            binding.ivGroup.setImageResource(R.mipmap.group_unselect);
        }

        final SecureObject object = objects.get(groupPosition);
        if (null != object) {
            binding.tvObjName.setText(object.getObjName());
            if (object.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // Tapping the group tick flips the group and copies the new state to all of its
            // standards, then reports every standard, not just this group's.
            binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecureStandardAdapter.class);
                    toggleObjectChecked(object);
                    listener.onClick(getAllStandards());
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    /**
     * Child rows reuse their binding through the view tag in the same way as group rows.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemObjectStandardBinding binding;
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemObjectStandardBinding) convertView.getTag();
        }

        final SecureObject object = objects.get(groupPosition);
        final SecureStandard standard = object.getList().get(childPosition);
        if (null != standard) {
            if (standard.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // A blank risk level name picks the plain background; the label below falls back to a
            // placeholder text in the same case.
            if (CommonUtils.isBlank(standard.getRiskLevelName())) {
                binding.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {
                binding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }

            binding.tvScore.setText(standard.getOccupiedScore() + "分");
            binding.tvCheckStandard.setText(standard.getCheckStandard());
            String taskResult;
            // A null or blank result becomes "" so the string switch below never runs on null,
            // which would throw.
            if (CommonUtils.isBlank(standard.getTaskResult())) {
                taskResult = "";
            } else {
                taskResult = standard.getTaskResult();
            }
            // The three pass values show the qualified icon and hide the risk level. The three
            // fail values show the unqualified icon and show the risk level only while editable.
            // Any other value, including "", hides both.
            switch (taskResult) {
                case "正常":
                case "合格":
                case "1":
                    binding.ivResult.setVisibility(View.VISIBLE);
                    binding.ivResult.setImageResource(R.mipmap.qualified);
                    binding.layoutRiskLevel.setVisibility(View.INVISIBLE);
                    break;
                case "不正常":
                case "不合格":
                case "0":
                    binding.ivResult.setVisibility(View.VISIBLE);
                    binding.ivResult.setImageResource(R.mipmap.unqualified);
                    binding.layoutRiskLevel.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    binding.ivResult.setVisibility(View.INVISIBLE);
                    binding.layoutRiskLevel.setVisibility(View.INVISIBLE);
                    break;
            }
            // Only the last child of a group shows the bottom view; for a group of three, children
            // 0 and 1 hide it and child 2 shows it.
            if (childPosition < object.getList().size() - 1) {
                binding.viewBottom.setVisibility(View.GONE);
            } else {
                binding.viewBottom.setVisibility(View.VISIBLE);
            }

            binding.viewEdit.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);

            binding.tvRiskLevel.setText(CommonUtils.isBlank(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
            binding.layoutRiskLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecureStandardAdapter.class);
                    // The positions are saved before the dialog opens because onClick(RiskLevel)
                    // uses them to find this standard again.
                    groupIndex = groupPosition;
                    childIndex = childPosition;
                    showRiskDialog(context, standard);
                }
            });
            binding.layoutCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecureStandardAdapter.class);
                    // Without a scan the tap only shows a toast and no tick changes; after a scan,
                    // flipping the child also recomputes the group tick.
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        standard.setChecked(!standard.isChecked());
                        updateObjectChecked(object);
                        listener.onClick(getAllStandards());
                        notifyDataSetChanged();
                    }
                }
            });

            binding.layoutResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecureStandardAdapter.class);
                    if (null != listener) {
                        listener.onTaskResult(standard.getStandardId());
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Example: a group that is unchecked with one ticked and one unticked child becomes checked,
     * and both children become ticked.
     */
    private void toggleObjectChecked(SecureObject object) {
        object.setChecked(!object.isChecked());
        for (SecureStandard standard : object.getList()) {
            if (null != standard) {
                standard.setChecked(object.isChecked());
            }
        }
    }

    /**
     * The group counts as checked only if every non-null standard is ticked; an empty list, or one
     * holding only nulls, counts as checked.
     */
    private void updateObjectChecked(SecureObject object) {
        boolean checked = true;
        for (SecureStandard standard : object.getList()) {
            if (null != standard) {
                if (true != standard.isChecked()) {
                    checked = false;
                    break;
                }
            }
        }
        object.setChecked(checked);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A null list becomes empty; because groupByObject clears each standard's tick, any earlier
     * selection is lost.
     */
    public void setStandards(List<SecureStandard> list) {
        if (null == list) {
            list = new ArrayList<>();
        }
        this.objects = groupByObject(list);
        notifyDataSetChanged();
    }

    public SecureObject getSecureObject(int groupPosition) {
        return objects.get(groupPosition);
    }

    public SecureStandard getStandard(int groupPosition, int childPosition) {
        return objects.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Writes the result only to the ticked standards of the group at groupIndex; if groupIndex is
     * past the last group, or that group's list is null, nothing changes.
     */
    public void applyTaskResult(String result) {
        if (groupIndex >= objects.size() || null == objects.get(groupIndex).getList()) {
            return;
        }
        for (SecureStandard st : objects.get(groupIndex).getList()) {
            if (st.isChecked()) {
                st.setTaskResult(result);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flattens the groups in display order into a new list that holds the same standard objects,
     * so changes made through it affect the adapter's rows.
     */
    public List<SecureStandard> getAllStandards() {
        List<SecureStandard> standards = new ArrayList<>();
        for (SecureObject obj : objects) {
            if (null != obj) {
                standards.addAll(obj.getList());
            }
        }
        return standards;
    }

    /**
     * The listener receives the flattened list even when no tick actually changed.
     */
    public void setAllChecked(boolean checked) {
        if (null != objects) {
            List<SecureStandard> standards = new ArrayList<>();
            for (SecureObject obj : objects) {
                if (null != obj) {
                    obj.setChecked(checked);
                    standards.addAll(obj.getList());
                }
            }
            for (SecureStandard st : standards) {
                if (null != st) {
                    st.setChecked(checked);
                }
            }
            if (null != listener) {
                listener.onClick(standards);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Reads the group at groupIndex. A missing group or a null list gives false, and an empty list
     * gives true.
     */
    public boolean isCurrentGroupAllChecked() {
        // Null entries are skipped and do not make the result false.
        if (groupIndex < objects.size() && objects.get(groupIndex).getList() != null) {
            for (SecureStandard st : objects.get(groupIndex).getList()) {
                if (null != st) {
                    if (!st.isChecked()) {
                        return false;
                    }
                }
            }
            return true;
        }

        return false;
    }

    public interface SecureStandardListener {

        void onTaskResult(String standardId);

        void onClick(List<SecureStandard> standards);

        void onStandardsChanged(List<SecureStandard> standards);
    }

    /**
     * Only reached from the dialog's adapter after showRiskDialog, which sets riskDialog and the
     * saved positions. The unqualified deduction becomes the full occupied score, and the risk
     * deduction is that score times the level's coefficient: a score of 5 and a coefficient of 2
     * give 10. The standard is saved through the model before the list is refreshed and the
     * group's list is reported.
     */
    @Override
    public void onClick(RiskLevel riskLevel) {
        riskDialog.dismiss();
        SecureStandard standard = objects.get(groupIndex).getList().get(childIndex);
        standard.setRiskLevel(riskLevel.getID());
        standard.setRiskLevelName(riskLevel.getLevel());
        standard.setCoefficient(riskLevel.getCoefficient());
        standard.setUnqualifiedDeduction((standard.getOccupiedScore()));
        standard.setRiskDeduction(standard.getOccupiedScore() * riskLevel.getCoefficient());
        secureModel.updateTaskStandard(standard);
        objects.get(groupIndex).getList().set(childIndex, standard);
        notifyDataSetChanged();
        listener.onStandardsChanged(objects.get(groupIndex).getList());
    }

    public void showRiskDialog(Context context, SecureStandard standard) {
        // Each call builds a new dialog and overwrites riskDialog. It is shown only when its
        // window exists, and it is laid out full-width at the bottom of the screen.
        riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        DialogRankBinding rankBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rank, null, false);
        View root = rankBinding.getRoot();
        riskDialog.setContentView(root);
        //初始化窗口
        Window dialogWindow = riskDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = dialogWindow.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;//窗口宽度
            wl.horizontalMargin = 0;//水平方向的边框间距
            dialogWindow.setAttributes(wl);
            // The levels are looked up by the standard's maximum risk level name. Passing this
            // adapter as listener routes the chosen level back to onClick(RiskLevel).
            List<RiskLevel> riskLevels = baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());
            RiskLevelAdapter rankAdapter = new RiskLevelAdapter(context, this);
            rankAdapter.setRiskLevels(riskLevels);
            rankBinding.rvRiskLevel.setLayoutManager(new LinearLayoutManager(context));
            rankBinding.rvRiskLevel.setHasFixedSize(true);
            rankBinding.rvRiskLevel.setAdapter(rankAdapter);
            // Cancel only dismisses the dialog, so the standard keeps its risk level.
            rankBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, SecureStandardAdapter.class);
                    riskDialog.dismiss();
                }
            });
            riskDialog.show();
        }
    }

    /**
     * The first standard with a given non-blank object name creates that group and supplies its
     * task, point and object ids; the inner loop then collects every standard with that name in
     * input order and clears its tick. Standards with a blank name are dropped. Groups keep the
     * order of first appearance, so the names A, B, A give group A with the first and third
     * standards and group B with the second.
     */
    private List<SecureObject> groupByObject(List<SecureStandard> standards) {
        List<SecureObject> objects = new ArrayList<>();
        Set<String> objNames = new HashSet<>();
        for (SecureStandard standard : standards) {
            if (null != standard && !CommonUtils.isBlank(standard.getObjName())) {
                if (objNames.add(standard.getObjName())) {
                    SecureObject object = new SecureObject();
                    object.setTaskId(standard.getTaskId());
                    object.setPointId(standard.getPointId());
                    object.setObjId(standard.getObjId());
                    object.setObjName(standard.getObjName());
                    objects.add(object);

                    List<SecureStandard> list = new ArrayList<>();
                    for (SecureStandard st : standards) {
                        if (null != st && standard.getObjName().equals(st.getObjName())) {
                            st.setChecked(false);
                            list.add(st);
                        }
                    }
                    object.setList(list);
                }
            }
        }
        return objects;
    }


}
