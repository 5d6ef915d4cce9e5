/*
 * Holds typed references to the views of a screen built from a title bar include, a tab strip, a
 * refreshable list and a no-content include, and keeps the two included bindings in step with it.
 * The constructor resolves every view once through mapBindings using the static include and id
 * tables, registers both includes as contained bindings, then calls invalidateAll. Invalidation,
 * pending checks, lifecycle owner and execution are forwarded to both includes, so outer and inner
 * bindings refresh together. A change reported by either include sets one bit in mDirtyFlags under
 * the object's lock, and executeBindings clears the flags before running the includes' own
 * bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityArrearsHurryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: index 0 is the root, 1 to 3 the id-tagged views, 4 and 5 the included
        // bindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0; the arrays pair by position, so include_title_bar fills
        // slot 5 and include_no_content slot 4, the reverse of the order they are listed in.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {5, 4},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        // Maps view ids to slots so mapBindings can place views that carry an id rather than a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_layout, 3);
    }
    // bit 0: includeNoContent changed, 1: includeToolbar changed; bit 2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding includeNoContent;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityArrearsHurryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag below then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[2];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.includeNoContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[4];
        setContainedBinding(this.includeNoContent);
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[5];
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Starts fully dirty so the first scheduled pass runs executeBindings and, through it,
        // both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-include bits are replaced by the
                // full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        includeNoContent.invalidateAll();
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding under its lock first, then each include; any one with pending
            // work makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is accepted and true comes back
        // without the value being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to both includes so their lifecycle-aware observers follow the host.
        includeNoContent.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeNoContent and 1 is includeToolbar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onIncludeNoContentChanged((tw.pelrolio.android.databinding.NoContentBinding) object, fieldId);
            case 1 :
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeNoContentChanged(tw.pelrolio.android.databinding.NoContentBinding IncludeNoContent, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class to schedule a
        // rebind; other field ids are ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a change arriving while the includes
        // execute sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own; executing the two includes is the whole
        // pass, whatever bits were set.
        executeBindingsOn(includeNoContent);
        executeBindingsOn(includeToolbar);
    }
}
