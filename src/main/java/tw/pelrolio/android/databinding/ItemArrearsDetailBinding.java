/*
 * Finds seven views under one root in a single walk: a header row, a selection area with its icon,
 * a name, an expand icon, a plain view and a RecyclerView. Each is kept in a final field. The
 * inherited rebind cycle runs with no bound data: the constructor's invalidateAll marks the
 * binding dirty and schedules a pass, and executeBindings only clears the flag that
 * hasPendingBindings reports.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_arrears_detail: direct references to the views the code uses, looked up once.
 */
public class ItemArrearsDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 7 in the order registered here, and mapBindings places each
        // matching view in its slot. Slot 0 always holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.layout_select, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_cost_name, 4);
        sViewsWithIds.put(R.id.iv_expand, 5);
        sViewsWithIds.put(R.id.optional_view, 6);
        sViewsWithIds.put(R.id.rv_fees, 7);
    }

    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.LinearLayout layoutSelect;
    @NonNull
    public final android.view.View optionalView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFees;
    @NonNull
    public final android.widget.TextView tvCostName;

    public ItemArrearsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus seven registered slots. An id missing from the inflated tree leaves
        // its slot null, and the field gets that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.layoutSelect = (android.widget.LinearLayout) bindings[2];
        this.ivSelect = (android.widget.ImageView) bindings[3];
        this.tvCostName = (android.widget.TextView) bindings[4];
        this.ivExpand = (android.widget.ImageView) bindings[5];
        // Slot 6 is kept as a plain View, so any view type under optional_view is accepted without
        // a cast failure.
        this.optionalView = (android.view.View) bindings[6];
        // Slot 7 is cast to the support library's RecyclerView. The view under rv_fees must be
        // that class or a subclass, or construction fails with ClassCastException.
        this.rvFees = (android.support.v7.widget.RecyclerView) bindings[7];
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
        // Always true; the value is neither stored nor used to mark anything dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to report and false keeps
        // the base class from rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit set initially. The constructor's invalidateAll narrows it to 1, and the first
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
