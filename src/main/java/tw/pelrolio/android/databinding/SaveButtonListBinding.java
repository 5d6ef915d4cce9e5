/*
 * Binds a RelativeLayout root holding an included no-content layout, a RecyclerView and a save
 * Button, and exposes each as a field. The constructor fills four slots, registers the
 * NoContentBinding as a child and schedules a first rebind. Child changes set dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears both bits and rebinds only the child, since no
 * values are applied to the list or the button.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class SaveButtonListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final Button saveButton;
    private final RelativeLayout mboundView0;
    public final NoContentBinding noContent;
    public final RecyclerView recyclerView;

    /**
     * Meaningful bits are 0x1 for noContent and 0x2 for full invalidation. The -1 start makes the
     * first hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parent slot 0 means the include is a direct child of the root and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // The list maps to slot 2 and the save button to slot 3. Four slots in total, counting the
        // root and the include.
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.bt_save, 3);
    }

    public SaveButtonListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the noContent binding at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        saveButton = (Button) bindings[3];
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        noContent = (NoContentBinding) bindings[1];
        // Without this, change reports from the included layout would not reach this binding.
        setContainedBinding(this.noContent);
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2. Either value triggers the rebind path.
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
        // Reached only when this binding's own flags are 0.
        return (noContent.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this owner.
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
                    // Only field id 0 is acted on. For example, 0 becomes 0x1, and a later
                    // invalidateAll turns it into 0x2.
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
            // Clearing under the lock is the only effect on this binding's own state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noContent);
    }
}
