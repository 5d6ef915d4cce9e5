/*
 * Holds typed references to the root LinearLayout and eleven views of one list item, looked up in
 * a single pass over the inflated tree. The constructor has the base class fill a twelve-slot
 * array by view id, casts each slot into a field and then requests a first rebind. With no
 * variables or expressions, the rebind cycle only moves mDirtyFlags between set and zero under the
 * object's lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout item_quality_standrad.
 */
public class ItemQualityStandardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Slot numbers per view id run from 1 to 11; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_area, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_deduction_score, 6);
        sViewsWithIds.put(R.id.iv_expand, 7);
        sViewsWithIds.put(R.id.tv_add_count, 8);
        sViewsWithIds.put(R.id.btn_add, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.view_bottom, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout checkArea;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDeductionScore;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final TextView tvAddCount;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final View viewBottom;
    /**
     * -1 has all 64 bits set, so hasPendingBindings is true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public ItemQualityStandardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 covers the root plus the eleven ids; each bindings entry is read once here.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The root is kept privately and its plain tag cleared after mapping, leaving the tag
        // free; setRootTag keeps the binding under a separate key.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkArea = (LinearLayout) bindings[1];
        this.ivCheck = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[5];
        this.tvDeductionScore = (TextView) bindings[6];
        this.ivExpand = (ImageView) bindings[7];
        this.tvAddCount = (TextView) bindings[8];
        // btnAdd and btnDelete must be Button instances in the layout and viewBottom may be any
        // View; a mismatch fails with ClassCastException in this constructor.
        this.btnAdd = (Button) bindings[9];
        this.btnDelete = (Button) bindings[10];
        this.viewBottom = (View) bindings[11];
        setRootTag(root);
        // Sets bit 0 and schedules the rebind pass.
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
        // Accepts any variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing outside can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
