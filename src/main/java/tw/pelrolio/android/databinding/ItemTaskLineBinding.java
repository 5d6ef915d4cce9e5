/*
 * Exposes the views of a task line row, two TextViews and two plain Views, resolved by mapBindings
 * when the binding is constructed. The constructor clears the root's tag, attaches the binding and
 * requests a rebind. executeBindings only resets the dirty flag, so the caller sets the index
 * text, the point name and the two marker views. The dirty flag is guarded by the object's
 * monitor.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_task_line: direct references to the views the code uses, looked up once.
 */
public class ItemTaskLineBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.view_mark, 3);
        sViewsWithIds.put(R.id.tv_point_name, 4);
    }

    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewMark;
    @NonNull
    public final android.widget.TextView tvPointName;

    public ItemTaskLineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at index 0, then tv_index, view_line, view_mark and tv_point_name
        // at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvIndex = (android.widget.TextView) bindings[1];
        // Cast to View only, so these ids may refer to views of any type.
        this.viewLine = (android.view.View) bindings[2];
        this.viewMark = (android.view.View) bindings[3];
        this.tvPointName = (android.widget.TextView) bindings[4];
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards to the base class without adding any observer of its own.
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
     * Starts as all ones but is set to 1 by invalidateAll in the constructor, because field
     * initializers run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
