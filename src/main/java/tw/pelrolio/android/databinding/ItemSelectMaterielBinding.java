/*
 * Holds typed references to the seven mapped views of one material-selection row, found once from
 * the row's root view. The id table assigns slots 1 to 7, and the constructor casts each slot into
 * a public field. The root is only untagged and is not kept in a field. One dirty bit drives the
 * ViewDataBinding cycle: invalidateAll sets it and schedules a pass, and executeBindings clears it
 * without writing to any view.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_select_materiel: direct references to the views the code uses, looked up once.
 */
public class ItemSelectMaterielBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the field order below; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.view_select, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_property, 5);
        sViewsWithIds.put(R.id.tv_quantity, 6);
        sViewsWithIds.put(R.id.tv_specification, 7);
    }

    @NonNull
    public final android.view.View viewSelect;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvProperty;
    @NonNull
    public final android.widget.TextView tvQuantity;
    @NonNull
    public final android.widget.TextView tvSpecification;

    public ItemSelectMaterielBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus seven mapped ids. The root is untagged on the next line and then left
        // unreferenced by this class.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // viewSelect is typed as a plain View, so this cast succeeds whatever widget class stands
        // at view_select.
        this.viewSelect = (android.view.View) bindings[1];
        // The remaining casts require the exact widget types in the layout, or ClassCastException
        // is thrown on construction.
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvNum = (android.widget.TextView) bindings[4];
        this.tvProperty = (android.widget.TextView) bindings[5];
        this.tvQuantity = (android.widget.TextView) bindings[6];
        this.tvSpecification = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so a plain assignment suffices.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, so this is true before any pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id although nothing is stored, because this row has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but Java initializes it right after the super call, before the constructor
     * body runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
