/*
 * Holds direct references to the views of a reform-list layout: an included title bar, a tab
 * layout, a refresh layout and a recycler view, found in one pass over five slots. The dirty mask
 * is only a marker: invalidateAll sets it to 1 and schedules a rebind, executeBindings resets it
 * and runs the title bar's bindings, and hasPendingBindings reports either this mask or the title
 * bar's state.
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
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_inspection_reform.
 */
public class ActivityInspectionReformBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the include, 2 to 4 the views from the id map, the same count
        // mapBindings receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the root at slot 0, include_title_bar becomes slot 1, so bindings[1] holds a
        // TitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityInspectionReformBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot in the base class.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Routes rebind requests from the title bar binding through this one.
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // Runs last because it calls into titleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The title bar keeps its own flags, so it is invalidated separately.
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
        // Pending work in the title bar alone makes this true.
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
            // Cleared before the include runs, so an invalidation during executeBindingsOn stays
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
