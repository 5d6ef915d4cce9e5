/*
 * Binds an on-duty list screen: a RecyclerView inside a MaterialRefreshLayout, an included
 * empty-state layout and an included title bar. The constructor maps the tree in one call, stores
 * each slot in a final field and then invalidates. Both includes are observed as local fields 0
 * and 1. onFieldChange routes their changes to per-include handlers, which set 0x1 and 0x2, while
 * invalidateAll sets 0x4 and cascades to both children. executeBindings clears the flags and
 * flushes the children, empty-state first.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityOnDutyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, RecyclerView 1, refresh layout 2, empty-state binding 3 and title
        // bar binding 4. Here the includes are numbered after the id views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The three arrays pair each include name with its slot and its layout resource by
        // position. Reordering one array without the others would put a binding in the wrong
        // field.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {4, 3},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh_layout, 2);
    }
    // bit 0: noContent changed, 1: titleBar changed; bit 2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ActivityOnDutyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one per include, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root is kept as a private field only so its lookup tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[2];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[4];
        // Each include is registered as a child right after its field is set, so rebinding and
        // lifecycle changes reach it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after both include fields are set, because invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set here; the children are invalidated separately
                // below.
                mDirtyFlags = 0x4L;
        }
        noContent.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the same order they are flushed, and the first one with work
        // ends the check.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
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
        // Forwarded to both includes so their observers follow the same owner as this binding.
        noContent.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 1 with fieldId 0 goes to onTitleBarChanged and sets 0x2. An
        // unknown localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onNoContentChanged((tw.pelrolio.android.databinding.NoContentBinding) object, fieldId);
            case 1 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for a whole-object change (fieldId 0). Any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onNoContentChanged(tw.pelrolio.android.databinding.NoContentBinding NoContent, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule as the empty-state handler, but it sets bit 0x2.
     */
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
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
        synchronized(this) {
            // The flags are read and reset in one locked step, so a change arriving at the same
            // moment is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The empty-state include is flushed first, then the title bar; each runs only if it has
        // pending bindings.
        executeBindingsOn(noContent);
        executeBindingsOn(titleBar);
    }
}
