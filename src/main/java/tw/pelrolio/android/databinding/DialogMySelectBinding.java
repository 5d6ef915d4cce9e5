/*
 * Holds references to the views of dialog_my_select: a title, a divider line, three option texts
 * (top, middle, bottom) and a cancel text. They are found in one mapBindings pass at construction.
 * No variables are bound, so the other methods only set and clear the pending-rebind flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/dialog_my_select: direct references to the views the code uses, looked up once.
 */
public class DialogMySelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the on-screen order from title to cancel; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.title_divider, 2);
        sViewsWithIds.put(R.id.tv_top_option, 3);
        sViewsWithIds.put(R.id.tv_middle_option, 4);
        sViewsWithIds.put(R.id.tv_bottom_option, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View titleDivider;
    @NonNull
    public final android.widget.TextView tvTopOption;
    @NonNull
    public final android.widget.TextView tvMiddleOption;
    @NonNull
    public final android.widget.TextView tvBottomOption;
    @NonNull
    public final android.widget.TextView tvCancel;

    public DialogMySelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six mapped ids. The root's plain tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        // The divider is kept as a plain View, so any view class the layout uses at title_divider
        // casts without error.
        this.titleDivider = (android.view.View) bindings[2];
        // Slots 3 to 5 are the options top to bottom; for example, tvMiddleOption comes from
        // bindings[4].
        this.tvTopOption = (android.widget.TextView) bindings[3];
        this.tvMiddleOption = (android.widget.TextView) bindings[4];
        this.tvBottomOption = (android.widget.TextView) bindings[5];
        this.tvCancel = (android.widget.TextView) bindings[6];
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
     * All bits set at the start so the binding is pending from creation; guarded by the lock on
     * this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
