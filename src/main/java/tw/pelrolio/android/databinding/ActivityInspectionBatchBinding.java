/*
 * Keeps direct references to a screen with a title bar include, a recycler view, a unit selector
 * and fifteen fixed views, among them a row of status filter texts and two LinearLayout groups.
 * The constructor finds all of them in one walk of the root view through mapBindings. It keeps the
 * root as a LinearLayout and wraps the title bar as the only child binding. No view values are set
 * here. mDirtyFlags records a pending rebind and a change to the observed child, always under this
 * object's lock, and every invalidation, pending check, lifecycle owner and execution is passed on
 * to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_inspection_batch.
 */
public class ActivityInspectionBatchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: root at 0, the title bar include at 1, and 2 to 16 for the fifteen ids below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 follow the order of the casts in the constructor; changing one number here
        // means changing the matching index there.
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_select_unit, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_all, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_finish, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_unfinished, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reform, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rectify, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_not_rectify, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rectify_in, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_stay_check, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_check, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_overdue, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_inspection, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_reform, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_unit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding llTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout llSelectUnit;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.TextView tvUnfinished;
    @NonNull
    public final android.widget.TextView tvReform;
    @NonNull
    public final android.widget.TextView tvRectify;
    @NonNull
    public final android.widget.TextView tvNotRectify;
    @NonNull
    public final android.widget.TextView tvRectifyIn;
    @NonNull
    public final android.widget.TextView tvStayCheck;
    @NonNull
    public final android.widget.TextView tvEndCheck;
    @NonNull
    public final android.widget.TextView tvOverdue;
    @NonNull
    public final android.widget.LinearLayout llInspection;
    @NonNull
    public final android.widget.LinearLayout llReform;
    @NonNull
    public final android.widget.TextView tvUnit;

    public ActivityInspectionBatchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, 0, the only one onFieldChange accepts; 1L << 1 = 0x2 becomes the
        // full-rebind value used in invalidateAll.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // The root is held as a LinearLayout; the cast throws ClassCastException if the layout's
        // root is another view type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.llTitle = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registers the title bar as a child; the methods below forward invalidation, pending
        // checks, lifecycle owner and execution to it by name.
        setContainedBinding(this.llTitle);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.llSelectUnit = (android.widget.LinearLayout) bindings[3];
        this.tvAll = (android.widget.TextView) bindings[4];
        this.tvFinish = (android.widget.TextView) bindings[5];
        this.tvUnfinished = (android.widget.TextView) bindings[6];
        this.tvReform = (android.widget.TextView) bindings[7];
        this.tvRectify = (android.widget.TextView) bindings[8];
        this.tvNotRectify = (android.widget.TextView) bindings[9];
        this.tvRectifyIn = (android.widget.TextView) bindings[10];
        this.tvStayCheck = (android.widget.TextView) bindings[11];
        this.tvEndCheck = (android.widget.TextView) bindings[12];
        this.tvOverdue = (android.widget.TextView) bindings[13];
        this.llInspection = (android.widget.LinearLayout) bindings[14];
        this.llReform = (android.widget.LinearLayout) bindings[15];
        this.tvUnit = (android.widget.TextView) bindings[16];
        // Tags the root view with this binding so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Must stay after every field assignment, because invalidateAll calls into llTitle; it
        // replaces the all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            // Only id 0 qualifies: it sets bit 0x1, leaving the full-rebind bit 0x2 untouched, and
            // true is returned so a rebind is requested; any other id or a nonzero fieldId returns
            // false.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run within this pass, so it is brought up to date
        // whenever this parent executes.
        executeBindingsOn(llTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
