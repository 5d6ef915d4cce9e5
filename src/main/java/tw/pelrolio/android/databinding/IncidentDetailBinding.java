/*
 * Binds a detail screen of twenty-six views, mostly text views, plus row layouts, a divider view
 * and two recycler lists, and exposes each as a public final field. It has no included layouts and
 * observes no fields. The constructor maps the tree into 27 slots, with slot 0 for the root and
 * slots 1 to 26 from the id table, and then calls invalidateAll. Rebinding only toggles one dirty
 * bit, because executeBindings applies no values to any view. Callers fill the views directly
 * through the fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentDetailBinding extends ViewDataBinding {
    /**
     * Null because no included layout is mapped, so every slot after 0 must come from
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to one slot index from 1 to 26. A slot reused or left out here makes the
        // matching cast in the constructor receive the wrong view or null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_report_number, 2);
        sViewsWithIds.put(R.id.tv_duty, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_report_name, 5);
        sViewsWithIds.put(R.id.tv_incident_content, 6);
        sViewsWithIds.put(R.id.ll_public_area, 7);
        sViewsWithIds.put(R.id.tv_area_name, 8);
        sViewsWithIds.put(R.id.ll_area_position, 9);
        sViewsWithIds.put(R.id.tv_area_position, 10);
        sViewsWithIds.put(R.id.ll_area_function, 11);
        sViewsWithIds.put(R.id.tv_area_function, 12);
        sViewsWithIds.put(R.id.tv_equipment_name, 13);
        sViewsWithIds.put(R.id.ll_room, 14);
        sViewsWithIds.put(R.id.tv_room_sign, 15);
        sViewsWithIds.put(R.id.v_room_name, 16);
        sViewsWithIds.put(R.id.ll_room_name, 17);
        sViewsWithIds.put(R.id.tv_room_name, 18);
        sViewsWithIds.put(R.id.tv_incident_time, 19);
        sViewsWithIds.put(R.id.tv_overtime, 20);
        sViewsWithIds.put(R.id.tv_allot, 21);
        sViewsWithIds.put(R.id.tv_username, 22);
        sViewsWithIds.put(R.id.tv_finish_time, 23);
        sViewsWithIds.put(R.id.tv_finish_situation, 24);
        sViewsWithIds.put(R.id.incident_view, 25);
        sViewsWithIds.put(R.id.dispose_view, 26);
    }
    
    /**
     * Slots 25 and 26 hold the two RecyclerViews. Their adapters and layout managers are not set
     * anywhere in this class.
     */
    public final RecyclerView disposeList;
    public final RecyclerView incidentList;
    public final LinearLayout areaFunctionLayout;
    public final LinearLayout areaPositionLayout;
    public final LinearLayout publicAreaLayout;
    public final LinearLayout roomLayout;
    public final LinearLayout roomNameLayout;
    private final LinearLayout mboundView0;
    public final TextView allotText;
    public final TextView areaFunctionText;
    public final TextView areaNameText;
    public final TextView areaPositionText;
    public final TextView dutyText;
    public final TextView equipmentNameText;
    public final TextView finishSituationText;
    public final TextView finishTimeText;
    public final TextView incidentContentText;
    public final TextView incidentTimeText;
    public final TextView nameText;
    public final TextView overtimeText;
    public final TextView phoneText;
    public final TextView reportNameText;
    public final TextView reportNumberText;
    public final TextView roomNameText;
    public final TextView roomSignText;
    public final TextView usernameText;
    public final View roomNameView;
    /**
     * Bit 0x1 is the only flag in use. The initial -1 keeps hasPendingBindings true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IncidentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The 27 must equal the largest slot index plus one. Raising the highest id entry to 27
        // without raising this count would put it outside the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.disposeList = (RecyclerView) bindings[26];
        this.incidentList = (RecyclerView) bindings[25];
        this.areaFunctionLayout = (LinearLayout) bindings[11];
        this.areaPositionLayout = (LinearLayout) bindings[9];
        this.publicAreaLayout = (LinearLayout) bindings[7];
        this.roomLayout = (LinearLayout) bindings[14];
        this.roomNameLayout = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root so the view's tag is free; setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.allotText = (TextView) bindings[21];
        this.areaFunctionText = (TextView) bindings[12];
        this.areaNameText = (TextView) bindings[8];
        this.areaPositionText = (TextView) bindings[10];
        this.dutyText = (TextView) bindings[3];
        this.equipmentNameText = (TextView) bindings[13];
        this.finishSituationText = (TextView) bindings[24];
        this.finishTimeText = (TextView) bindings[23];
        this.incidentContentText = (TextView) bindings[6];
        this.incidentTimeText = (TextView) bindings[19];
        this.nameText = (TextView) bindings[1];
        this.overtimeText = (TextView) bindings[20];
        this.phoneText = (TextView) bindings[4];
        this.reportNameText = (TextView) bindings[5];
        this.reportNumberText = (TextView) bindings[2];
        this.roomNameText = (TextView) bindings[18];
        this.roomSignText = (TextView) bindings[15];
        this.usernameText = (TextView) bindings[22];
        // Cast to plain View, so only View methods are available on this field without a further
        // cast.
        this.roomNameView = (View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no child bindings there is nothing to forward to, so this only marks itself
            // dirty and schedules the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nothing is contained, so the own flags alone decide the result.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock. After this the binding reports no pending work,
            // though no view was touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
