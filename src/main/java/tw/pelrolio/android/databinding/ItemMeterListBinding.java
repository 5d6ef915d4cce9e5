/*
 * Gives one list row typed references to six views and its root LinearLayout, found by id once
 * when the binding is created. The slots in the id table, the array size 7 and the constructor
 * casts must match. Nothing is bound from variables, so executeBindings only clears the pending
 * flag, and all content is set through the fields.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One saved meter reading: room, customer, meter, date and the commit button.
 */
public class ItemMeterListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 6 holds btn_commit and is cast to Button in the constructor; a different view type
     * there would throw ClassCastException at construction.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_item, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cust_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_name, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_date, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_commit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvMeterName;
    @NonNull
    public final android.widget.TextView tvMeterDate;
    @NonNull
    public final android.widget.Button btnCommit;

    public ItemMeterListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the six mapped views plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; the binding is attached by setRootTag.
        this.mboundView0.setTag(null);
        this.layoutItem = (android.widget.LinearLayout) bindings[1];
        this.tvRoomSign = (android.widget.TextView) bindings[2];
        this.tvCustName = (android.widget.TextView) bindings[3];
        this.tvMeterName = (android.widget.TextView) bindings[4];
        this.tvMeterDate = (android.widget.TextView) bindings[5];
        this.btnCommit = (android.widget.Button) bindings[6];
        setRootTag(root);
        // Runs last, so the queued rebind never sees an unassigned field.
        invalidateAll();
    }

    /**
     * The lock keeps the 64-bit flag write from interleaving with the reads in hasPendingBindings
     * and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set.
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
     * Any id yields true; no value is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; no view changes here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
