/*
 * Gives the parking search screen typed references to a search button, seventeen TextViews
 * (edPhone among them) and the included title bar, found once from the root view. mapBindings
 * fills slot 0 with the root, slot 1 with the title bar's binding and slots 2 to 19 with the views
 * keyed in sViewsWithIds, and the constructor casts each slot into its field. The title bar
 * carries its own binding, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it. There are no layout variables, so the only state is
 * mDirtyFlags: bit 0 for a change of the title bar and bit 1 for a full rebind.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/layout_search_park: direct references to the views the code uses, looked up once.
 */
public class LayoutSearchParkBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 slots are the root, one include and eighteen id'd views, and this count must
        // match the one passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slots by these exact numbers, so moving an id on only one side
        // puts a view into the wrong field. It throws ClassCastException if a plain TextView lands
        // in btnSearch.
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.ed_phone, 3);
        sViewsWithIds.put(R.id.tv_car_brands, 4);
        sViewsWithIds.put(R.id.tv_car_color, 5);
        sViewsWithIds.put(R.id.tv_car_sign, 6);
        sViewsWithIds.put(R.id.tv_car_type, 7);
        sViewsWithIds.put(R.id.tv_carpark_name, 8);
        sViewsWithIds.put(R.id.tv_cust_name, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        sViewsWithIds.put(R.id.tv_park_car_sign, 11);
        sViewsWithIds.put(R.id.tv_park_card_num, 12);
        sViewsWithIds.put(R.id.tv_park_num, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
        sViewsWithIds.put(R.id.tv_property_right, 15);
        sViewsWithIds.put(R.id.tv_result_park_num, 16);
        sViewsWithIds.put(R.id.tv_result_room_sign, 17);
        sViewsWithIds.put(R.id.tv_room_sign, 18);
        sViewsWithIds.put(R.id.tv_user_name, 19);
    }

    @NonNull
    public final android.widget.Button btnSearch;
    /**
     * edPhone is declared as a TextView, so the cast accepts a TextView or any subclass of it,
     * such as EditText.
     */
    @NonNull
    public final android.widget.TextView edPhone;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final android.widget.TextView tvCarBrands;
    @NonNull
    public final android.widget.TextView tvCarColor;
    @NonNull
    public final android.widget.TextView tvCarSign;
    @NonNull
    public final android.widget.TextView tvCarType;
    @NonNull
    public final android.widget.TextView tvCarparkName;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvParkCarSign;
    @NonNull
    public final android.widget.TextView tvParkCardNum;
    @NonNull
    public final android.widget.TextView tvParkNum;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPropertyRight;
    @NonNull
    public final android.widget.TextView tvResultParkNum;
    @NonNull
    public final android.widget.TextView tvResultRoomSign;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvUserName;

    public LayoutSearchParkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field exists, the title bar include, which matches the range that
        // onFieldChange checks.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // The title bar becomes a contained binding, so its rebind requests run through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        this.btnSearch = (android.widget.Button) bindings[2];
        this.edPhone = (android.widget.TextView) bindings[3];
        this.tvCarBrands = (android.widget.TextView) bindings[4];
        this.tvCarColor = (android.widget.TextView) bindings[5];
        this.tvCarSign = (android.widget.TextView) bindings[6];
        this.tvCarType = (android.widget.TextView) bindings[7];
        this.tvCarparkName = (android.widget.TextView) bindings[8];
        this.tvCustName = (android.widget.TextView) bindings[9];
        this.tvEndTime = (android.widget.TextView) bindings[10];
        this.tvParkCarSign = (android.widget.TextView) bindings[11];
        this.tvParkCardNum = (android.widget.TextView) bindings[12];
        this.tvParkNum = (android.widget.TextView) bindings[13];
        this.tvPhone = (android.widget.TextView) bindings[14];
        this.tvPropertyRight = (android.widget.TextView) bindings[15];
        this.tvResultParkNum = (android.widget.TextView) bindings[16];
        this.tvResultRoomSign = (android.widget.TextView) bindings[17];
        this.tvRoomSign = (android.widget.TextView) bindings[18];
        this.tvUserName = (android.widget.TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, the full-rebind bit; assigning it drops any bit that was pending
            // before.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, because it is rebound only when this binding executes
        // it.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar makes the whole screen report pending bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same lifecycle owner as this binding.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the title bar (localFieldId 0) changing as a whole (fieldId 0) is handled: it sets
        // 0x1 and returns true, and anything else returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar is executed after this binding's flags are cleared.
        executeBindingsOn(toolbarLayout);
    }

    /**
     * This starts with all bits set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
