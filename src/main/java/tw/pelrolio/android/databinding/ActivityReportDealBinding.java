/*
 * Holds references to the toolbar, its title and download texts, two tab rows, the refresh layout
 * and the list of layout activity_report_deal, plus one included empty-content binding. Here the
 * toolbar is a plain view in the layout rather than an included title bar. The only include, and
 * so the only binding the other methods forward to, is noContent. The constructor fills each field
 * from a single mapBindings pass, and no layout variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * My work orders: own toolbar with title and download, category and sort tabs, a refreshable list.
 */
public class ActivityReportDealBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the seven views with ids at 1 to 7, and the no-content
        // include last at 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root (slot 0), but its binding is placed in slot 8, after the
        // views with ids.
        sIncludes.setIncludes(0,
            new String[] {"include_no_content"},
            new int[] {8},
            new int[] {tw.pelrolio.android.R.layout.include_no_content});
        // These view ids fill slots 1 to 7, and the constructor casts each slot to its field's
        // type in the same order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_download, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_category, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_sort, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh_layout, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 7);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.support.design.widget.TabLayout tabCategory;
    @NonNull
    public final android.support.design.widget.TabLayout tabSort;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * It is used below without a null check, so the layout must contain the no-content include.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;

    public ActivityReportDealBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: noContent at id 0.
        super(bindingComponent, root, 1);
        // The array holds views in slots 0 to 7 and the include binding in slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvDownload = (android.widget.TextView) bindings[3];
        this.tabCategory = (android.support.design.widget.TabLayout) bindings[4];
        this.tabSort = (android.support.design.widget.TabLayout) bindings[5];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[8];
        // Links noContent to this binding so that its rebind requests run through this one.
        setContainedBinding(this.noContent);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. The plain assignment also clears bit 0, the noContent
                // field bit.
                mDirtyFlags = 0x2L;
        }
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only when this binding's own flags are already zero.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // noContent follows the same lifecycle owner as this binding.
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // Example: a whole-object change (fieldId 0) on localFieldId 0 sets 0x1. Other
                    // ids and specific fields return false.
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
            // Taken and cleared under the lock so that new changes land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the empty-content include, the only bound part of this
        // layout.
        executeBindingsOn(noContent);
    }
}
