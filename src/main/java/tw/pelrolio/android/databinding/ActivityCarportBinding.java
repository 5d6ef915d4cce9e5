/*
 * Holds typed references to a layout with a search field, two lists and a title bar include, and
 * keeps that include in step with it. The constructor fills five slots through mapBindings from
 * the static tables, registers the title bar as a contained binding and calls invalidateAll. A
 * title bar change sets bit 0x1 and invalidateAll sets the full-rebind bit 0x2. Pending checks,
 * lifecycle owner and execution are forwarded to the title bar, and executeBindings clears the
 * flags before running it.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCarportBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, three id-tagged views at 1 to 3, and the title bar binding at
        // 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title bar include is nested under the root and its binding goes into slot 4.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_search, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_carport, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_park, 3);
    }
    // bit 0: layoutTitle changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCarport;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPark;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding layoutTitle;

    public ActivityCarportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts the observed local fields, which here is layoutTitle alone.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.rvCarport = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvPark = (android.support.v7.widget.RecyclerView) bindings[3];
        this.layoutTitle = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[4];
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1 with the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has set bits or layoutTitle reports its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so any id is accepted and true is returned without storing
        // the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutTitle; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onLayoutTitleChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutTitleChanged(tw.pelrolio.android.databinding.TitleBarBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which leads the base class to schedule
            // a rebind.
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
        // Snapshot and reset share one lock, so a change during execution is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, executing layoutTitle is the whole pass.
        executeBindingsOn(layoutTitle);
    }
}
