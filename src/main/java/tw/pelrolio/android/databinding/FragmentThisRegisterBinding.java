/*
 * Provides typed, final references to the views of a registration form: buttons, checkboxes, text
 * inputs, two lists, text labels, a status container and a divider. All are found in one walk of
 * the inflated layout. The static table sets each id's slot, and slots follow the alphabetical
 * order of the id names; only the slot number ties an id to its field. The constructor casts each
 * slot into its field, and the flag methods track only a pending rebind that writes no view
 * values.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentThisRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: btn_next maps to 1 and is read as bindings[1] into btnNext. Inserting a new id
        // in alphabetical order means renumbering every later slot, the constructor's indexes and
        // the array length together.
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_next, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_save, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_attendance, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_equipment, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_handover, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_remark, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_walkie_talkie, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_status, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_materials, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_registers, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_classes, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_date, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_direction, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_paired_users, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_select_user, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 17);
        // view_status_divider at 18 is the highest slot, hence the length of 19 passed to
        // mapBindings.
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_status_divider, 18);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Button btnSave;
    /**
     * Each checkbox cast fails at construction if the layout declares a different class under that
     * id.
     */
    @NonNull
    public final android.widget.CheckBox cbAttendance;
    @NonNull
    public final android.widget.CheckBox cbEquipment;
    @NonNull
    public final android.widget.CheckBox cbHandover;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.EditText etWalkieTalkie;
    @NonNull
    public final android.widget.LinearLayout llStatus;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMaterials;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRegisters;
    @NonNull
    public final android.widget.TextView tvClasses;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.TextView tvPairedUsers;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvSelectUser;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as a plain View, so any widget class declared under this id passes the cast.
     */
    @NonNull
    public final android.view.View viewStatusDivider;

    public FragmentThisRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 receives the root and indexes 1 to 18 receive the mapped views. An id absent
        // from the layout leaves its entry, and its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.btnNext = (android.widget.Button) bindings[1];
        this.btnSave = (android.widget.Button) bindings[2];
        this.cbAttendance = (android.widget.CheckBox) bindings[3];
        this.cbEquipment = (android.widget.CheckBox) bindings[4];
        this.cbHandover = (android.widget.CheckBox) bindings[5];
        this.etRemark = (android.widget.EditText) bindings[6];
        this.etWalkieTalkie = (android.widget.EditText) bindings[7];
        this.llStatus = (android.widget.LinearLayout) bindings[8];
        this.rvMaterials = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvRegisters = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvClasses = (android.widget.TextView) bindings[11];
        this.tvDate = (android.widget.TextView) bindings[12];
        this.tvDirection = (android.widget.TextView) bindings[13];
        this.tvPairedUsers = (android.widget.TextView) bindings[14];
        this.tvPlace = (android.widget.TextView) bindings[15];
        this.tvSelectUser = (android.widget.TextView) bindings[16];
        this.tvTitle = (android.widget.TextView) bindings[17];
        this.viewStatusDivider = (android.view.View) bindings[18];
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0 under the lock; requestRebind then schedules
                // executeBindings outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value and stores nothing, because the layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only forwards the owner to the base class, which keeps it; this binding adds no
        // behaviour tied to it.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the constructor registered zero observable
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets mDirtyFlags under the lock, so hasPendingBindings returns false until the next
        // invalidateAll. No view is written during the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
