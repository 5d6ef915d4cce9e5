/*
 * Binds a layout whose root LinearLayout holds a Toolbar, two TextViews and a RecyclerView found
 * by id, with no included layout. The constructor maps the tree into a five-slot array, casts each
 * slot into its field and requests a rebind. Nothing is observed, so the only state is
 * mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears under the binding's
 * lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class ToolbarListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include, slot 1 is free for the toolbar.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar_right, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_view, 4);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    public ToolbarListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves no observed local fields, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then indices 1 to 4 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.rightText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here, and there is no title bar to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. The pass sets no views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
