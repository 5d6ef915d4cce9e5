/*
 * Gives direct, typed access to the root and five TextViews of one forwarding record, mapped from
 * view ids into a six-slot array in one pass. After assigning the fields, the constructor stores
 * the binding on the root and requests a first rebind. No data is bound, so that rebind and any
 * later one only clear mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One forwarding record.
 */
public class ItemReportDealForwardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_transmit_user through tv_reasons take slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_transmit_user, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_date_time, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_type, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_person_liable, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reasons, 5);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTransmitUser;
    @NonNull
    public final android.widget.TextView tvDateTime;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvPersonLiable;
    @NonNull
    public final android.widget.TextView tvReasons;

    public ItemReportDealForwardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers the root and the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTransmitUser = (android.widget.TextView) bindings[1];
        this.tvDateTime = (android.widget.TextView) bindings[2];
        this.tvType = (android.widget.TextView) bindings[3];
        this.tvPersonLiable = (android.widget.TextView) bindings[4];
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        this.tvReasons = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets bit 0 and requests the first rebind.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only delegates; rebind timing tied to the owner is handled in the base class.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock, so no invalidateAll can fall between
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
