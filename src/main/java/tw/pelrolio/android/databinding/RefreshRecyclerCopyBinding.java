/*
 * Binds a RelativeLayout root with an included no-content layout, a refresh layout and a
 * RecyclerView. The slot layout and the flag handling are identical to RefreshRecyclerBinding3.
 * The constructor maps four slots, registers NoContentBinding as a child and invalidates. The
 * child's reports set 0x1, invalidateAll sets 0x2, and executeBindings zeroes the flags before
 * rebinding the child.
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

public class RefreshRecyclerCopyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mboundView0;
    public final MaterialRefreshLayout refreshLayout;
    public final NoContentBinding noContent;
    public final RecyclerView recyclerView;

    /**
     * Of the initial all-ones value, only bits 0x1 and 0x2 carry meaning.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root, slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // The refresh view goes to slot 2 and the main list to slot 3. Changing these means
        // changing the casts below.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv_main, 3);
    }

    public RefreshRecyclerCopyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 matches the single case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        refreshLayout = (MaterialRefreshLayout) bindings[2];
        noContent = (NoContentBinding) bindings[1];
        // Makes the child's changes flow into onFieldChange as local field 0.
        setContainedBinding(this.noContent);
        recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: 0x1 pending from the child becomes 0x2, still nonzero, and then the child
            // itself is invalidated.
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
        // Asked only when the own flags are already clear.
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
        if (fieldId == 0) {
            synchronized (this) {
                    // OR keeps any 0x2 already set. For example, 0x2 becomes 0x3.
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
            // Zeroed under the same lock that guards every write, so no concurrent OR is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noContent);
    }
}
