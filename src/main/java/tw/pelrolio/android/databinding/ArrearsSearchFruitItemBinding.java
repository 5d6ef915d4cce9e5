/*
 * Holds direct references to a list item's root LinearLayout, nine text views and one image view,
 * taken once from the array that mapBindings fills using the id table. Each public field is cast
 * from the slot its id maps to, and the root is kept privately in mboundView0. There are no layout
 * variables, so the three flag methods only mark, report and clear a pending rebind through
 * mDirtyFlags, guarded by the object lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ArrearsSearchFruitItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are listed in name order with numbers 1 to 10. Each number is the slot the
        // constructor reads for that view, for example icon from slot 5.
        sViewsWithIds.put(tw.pelrolio.android.R.id.arrearage_num, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.complain_count, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cust_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.debts_total_amount, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.icon, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.incident_count, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.max_fees_aging, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.prec_balance, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.room_count, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.room_sign, 10);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView arrearageNum;
    @NonNull
    public final android.widget.TextView complainCount;
    @NonNull
    public final android.widget.TextView custName;
    @NonNull
    public final android.widget.TextView debtsTotalAmount;
    /**
     * The only ImageView here. Casting slot 5 to TextView instead would fail at construction.
     */
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView incidentCount;
    @NonNull
    public final android.widget.TextView maxFeesAging;
    @NonNull
    public final android.widget.TextView precBalance;
    @NonNull
    public final android.widget.TextView roomCount;
    @NonNull
    public final android.widget.TextView roomSign;

    public ArrearsSearchFruitItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers slot 0 for the root plus slots 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the lookup is done. The other views are used only through
        // their fields.
        this.mboundView0.setTag(null);
        this.arrearageNum = (android.widget.TextView) bindings[1];
        this.complainCount = (android.widget.TextView) bindings[2];
        this.custName = (android.widget.TextView) bindings[3];
        this.debtsTotalAmount = (android.widget.TextView) bindings[4];
        this.icon = (android.widget.ImageView) bindings[5];
        this.incidentCount = (android.widget.TextView) bindings[6];
        this.maxFeesAging = (android.widget.TextView) bindings[7];
        this.precBalance = (android.widget.TextView) bindings[8];
        this.roomCount = (android.widget.TextView) bindings[9];
        this.roomSign = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets the flag to 1, so the item counts as pending until executeBindings runs.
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
        // Accepts every variable id and keeps nothing, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Delegates to the superclass with no added behavior.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear share one lock, so a concurrent invalidateAll either lands
            // before and is cleared here, or lands after and requests a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
