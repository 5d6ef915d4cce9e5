/*
 * Gives the space record detail screen typed references to its views, found in a single walk of
 * the inflated tree inside the constructor, along with the binding of the included title bar. The
 * layout declares no variables. The overrides therefore only pass invalidation, pending checks,
 * the lifecycle owner and execution on to the title bar binding. The shared state is a dirty bit
 * mask guarded by synchronizing on this: bit 0 marks a change reported for the include, and bit 1
 * marks a full invalidation.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_space_record_detail: direct references to the views the code uses, looked up once.
 */
public class ActivitySpaceRecordDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the title bar include, and 2 to 9 are the id views below.
        // mapBindings in the constructor is passed the same count of 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, so the casts in the constructor depend
        // on these exact indexes.
        sViewsWithIds.put(R.id.rv_lines, 2);
        sViewsWithIds.put(R.id.tv_begin_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_fire_control, 5);
        sViewsWithIds.put(R.id.tv_fire_control_label, 6);
        sViewsWithIds.put(R.id.tv_plan_name, 7);
        sViewsWithIds.put(R.id.tv_task_no, 8);
        sViewsWithIds.put(R.id.tv_task_user, 9);
    }

    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLines;
    @NonNull
    public final android.widget.TextView tvBeginTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvFireControl;
    @NonNull
    public final android.widget.TextView tvFireControlLabel;
    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvTaskUser;

    public ActivitySpaceRecordDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, which matches the single include that
        // onFieldChange accepts as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.rvLines = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvBeginTime = (android.widget.TextView) bindings[3];
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvFireControl = (android.widget.TextView) bindings[5];
        this.tvFireControlLabel = (android.widget.TextView) bindings[6];
        this.tvPlanName = (android.widget.TextView) bindings[7];
        this.tvTaskNo = (android.widget.TextView) bindings[8];
        this.tvTaskUser = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Runs last because it dereferences includeToolbar; called before that field is assigned,
        // it would hit null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, one above the only field bit 0, so a full invalidation stays distinct
            // from a title bar change.
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the title bar.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 with fieldId 0 counts. For example, (0, x, 0) sets mDirtyFlags |= 1, while
        // localFieldId 1 or fieldId 3 returns false and leaves the mask alone.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the title bar rebinds, so a change raised during that
            // rebind sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll then replaces this value with 0x2, so
     * the mask is nonzero until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
