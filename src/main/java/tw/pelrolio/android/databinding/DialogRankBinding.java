/*
 * Holds direct references to a risk-level RecyclerView and a cancel TextView from one dialog
 * layout, each looked up once. The root is reached only through bindings[0] and is not kept in a
 * field. The dirty flags start with all bits set, and the constructor's invalidateAll narrows them
 * to bit 0 and schedules a rebind. executeBindings then just clears them, since there are no
 * variables and no observed fields.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/dialog_rank: direct references to the views the code uses, looked up once.
 */
public class DialogRankBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_risk_level, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
    }

    @NonNull
    public final android.support.v7.widget.RecyclerView rvRiskLevel;
    @NonNull
    public final android.widget.TextView btnCancel;

    public DialogRankBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root at 0 plus slots 1 and 2 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.rvRiskLevel = (android.support.v7.widget.RecyclerView) bindings[1];
        this.btnCancel = (android.widget.TextView) bindings[2];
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
        // Reports every variableId as set, although nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
     * Declared last, but field initializers run right after the super call, so this all-ones value
     * is in place before the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
