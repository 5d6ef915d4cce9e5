/*
 * Gives the line screen typed references to two lists, rvStart and rvPoint, the pointLayout
 * container and one no-content include per list, all found in one mapBindings pass over six slots.
 * Both includes are child bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings handle this binding's mask first, then the start include, then the point
 * include. No variables or field changes are handled, so the only bit set after construction is
 * the 0x1 from invalidateAll.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout fragment_task_line.
 */
public class FragmentLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both copies of the same include layout sit in the root; the first takes slot 1 and the
        // second slot 4, leaving slots 2, 3 and 5 for the ids below.
        sIncludes.setIncludes(0, new String[]{"include_no_content", "include_no_content"}, new int[]{1, 4}, new int[]{R.layout.include_no_content, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_start, 2);
        sViewsWithIds.put(R.id.point_layout, 3);
        sViewsWithIds.put(R.id.rv_point, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NoContentBinding includeEmptyStart;
    @NonNull
    public final RecyclerView rvStart;
    @NonNull
    public final LinearLayout pointLayout;
    @NonNull
    public final NoContentBinding includeEmptyPoint;
    @NonNull
    public final RecyclerView rvPoint;
    /**
     * -1 sets all 64 bits, so the binding is pending from creation until executeBindings clears
     * the mask.
     */
    private long mDirtyFlags = -1;

    public FragmentLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 local fields are observed, one per include.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeEmptyStart = (NoContentBinding) bindings[1];
        setContainedBinding(this.includeEmptyStart);
        this.rvStart = (RecyclerView) bindings[2];
        this.pointLayout = (LinearLayout) bindings[3];
        this.includeEmptyPoint = (NoContentBinding) bindings[4];
        setContainedBinding(this.includeEmptyPoint);
        this.rvPoint = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        includeEmptyStart.invalidateAll();
        includeEmptyPoint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so this binding is only idle once its own mask
        // and both children are clear.
        if (includeEmptyStart.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyPoint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyStart.setLifecycleOwner(lifecycleOwner);
        includeEmptyPoint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so changes reported on either include never set a bit in
        // this mask.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the start include before the point include, the same order used in invalidateAll
        // and setLifecycleOwner.
        executeBindingsOn(includeEmptyStart);
        executeBindingsOn(includeEmptyPoint);
    }
}
