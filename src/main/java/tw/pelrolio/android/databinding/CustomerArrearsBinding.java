/*
 * Collects eight child views of one layout in a single mapBindings pass: an
 * AnimatedExpandableListView from the project's adapter package and seven TextViews. The static
 * table fixes which slot each view id lands in. The constructor casts the slots to the field types
 * in the same order. Nothing is bound from data, so the rest of the class only manages one
 * pending-rebind bit under the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_customer_arrears: direct references to the views the code uses, looked up once.
 */
public class CustomerArrearsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 8 in ascending order; slot 0 belongs to the root, which has no
        // field.
        sViewsWithIds.put(R.id.lv_arrears_detail, 1);
        sViewsWithIds.put(R.id.phone_label, 2);
        sViewsWithIds.put(R.id.phone_view, 3);
        sViewsWithIds.put(R.id.tv_arrears_amount, 4);
        sViewsWithIds.put(R.id.tv_arrears_count, 5);
        sViewsWithIds.put(R.id.tv_arrears_date, 6);
        sViewsWithIds.put(R.id.tv_gas_amount, 7);
        sViewsWithIds.put(R.id.tv_total_amount, 8);
    }

    @NonNull
    public final tw.pelrolio.android.adapter.Base.AnimatedExpandableListView lvArrearsDetail;
    @NonNull
    public final android.widget.TextView phoneLabel;
    @NonNull
    public final android.widget.TextView phoneView;
    @NonNull
    public final android.widget.TextView tvArrearsAmount;
    @NonNull
    public final android.widget.TextView tvArrearsCount;
    @NonNull
    public final android.widget.TextView tvArrearsDate;
    @NonNull
    public final android.widget.TextView tvGasAmount;
    @NonNull
    public final android.widget.TextView tvTotalAmount;

    public CustomerArrearsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight ids; if a new id is mapped at 9, this count has to rise
        // to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The cast throws ClassCastException if the view under this id is not that list view type,
        // so the layout and this field must agree.
        this.lvArrearsDetail = (tw.pelrolio.android.adapter.Base.AnimatedExpandableListView) bindings[1];
        this.phoneLabel = (android.widget.TextView) bindings[2];
        this.phoneView = (android.widget.TextView) bindings[3];
        this.tvArrearsAmount = (android.widget.TextView) bindings[4];
        this.tvArrearsCount = (android.widget.TextView) bindings[5];
        this.tvArrearsDate = (android.widget.TextView) bindings[6];
        this.tvGasAmount = (android.widget.TextView) bindings[7];
        this.tvTotalAmount = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set first, inside the lock, so any check made after the request already sees
        // a pending rebind.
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
        // Returns false for every callback, because the super call registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock ends the pending state; no view is written because no
        // variable exists.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
