/*
 * Holds references to the six status text views (tv_status0 to tv_status5) and the cancel text
 * view of dialog_add_status. They are found in one mapBindings pass at construction. The static
 * table assigns them slots 1 to 7 in id order, with cancel last. No variables are bound, so the
 * overridden methods only maintain the pending-rebind flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/dialog_add_status: direct references to the views the code uses, looked up once.
 */
public class DialogAddStatusBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; tv_statusN goes to slot N+1 and tv_cancel to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status0, 1);
        sViewsWithIds.put(R.id.tv_status1, 2);
        sViewsWithIds.put(R.id.tv_status2, 3);
        sViewsWithIds.put(R.id.tv_status3, 4);
        sViewsWithIds.put(R.id.tv_status4, 5);
        sViewsWithIds.put(R.id.tv_status5, 6);
        // tv_cancel takes the last slot even though its field is declared first; slots follow this
        // table, not field order.
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvStatus0;
    @NonNull
    public final android.widget.TextView tvStatus1;
    @NonNull
    public final android.widget.TextView tvStatus2;
    @NonNull
    public final android.widget.TextView tvStatus3;
    @NonNull
    public final android.widget.TextView tvStatus4;
    @NonNull
    public final android.widget.TextView tvStatus5;

    public DialogAddStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven mapped ids. Adding an id at slot 8 would need this
        // count raised to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slot N+1 holds tv_statusN; for example, tvStatus3 comes from bindings[4].
        this.tvStatus0 = (android.widget.TextView) bindings[1];
        this.tvStatus1 = (android.widget.TextView) bindings[2];
        this.tvStatus2 = (android.widget.TextView) bindings[3];
        this.tvStatus3 = (android.widget.TextView) bindings[4];
        this.tvStatus4 = (android.widget.TextView) bindings[5];
        this.tvStatus5 = (android.widget.TextView) bindings[6];
        this.tvCancel = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled rebind sees a complete binding.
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
     * All bits set at the start so the binding counts as pending from creation; guarded by the
     * lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
