/*
 * Exposes the views of a page with a header and six repeating statistic groups as typed final
 * fields, filled from one walk of the inflated layout. Each group takes four consecutive slots: a
 * container, then name, value and unit text views, so group k occupies slots 4k+1 to 4k+4. Nothing
 * is bound to the views. The flag methods only record that a rebind pass is pending, and
 * executeBindings clears that record.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of one information desktop page (StaffFragment): name, user, refresh and six statistic slots.
 */
public class FragmentStaffBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are mapped; the constructor passes it to mapBindings as it
     * is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_desktop, 1);
        sViewsWithIds.put(R.id.tv_desktop_name, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        // btn_refresh is read into a TextView field, so the layout may declare a TextView or any
        // subclass of it, Button included, under this id.
        sViewsWithIds.put(R.id.btn_refresh, 4);
        sViewsWithIds.put(R.id.layout_stat1, 5);
        sViewsWithIds.put(R.id.tv_stat_name1, 6);
        sViewsWithIds.put(R.id.tv_stat_value1, 7);
        sViewsWithIds.put(R.id.tv_stat_unit1, 8);
        sViewsWithIds.put(R.id.layout_stat2, 9);
        sViewsWithIds.put(R.id.tv_stat_name2, 10);
        sViewsWithIds.put(R.id.tv_stat_value2, 11);
        sViewsWithIds.put(R.id.tv_stat_unit2, 12);
        sViewsWithIds.put(R.id.layout_stat3, 13);
        sViewsWithIds.put(R.id.tv_stat_name3, 14);
        sViewsWithIds.put(R.id.tv_stat_value3, 15);
        sViewsWithIds.put(R.id.tv_stat_unit3, 16);
        sViewsWithIds.put(R.id.layout_stat4, 17);
        sViewsWithIds.put(R.id.tv_stat_name4, 18);
        // Worked check of the group rule: tv_stat_value4 sits at 4·4+3 = 19 and is read back as
        // bindings[19] into tvStatValue4.
        sViewsWithIds.put(R.id.tv_stat_value4, 19);
        sViewsWithIds.put(R.id.tv_stat_unit4, 20);
        sViewsWithIds.put(R.id.layout_stat5, 21);
        sViewsWithIds.put(R.id.tv_stat_name5, 22);
        sViewsWithIds.put(R.id.tv_stat_value5, 23);
        sViewsWithIds.put(R.id.tv_stat_unit5, 24);
        sViewsWithIds.put(R.id.layout_stat6, 25);
        sViewsWithIds.put(R.id.tv_stat_name6, 26);
        sViewsWithIds.put(R.id.tv_stat_value6, 27);
        // Slot 28 is the highest, which is why the constructor asks mapBindings for 29 entries.
        sViewsWithIds.put(R.id.tv_stat_unit6, 28);
    }

    /**
     * The root view from slot 0; it is used only to clear its tag in the constructor.
     */
    private final LinearLayout mboundView0;
    public final LinearLayout layoutDesktop;
    public final TextView tvDesktopName;
    public final TextView tvUserName;
    /**
     * Typed as TextView although the id names a button; callers can set text and click listeners
     * on it through that type.
     */
    public final TextView btnRefresh;
    public final LinearLayout layoutStat1;
    public final TextView tvStatName1;
    public final TextView tvStatValue1;
    public final TextView tvStatUnit1;
    public final LinearLayout layoutStat2;
    public final TextView tvStatName2;
    public final TextView tvStatValue2;
    public final TextView tvStatUnit2;
    public final LinearLayout layoutStat3;
    public final TextView tvStatName3;
    public final TextView tvStatValue3;
    public final TextView tvStatUnit3;
    public final LinearLayout layoutStat4;
    public final TextView tvStatName4;
    public final TextView tvStatValue4;
    public final TextView tvStatUnit4;
    public final LinearLayout layoutStat5;
    public final TextView tvStatName5;
    public final TextView tvStatValue5;
    public final TextView tvStatUnit5;
    public final LinearLayout layoutStat6;
    public final TextView tvStatName6;
    public final TextView tvStatValue6;
    public final TextView tvStatUnit6;
    /**
     * -1L has all 64 bits set, so a pass counts as pending from the moment the object exists. The
     * constructor's invalidateAll then narrows this to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentStaffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 receives the root and indexes 1 to 28 receive the mapped views. An entry whose
        // id is absent from the layout stays null, and so does its field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.layoutDesktop = (LinearLayout) bindings[1];
        this.tvDesktopName = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[3];
        this.btnRefresh = (TextView) bindings[4];
        this.layoutStat1 = (LinearLayout) bindings[5];
        this.tvStatName1 = (TextView) bindings[6];
        this.tvStatValue1 = (TextView) bindings[7];
        this.tvStatUnit1 = (TextView) bindings[8];
        this.layoutStat2 = (LinearLayout) bindings[9];
        this.tvStatName2 = (TextView) bindings[10];
        this.tvStatValue2 = (TextView) bindings[11];
        this.tvStatUnit2 = (TextView) bindings[12];
        this.layoutStat3 = (LinearLayout) bindings[13];
        this.tvStatName3 = (TextView) bindings[14];
        this.tvStatValue3 = (TextView) bindings[15];
        this.tvStatUnit3 = (TextView) bindings[16];
        this.layoutStat4 = (LinearLayout) bindings[17];
        this.tvStatName4 = (TextView) bindings[18];
        this.tvStatValue4 = (TextView) bindings[19];
        this.tvStatUnit4 = (TextView) bindings[20];
        this.layoutStat5 = (LinearLayout) bindings[21];
        this.tvStatName5 = (TextView) bindings[22];
        this.tvStatValue5 = (TextView) bindings[23];
        this.tvStatUnit5 = (TextView) bindings[24];
        this.layoutStat6 = (LinearLayout) bindings[25];
        this.tvStatName6 = (TextView) bindings[26];
        this.tvStatValue6 = (TextView) bindings[27];
        this.tvStatUnit6 = (TextView) bindings[28];
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards every read and write of mDirtyFlags. requestRebind runs outside
        // it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after construction or invalidateAll, until executeBindings resets the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value without storing anything, as no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (count 0 in the constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written, so a pass only ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
