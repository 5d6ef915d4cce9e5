/*
 * Gives one list row typed references to ten views, found by id once in the constructor. The root
 * is not kept as a field; only its plain tag is cleared. With no variables or observed fields,
 * executeBindings just resets the pending flag, so every image, text and visibility is set through
 * the fields.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_object_standrad: direct references to the views the code uses, looked up once.
 */
public class ItemObjectStandardBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * view_edit in slot 7 and view_bottom in slot 10 are cast to plain View, while the images in
     * slots 2 and 6 are cast to ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_check, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.tv_check_standard, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.layout_result, 5);
        sViewsWithIds.put(R.id.iv_result, 6);
        sViewsWithIds.put(R.id.view_edit, 7);
        sViewsWithIds.put(R.id.layout_risk_level, 8);
        sViewsWithIds.put(R.id.tv_risk_level, 9);
        sViewsWithIds.put(R.id.view_bottom, 10);
    }

    @NonNull
    public final android.widget.LinearLayout layoutCheck;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.TextView tvCheckStandard;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.LinearLayout layoutResult;
    @NonNull
    public final android.widget.ImageView ivResult;
    @NonNull
    public final android.view.View viewEdit;
    @NonNull
    public final android.widget.LinearLayout layoutRiskLevel;
    @NonNull
    public final android.widget.TextView tvRiskLevel;
    @NonNull
    public final android.view.View viewBottom;

    public ItemObjectStandardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and the mapped views in 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.layoutCheck = (android.widget.LinearLayout) bindings[1];
        this.ivCheck = (android.widget.ImageView) bindings[2];
        this.tvCheckStandard = (android.widget.TextView) bindings[3];
        this.tvScore = (android.widget.TextView) bindings[4];
        this.layoutResult = (android.widget.LinearLayout) bindings[5];
        this.ivResult = (android.widget.ImageView) bindings[6];
        this.viewEdit = (android.view.View) bindings[7];
        this.layoutRiskLevel = (android.widget.LinearLayout) bindings[8];
        this.tvRiskLevel = (android.widget.TextView) bindings[9];
        this.viewBottom = (android.view.View) bindings[10];
        // Stores this binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Queues the first rebind once every field is set.
        invalidateAll();
    }

    /**
     * Sets bit 0 alone under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending while any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for every id; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards to the base class only and adds nothing.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and writes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, so the binding is pending from creation. This initializer runs before
     * the constructor body, so the 0x1 from invalidateAll replaces it rather than the reverse.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
