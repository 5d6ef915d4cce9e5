/*
 * Binds a layout with an included title bar, a score row, three text views, a TabLayout, two badge
 * views, a ViewPager and a button, all located once by mapBindings. Beyond those, nine more public
 * fields are extra names assigned from the same objects: two for the title bar, one for the button
 * and three for each badge view. Only the title bar has bindings of its own. Every invalidate,
 * pending check, lifecycle change and rebind here is therefore forwarded to it, while mDirtyFlags
 * tracks this binding's part.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_ambient_detail: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class ActivityAmbientDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the title bar at 1, and the nine views mapped by id at 2 to
        // 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_score, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_must_check_point, 4);
        sViewsWithIds.put(R.id.tv_other_check_point, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_unfinished_badge, 7);
        sViewsWithIds.put(R.id.view_finished_badge, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.btn_complete, 10);
    }

    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvMustCheckPoint;
    @NonNull
    public final android.widget.TextView tvOtherCheckPoint;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.view.View viewUnfinishedBadge;
    @NonNull
    public final android.view.View viewFinishedBadge;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;
    @NonNull
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.view.View tabPointView;
    /**
     * Typed as plain View; its object is the view found at the view_unfinished_badge slot, so any
     * narrower use needs a cast.
     */
    @NonNull
    public final android.view.View tvMustCheckTab;
    @NonNull
    public final android.view.View viewUncompletedSum;
    @NonNull
    public final android.view.View tabFinishView;
    @NonNull
    public final android.view.View tvOtherCheckTab;
    @NonNull
    public final android.view.View viewCompletedSum;

    public ActivityAmbientDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observed local field, the slot onFieldChange accepts as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Read from slot 1 and registered as a child at once, so its rebind requests go through
        // this binding.
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.llScore = (android.widget.LinearLayout) bindings[2];
        this.tvScore = (android.widget.TextView) bindings[3];
        this.tvMustCheckPoint = (android.widget.TextView) bindings[4];
        this.tvOtherCheckPoint = (android.widget.TextView) bindings[5];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[6];
        this.viewUnfinishedBadge = (android.view.View) bindings[7];
        this.viewFinishedBadge = (android.view.View) bindings[8];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[9];
        this.btnComplete = (android.widget.Button) bindings[10];
        // Every alias is copied from a field set above, so these lines must follow the casts.
        // Because all of them are final, an alias can never drift from its source.
        this.includeToolbar = this.titleBar;
        this.toolbarLayout = this.titleBar;
        this.btnSubmit = this.btnComplete;
        // Three names for one view object, so a change made through any of them, such as a
        // visibility change, shows through the others.
        this.tabPointView = this.viewUnfinishedBadge;
        this.tvMustCheckTab = this.viewUnfinishedBadge;
        this.viewUncompletedSum = this.viewUnfinishedBadge;
        // The same rule holds for the finished badge: three names, one view.
        this.tabFinishView = this.viewFinishedBadge;
        this.tvOtherCheckTab = this.viewFinishedBadge;
        this.viewCompletedSum = this.viewFinishedBadge;
        setRootTag(root);
        // Runs last because it dereferences titleBar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, 0x2, which stays apart from the 0x1 bit that
            // onFieldChange sets.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
        // Forwards the owner so the title bar follows the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 with fieldId 0 passes. 1L << 0 is 0x1, so flags of 0x2 become 0x3.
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
        // Clears the flags before the title bar runs, so any change raised meanwhile survives into
        // the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
