/*
 * Gives direct access to the title, content, divider, cancel and confirm views of a dialog layout,
 * found once by mapBindings and kept in final fields. The static table assigns them slots 1 to 5,
 * with the unstored root in slot 0. The constructor then attaches the binding to the root and
 * marks it dirty. mDirtyFlags is guarded by the lock on this, and executeBindings only zeroes it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_dialog: direct references to the views the code uses, looked up once.
 */
public class ItemDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: there are no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are assigned in the order listed, so the array needs a size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * Typed as a plain View, so any view type with this id fits the cast.
     */
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    public ItemDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root, and slots 1 to 5 follow the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvContent = (android.widget.TextView) bindings[2];
        this.dividerLine = (android.view.View) bindings[3];
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.tvConfirm = (android.widget.TextView) bindings[5];
        // Stores this binding on root for later lookup.
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the lock on this.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading them; the views are left as they are.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised before the constructor body, then replaced by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
