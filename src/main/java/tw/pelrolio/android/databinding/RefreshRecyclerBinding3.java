/*
 * Binds a RelativeLayout root holding an included no-content layout, a refresh layout and a
 * RecyclerView, and exposes each as a field. The constructor maps four slots and keeps the
 * NoContentBinding as its only child. A change report from it sets bit 0x1, and invalidateAll sets
 * 0x2 and forwards to the child. executeBindings clears the flags and rebinds the child, so this
 * binding applies nothing to its own views.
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
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding3 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mboundView0;
    public final MaterialRefreshLayout refreshLayout;
    public final NoContentBinding noContent;
    public final RecyclerView recyclerView;

    /**
     * Bit 0x1 means noContent changed and 0x2 means a full invalidation. Starting at -1 means the
     * first check reports pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parent slot 0 is the root, so the include goes directly under it and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. The four-slot count in IncludedLayouts and mapBindings
        // covers slots 0 to 3.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv_main, 3);
    }

    public RefreshRecyclerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, is the noContent binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        refreshLayout = (MaterialRefreshLayout) bindings[2];
        noContent = (NoContentBinding) bindings[1];
        // Without this registration the child's change reports would not reach onFieldChange.
        setContainedBinding(this.noContent);
        recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the field to 0x2 rather than OR-ing still leaves it nonzero, which is all
            // hasPendingBindings checks.
            mDirtyFlags = 0x2L;
        }
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when the own flags are zero, and outside the lock.
        return (noContent.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNoContentChanged(NoContentBinding NoContent, int fieldId) {
        // Any field id other than 0 is ignored and returns false, so the flags stay unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is not used further. Zeroing under the lock is what clears the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noContent);
    }
}
