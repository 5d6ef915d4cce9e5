/*
 * Binds an online SMS screen: title bar and empty-state includes, a TabLayout, and a RecyclerView
 * inside a MaterialRefreshLayout. The constructor maps the tree once, assigns the final fields,
 * registers both includes as children and invalidates. The two includes are local fields 0 and 1.
 * onFieldChange turns a whole-object change of either into bit 1L << id, and invalidateAll sets
 * the full-rebind bit 0x4. executeBindings clears the flags and flushes the title bar, then the
 * empty-state include.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_online_sms: direct references to the views the code uses, looked up once.
 */
public class ActivityOnlineSmsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, includes 1 and 2, then tab layout 3, refresh layout 4 and
        // RecyclerView 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under the root and take slots 1 and 2, in the same order as their
        // names and layout resources.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding noContentLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public ActivityOnlineSmsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one per include, which is why onFieldChange accepts ids below
        // 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.noContentLayout = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        setContainedBinding(this.noContentLayout);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // Must follow the include assignments, because invalidateAll calls into both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the first bit past the two per-include bits, so it cannot collide with
            // them.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        noContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        // Checked after the title bar; either one with pending work makes the answer true.
        if (noContentLayout.hasPendingBindings()) {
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
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as this binding.
        this.noContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 1 (the empty state) with fieldId 0 sets 1L << 1 = 0x2, and
        // localFieldId 0 sets 0x1. A fieldId other than 0, or an id of 2 or more, returns false.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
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
            // Cleared before flushing, so changes raised by the children during the flush mark the
            // flags again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noContentLayout);
    }

    /**
     * Replaced by 0x4 through invalidateAll in the constructor before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
