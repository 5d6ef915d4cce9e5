/*
 * Looks up fifteen TextViews of a housing row once, from the row's root view, and exposes them as
 * public final fields that callers fill directly. The map gives each id the next slot, from 1 to
 * 15, in alphabetical order of id name. The root takes slot 0 of a 16-slot array; it is cast only
 * to View and keeps no field. One dirty flag, read and written under the instance lock, tells
 * whether a rebind is pending. invalidateAll sets it, executeBindings clears it, and no data is
 * bound into any view.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_housing: direct references to the views the code uses, looked up once.
 */
public class ItemHousingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this list. tv_actual_sub_date is first, so it gets slot 1 wherever
        // it sits in the layout. Inserting an id here means renumbering the slots after it and the
        // field assignments that read them.
        sViewsWithIds.put(R.id.tv_actual_sub_date, 1);
        sViewsWithIds.put(R.id.tv_build_area, 2);
        sViewsWithIds.put(R.id.tv_common_area, 3);
        sViewsWithIds.put(R.id.tv_garden_area, 4);
        sViewsWithIds.put(R.id.tv_interior_area, 5);
        sViewsWithIds.put(R.id.tv_is_debts, 6);
        sViewsWithIds.put(R.id.tv_is_sale, 7);
        sViewsWithIds.put(R.id.tv_pay_begin_date, 8);
        sViewsWithIds.put(R.id.tv_pay_state_name, 9);
        sViewsWithIds.put(R.id.tv_room_fitting_time, 10);
        sViewsWithIds.put(R.id.tv_room_model, 11);
        sViewsWithIds.put(R.id.tv_room_name, 12);
        sViewsWithIds.put(R.id.tv_room_sign, 13);
        sViewsWithIds.put(R.id.tv_room_stay_time, 14);
        // tv_yard_area takes slot 15, the highest, which fixes the array size below at 16.
        sViewsWithIds.put(R.id.tv_yard_area, 15);
    }

    @NonNull
    public final android.widget.TextView tvActualSubDate;
    @NonNull
    public final android.widget.TextView tvBuildArea;
    @NonNull
    public final android.widget.TextView tvCommonArea;
    @NonNull
    public final android.widget.TextView tvGardenArea;
    @NonNull
    public final android.widget.TextView tvInteriorArea;
    @NonNull
    public final android.widget.TextView tvIsDebts;
    @NonNull
    public final android.widget.TextView tvIsSale;
    @NonNull
    public final android.widget.TextView tvPayBeginDate;
    @NonNull
    public final android.widget.TextView tvPayStateName;
    @NonNull
    public final android.widget.TextView tvRoomFittingTime;
    @NonNull
    public final android.widget.TextView tvRoomModel;
    @NonNull
    public final android.widget.TextView tvRoomName;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvRoomStayTime;
    @NonNull
    public final android.widget.TextView tvYardArea;

    public ItemHousingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 16 slots hold the root and fifteen views. The root in slot 0 is only cast to View
        // and its tag cleared, so any view type works as the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast requires the element with that id to be a TextView, or construction throws
        // ClassCastException.
        this.tvActualSubDate = (android.widget.TextView) bindings[1];
        this.tvBuildArea = (android.widget.TextView) bindings[2];
        this.tvCommonArea = (android.widget.TextView) bindings[3];
        this.tvGardenArea = (android.widget.TextView) bindings[4];
        this.tvInteriorArea = (android.widget.TextView) bindings[5];
        this.tvIsDebts = (android.widget.TextView) bindings[6];
        this.tvIsSale = (android.widget.TextView) bindings[7];
        this.tvPayBeginDate = (android.widget.TextView) bindings[8];
        this.tvPayStateName = (android.widget.TextView) bindings[9];
        this.tvRoomFittingTime = (android.widget.TextView) bindings[10];
        this.tvRoomModel = (android.widget.TextView) bindings[11];
        this.tvRoomName = (android.widget.TextView) bindings[12];
        // tv_room_sign is also an id used by the family row. Each binding resolves it only inside
        // its own root, so the two never mix.
        this.tvRoomSign = (android.widget.TextView) bindings[13];
        this.tvRoomStayTime = (android.widget.TextView) bindings[14];
        this.tvYardArea = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Runs after every field is assigned, so a rebind never sees a binding half built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 alone. Any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; the value is ignored and no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work done. Text in the views is set only by callers
            // using the fields.
            mDirtyFlags = 0;
        }
    }

    /**
     * All 64 bits start set, so the binding reports pending work before any invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
