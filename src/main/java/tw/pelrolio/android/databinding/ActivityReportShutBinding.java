/*
 * Holds direct references to the views of a work-order closing form: a title bar include, a
 * close-type radio group, cause and work-hour sections with their inputs, hour and ratio text
 * views, a remarks box, a picture list and two buttons. All are resolved once in the constructor
 * from the slot tables. The dirty-flag methods only schedule and clear passes, and each pass,
 * invalidation, pending check and lifecycle owner goes on to the included title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Closing a work order: close type, cause, work hours, remarks, pictures.
 */
public class ActivityReportShutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots: 0 is the outer view, 1 is the title bar include, and 2 to 14 are the
        // id'd views below. The same 15 is passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow field order. Adding a view means a new put, field and cast, and
        // raising both slot counts.
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_close_type, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_normal_close, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_close_cause, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_cause, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_work_hour, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_number, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rated_work_hour, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sum_hours, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_kpi_ratio, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_remarks, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_picture, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_add_photo, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_close, 14);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the title bar include's binding, held under the name toolbarLayout. All forwarding
     * below uses this field.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    /**
     * Only rbNormalClose gets a field of its own. Any other buttons in rgCloseType are reached
     * through the group.
     */
    @NonNull
    public final android.widget.RadioGroup rgCloseType;
    @NonNull
    public final android.widget.RadioButton rbNormalClose;
    /**
     * llCloseCause and llWorkHour are held as LinearLayouts beside the inputs that follow them.
     * Nothing in this binding changes their visibility.
     */
    @NonNull
    public final android.widget.LinearLayout llCloseCause;
    @NonNull
    public final android.widget.EditText edCause;
    @NonNull
    public final android.widget.LinearLayout llWorkHour;
    /**
     * edNumber, edCause and edRemarks are EditTexts. Reading and checking their text is left to
     * the code that owns this binding.
     */
    @NonNull
    public final android.widget.EditText edNumber;
    /**
     * These three TextViews get no values from executeBindings, so whatever they show is written
     * through these fields.
     */
    @NonNull
    public final android.widget.TextView tvRatedWorkHour;
    @NonNull
    public final android.widget.TextView tvSumHours;
    @NonNull
    public final android.widget.TextView tvKpiRatio;
    @NonNull
    public final android.widget.EditText edRemarks;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPicture;
    @NonNull
    public final android.widget.Button btnAddPhoto;
    @NonNull
    public final android.widget.Button btnClose;

    /**
     * Each cast must match the view type at that slot in the layout, or building the binding
     * throws ClassCastException.
     */
    public ActivityReportShutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.rgCloseType = (android.widget.RadioGroup) bindings[2];
        this.rbNormalClose = (android.widget.RadioButton) bindings[3];
        this.llCloseCause = (android.widget.LinearLayout) bindings[4];
        this.edCause = (android.widget.EditText) bindings[5];
        this.llWorkHour = (android.widget.LinearLayout) bindings[6];
        this.edNumber = (android.widget.EditText) bindings[7];
        this.tvRatedWorkHour = (android.widget.TextView) bindings[8];
        this.tvSumHours = (android.widget.TextView) bindings[9];
        this.tvKpiRatio = (android.widget.TextView) bindings[10];
        this.edRemarks = (android.widget.EditText) bindings[11];
        this.rvPicture = (android.support.v7.widget.RecyclerView) bindings[12];
        this.btnAddPhoto = (android.widget.Button) bindings[13];
        this.btnClose = (android.widget.Button) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x2 (1 << 1), dropping any single field bits still
                // pending.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, per the count 1 given to super. fieldId 0 on it ORs in
        // 0x1 and returns true, and any other pair returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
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
            // Reset under the lock, so a field change racing with this pass sets a new bit rather
            // than being wiped out later.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
