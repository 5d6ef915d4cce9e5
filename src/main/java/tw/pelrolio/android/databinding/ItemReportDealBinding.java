/*
 * Holds typed references to the root and seventeen views of one work-order row, among them a
 * custom progress view and five buttons, found in a single mapping pass. The constructor lets the
 * base class fill an eighteen-slot array from the id table, casts each slot into a field, tags the
 * root with the binding and requests a first rebind. No variables or expressions are declared, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One of my work orders with its actions.
 */
public class ItemReportDealBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 17: item_layout first, then the text and image views,
        // progress_view at 12 and the five buttons at 13 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.item_layout, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_incident_num, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_complaint, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_type, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place_type, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_comm_name, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_content, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reserve_date, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time_out, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.progress_view, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_call, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_action, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_written, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_delete, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_other, 17);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView tvIncidentNum;
    @NonNull
    public final android.widget.ImageView ivComplaint;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvPlaceType;
    @NonNull
    public final android.widget.TextView tvCommName;
    @NonNull
    public final android.widget.TextView tvRoomName;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvReserveDate;
    @NonNull
    public final android.widget.TextView tvTimeOut;
    @NonNull
    public final tw.pelrolio.android.view.HorizontalProgressView progressView;
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.Button btnAction;
    @NonNull
    public final android.widget.Button btnWritten;
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnOther;

    public ItemReportDealBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots hold the root plus the seventeen ids; a slot stays null if its id is absent
        // from the tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared after mapping; setRootTag below stores the binding under a
        // separate key.
        this.mboundView0.setTag(null);
        // itemLayout is a LinearLayout inside the root, not the root itself.
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.tvIncidentNum = (android.widget.TextView) bindings[2];
        this.ivComplaint = (android.widget.ImageView) bindings[3];
        this.tvType = (android.widget.TextView) bindings[4];
        this.tvPlaceType = (android.widget.TextView) bindings[5];
        this.tvCommName = (android.widget.TextView) bindings[6];
        this.tvRoomName = (android.widget.TextView) bindings[7];
        this.tvPlace = (android.widget.TextView) bindings[8];
        this.tvContent = (android.widget.TextView) bindings[9];
        this.tvReserveDate = (android.widget.TextView) bindings[10];
        this.tvTimeOut = (android.widget.TextView) bindings[11];
        // This slot must hold a tw.pelrolio.android.view.HorizontalProgressView; any other view
        // class there throws ClassCastException while the binding is constructed.
        this.progressView = (tw.pelrolio.android.view.HorizontalProgressView) bindings[12];
        // Slots 13 to 17 are all Buttons, cast in the same order as the table lists them.
        this.btnCall = (android.widget.Button) bindings[13];
        this.btnAction = (android.widget.Button) bindings[14];
        this.btnWritten = (android.widget.Button) bindings[15];
        this.btnDelete = (android.widget.Button) bindings[16];
        this.btnOther = (android.widget.Button) bindings[17];
        setRootTag(root);
        // Sets bit 0 and schedules the first pass, so the binding reports pending work until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock because executeBindings reads and clears it under the
        // same lock.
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
        // Every variable id is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Pure delegation; the base class applies the owner to when scheduled rebinds run.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the 0 passed to the base constructor), so none can
        // dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds nothing: it copies the flag, zeroes the shared one and returns.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
