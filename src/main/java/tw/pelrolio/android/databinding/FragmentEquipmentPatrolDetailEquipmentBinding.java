/*
 * Resolves, in one mapBindings call, a search row with its text field and scan icon, a menu text,
 * an empty view, a RecyclerView and an included no-content layout bound as includeBottom. The
 * constructor registers includeBottom as a contained binding and marks everything dirty.
 * mDirtyFlags is guarded by the object lock. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also forward to includeBottom.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Equipment of one patrol task: search with scan, delete menu, the list and the empty view.
 */
public class FragmentEquipmentPatrolDetailEquipmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the include, and 2 to 7 the ids below in the order they
        // are listed.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_no_content"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_search, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_search, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_scan, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_menu, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.empty_view, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding includeBottom;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.TextView tvMenu;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentEquipmentPatrolDetailEquipmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the include, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag below stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.includeBottom = (tw.pelrolio.android.databinding.NoContentBinding) bindings[1];
        // Links includeBottom to this binding as its container, so the include's rebind requests
        // pass through here.
        setContainedBinding(this.includeBottom);
        this.llSearch = (android.widget.LinearLayout) bindings[2];
        this.etSearch = (android.widget.EditText) bindings[3];
        this.ivScan = (android.widget.ImageView) bindings[4];
        this.tvMenu = (android.widget.TextView) bindings[5];
        this.emptyView = (android.widget.LinearLayout) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, leaving 0x1 free for an include change. The include
                // is invalidated next so it rebinds as well.
                mDirtyFlags = 0x2L;
        }
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while its include still has work.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes with the same lifecycle.
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // The range check fixes localFieldId at 0, so this sets 1L << 0 = 0x1.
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
            // Reset under the lock, so an invalidation after this point sets a flag again for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs includeBottom's own pending bindings after this binding's flags are cleared.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
