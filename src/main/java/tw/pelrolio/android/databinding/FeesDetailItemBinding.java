/*
 * Keeps direct references to the thirteen named views of one fee detail row, plus its root, found
 * once from the row's root view. The id table assigns each view a slot, and the constructor casts
 * the fourteen slots from mapBindings. The dirty-flag methods share mDirtyFlags under the object's
 * lock. The views mix text fields, nested LinearLayout and RelativeLayout containers and an
 * ImageView. No data is bound, so executeBindings only clears the flags.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The public view fields are final and set once in the constructor; the binding itself writes
 * nothing to the views afterwards.
 */
public class FeesDetailItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.date, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.fees_amount, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.fees_late_amount, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.meter_ll, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.meter_reading, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.meter_type_rl, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.node_select, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.park_name, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.select_layout, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.send_count, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_type, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.urge_count, 12);
        // Slots run from 1 to 13 in the order of this table, which is alphabetical by id name. A
        // new id needs a new slot and a larger count in the constructor.
        sViewsWithIds.put(tw.pelrolio.android.R.id.urge_for_result, 13);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView feesAmount;
    @NonNull
    public final android.widget.TextView feesLateAmount;
    @NonNull
    public final android.widget.LinearLayout meterLl;
    @NonNull
    public final android.widget.TextView meterReading;
    @NonNull
    public final android.widget.RelativeLayout meterTypeRl;
    @NonNull
    public final android.widget.ImageView nodeSelect;
    @NonNull
    public final android.widget.TextView parkName;
    @NonNull
    public final android.widget.LinearLayout selectLayout;
    @NonNull
    public final android.widget.TextView sendCount;
    @NonNull
    public final android.widget.TextView tvMeterType;
    @NonNull
    public final android.widget.TextView urgeCount;
    @NonNull
    public final android.widget.TextView urgeForResult;

    public FeesDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0 and the thirteen ids at 1 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.date = (android.widget.TextView) bindings[1];
        this.feesAmount = (android.widget.TextView) bindings[2];
        this.feesLateAmount = (android.widget.TextView) bindings[3];
        this.meterLl = (android.widget.LinearLayout) bindings[4];
        this.meterReading = (android.widget.TextView) bindings[5];
        this.meterTypeRl = (android.widget.RelativeLayout) bindings[6];
        this.nodeSelect = (android.widget.ImageView) bindings[7];
        this.parkName = (android.widget.TextView) bindings[8];
        this.selectLayout = (android.widget.LinearLayout) bindings[9];
        this.sendCount = (android.widget.TextView) bindings[10];
        this.tvMeterType = (android.widget.TextView) bindings[11];
        this.urgeCount = (android.widget.TextView) bindings[12];
        this.urgeForResult = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a rebind, so the row reports pending work until its
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only passes the owner to the base class, since this binding has no included child
        // binding to forward it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is bound, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means an invalidateAll from another thread
            // is either consumed here or stays set for the next pass.
            mDirtyFlags = 0;
        }
    }
}
