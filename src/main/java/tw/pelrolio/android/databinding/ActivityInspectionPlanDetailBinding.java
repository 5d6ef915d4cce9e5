/*
 * Holds the views of a plan-detail layout, found once through a fifteen-slot mapping: an included
 * title bar, two pairs of text views, a row with a score text view, a tab layout with two small
 * text views, a view pager and two buttons. The constructor casts each slot into its field and
 * links the title bar binding, which this class keeps in the field titleBar. No view receives a
 * bound value: the dirty mask is set to 1 on invalidation and cleared in executeBindings, which
 * then only runs the title bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_inspection_plan_detail.
 */
public class ActivityInspectionPlanDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 the root, 1 the include, 2 to 14 the views from the id map; mapBindings
        // receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map in order to slots 2 through 14, matching the constructor's casts one for one;
        // adding a view means taking the next free slot, 15, and raising both counts to 16.
        sViewsWithIds.put(R.id.ll_plan_info, 2);
        sViewsWithIds.put(R.id.tv_must_title, 3);
        sViewsWithIds.put(R.id.tv_must_check_point, 4);
        sViewsWithIds.put(R.id.tv_un_must_title, 5);
        sViewsWithIds.put(R.id.tv_other_check_point, 6);
        sViewsWithIds.put(R.id.ll_score, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.badge_target_first, 10);
        sViewsWithIds.put(R.id.badge_target_second, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.btn_refresh, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout llPlanInfo;
    @NonNull
    public final TextView tvMustTitle;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvUnMustTitle;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView badgeTargetFirst;
    @NonNull
    public final TextView badgeTargetSecond;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button btnRefresh;
    @NonNull
    public final Button btnSave;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityInspectionPlanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot in the base class.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout gave the root, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Routes rebind requests from the title bar binding through this one.
        setContainedBinding(this.titleBar);
        this.llPlanInfo = (LinearLayout) bindings[2];
        this.tvMustTitle = (TextView) bindings[3];
        this.tvMustCheckPoint = (TextView) bindings[4];
        this.tvUnMustTitle = (TextView) bindings[5];
        this.tvOtherCheckPoint = (TextView) bindings[6];
        this.llScore = (LinearLayout) bindings[7];
        this.tvScore = (TextView) bindings[8];
        this.tabLayout = (TabLayout) bindings[9];
        // Slots 10 and 11 are cast to TextView; if the layout gave those ids another view type,
        // this cast would throw ClassCastException.
        this.badgeTargetFirst = (TextView) bindings[10];
        this.badgeTargetSecond = (TextView) bindings[11];
        this.viewPager = (ViewPager) bindings[12];
        this.btnRefresh = (Button) bindings[13];
        this.btnSave = (Button) bindings[14];
        setRootTag(root);
        // Called last because it touches titleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The title bar has its own flags, so it is invalidated separately before the rebind is
        // scheduled.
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
        // A pending title bar alone makes this true, even with this binding's flag at 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id gets true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so observers in the title bar follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed object can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the include runs, so an invalidation during
            // executeBindingsOn stays pending for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
