/*
 * Exposes nine child views of a task row, two of them ImageViews, as public final fields filled by
 * one mapBindings pass. The constructor clears the root's tag, attaches this binding to the root
 * and requests a rebind. executeBindings then only resets the dirty flags, so the displayed text
 * and images come entirely from caller code writing to the fields. mDirtyFlags is declared last,
 * but it is still initialized before the constructor body runs, because Java runs field
 * initializers right after the super call.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_self_tasks: direct references to the views the code uses, looked up once.
 */
public class ItemSelfTasksBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 9 must match the casts in the constructor: indexes 6 and 8 are cast to
        // ImageView and the rest to TextView, so a view of another type at one of these ids throws
        // ClassCastException.
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_task_no, 2);
        sViewsWithIds.put(R.id.tv_task_time, 3);
        sViewsWithIds.put(R.id.tv_task_user, 4);
        sViewsWithIds.put(R.id.tv_step_first, 5);
        sViewsWithIds.put(R.id.iv_rate_first, 6);
        sViewsWithIds.put(R.id.tv_step_second, 7);
        sViewsWithIds.put(R.id.iv_rate_second, 8);
        sViewsWithIds.put(R.id.tv_step_third, 9);
    }

    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvTaskTime;
    @NonNull
    public final android.widget.TextView tvTaskUser;
    @NonNull
    public final android.widget.TextView tvStepFirst;
    @NonNull
    public final android.widget.ImageView ivRateFirst;
    @NonNull
    public final android.widget.TextView tvStepSecond;
    @NonNull
    public final android.widget.ImageView ivRateSecond;
    @NonNull
    public final android.widget.TextView tvStepThird;

    public ItemSelfTasksBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at index 0 and the nine listed ids at 1 to 9. The root is only cast
        // to View, so any root view type is accepted.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvPlanName = (android.widget.TextView) bindings[1];
        this.tvTaskNo = (android.widget.TextView) bindings[2];
        this.tvTaskTime = (android.widget.TextView) bindings[3];
        this.tvTaskUser = (android.widget.TextView) bindings[4];
        this.tvStepFirst = (android.widget.TextView) bindings[5];
        this.ivRateFirst = (android.widget.ImageView) bindings[6];
        this.tvStepSecond = (android.widget.TextView) bindings[7];
        this.ivRateSecond = (android.widget.ImageView) bindings[8];
        this.tvStepThird = (android.widget.TextView) bindings[9];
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
        // Returns true for every id and stores nothing, as no field here receives a variable.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
