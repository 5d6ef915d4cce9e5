/*
 * Holds typed references to 24 views of fragment_salary_info: a content LinearLayout and 23
 * TextViews. mapBindings fills a 25-slot array, with the root in slot 0 and every other view
 * placed by the static id table. The constructor casts slots 1 to 24 into final fields and does
 * not keep the root. No variables or observed fields exist, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear a single flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_salary_info: direct references to the views the code uses, looked up once.
 */
public class FragmentSalaryInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run without gaps from 1 to 24 in listing order. Each must match the cast in
        // the constructor, because a shifted slot hands a field the wrong view or fails its cast
        // at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_select_date, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_month_wage, 5);
        sViewsWithIds.put(R.id.tv_base_wage, 6);
        sViewsWithIds.put(R.id.tv_job_wage, 7);
        sViewsWithIds.put(R.id.tv_absence_deduction, 8);
        sViewsWithIds.put(R.id.tv_pal_deduction, 9);
        sViewsWithIds.put(R.id.tv_sl_deduction, 10);
        sViewsWithIds.put(R.id.tv_absenteeism_deduction, 11);
        sViewsWithIds.put(R.id.tv_la_deduction, 12);
        sViewsWithIds.put(R.id.tv_ml_deduction, 13);
        sViewsWithIds.put(R.id.tv_iiv_deduction, 14);
        sViewsWithIds.put(R.id.tv_daily_deduction, 15);
        sViewsWithIds.put(R.id.tv_other_deduction, 16);
        sViewsWithIds.put(R.id.tv_should_pay_wage, 17);
        sViewsWithIds.put(R.id.tv_pp_deduction, 18);
        sViewsWithIds.put(R.id.tv_mp_deduction, 19);
        sViewsWithIds.put(R.id.tv_ui_deduction, 20);
        sViewsWithIds.put(R.id.tv_pfp_deduction, 21);
        sViewsWithIds.put(R.id.tv_income_tax, 22);
        sViewsWithIds.put(R.id.tv_afss_total, 23);
        sViewsWithIds.put(R.id.tv_real_wage, 24);
    }

    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvSelectDate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMonthWage;
    @NonNull
    public final android.widget.TextView tvBaseWage;
    @NonNull
    public final android.widget.TextView tvJobWage;
    @NonNull
    public final android.widget.TextView tvAbsenceDeduction;
    /**
     * Field names turn lower-case id parts into upper-case groups (tv_pal_deduction becomes
     * tvPALDeduction), so the slot number is the reliable link between a field and its id.
     */
    @NonNull
    public final android.widget.TextView tvPALDeduction;
    @NonNull
    public final android.widget.TextView tvSLDeduction;
    @NonNull
    public final android.widget.TextView tvAbsenteeismDeduction;
    @NonNull
    public final android.widget.TextView tvLADeduction;
    @NonNull
    public final android.widget.TextView tvMLDeduction;
    @NonNull
    public final android.widget.TextView tvIIVDeduction;
    @NonNull
    public final android.widget.TextView tvDailyDeduction;
    @NonNull
    public final android.widget.TextView tvOtherDeduction;
    @NonNull
    public final android.widget.TextView tvShouldPayWage;
    @NonNull
    public final android.widget.TextView tvPPDeduction;
    @NonNull
    public final android.widget.TextView tvMPDeduction;
    @NonNull
    public final android.widget.TextView tvUIDeduction;
    @NonNull
    public final android.widget.TextView tvPFPDeduction;
    @NonNull
    public final android.widget.TextView tvIncomeTax;
    @NonNull
    public final android.widget.TextView tvAFSSTotal;
    @NonNull
    public final android.widget.TextView tvRealWage;

    public FragmentSalaryInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no observable is registered for onFieldChange to report.
        super(bindingComponent, root, 0);
        // The count of 25 is one more than the highest slot, 24. A new view needs a new slot and a
        // larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slot 0 holds the root; apart from having its tag cleared just above, it is not kept in a
        // field.
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.tvSelectDate = (android.widget.TextView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvMonthWage = (android.widget.TextView) bindings[5];
        this.tvBaseWage = (android.widget.TextView) bindings[6];
        this.tvJobWage = (android.widget.TextView) bindings[7];
        this.tvAbsenceDeduction = (android.widget.TextView) bindings[8];
        this.tvPALDeduction = (android.widget.TextView) bindings[9];
        this.tvSLDeduction = (android.widget.TextView) bindings[10];
        this.tvAbsenteeismDeduction = (android.widget.TextView) bindings[11];
        this.tvLADeduction = (android.widget.TextView) bindings[12];
        this.tvMLDeduction = (android.widget.TextView) bindings[13];
        this.tvIIVDeduction = (android.widget.TextView) bindings[14];
        this.tvDailyDeduction = (android.widget.TextView) bindings[15];
        this.tvOtherDeduction = (android.widget.TextView) bindings[16];
        this.tvShouldPayWage = (android.widget.TextView) bindings[17];
        this.tvPPDeduction = (android.widget.TextView) bindings[18];
        this.tvMPDeduction = (android.widget.TextView) bindings[19];
        this.tvUIDeduction = (android.widget.TextView) bindings[20];
        this.tvPFPDeduction = (android.widget.TextView) bindings[21];
        this.tvIncomeTax = (android.widget.TextView) bindings[22];
        this.tvAFSSTotal = (android.widget.TextView) bindings[23];
        this.tvRealWage = (android.widget.TextView) bindings[24];
        // Records this binding on the root so a later lookup from the root finds this instance.
        setRootTag(root);
        // The initial all-ones flags become just 0x1 here, and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-ones starting state, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value; there are no variable fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes nothing to the views. It only marks the binding clean, so
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x1. Field initializers run before the constructor body even though this field
     * is declared last.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
