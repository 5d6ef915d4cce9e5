/*
 * Caches the five child views of one plan object list item (three images and two text views) and
 * its root, resolved once by slot when the binding is constructed. The constructor then tags the
 * root with this binding and invalidates it. The framework's later executeBindings call simply
 * clears the dirty flag, as nothing is bound from data.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout item_plan_object.
 */
public class ItemPlanObjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_expand is slot 1 through iv_check at slot 5; the indexes read in the constructor
        // depend on this order.
        sViewsWithIds.put(R.id.iv_expand, 1);
        sViewsWithIds.put(R.id.iv_group, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_obj_name, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView ivGroup;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvObjName;
    @NonNull
    public final ImageView ivCheck;
    /**
     * -1 sets all 64 bits, the same start value the other bindings write in hex; invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ItemPlanObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivExpand = (ImageView) bindings[1];
        this.ivGroup = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvObjName = (TextView) bindings[4];
        this.ivCheck = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Every id is accepted and ignored; the result is true for any input, including null.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this reset hasPendingBindings returns false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
}
