/*
 * Gives typed access to an input form of two buttons, five edit fields, a LinearLayout, eight text
 * views and a title-bar include, all taken once from the slot array that mapBindings fills from
 * the static tables. The constructor's slot reads must match sIncludes and sViewsWithIds exactly;
 * after them it tags the root and queues a first pass. Nothing is bound by expression, so
 * mDirtyFlags only records owed work, and every pass consists of running the title bar's pending
 * bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCoustInputBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 to 16 the id-mapped views in the order below, and 17
        // the title bar. The 18 passed to mapBindings must agree.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {17},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids and slots run in step with the constructor's reads. For example, et_due_amount in
        // slot 3 becomes etDueAmount, and tv_user_name in slot 16 becomes tvUserName.
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_clear_customer, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_due_amount, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_num, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_remark, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_service_fee_standard_amount, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_service_fee_standard_formula, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_clear_customer, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_due_date, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_date, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_date, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_house, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_service_fee_project, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_service_fee_standard, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_date, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user_name, 16);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnClearCustomer;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etDueAmount;
    @NonNull
    public final android.widget.EditText etNum;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.EditText etServiceFeeStandardAmount;
    @NonNull
    public final android.widget.EditText etServiceFeeStandardFormula;
    @NonNull
    public final android.widget.LinearLayout layoutClearCustomer;
    @NonNull
    public final android.widget.TextView tvDueDate;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvFeeDate;
    @NonNull
    public final android.widget.TextView tvHouse;
    @NonNull
    public final android.widget.TextView tvServiceFeeProject;
    @NonNull
    public final android.widget.TextView tvServiceFeeStandard;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvUserName;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityCoustInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single local field observer that onFieldChange's id 0 refers to.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, read by mapBindings, is cleared; setRootTag at the end then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.btnClearCustomer = (android.widget.Button) bindings[1];
        this.btnSubmit = (android.widget.Button) bindings[2];
        this.etDueAmount = (android.widget.EditText) bindings[3];
        this.etNum = (android.widget.EditText) bindings[4];
        this.etRemark = (android.widget.EditText) bindings[5];
        this.etServiceFeeStandardAmount = (android.widget.EditText) bindings[6];
        this.etServiceFeeStandardFormula = (android.widget.EditText) bindings[7];
        // Slot 8 is cast to LinearLayout rather than Button, so the view type in the layout must
        // stay in step with this cast.
        this.layoutClearCustomer = (android.widget.LinearLayout) bindings[8];
        this.tvDueDate = (android.widget.TextView) bindings[9];
        this.tvEndDate = (android.widget.TextView) bindings[10];
        this.tvFeeDate = (android.widget.TextView) bindings[11];
        this.tvHouse = (android.widget.TextView) bindings[12];
        this.tvServiceFeeProject = (android.widget.TextView) bindings[13];
        this.tvServiceFeeStandard = (android.widget.TextView) bindings[14];
        this.tvStartDate = (android.widget.TextView) bindings[15];
        this.tvUserName = (android.widget.TextView) bindings[16];
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[17];
        // Registers the title bar as contained in this binding, whose executeBindings runs the
        // include's pass.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, one past the single local field bit, and stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own pending state stays set until its pass
        // runs.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only after the lock is released; work pending in the include alone makes the
        // result true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other local id returns false with the flags
                // untouched.
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        // Field id 0 sets bit 0, so flags of 0x2 become 0x3 and true is returned; any other field
        // id returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are cleared under the lock before the include runs, so a change arriving
            // during its pass sets a new bit and keeps hasPendingBindings true.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
