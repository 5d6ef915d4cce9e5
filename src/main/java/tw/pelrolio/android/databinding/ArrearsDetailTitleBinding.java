/*
 * Keeps direct references to a header row's five views: a layout, two images, a text view and a
 * plain View. mapBindings returns the root in slot 0 and each listed view in the slot its id maps
 * to. The constructor casts slots 1 to 5 into fields. mDirtyFlags alone tracks whether a rebind is
 * pending, since the layout has no variables.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_arrears_detail_title: direct references to the views the code uses, looked up once.
 */
public class ArrearsDetailTitleBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 5 and must match the indexes the constructor reads.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.tv_room_sign, 3);
        sViewsWithIds.put(R.id.iv_expand, 4);
        sViewsWithIds.put(R.id.optional_view, 5);
    }

    /**
     * Fields are declared in name order, but each takes the slot its id maps to, for example
     * ivExpand from slot 4.
     */
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.view.View optionalView;
    @NonNull
    public final android.widget.TextView tvRoomSign;

    public ArrearsDetailTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root in slot 0 plus five views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.ivSelect = (android.widget.ImageView) bindings[2];
        this.tvRoomSign = (android.widget.TextView) bindings[3];
        this.ivExpand = (android.widget.ImageView) bindings[4];
        // optionalView is typed as plain View, so any view class placed under that id passes this
        // cast.
        this.optionalView = (android.view.View) bindings[5];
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
            // Only the flag is cleared, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set before the constructor body runs, then replaced with 1 by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
