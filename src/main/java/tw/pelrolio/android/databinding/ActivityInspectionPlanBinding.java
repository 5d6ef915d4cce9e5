/*
 * Binds a screen made of two included layouts, a title bar and an empty-state block, plus a tab
 * layout, a row holding two text views and a button, a refresh layout and a recycler view. The
 * static tables place both includes and seven id-mapped views into a ten-slot array that the
 * constructor casts into fields. Both included bindings are kept in step with this one:
 * invalidation, pending checks, lifecycle owner and execution are each forwarded to the title bar
 * first and then to include_no_content's binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_inspection_plan.
 */
public class ActivityInspectionPlanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Two includes inside the root: include_title_bar at slot 1 and include_no_content at slot
        // 7, which is why the id map below skips 7 and jumps from 6 to 8.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 7}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.ll_choose_date, 3);
        sViewsWithIds.put(R.id.tv_begin_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        // Slots 8 and 9 follow the second include, so all ten slots stay distinct and within the
        // size given above.
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout llChooseDate;
    @NonNull
    public final TextView tvBeginTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final NoContentBinding includeNoContent;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;

    public ActivityInspectionPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two local field slots in the base class.
        super(bindingComponent, root, 2);
        // Returns the ten slots; bindings[1] and bindings[7] hold the included bindings, not
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tabLayout = (TabLayout) bindings[2];
        this.llChooseDate = (LinearLayout) bindings[3];
        this.tvBeginTime = (TextView) bindings[4];
        this.tvEndTime = (TextView) bindings[5];
        this.btnSearch = (Button) bindings[6];
        this.includeNoContent = (NoContentBinding) bindings[7];
        // Without this link, rebinds requested by the empty-state binding would not be routed
        // through this binding.
        setContainedBinding(this.includeNoContent);
        this.refreshLayout = (MaterialRefreshLayout) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks this binding as dirty; the includes keep separate flags and are
            // invalidated next.
            mDirtyFlags = 1L;
        }
        includeToolbar.invalidateAll();
        // Each include must be invalidated for a full rebind, since invalidating this binding does
        // not touch their flags.
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        // Checked after the title bar; either include having work is enough for true.
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so observers in either follow this screen's lifecycle.
        includeNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed object marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        // Runs after the title bar, in slot order, once this binding's flag is already 0.
        executeBindingsOn(includeNoContent);
    }
}
