/*
 * Binds the item_decorate_clean layout by finding its root and five child views in one pass and
 * keeping them in final fields. mapBindings fills a six-slot array using the id-to-slot table,
 * with the root in slot 0. The constructor then tags the root with this binding and marks it
 * dirty. The dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings under a
 * lock on this, and executeBindings sets no view content.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_decorate_clean.
 */
public class ItemDecorateCleanBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null here means the layout pulls in no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are fixed by this table, not by field order. item_layout is slot 5 even though it
        // is the last field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.cust_name_text, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.room_name_text, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.contact_phone_text, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.enter_person_count_text, 4);
        // Every slot from 1 to 5 is used once, which fits the size of 6 passed to mapBindings.
        sViewsWithIds.put(tw.pelrolio.android.R.id.item_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView custNameText;
    @NonNull
    public final android.widget.TextView roomNameText;
    @NonNull
    public final android.widget.TextView contactPhoneText;
    @NonNull
    public final android.widget.TextView enterPersonCountText;
    @NonNull
    public final android.widget.LinearLayout itemLayout;

    public ItemDecorateCleanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 5 follow the puts above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        this.custNameText = (android.widget.TextView) bindings[1];
        this.roomNameText = (android.widget.TextView) bindings[2];
        this.contactPhoneText = (android.widget.TextView) bindings[3];
        this.enterPersonCountText = (android.widget.TextView) bindings[4];
        // This LinearLayout is a child found by its item_layout id, separate from the root in
        // mboundView0.
        this.itemLayout = (android.widget.LinearLayout) bindings[5];
        // Links the binding to root so it can be fetched from the view again.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked on this, like every other access to mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the rebind it requests happens later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never signals a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock; after this, no view is
            // changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
