/*
 * Exposes nine text views of one layout as typed final fields, filled from a single walk of the
 * inflated tree. The static table maps their ids to slots 1 to 9, and the constructor casts those
 * slots into fields. The dirty-flag methods only track a pending rebind, since nothing is bound to
 * the views.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_space_basic: direct references to the views the code uses, looked up once.
 */
public class FragmentSpaceBasicBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must equal the index the constructor reads: tv_info1 at slot 1 becomes tvInfo1
        // from bindings[1].
        sViewsWithIds.put(R.id.tv_info1, 1);
        sViewsWithIds.put(R.id.tv_info2, 2);
        sViewsWithIds.put(R.id.tv_info3, 3);
        sViewsWithIds.put(R.id.tv_info4, 4);
        sViewsWithIds.put(R.id.tv_info5, 5);
        sViewsWithIds.put(R.id.tv_info6, 6);
        sViewsWithIds.put(R.id.tv_info7, 7);
        sViewsWithIds.put(R.id.tv_info8, 8);
        sViewsWithIds.put(R.id.tv_info9, 9);
    }

    @NonNull
    public final android.widget.TextView tvInfo1;
    @NonNull
    public final android.widget.TextView tvInfo2;
    @NonNull
    public final android.widget.TextView tvInfo3;
    @NonNull
    public final android.widget.TextView tvInfo4;
    @NonNull
    public final android.widget.TextView tvInfo5;
    @NonNull
    public final android.widget.TextView tvInfo6;
    @NonNull
    public final android.widget.TextView tvInfo7;
    @NonNull
    public final android.widget.TextView tvInfo8;
    @NonNull
    public final android.widget.TextView tvInfo9;

    public FragmentSpaceBasicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 10 is one more than the highest slot, 9. Index 0 receives the root, which has no
        // field, so only its tag is cleared on the next line.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvInfo1 = (android.widget.TextView) bindings[1];
        this.tvInfo2 = (android.widget.TextView) bindings[2];
        this.tvInfo3 = (android.widget.TextView) bindings[3];
        this.tvInfo4 = (android.widget.TextView) bindings[4];
        this.tvInfo5 = (android.widget.TextView) bindings[5];
        this.tvInfo6 = (android.widget.TextView) bindings[6];
        this.tvInfo7 = (android.widget.TextView) bindings[7];
        this.tvInfo8 = (android.widget.TextView) bindings[8];
        this.tvInfo9 = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0 rather than ORing it in, so earlier flags, including the all-ones
            // start value, are replaced.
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
        // Returns true for any id and value and stores nothing, because no variables are bound.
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
     * Although it is declared last, Java runs this initializer right after the super call and
     * before the constructor body. The constructor's invalidateAll then narrows the value to bit
     * 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
