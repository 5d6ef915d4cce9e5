/*
 * Wraps one payment history row: the six text views and the root LinearLayout are looked up once
 * in the constructor and exposed as fields for callers to fill. Construction maps slots, tags the
 * root with this binding and sets the dirty bit; executeBindings only clears it because the layout
 * binds no data.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPaymentHistoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to fixed slots 1 to 6, e.g. tv_year_month is slot 6; these numbers must line up
        // with the casts below.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_bills_amount, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_bills_date, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_charge_amount, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_charge_mode, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cost_name, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_year_month, 6);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBillsAmount;
    @NonNull
    public final android.widget.TextView tvBillsDate;
    @NonNull
    public final android.widget.TextView tvChargeAmount;
    @NonNull
    public final android.widget.TextView tvChargeMode;
    @NonNull
    public final android.widget.TextView tvCostName;
    @NonNull
    public final android.widget.TextView tvYearMonth;

    public ItemPaymentHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array of 7: the root at slot 0 plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBillsAmount = (android.widget.TextView) bindings[1];
        this.tvBillsDate = (android.widget.TextView) bindings[2];
        this.tvChargeAmount = (android.widget.TextView) bindings[3];
        this.tvChargeMode = (android.widget.TextView) bindings[4];
        this.tvCostName = (android.widget.TextView) bindings[5];
        this.tvYearMonth = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0, the single flag this class
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after any later
            // invalidateAll.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class; no lifecycle-aware fields exist here to update.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock as invalidateAll, so the two never interleave mid-update.
            mDirtyFlags = 0;
        }
    }
}
