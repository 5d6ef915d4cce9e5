/*
 * Holds typed references to the sixteen child views of one public task item, including its two
 * buttons and nested layouts, located once by slot when the binding is constructed. Callers fill
 * and wire these fields themselves; the binding has no data variables, so executeBindings only
 * clears the dirty flag. Construction clears the root tag, attaches this binding through
 * setRootTag and requests a rebind. The flag is read and written under the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_public: direct references to the views the code uses, looked up once.
 */
public class ItemPublicBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the bindings index the constructor reads, e.g. tv_score is 11 and
        // btn_patrol is 14.
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_task_no, 2);
        sViewsWithIds.put(R.id.tv_state_received, 3);
        sViewsWithIds.put(R.id.iv_rate_started, 4);
        sViewsWithIds.put(R.id.tv_state_started, 5);
        sViewsWithIds.put(R.id.iv_rate_completed, 6);
        sViewsWithIds.put(R.id.tv_state_completed, 7);
        sViewsWithIds.put(R.id.layout_score, 8);
        sViewsWithIds.put(R.id.tv_must_check_count, 9);
        sViewsWithIds.put(R.id.tv_other_check_count, 10);
        sViewsWithIds.put(R.id.tv_score, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_executor, 13);
        sViewsWithIds.put(R.id.btn_patrol, 14);
        sViewsWithIds.put(R.id.btn_complete, 15);
        // layout_item takes the last slot, 16; it is a separate view from the root at slot 0.
        sViewsWithIds.put(R.id.layout_item, 16);
    }

    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvStateReceived;
    @NonNull
    public final android.widget.ImageView ivRateStarted;
    @NonNull
    public final android.widget.TextView tvStateStarted;
    @NonNull
    public final android.widget.ImageView ivRateCompleted;
    @NonNull
    public final android.widget.TextView tvStateCompleted;
    @NonNull
    public final android.widget.LinearLayout layoutScore;
    @NonNull
    public final android.widget.TextView tvMustCheckCount;
    @NonNull
    public final android.widget.TextView tvOtherCheckCount;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvExecutor;
    @NonNull
    public final android.widget.Button btnPatrol;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final android.widget.LinearLayout layoutItem;

    public ItemPublicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the root at 0 plus the sixteen ids above; a view added to the table needs this
        // count raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvPlanName = (android.widget.TextView) bindings[1];
        this.tvTaskNo = (android.widget.TextView) bindings[2];
        this.tvStateReceived = (android.widget.TextView) bindings[3];
        this.ivRateStarted = (android.widget.ImageView) bindings[4];
        this.tvStateStarted = (android.widget.TextView) bindings[5];
        this.ivRateCompleted = (android.widget.ImageView) bindings[6];
        this.tvStateCompleted = (android.widget.TextView) bindings[7];
        this.layoutScore = (android.widget.LinearLayout) bindings[8];
        this.tvMustCheckCount = (android.widget.TextView) bindings[9];
        this.tvOtherCheckCount = (android.widget.TextView) bindings[10];
        this.tvScore = (android.widget.TextView) bindings[11];
        this.tvTime = (android.widget.TextView) bindings[12];
        this.tvExecutor = (android.widget.TextView) bindings[13];
        // Both buttons are cast to Button; if the layout changes either to another widget type the
        // constructor throws ClassCastException.
        this.btnPatrol = (android.widget.Button) bindings[14];
        this.btnComplete = (android.widget.Button) bindings[15];
        this.layoutItem = (android.widget.LinearLayout) bindings[16];
        setRootTag(root);
        // Sets the single dirty bit and asks the framework for a rebind, so hasPendingBindings is
        // true right after construction.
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
        // True for any id, including ids that belong to other layouts; nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes straight to the base class; this binding has no observables that a lifecycle
        // owner could affect.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock pairs with invalidateAll so the flag is never half-updated between threads.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
