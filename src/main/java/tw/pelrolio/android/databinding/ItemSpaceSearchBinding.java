/*
 * Gives adapter code direct handles on a space search row: a LinearLayout and four TextViews,
 * resolved by one walk of the view tree when the binding is made. Construction clears the root's
 * tag, stores this binding on the root and requests a rebind. executeBindings only resets the
 * dirty flag and binds nothing, so the caller sets the row's text. The dirty flag is the only
 * mutable field and is touched only inside synchronized blocks.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_space_search: direct references to the views the code uses, looked up once.
 */
public class ItemSpaceSearchBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.tv_rank_name, 2);
        sViewsWithIds.put(R.id.tv_space_address, 3);
        sViewsWithIds.put(R.id.tv_space_name, 4);
        // Indexes 1 to 5 fix the slots read in the constructor; a new id needs the next index and
        // a larger mapBindings count.
        sViewsWithIds.put(R.id.tv_space_no, 5);
    }

    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView tvRankName;
    @NonNull
    public final android.widget.TextView tvSpaceAddress;
    @NonNull
    public final android.widget.TextView tvSpaceName;
    @NonNull
    public final android.widget.TextView tvSpaceNo;

    public ItemSpaceSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 6 is the root at index 0 plus the five listed views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.tvRankName = (android.widget.TextView) bindings[2];
        this.tvSpaceAddress = (android.widget.TextView) bindings[3];
        this.tvSpaceName = (android.widget.TextView) bindings[4];
        this.tvSpaceNo = (android.widget.TextView) bindings[5];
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
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
