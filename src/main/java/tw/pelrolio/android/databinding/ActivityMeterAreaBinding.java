/*
 * Exposes the twenty-three identified views of the area meter screen as public final fields, and
 * keeps the root LinearLayout privately. One mapBindings call fills a 24-slot array, and the
 * constructor casts each slot to its widget type, records this binding on the root and then
 * invalidates, which queues the first rebind. The layout has no variables or expressions. The only
 * state that changes after construction is therefore mDirtyFlags, set by invalidateAll and cleared
 * by executeBindings, both under the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Public-area meter screen: toolbar with title and the switch-area action, the chosen meter's details and the read button.
 */
public class ActivityMeterAreaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot its view is stored in, from toolbar at slot 1 to
        // bt_submit at slot 23. Slot 0 is the root.
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_switch_area, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_meter_info, 4);
        // Slots 5 through 22 are all TextViews. Reordering this table without changing the
        // constructor's indexes would hand back the wrong view without any cast error.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_number, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_style, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_count, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_count, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_ratio, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_loss, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_old_watch_level, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_level, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_source, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_person, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_total, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_mater_data, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_price, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_amount, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_hint, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_freeze, 22);
        // The button takes the last slot, 23, which is why the array is sized 24.
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_submit, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSwitchArea;
    @NonNull
    public final android.widget.LinearLayout layoutMeterInfo;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvStyle;
    @NonNull
    public final android.widget.TextView tvStartCount;
    @NonNull
    public final android.widget.TextView tvEndCount;
    @NonNull
    public final android.widget.TextView tvRatio;
    @NonNull
    public final android.widget.TextView tvLoss;
    @NonNull
    public final android.widget.TextView tvOldWatchLevel;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final android.widget.TextView tvPerson;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvMaterData;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvMeterHint;
    @NonNull
    public final android.widget.TextView tvFreeze;
    @NonNull
    public final android.widget.Button btSubmit;

    public ActivityMeterAreaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the root slot plus the 23 ids, so every index read below is under 24.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag later attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        // Each cast assumes the view type in the layout. A view of another type at one of these
        // ids throws ClassCastException here.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvSwitchArea = (android.widget.TextView) bindings[3];
        this.layoutMeterInfo = (android.widget.LinearLayout) bindings[4];
        this.tvPlace = (android.widget.TextView) bindings[5];
        this.tvNumber = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvStyle = (android.widget.TextView) bindings[8];
        this.tvStartCount = (android.widget.TextView) bindings[9];
        this.tvEndCount = (android.widget.TextView) bindings[10];
        this.tvRatio = (android.widget.TextView) bindings[11];
        this.tvLoss = (android.widget.TextView) bindings[12];
        this.tvOldWatchLevel = (android.widget.TextView) bindings[13];
        this.tvLevel = (android.widget.TextView) bindings[14];
        this.tvSource = (android.widget.TextView) bindings[15];
        this.tvPerson = (android.widget.TextView) bindings[16];
        this.tvTotal = (android.widget.TextView) bindings[17];
        this.tvMaterData = (android.widget.TextView) bindings[18];
        this.tvPrice = (android.widget.TextView) bindings[19];
        this.tvAmount = (android.widget.TextView) bindings[20];
        this.tvMeterHint = (android.widget.TextView) bindings[21];
        this.tvFreeze = (android.widget.TextView) bindings[22];
        this.btSubmit = (android.widget.Button) bindings[23];
        setRootTag(root);
        // mDirtyFlags already holds its all-ones initializer here, because instance initializers
        // run right after super() and before this body. invalidateAll narrows it to 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // No variables are declared, so nothing is stored and true is returned whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. With no expressions, no view is updated
        // after the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
