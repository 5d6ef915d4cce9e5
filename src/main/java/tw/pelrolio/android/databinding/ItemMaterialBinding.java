/*
 * Gives one list row typed references to seven views and its root LinearLayout, found by id once
 * when the binding is built. The id table, the array size 8 and the casts in the constructor must
 * agree slot by slot. No variables or observed fields exist, so a rebind only clears the pending
 * flag, and all view content must come from code using the fields.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One material requisition row.
 */
public class ItemMaterialBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 7: the constructor reads item_layout from slot 1 as a LinearLayout and
     * the six texts from slots 2 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.item_layout, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_receipt_sign, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_ware_house_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_check_out_type, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_originator_name, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_receipt_date, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_state, 7);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView tvReceiptSign;
    @NonNull
    public final android.widget.TextView tvWareHouseName;
    @NonNull
    public final android.widget.TextView tvCheckOutType;
    @NonNull
    public final android.widget.TextView tvOriginatorName;
    @NonNull
    public final android.widget.TextView tvReceiptDate;
    @NonNull
    public final android.widget.TextView tvState;

    public ItemMaterialBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the last slot, 7, plus one for the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.tvReceiptSign = (android.widget.TextView) bindings[2];
        this.tvWareHouseName = (android.widget.TextView) bindings[3];
        this.tvCheckOutType = (android.widget.TextView) bindings[4];
        this.tvOriginatorName = (android.widget.TextView) bindings[5];
        this.tvReceiptDate = (android.widget.TextView) bindings[6];
        this.tvState = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Runs after the fields are set; the flag field already started at all ones before this
        // body ran.
        invalidateAll();
    }

    /**
     * Narrows the flags to bit 0 under the lock, then requests the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean executeBindings has not run since the last invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only forwards to the base class; it adds nothing to the base behaviour.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No field is observed, so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
