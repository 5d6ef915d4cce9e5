/*
 * Keeps direct references to the views of a screen with a refreshable record list, a title bar and
 * an empty-state block. The constructor finds them in one walk of the root view through
 * mapBindings and wraps the two included layouts as child bindings. executeBindings writes no view
 * values of its own. mDirtyFlags only records whether a rebind is pending, and every read or write
 * of it holds this object's lock. Invalidation, pending checks, execution and the lifecycle owner
 * are all passed on to the two child bindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_equipment_inspection_records: direct references to the views the code uses, looked up once.
 */
public class ActivityEquipmentInspectionRecordsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in the array mapBindings fills: 0 is the root, 1 the include_no_content
        // binding, 2 the include_title_bar binding, and the two ids below take 3 and 4; the
        // constructor's casts rely on exactly this numbering.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_no_content", "include_title_bar"},
            new int[] {1, 2},
            new int[] {R.layout.include_no_content, R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_records, 4);
    }

    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContentLayout;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRecords;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;

    public ActivityEquipmentInspectionRecordsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local field ids 0 and 1, the range onFieldChange accepts; the next bit
        // up, 1L << 2 = 0x4, serves as the full-rebind value set in invalidateAll.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.noContentLayout = (tw.pelrolio.android.databinding.NoContentBinding) bindings[1];
        // Registers the include as a child of this binding; the overrides below still reach into
        // it explicitly for invalidation, pending checks and execution.
        setContainedBinding(this.noContentLayout);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.toolbarLayout);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[3];
        this.rvRecords = (android.support.v7.widget.RecyclerView) bindings[4];
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // the root view.
        setRootTag(root);
        // Runs last, after every final field is assigned, because invalidateAll dereferences both
        // child bindings; it overwrites the all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        noContentLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noContentLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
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
        this.noContentLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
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
        executeBindingsOn(noContentLayout);
        executeBindingsOn(toolbarLayout);
    }

    /**
     * All ones once the super constructor returns, so the binding counts as pending until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
