/*
 * Keeps typed references to the eight views of one material row, found once from the row's root
 * view. The static id table puts each view at a fixed slot, and the constructor copies those slots
 * into public fields so callers can set text and listeners on them directly. One dirty bit drives
 * the ViewDataBinding cycle: invalidateAll sets it and schedules a pass, and executeBindings
 * clears it without touching any view.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One requested material.
 */
public class ItemReportlylcBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow the order of the fields below. Slot 0 is the root, which has no
        // entry here.
        sViewsWithIds.put(tw.pelrolio.android.R.id.content_layout, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.name_text, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.specification_text, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.property_text, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.num_text, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.quantity_text, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.edit_button, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.delete_button, 8);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView specificationText;
    @NonNull
    public final android.widget.TextView propertyText;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final android.widget.Button deleteButton;

    public ItemReportlylcBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus eight mapped ids; a slot number at or above it would not fit the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentLayout is an inner LinearLayout, separate from the root held in mboundView0.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.nameText = (android.widget.TextView) bindings[2];
        this.specificationText = (android.widget.TextView) bindings[3];
        this.propertyText = (android.widget.TextView) bindings[4];
        this.numText = (android.widget.TextView) bindings[5];
        this.quantityText = (android.widget.TextView) bindings[6];
        this.editButton = (android.widget.Button) bindings[7];
        this.deleteButton = (android.widget.Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to bit 0, the only flag this binding reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field begins as all ones, and turns false once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll and leaves hasPendingBindings false
            // until the next request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
