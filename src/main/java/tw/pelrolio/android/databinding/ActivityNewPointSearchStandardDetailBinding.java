/*
 * Binds a RecyclerView and an included title bar, whose binding is nested here as local field 0 at
 * slot 1. Bit 0 of mDirtyFlags belongs to the include and 0x2 marks a full invalidation. The root
 * is not kept as a field; the constructor only clears its tag. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings act on this binding first and then on titleBar.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_new_point_search_standard_detail: direct references to the views the code uses, looked up once.
 */
public class ActivityNewPointSearchStandardDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the title-bar include at 1, and the RecyclerView at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ActivityNewPointSearchStandardDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 1 covers the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // passed up here.
        setContainedBinding(this.titleBar);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so both rebuild on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes with the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change (fieldId 0) on localFieldId 0 ORs in 0x1 and returns
        // true. Anything else returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar's bindings run in the same pass, after this binding has cleared its word.
        executeBindingsOn(titleBar);
    }

    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 0x2 before any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
