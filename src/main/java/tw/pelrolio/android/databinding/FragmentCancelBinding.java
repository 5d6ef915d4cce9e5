/*
 * Holds typed references to five TextViews and two Buttons under a LinearLayout root, all filled
 * by one mapBindings pass in the constructor. There are no variables, included layouts or observed
 * fields, so the dirty-flag word only records that a rebind was requested. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under synchronized(this).
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentCancelBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes, only the id table below decides which views get a slot.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow the order of these ids, and with the root at slot 0 that makes the
        // eight slots passed to mapBindings.
        sViewsWithIds.put(tw.pelrolio.android.R.id.code_text, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.company_text, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.name_text, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.purpose_text, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.scan_button, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.submit_button, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.time_text, 7);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView companyText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView purposeText;
    @NonNull
    public final android.widget.Button scanButton;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.TextView timeText;

    public FragmentCancelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, which is why onFieldChange has nothing to accept.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeText = (android.widget.TextView) bindings[1];
        this.companyText = (android.widget.TextView) bindings[2];
        this.nameText = (android.widget.TextView) bindings[3];
        this.purposeText = (android.widget.TextView) bindings[4];
        this.scanButton = (android.widget.Button) bindings[5];
        this.submitButton = (android.widget.Button) bindings[6];
        this.timeText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists here, so a full invalidation is 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id and value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to write into the views, so a run only clears the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
