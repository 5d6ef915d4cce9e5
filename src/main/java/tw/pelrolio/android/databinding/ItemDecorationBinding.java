/*
 * Gives direct access to nine text views of a decoration item, found once by mapBindings and kept
 * in final fields. The static table assigns each id a slot from 1 to 9, and the root occupies slot
 * 0 but gets no field. After mapping, the constructor untags the root, attaches the binding to it
 * and marks it dirty. mDirtyFlags is guarded by the lock on this, and executeBindings just resets
 * it, leaving every view's content to the code that holds these fields.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_decoration: direct references to the views the code uses, looked up once.
 */
public class ItemDecorationBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the puts: tv_actual_complete_date is 1, and so on up to
        // tv_start_date at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_actual_complete_date, 1);
        sViewsWithIds.put(R.id.tv_build_company, 2);
        sViewsWithIds.put(R.id.tv_charge_amount, 3);
        sViewsWithIds.put(R.id.tv_estimate_end_date, 4);
        sViewsWithIds.put(R.id.tv_handle_certificate_count, 5);
        sViewsWithIds.put(R.id.tv_rectification_single_count, 6);
        sViewsWithIds.put(R.id.tv_renovation_state, 7);
        sViewsWithIds.put(R.id.tv_room_sign, 8);
        // Nine ids means a highest slot of 9 and an array size of 10.
        sViewsWithIds.put(R.id.tv_start_date, 9);
    }

    @NonNull
    public final android.widget.TextView tvActualCompleteDate;
    @NonNull
    public final android.widget.TextView tvBuildCompany;
    @NonNull
    public final android.widget.TextView tvChargeAmount;
    @NonNull
    public final android.widget.TextView tvEstimateEndDate;
    @NonNull
    public final android.widget.TextView tvHandleCertificateCount;
    @NonNull
    public final android.widget.TextView tvRectificationSingleCount;
    @NonNull
    public final android.widget.TextView tvRenovationState;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvStartDate;

    public ItemDecorationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // The size of 10 covers the root in slot 0 and the nine mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvActualCompleteDate = (android.widget.TextView) bindings[1];
        this.tvBuildCompany = (android.widget.TextView) bindings[2];
        this.tvChargeAmount = (android.widget.TextView) bindings[3];
        this.tvEstimateEndDate = (android.widget.TextView) bindings[4];
        this.tvHandleCertificateCount = (android.widget.TextView) bindings[5];
        this.tvRectificationSingleCount = (android.widget.TextView) bindings[6];
        this.tvRenovationState = (android.widget.TextView) bindings[7];
        this.tvRoomSign = (android.widget.TextView) bindings[8];
        // The final cast reads slot 9, the last slot the array holds.
        this.tvStartDate = (android.widget.TextView) bindings[9];
        // Attaches this binding to root so it can be retrieved from the view.
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked on this, shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flags without reading them; no view changes.
            mDirtyFlags = 0;
        }
    }

    /**
     * Runs after super returns and before the constructor body, so invalidateAll in the
     * constructor still overwrites it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
