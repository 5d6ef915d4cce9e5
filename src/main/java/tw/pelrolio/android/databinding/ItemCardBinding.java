/*
 * Looks up five TextViews under one root in a single walk of the inflated tree and keeps them as
 * final fields for callers to fill. The constructor casts the slots filled by mapBindings, stores
 * the binding on the root and calls invalidateAll to schedule a pass. That pass, executeBindings,
 * binds no data and only clears the flag that hasPendingBindings reads.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_card: direct references to the views the code uses, looked up once.
 */
public class ItemCardBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow registration order and must match the casts in the constructor. Slot
        // 0 is always the root.
        sViewsWithIds.put(R.id.tv_card_date, 1);
        sViewsWithIds.put(R.id.tv_card_num, 2);
        sViewsWithIds.put(R.id.tv_card_state, 3);
        sViewsWithIds.put(R.id.tv_cust_name, 4);
        sViewsWithIds.put(R.id.tv_room_sign, 5);
    }

    @NonNull
    public final android.widget.TextView tvCardDate;
    @NonNull
    public final android.widget.TextView tvCardNum;
    @NonNull
    public final android.widget.TextView tvCardState;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvRoomSign;

    public ItemCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots are the root plus the highest registered slot, 5. The array must be at least
        // that large for every registered view to fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Every slot from 1 to 5 is cast to TextView. A view of another type under any of these
        // ids throws ClassCastException.
        this.tvCardDate = (android.widget.TextView) bindings[1];
        this.tvCardNum = (android.widget.TextView) bindings[2];
        this.tvCardState = (android.widget.TextView) bindings[3];
        this.tvCustName = (android.widget.TextView) bindings[4];
        this.tvRoomSign = (android.widget.TextView) bindings[5];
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
        // True is returned for every id, and the value, even null, is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the shared lock, so hasPendingBindings reads false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows this to 1 before the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
