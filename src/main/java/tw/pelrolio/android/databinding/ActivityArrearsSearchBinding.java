/*
 * Holds typed references to a search form made of a title bar include, a search button, two check
 * boxes, a container, two clear icons and nine text views. The constructor fills seventeen slots
 * through mapBindings from the static include and id tables, casts each to its widget type,
 * registers the title bar as a contained binding and calls invalidateAll. Only the title bar is
 * observed: its change sets bit 0x1, while invalidateAll sets the full-rebind bit 0x2.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to the title bar, and
 * executeBindings clears the flags before running it. No layout variables exist, so the host reads
 * and writes the views directly.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityArrearsSearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: the root at 0, fifteen id-tagged views at 1 to 15, and the title bar
        // binding at 16.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The title bar include is nested under the root and its binding is placed in slot 16.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {16},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Slot numbers here are the indexes the constructor casts from, so adding or moving a view
        // needs both places changed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_search, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_has_complaint, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_has_pay_charge, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cd_view, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_cust_clear, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_room_clear, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cust_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_date, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_number_num, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_park, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_penalty_num, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_select_room, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_date, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sum_num, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_total_num, 15);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.widget.CheckBox cbHasComplaint;
    @NonNull
    public final android.widget.CheckBox cbHasPayCharge;
    /**
     * cd_view is typed as a LinearLayout; the constructor's cast fails with ClassCastException if
     * the layout declares another widget under that id.
     */
    @NonNull
    public final android.widget.LinearLayout cdView;
    @NonNull
    public final android.widget.ImageView ivCustClear;
    @NonNull
    public final android.widget.ImageView ivRoomClear;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvNumberNum;
    @NonNull
    public final android.widget.TextView tvPark;
    @NonNull
    public final android.widget.TextView tvPenaltyNum;
    @NonNull
    public final android.widget.TextView tvSelectRoom;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvSumNum;
    @NonNull
    public final android.widget.TextView tvTotalNum;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityArrearsSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, the title bar only.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        this.btnSearch = (android.widget.Button) bindings[1];
        // The two check boxes come from slots 2 and 3; their checked state is not bound here, so
        // the host reads it directly.
        this.cbHasComplaint = (android.widget.CheckBox) bindings[2];
        this.cbHasPayCharge = (android.widget.CheckBox) bindings[3];
        this.cdView = (android.widget.LinearLayout) bindings[4];
        this.ivCustClear = (android.widget.ImageView) bindings[5];
        this.ivRoomClear = (android.widget.ImageView) bindings[6];
        this.tvCustName = (android.widget.TextView) bindings[7];
        this.tvEndDate = (android.widget.TextView) bindings[8];
        this.tvNumberNum = (android.widget.TextView) bindings[9];
        this.tvPark = (android.widget.TextView) bindings[10];
        this.tvPenaltyNum = (android.widget.TextView) bindings[11];
        this.tvSelectRoom = (android.widget.TextView) bindings[12];
        this.tvStartDate = (android.widget.TextView) bindings[13];
        this.tvSumNum = (android.widget.TextView) bindings[14];
        this.tvTotalNum = (android.widget.TextView) bindings[15];
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[16];
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Leaves the binding fully dirty so the first scheduled pass runs the title bar's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so its own dirty state is set before the rebind runs.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's flags are nonzero or the title bar has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is accepted and true is returned without
        // the value being kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps observers inside the title bar tied to the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar; other ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, prompting the base class to schedule a
            // rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags in one locked step means a change during execution starts
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions itself; executing the title bar is all the pass does.
        executeBindingsOn(includeToolbar);
    }
}
