/*
 * Binds a screen with two included bindings, a title bar in slot 1 and a no-content view in slot
 * 4. It also holds a search EditText, a scan ImageView, a list LinearLayout, two Buttons and a
 * RecyclerView, all found by id. mDirtyFlags is guarded by synchronizing on this and stays nonzero
 * while a rebind is pending. invalidateAll sets it and invalidates both includes, and
 * executeBindings clears it, then flushes each include in turn. hasPendingBindings and
 * setLifecycleOwner likewise cover both includes, while onFieldChange always returns false.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_select_point.
 */
public class ActivitySelectPointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots: 0 is the root, 1 and 4 are the two includes (both declared under
        // the root), and 2, 3 and 5 to 8 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 4}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot map; e.g. R.id.rv_point lands in bindings[7] and is cast to RecyclerView.
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.layout_list, 5);
        sViewsWithIds.put(R.id.btn_select_all, 6);
        sViewsWithIds.put(R.id.rv_point, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final NoContentBinding includeNoData;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final Button btnSelectAll;
    @NonNull
    public final RecyclerView rvPoint;
    @NonNull
    public final Button btnConfirm;
    /**
     * All ones at first, so a fresh binding counts as pending until invalidateAll sets 1.
     */
    private long mDirtyFlags = -1;

    public ActivitySelectPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields are declared, one per include.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // Each include is registered as a child right after its cast so it rebinds with this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.etSearch = (EditText) bindings[2];
        this.ivScan = (ImageView) bindings[3];
        this.includeNoData = (NoContentBinding) bindings[4];
        setContainedBinding(this.includeNoData);
        this.layoutList = (LinearLayout) bindings[5];
        this.btnSelectAll = (Button) bindings[6];
        this.rvPoint = (RecyclerView) bindings[7];
        this.btnConfirm = (Button) bindings[8];
        setRootTag(root);
        // Called after every field is set, since invalidateAll touches both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Both includes are invalidated so they rebind in the same pass as this one.
        includeToolbar.invalidateAll();
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check short-circuits: the toolbar is asked first, and the no-content include only
        // if the toolbar has nothing pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set; nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes to the includes never set a flag here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the includes run, so a request during the pass marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        // Runs after the toolbar, following slot order 1 then 4.
        executeBindingsOn(includeNoData);
    }
}
