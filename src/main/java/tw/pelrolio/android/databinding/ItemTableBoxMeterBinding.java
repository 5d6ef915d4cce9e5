/*
 * Caches the views of a meter row, fetched once through mapBindings in the constructor: a
 * LinearLayout root, a second LinearLayout and six TextViews. The constructor then clears the
 * root's tag, attaches this binding to the root and calls invalidateAll. That call sets bit 0 of
 * the dirty flags and schedules executeBindings, which resets the flags without writing to any
 * view, so callers supply all the text. The dirty flags are declared at the end of the class and
 * are only read or written while the binding's monitor is held.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One meter of a meter box: box, meter, sign, last end degree and dosage.
 */
public class ItemTableBoxMeterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_item, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_box_name, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sign_title, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sign, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_last_end_degree, 6);
        // tv_dosage at index 7 is the last entry, so the constructor asks mapBindings for 8 slots.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_dosage, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.TextView tvMeterBoxName;
    @NonNull
    public final android.widget.TextView tvMeterName;
    @NonNull
    public final android.widget.TextView tvSignTitle;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvLastEndDegree;
    @NonNull
    public final android.widget.TextView tvDosage;

    public ItemTableBoxMeterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutItem = (android.widget.LinearLayout) bindings[1];
        this.tvMeterBoxName = (android.widget.TextView) bindings[2];
        this.tvMeterName = (android.widget.TextView) bindings[3];
        this.tvSignTitle = (android.widget.TextView) bindings[4];
        this.tvSign = (android.widget.TextView) bindings[5];
        this.tvLastEndDegree = (android.widget.TextView) bindings[6];
        this.tvDosage = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true whatever the id or value is, and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing happens under the same lock invalidateAll uses, so a flag set during this
            // call is either seen here or left for the next rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
