/*
 * Holds typed references to the eleven views of one order-pool row, each found once when the
 * binding is built from its root view. The static id table fixes the array slot each view lands
 * in. The constructor casts those slots into public fields, and callers work on the views through
 * those fields. The ViewDataBinding cycle runs on a single dirty bit: invalidateAll sets it and
 * schedules a pass, and executeBindings clears it without writing to any view, so
 * hasPendingBindings turns false after each pass.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One order in the pool.
 */
public class ItemReportOrderPoolBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so ids start at 1, and the highest slot, 11, must stay below the size 12
        // passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_incident_num, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.complaint_tag, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_big_type_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_incident_place, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_comm_name, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_incident_content, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reserve_date, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_call, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_select, 11);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvIncidentNum;
    @NonNull
    public final android.widget.TextView complaintTag;
    @NonNull
    public final android.widget.TextView tvBigTypeName;
    @NonNull
    public final android.widget.TextView tvIncidentPlace;
    @NonNull
    public final android.widget.TextView tvCommName;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvPlaceName;
    @NonNull
    public final android.widget.TextView tvIncidentContent;
    @NonNull
    public final android.widget.TextView tvReserveDate;
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.Button btnSelect;

    public ItemReportOrderPoolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the root plus the 11 mapped ids. Adding a view needs both a new table entry and a
        // larger count, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag below then attaches this binding to the root,
        // so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        this.tvIncidentNum = (android.widget.TextView) bindings[1];
        this.complaintTag = (android.widget.TextView) bindings[2];
        this.tvBigTypeName = (android.widget.TextView) bindings[3];
        this.tvIncidentPlace = (android.widget.TextView) bindings[4];
        this.tvCommName = (android.widget.TextView) bindings[5];
        this.tvRoomSign = (android.widget.TextView) bindings[6];
        this.tvPlaceName = (android.widget.TextView) bindings[7];
        this.tvIncidentContent = (android.widget.TextView) bindings[8];
        this.tvReserveDate = (android.widget.TextView) bindings[9];
        this.btnCall = (android.widget.Button) bindings[10];
        this.btnSelect = (android.widget.Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so overwriting the field rather than OR-ing into it loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later, outside this lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is already true before the first pass and
            // stays true until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This row declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock invalidateAll takes, so a request
            // made after this point sets the bit again. No view is updated from the value read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
