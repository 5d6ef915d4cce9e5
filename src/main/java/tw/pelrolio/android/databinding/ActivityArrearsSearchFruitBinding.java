/*
 * Holds typed references to a results layout made of a title bar include, a list inside a refresh
 * layout and four text views, and keeps the included title bar in step with it. The constructor
 * fills eight slots through mapBindings from the static tables, registers the title bar as a
 * contained binding and calls invalidateAll. A title bar change sets bit 0x1 and invalidateAll
 * sets the full-rebind bit 0x2. Pending checks, lifecycle owner and execution are forwarded to the
 * title bar, and executeBindings clears the flags before running it.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityArrearsSearchFruitBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, six id-tagged views at 1 to 6, and the title bar binding at
        // 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The title bar include sits under the root and fills slot 7.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {7},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // These slot numbers are the indexes the constructor casts from, so each entry and its
        // cast change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_number_num, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_penalty_num, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sum_num, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_total_num, 6);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvNumberNum;
    @NonNull
    public final android.widget.TextView tvPenaltyNum;
    @NonNull
    public final android.widget.TextView tvSumNum;
    @NonNull
    public final android.widget.TextView tvTotalNum;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityArrearsSearchFruitBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts the observed local fields: the title bar only.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[2];
        this.tvNumberNum = (android.widget.TextView) bindings[3];
        this.tvPenaltyNum = (android.widget.TextView) bindings[4];
        this.tvSumNum = (android.widget.TextView) bindings[5];
        this.tvTotalNum = (android.widget.TextView) bindings[6];
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[7];
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Starts fully dirty so the first pass runs the title bar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1 with the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has set bits or the title bar reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is accepted and true is returned with the value
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar; anything else returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true, which makes the base class request a
            // rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a change arriving during execution is kept
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own are bound; the pass consists of running the title bar.
        executeBindingsOn(includeToolbar);
    }
}
