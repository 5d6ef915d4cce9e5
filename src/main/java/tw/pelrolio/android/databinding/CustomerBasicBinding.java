/*
 * Looks up sixteen TextViews of one information layout in a single mapBindings pass and keeps them
 * as final fields, in the same order as the id table. The root is not kept in a field. It is read
 * from slot 0 only to clear its tag, and setRootTag then attaches this binding to it. The binding
 * declares no variables and observes no fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear bit 0 of mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_customer_basicinformation: direct references to the views the code uses, looked up once.
 */
public class CustomerBasicBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 16 in alphabetical order of their names; each number is both the
        // slot in the bindings array and the index read for the matching field below, so a new id
        // either takes 17 or shifts the later numbers and reads with it.
        sViewsWithIds.put(R.id.tv_address, 1);
        sViewsWithIds.put(R.id.tv_birthday, 2);
        sViewsWithIds.put(R.id.tv_building_name, 3);
        sViewsWithIds.put(R.id.tv_card_number, 4);
        sViewsWithIds.put(R.id.tv_floor, 5);
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.tv_id_number, 7);
        sViewsWithIds.put(R.id.tv_occupation, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_remark, 10);
        sViewsWithIds.put(R.id.tv_room_number, 11);
        sViewsWithIds.put(R.id.tv_search_keyword, 12);
        sViewsWithIds.put(R.id.tv_search_suggestions, 13);
        sViewsWithIds.put(R.id.tv_status, 14);
        sViewsWithIds.put(R.id.tv_type, 15);
        sViewsWithIds.put(R.id.tv_unit_name, 16);
    }

    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvBuildingName;
    @NonNull
    public final android.widget.TextView tvCardNumber;
    @NonNull
    public final android.widget.TextView tvFloor;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvIdNumber;
    @NonNull
    public final android.widget.TextView tvOccupation;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvRoomNumber;
    @NonNull
    public final android.widget.TextView tvSearchKeyword;
    @NonNull
    public final android.widget.TextView tvSearchSuggestions;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvUnitName;

    public CustomerBasicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: the root at 0 plus sixteen ids; the array length must exceed the
        // largest index in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[1];
        this.tvBirthday = (android.widget.TextView) bindings[2];
        this.tvBuildingName = (android.widget.TextView) bindings[3];
        this.tvCardNumber = (android.widget.TextView) bindings[4];
        this.tvFloor = (android.widget.TextView) bindings[5];
        this.tvGender = (android.widget.TextView) bindings[6];
        this.tvIdNumber = (android.widget.TextView) bindings[7];
        this.tvOccupation = (android.widget.TextView) bindings[8];
        this.tvPhone = (android.widget.TextView) bindings[9];
        this.tvRemark = (android.widget.TextView) bindings[10];
        this.tvRoomNumber = (android.widget.TextView) bindings[11];
        this.tvSearchKeyword = (android.widget.TextView) bindings[12];
        this.tvSearchSuggestions = (android.widget.TextView) bindings[13];
        this.tvStatus = (android.widget.TextView) bindings[14];
        this.tvType = (android.widget.TextView) bindings[15];
        this.tvUnitName = (android.widget.TextView) bindings[16];
        // Puts this binding on the root view after its earlier tag was cleared, so the view can be
        // mapped back to this instance.
        setRootTag(root);
        // Leaves bit 0 set and a rebind requested, so a rebind is pending as soon as the
        // constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the flags inside the lock that invalidateAll also takes, so the answer never
        // reflects a half-finished update.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value and keeps none; callers get true even for ids no layout
        // expression uses.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false again until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at start; the constructor's invalidateAll call replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
