/*
 * Holds direct references to one list item's views, cast once from the array that mapBindings
 * fills using the id table, with the root in slot 0. The types are text views, image views,
 * layouts and a button. After the fifteen looked-up fields are set, the constructor points a
 * second set of public fields at the same objects, so one view can be reached under two or three
 * names. The layout has no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only mark, report and clear a pending rebind through mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_ambient: direct references to the views the code uses, looked up once.
 */
public class AmbientItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2. Slot 0 is the root and the constructor reads no view from slot 1,
        // so the highest number, 15, sets the array size to 16.
        sViewsWithIds.put(R.id.tv_plan_name, 2);
        sViewsWithIds.put(R.id.tv_task_no, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_task_user, 5);
        sViewsWithIds.put(R.id.tv_step_first, 6);
        sViewsWithIds.put(R.id.iv_rate_first, 7);
        sViewsWithIds.put(R.id.tv_step_second, 8);
        sViewsWithIds.put(R.id.iv_rate_second, 9);
        sViewsWithIds.put(R.id.tv_step_third, 10);
        sViewsWithIds.put(R.id.layout_score, 11);
        sViewsWithIds.put(R.id.tv_must_check_count, 12);
        sViewsWithIds.put(R.id.tv_other_check_count, 13);
        sViewsWithIds.put(R.id.tv_score, 14);
        sViewsWithIds.put(R.id.btn_complete, 15);
    }

    @NonNull
    public final android.widget.LinearLayout layoutItem;
    /**
     * Same object as layoutItem, which is the root view. It is assigned in the constructor, not
     * looked up.
     */
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTaskTime;
    @NonNull
    public final android.widget.TextView tvTaskUser;
    @NonNull
    public final android.widget.TextView tvExecutor;
    @NonNull
    public final android.widget.TextView tvStepFirst;
    /**
     * tvStepOne and tvStageFirst are the same TextView as tvStepFirst, so text set through one
     * name shows under the others.
     */
    @NonNull
    public final android.widget.TextView tvStepOne;
    @NonNull
    public final android.widget.TextView tvStageFirst;
    @NonNull
    public final android.widget.ImageView ivRateFirst;
    /**
     * ivRateOne and ivProgressFirst hold the same ImageView as ivRateFirst.
     */
    @NonNull
    public final android.widget.ImageView ivRateOne;
    @NonNull
    public final android.widget.ImageView ivProgressFirst;
    @NonNull
    public final android.widget.TextView tvStepSecond;
    @NonNull
    public final android.widget.TextView tvStepTwo;
    @NonNull
    public final android.widget.TextView tvStageSecond;
    @NonNull
    public final android.widget.ImageView ivRateSecond;
    @NonNull
    public final android.widget.ImageView ivRateTwo;
    @NonNull
    public final android.widget.ImageView ivProgressSecond;
    @NonNull
    public final android.widget.TextView tvStepThird;
    @NonNull
    public final android.widget.TextView tvStepThree;
    @NonNull
    public final android.widget.TextView tvStageThird;
    @NonNull
    public final android.widget.LinearLayout layoutScore;
    @NonNull
    public final android.widget.LinearLayout scoreLayout;
    @NonNull
    public final android.widget.TextView tvMustCheckCount;
    @NonNull
    public final android.widget.TextView tvMustCheck;
    @NonNull
    public final android.widget.TextView tvOtherCheckCount;
    @NonNull
    public final android.widget.TextView tvOtherCheck;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.Button btnComplete;
    /**
     * Typed Button and holding the same object as btnComplete, whatever its name suggests.
     */
    @NonNull
    public final android.widget.Button tvComplete;

    public AmbientItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0, and the table's numbers 2 to 15 above it.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // layoutItem takes slot 0, so it is the root view whose tag was just cleared, not a child
        // layout.
        this.layoutItem = (android.widget.LinearLayout) bindings[0];
        this.tvPlanName = (android.widget.TextView) bindings[2];
        this.tvTaskNo = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTaskUser = (android.widget.TextView) bindings[5];
        this.tvStepFirst = (android.widget.TextView) bindings[6];
        this.ivRateFirst = (android.widget.ImageView) bindings[7];
        this.tvStepSecond = (android.widget.TextView) bindings[8];
        this.ivRateSecond = (android.widget.ImageView) bindings[9];
        this.tvStepThird = (android.widget.TextView) bindings[10];
        this.layoutScore = (android.widget.LinearLayout) bindings[11];
        this.tvMustCheckCount = (android.widget.TextView) bindings[12];
        this.tvOtherCheckCount = (android.widget.TextView) bindings[13];
        this.tvScore = (android.widget.TextView) bindings[14];
        this.btnComplete = (android.widget.Button) bindings[15];
        // From here on, each second name gets the object already held by its first name, with no
        // lookup. For example, after this block tvStepOne, tvStepFirst and tvStageFirst are one
        // object, so setText on tvStageFirst changes what tvStepOne shows. Each alias must stay
        // below the field it copies, since Java rejects reading a blank final field before it is
        // assigned.
        this.itemLayout = this.layoutItem;
        this.tvTaskTime = this.tvTime;
        this.tvExecutor = this.tvTaskUser;
        this.tvStepOne = this.tvStepFirst;
        this.tvStageFirst = this.tvStepFirst;
        this.ivRateOne = this.ivRateFirst;
        this.ivProgressFirst = this.ivRateFirst;
        this.tvStepTwo = this.tvStepSecond;
        this.tvStageSecond = this.tvStepSecond;
        this.ivRateTwo = this.ivRateSecond;
        this.ivProgressSecond = this.ivRateSecond;
        this.tvStepThree = this.tvStepThird;
        this.tvStageThird = this.tvStepThird;
        this.scoreLayout = this.layoutScore;
        this.tvMustCheck = this.tvMustCheckCount;
        this.tvOtherCheck = this.tvOtherCheckCount;
        this.tvComplete = this.btnComplete;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 1 drops the all-ones start value. Any nonzero value counts as
            // pending.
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
        // Returns true for every variable id and stores nothing, as the layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to the superclass and adds no behavior.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the superclass that no observed field change needs a rebind, since
        // none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are written. This pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs field initializers after the super constructor and before the constructor body, so
     * invalidateAll later replaces this all-ones value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
