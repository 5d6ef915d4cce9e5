/*
 * Keeps direct references to a search form (keyword field, search button, scan icon, scan text and
 * scan result field), a refreshable list inside a nested scroll view, and a toolbar title. All of
 * them are found in one walk of the root view through mapBindings in the constructor. Nothing is
 * bound from data: there are no included layouts and no observed fields. mDirtyFlags only records
 * whether a rebind was requested: invalidateAll sets it and executeBindings clears it, each under
 * this object's lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_equipment_search_new: direct references to the views the code uses, looked up once.
 */
public class ActivityEquipmentSearchNewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so only the ten ids below feed mapBindings, each tied to a fixed slot from
        // 1 to 10 while the root takes 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_search, 1);
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.et_scan_result, 3);
        sViewsWithIds.put(R.id.iv_equipment_scan, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tv_scan, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.widget.EditText etKeyword;
    @NonNull
    public final android.widget.EditText etScanResult;
    @NonNull
    public final android.widget.ImageView ivEquipmentScan;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvScan;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityEquipmentSearchNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields, so onFieldChange accepts nothing and 1L << 0 = 0x1 is the full-rebind
        // bit.
        super(bindingComponent, root, 0);
        // Length 11 covers the root at 0 and slots 1 to 10 assigned above; the casts below index
        // it by the same numbers, so adding an id means growing this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.btnSearch = (android.widget.Button) bindings[1];
        this.etKeyword = (android.widget.EditText) bindings[2];
        this.etScanResult = (android.widget.EditText) bindings[3];
        this.ivEquipmentScan = (android.widget.ImageView) bindings[4];
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.tvScan = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[10];
        // Tags the root with this binding so it can be retrieved from that view later.
        setRootTag(root);
        // Called after every field is set; replaces the all-ones start value with 0x1 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones from field initialization until the constructor's invalidateAll leaves just 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
