/*
 * Binds the list screen layout: a recycler view plus two included layouts, a title bar and a
 * no-content view, all found at construction. Each included binding is an observed local field (0
 * for the title bar, 1 for no-content). A whole-object change in either one sets bit 0 or bit 1 of
 * mDirtyFlags, and invalidateAll sets bit 2. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all passed on to both included bindings.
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

public class RecyclerListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts viewIncludes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIncludes = new IncludedLayouts(4);
        // Both includes sit directly under the root (slot 0) and land in slots 1 and 2, in the
        // order of the name and layout arrays.
        viewIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        viewIds = new SparseIntArray();
        // The recycler view takes slot 3, the last of the four slots.
        viewIds.put(R.id.rv_main, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final NoContentBinding noContent;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 for the title bar and 1 for the no-content binding,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, viewIncludes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[2];
        this.setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 and 1 are used by the two includes, so bit 2 (0x4) marks a full invalidate.
            this.mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        // Pending work in either included binding counts as pending here.
        if (titleBar.hasPendingBindings() || noContent.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the method returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1:
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole included binding changed
    private boolean onTitleBarChanged(TitleBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onTitleBarChanged but for local field 1 and sets bit 1 (0x2). Any
     * other field id returns false, so no rebind is requested.
     */
    private boolean onNoContentChanged(NoContentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen in one lock, so a flag set while the pass runs is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);

    }

}
