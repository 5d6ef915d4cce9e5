/*
 * Holds references to the fields of layout activity_report_deal_service_fee_add: text views for
 * project, standard and dates, edit texts for amounts, quantities, formula and memo, a two-button
 * radio group and an add button, plus the included title bar binding held in the field named
 * toolbar. The constructor fills all of them from a single mapBindings pass. The remaining methods
 * handle this binding's dirty flags and then pass the same call on to that title bar. No layout
 * variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Adding a service fee: project, standard, dates, quantities, amount, charge choice and memo.
 */
public class ActivityReportDealServiceFeeAddBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the root at 0, the title bar include at 1 and the seventeen views with
        // ids at 2 to 18. This count must match the 19 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        // The include is found under the root and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Each id maps to the slot that the constructor casts. The two radio buttons have their
        // own slots, 15 and 16, separate from the group at 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_project, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_standard, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_standard_amount, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_standard_formula, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_start_date, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_end_date, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_date, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_should_fee_date, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_number1, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_number2, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_charge_calc, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_due_amount, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.radio_group, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_yes, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_no, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_memo, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_add_fee, 18);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * It is typed as the title bar binding despite its name, and it is used below without a null
     * check, so the layout must contain that include.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvFeeProject;
    @NonNull
    public final android.widget.TextView tvFeeStandard;
    @NonNull
    public final android.widget.EditText etStandardAmount;
    @NonNull
    public final android.widget.EditText etStandardFormula;
    @NonNull
    public final android.widget.TextView tvFeeStartDate;
    @NonNull
    public final android.widget.TextView tvFeeEndDate;
    @NonNull
    public final android.widget.TextView tvFeeDate;
    @NonNull
    public final android.widget.TextView tvShouldFeeDate;
    @NonNull
    public final android.widget.EditText etNumber1;
    @NonNull
    public final android.widget.EditText etNumber2;
    @NonNull
    public final android.widget.EditText etChargeCalc;
    @NonNull
    public final android.widget.EditText etDueAmount;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton rbYes;
    @NonNull
    public final android.widget.RadioButton rbNo;
    @NonNull
    public final android.widget.EditText etMemo;
    @NonNull
    public final android.widget.Button btnAddFee;

    public ActivityReportDealServiceFeeAddBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: the title bar, as id 0.
        super(bindingComponent, root, 1);
        // The slot indices in the array follow the table above. For example, slot 13 holds
        // et_due_amount and slot 18 holds btn_add_fee.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Links the title bar binding to this one so that its rebind requests run through this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvFeeProject = (android.widget.TextView) bindings[2];
        this.tvFeeStandard = (android.widget.TextView) bindings[3];
        this.etStandardAmount = (android.widget.EditText) bindings[4];
        this.etStandardFormula = (android.widget.EditText) bindings[5];
        this.tvFeeStartDate = (android.widget.TextView) bindings[6];
        this.tvFeeEndDate = (android.widget.TextView) bindings[7];
        this.tvFeeDate = (android.widget.TextView) bindings[8];
        this.tvShouldFeeDate = (android.widget.TextView) bindings[9];
        this.etNumber1 = (android.widget.EditText) bindings[10];
        this.etNumber2 = (android.widget.EditText) bindings[11];
        this.etChargeCalc = (android.widget.EditText) bindings[12];
        this.etDueAmount = (android.widget.EditText) bindings[13];
        this.radioGroup = (android.widget.RadioGroup) bindings[14];
        // rbYes and rbNo are kept alongside radioGroup, so code can read either a single button or
        // the group.
        this.rbYes = (android.widget.RadioButton) bindings[15];
        this.rbNo = (android.widget.RadioButton) bindings[16];
        this.etMemo = (android.widget.EditText) bindings[17];
        this.btnAddFee = (android.widget.Button) bindings[18];
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; bit 0 is the title bar field, and this assignment
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated before requestRebind, so both are dirty when the pass runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only once this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner, null included.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // Example: localFieldId 0 with fieldId 0 ORs in 0x1. Anything else returns
                    // false and leaves the flags alone.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared while locked so that a concurrent change marks the next pass.
            mDirtyFlags = 0;
        }
        // Runs only the title bar's bindings; none of the seventeen form views has an expression
        // here.
        executeBindingsOn(toolbar);
    }
}
