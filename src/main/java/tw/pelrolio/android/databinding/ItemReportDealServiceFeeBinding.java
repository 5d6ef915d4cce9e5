/*
 * Holds typed references to the root, six TextViews and one Button of a service-fee row, found
 * once by mapping view ids into an eight-slot array. The constructor casts each slot into its
 * field, attaches the binding to the root and requests a first rebind. With nothing declared to
 * bind, the rebind cycle only sets and clears mDirtyFlags under the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One service fee of a work order.
 */
public class ItemReportDealServiceFeeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are the fee TextViews and slot 7 the action button; slot 0 is reserved for
        // the root.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cost_name, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_stan_name, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_due_date, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_due_amount, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_paid_amount, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_debts_amount, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_action, 7);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCostName;
    @NonNull
    public final android.widget.TextView tvStanName;
    @NonNull
    public final android.widget.TextView tvDueDate;
    @NonNull
    public final android.widget.TextView tvDueAmount;
    @NonNull
    public final android.widget.TextView tvPaidAmount;
    @NonNull
    public final android.widget.TextView tvDebtsAmount;
    @NonNull
    public final android.widget.Button btnAction;

    public ItemReportDealServiceFeeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus seven mapped ids; an id missing from the tree leaves its slot, and so
        // its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag after mapping; setRootTag keeps the binding under a separate key.
        this.mboundView0.setTag(null);
        this.tvCostName = (android.widget.TextView) bindings[1];
        this.tvStanName = (android.widget.TextView) bindings[2];
        this.tvDueDate = (android.widget.TextView) bindings[3];
        this.tvDueAmount = (android.widget.TextView) bindings[4];
        this.tvPaidAmount = (android.widget.TextView) bindings[5];
        this.tvDebtsAmount = (android.widget.TextView) bindings[6];
        // Slot 7 must be a Button in the layout for this cast to succeed.
        this.btnAction = (android.widget.Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run once, and again after each
     * invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted; the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Delegates to the base class, which uses the owner to decide when scheduled rebinds run.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only zeroes the flag under the lock; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
