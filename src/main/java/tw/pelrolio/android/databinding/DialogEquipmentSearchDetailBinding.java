/*
 * Holds references to the three record text views (inspection, maintenance, repair) and the cancel
 * button of dialog_equipment_search_detail. They are found in one mapBindings pass at
 * construction. No variables are bound, so the other methods only set and clear the pending-rebind
 * flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/dialog_equipment_search_detail: direct references to the views the code uses, looked up once.
 */
public class DialogEquipmentSearchDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The records views take slots 1 to 3 and btn_cancel slot 4; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_inspection_records, 1);
        sViewsWithIds.put(R.id.tv_maintenance_records, 2);
        sViewsWithIds.put(R.id.tv_repair_records, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.TextView tvInspectionRecords;
    @NonNull
    public final android.widget.TextView tvMaintenanceRecords;
    @NonNull
    public final android.widget.TextView tvRepairRecords;

    public DialogEquipmentSearchDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four mapped ids. The root's plain tag is cleared after the lookup
        // has read it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvInspectionRecords = (android.widget.TextView) bindings[1];
        this.tvMaintenanceRecords = (android.widget.TextView) bindings[2];
        this.tvRepairRecords = (android.widget.TextView) bindings[3];
        // btn_cancel must be a Button in the layout; unlike the record views, it is not cast to
        // TextView.
        this.btnCancel = (android.widget.Button) bindings[4];
        setRootTag(root);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending from creation; touched only under
     * the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
