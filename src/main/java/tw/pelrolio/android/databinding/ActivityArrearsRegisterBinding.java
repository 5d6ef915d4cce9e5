/*
 * Holds typed references to a form layout made of a title bar include, a submit button, three edit
 * fields, an image list and five text views, and drives the included title bar along with itself.
 * The constructor fills twelve binding slots through mapBindings from the static include and id
 * tables, registers the title bar as a contained binding and calls invalidateAll. The title bar is
 * the only observed field: its change sets bit 0x1, while invalidateAll sets the full-rebind bit
 * 0x2. Pending checks, lifecycle owner and execution are all forwarded to the title bar, and
 * executeBindings clears the flags before running it.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityArrearsRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, ten id-tagged views at 1 to 10, and the title bar binding
        // at 11.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The only include lives under the root and puts its binding into slot 11.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {11},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Each id-tagged view gets a fixed slot; the constructor casts by these same indexes, so a
        // slot here and a cast below must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_content, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_measure, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_remark, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_image, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_date, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_lawyer_status, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_litigation_progress, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_next_date, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reason, 10);
    }
    // bit 0: titleBar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etMeasure;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvImage;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvLawyerStatus;
    @NonNull
    public final android.widget.TextView tvLitigationProgress;
    @NonNull
    public final android.widget.TextView tvNextDate;
    @NonNull
    public final android.widget.TextView tvReason;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ActivityArrearsRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, the title bar alone.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.etContent = (android.widget.EditText) bindings[2];
        this.etMeasure = (android.widget.EditText) bindings[3];
        this.etRemark = (android.widget.EditText) bindings[4];
        this.rvImage = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvDate = (android.widget.TextView) bindings[6];
        this.tvLawyerStatus = (android.widget.TextView) bindings[7];
        this.tvLitigationProgress = (android.widget.TextView) bindings[8];
        this.tvNextDate = (android.widget.TextView) bindings[9];
        this.tvReason = (android.widget.TextView) bindings[10];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[11];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Puts the binding in a fully dirty state so the first pass binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, dropping a pending 0x1, since a full rebind covers
                // it.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding still has set bits or the title bar reports pending work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id is accepted and true is returned with nothing
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so observers inside the title bar follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true, which makes the base class request a
            // rebind.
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
        // Snapshot and reset happen under one lock, so a change during execution is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, running the title bar's bindings is the whole pass.
        executeBindingsOn(titleBar);
    }
}
