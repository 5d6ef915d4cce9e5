/*
 * Binds a screen whose LinearLayout root holds a Button, a TabLayout, two TextViews, a ViewPager
 * and one included title-bar layout. The title bar has its own binding, which this one observes as
 * local field 0. A change it reports sets bit 0x1 in mDirtyFlags, while invalidateAll sets the
 * full-rebind bit. Every invalidation, pending check, lifecycle-owner change and binding pass is
 * passed on to that child, so both bindings refresh together.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityVisitDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include_title_bar layout sits under slot 0, the root, and fills slot 6, the slot
        // after the five views with ids.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Ids map to slots 1 to 5 in the order listed, and each cast in the constructor reads the
        // matching slot. For example, tv_plan_rate at 3 becomes tvPlanRate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_layout, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_plan_rate, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_real_rate, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_pager, 5);
    }
    // bit 0: toolbarLayout changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvPlanRate;
    @NonNull
    public final android.widget.TextView tvRealRate;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;

    public ActivityVisitDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observed local field, the included title-bar binding that
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        // Size 7 covers the root, the five views with ids and the one include.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnComplete = (android.widget.Button) bindings[1];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.tvPlanRate = (android.widget.TextView) bindings[3];
        this.tvRealRate = (android.widget.TextView) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[6];
        // Links the title-bar binding to this one as a child, so that its binding work runs inside
        // this binding's passes.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to only the full-rebind bit, then invalidates the child as
                // well, so one scheduled pass covers both.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when this binding's own flags are clear, as long as the child
        // still has some.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child binding, so both observe against one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarLayoutChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarLayoutChanged(tw.pelrolio.android.databinding.TitleBarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 of the title-bar binding marks bit 0x1. Other field ids return false
            // and leave the flags as they are.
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
        synchronized(this) {
            // The flags are snapshotted and cleared while holding the lock, so a change arriving
            // during the pass sets new bits rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings within this pass.
        executeBindingsOn(toolbarLayout);
    }
}
