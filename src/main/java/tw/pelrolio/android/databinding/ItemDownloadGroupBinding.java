/*
 * Binds the item_download_group layout, exposing its group-name text view and keeping the
 * LinearLayout root privately. mapBindings fills a two-slot array from a one-entry id table, with
 * the root in slot 0 and tv_group_name in slot 1. The constructor untags the root, attaches the
 * binding and marks it dirty. mDirtyFlags is guarded by the lock on this, and executeBindings only
 * clears it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the views of layout item_download_group (no layout variables).
 */
public class ItemDownloadGroupBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The only child slot is 1, so mapBindings needs a size of 2.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_group_name, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvGroupName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDownloadGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root and bindings[1] is the group-name view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The order of the field assignments does not matter, because each reads a fixed slot.
        this.tvGroupName = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the lock on this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the flags without updating any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
