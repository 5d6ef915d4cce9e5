/*
 * Gives the point search screen typed references to its scan and search buttons, two input fields,
 * collapsing toolbar, refresh layout, scroll view, list, toolbar and title, found once from the
 * root view. It has no includes and no variables, so nothing is observed. mDirtyFlags is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings only reports whether that
 * clearing has happened yet.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/layout_search_point: direct references to the views the code uses, looked up once.
 */
public class LayoutSearchPointBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so slots 1 to 10 all come from the id map below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_scan, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.et_scan_result, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    @NonNull
    public final android.widget.Button btnScan;
    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.EditText etScanResult;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;

    public LayoutSearchPointBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, and onFieldChange accordingly handles nothing.
        super(bindingComponent, root, 0);
        // The 11 slots are the root at 0 plus ten id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.btnScan = (android.widget.Button) bindings[1];
        this.btnSearch = (android.widget.Button) bindings[2];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.etScanResult = (android.widget.EditText) bindings[4];
        this.etSearch = (android.widget.EditText) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        // The cast requires the layout to declare a com.cjj MaterialRefreshLayout, or a subclass,
        // under refresh_layout; any other type throws ClassCastException here.
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[7];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because no view here takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
