/*
 * Gathers, in one pass over the layout, a row's fifteen child views: text views, two image views,
 * a divider view, an inner LinearLayout and three text views used as buttons. It exposes them as
 * public final fields, so callers fill and wire them directly. The constructor maps the views into
 * a 16-slot array, keeps the root privately, tags the root with this binding and asks for a
 * rebind. The methods share one dirty flag, guarded by the instance lock. invalidateAll sets the
 * flag, executeBindings clears it and hasPendingBindings reads it; the views themselves are never
 * changed here.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One equipment task: plan, number, space, time, user, the three state marks with their rates, and the actions.
 */
public class ItemEquipmentPatrolBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array, from 1 for tv_plan_name to 15 for
        // btn_complete. Slot 0 stays reserved for the root, which is why the array below has 16
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_plan_name, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_task_no, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_space_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_task_time, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_task_user, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_status_scan, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_status_patrol, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_rate_patrol, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_status_complete, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_rate_complete, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.action_divider, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.action_layout, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_open_scan, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_see, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvSpaceName;
    @NonNull
    public final android.widget.TextView tvTaskTime;
    @NonNull
    public final android.widget.TextView tvTaskUser;
    @NonNull
    public final android.widget.TextView tvStatusScan;
    @NonNull
    public final android.widget.TextView tvStatusPatrol;
    @NonNull
    public final android.widget.ImageView ivRatePatrol;
    @NonNull
    public final android.widget.TextView tvStatusComplete;
    @NonNull
    public final android.widget.ImageView ivRateComplete;
    @NonNull
    public final android.view.View actionDivider;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView btnOpenScan;
    @NonNull
    public final android.widget.TextView btnSee;
    @NonNull
    public final android.widget.TextView btnComplete;

    public ItemEquipmentPatrolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 16 must equal one plus the highest mapped slot number. A slot at or above
        // it would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so that the root can
        // be looked up from the view later.
        this.mboundView0.setTag(null);
        // Every cast assumes the element type the layout declares for that id. A mismatch, such as
        // btn_see becoming a Button that is not a TextView, throws ClassCastException here.
        this.tvPlanName = (android.widget.TextView) bindings[1];
        this.tvTaskNo = (android.widget.TextView) bindings[2];
        this.tvSpaceName = (android.widget.TextView) bindings[3];
        this.tvTaskTime = (android.widget.TextView) bindings[4];
        this.tvTaskUser = (android.widget.TextView) bindings[5];
        this.tvStatusScan = (android.widget.TextView) bindings[6];
        this.tvStatusPatrol = (android.widget.TextView) bindings[7];
        this.ivRatePatrol = (android.widget.ImageView) bindings[8];
        this.tvStatusComplete = (android.widget.TextView) bindings[9];
        this.ivRateComplete = (android.widget.ImageView) bindings[10];
        this.actionDivider = (android.view.View) bindings[11];
        this.actionLayout = (android.widget.LinearLayout) bindings[12];
        this.btnOpenScan = (android.widget.TextView) bindings[13];
        this.btnSee = (android.widget.TextView) bindings[14];
        this.btnComplete = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Leaves the binding marked as pending as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone. Both values are nonzero,
                // so hasPendingBindings answers true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings hold while
            // they write it, so a write in progress is never half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and changes no view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change reported here never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is the only effect, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
