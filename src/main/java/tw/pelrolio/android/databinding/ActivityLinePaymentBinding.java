/*
 * Binds activity_line_payment. Four text views, a cursor view, a ViewPager and an included title
 * bar are located once in the constructor and kept in fields. The include sits in the last slot,
 * 7, after the six id-mapped views. mDirtyFlags, guarded by the instance lock, collects pending
 * work. invalidateAll sets the full-rebind bit, onFieldChange routes title bar changes through
 * onIncludeToolbarChanged to set bit 0, and executeBindings clears all bits and rebinds the
 * include. The title bar also receives every invalidation, pending check and lifecycle owner that
 * this binding gets.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLinePaymentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 to 6 are the id-mapped views and 7 is the include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 7 here must match the bindings[7] cast in the constructor. Otherwise the title bar
        // field would receive the wrong object.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {7},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_else_house, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_line_stop, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_payment_house, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_serve, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_cursor, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_pager, 6);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvElseHouse;
    @NonNull
    public final android.widget.TextView tvLineStop;
    @NonNull
    public final android.widget.TextView tvPaymentHouse;
    @NonNull
    public final android.widget.TextView tvServe;
    @NonNull
    public final android.view.View viewCursor;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityLinePaymentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar include, which is handled as local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvElseHouse = (android.widget.TextView) bindings[1];
        this.tvLineStop = (android.widget.TextView) bindings[2];
        this.tvPaymentHouse = (android.widget.TextView) bindings[3];
        this.tvServe = (android.widget.TextView) bindings[4];
        this.viewCursor = (android.view.View) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[7];
        // Registers the title bar as a child binding, so executeBindingsOn in executeBindings can
        // rebind it.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones. The constructor's call here replaces that with
                // exactly 0x2, bit 1, so no stray include bit is left set.
                mDirtyFlags = 0x2L;
        }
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
        // A pending rebind in the title bar makes this binding report pending as well.
        if (includeToolbar.hasPendingBindings()) {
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
        // Forwarded so the include observes the same lifecycle as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, which means the whole include object changed. For example,
     * fieldId 0 moves mDirtyFlags from 0 to 0x1, while fieldId 5 leaves it untouched and returns
     * false.
     */
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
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
            // Takes the snapshot and zeroes the flags in one locked step. An invalidation that
            // arrives afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar is rebound on every pass, whichever bits the snapshot held.
        executeBindingsOn(includeToolbar);
    }
}
