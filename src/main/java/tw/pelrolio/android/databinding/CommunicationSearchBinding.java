/*
 * Holds typed references to the views of a search screen layout whose root is a refresh layout; it
 * has no bound variables or expressions. The constructor asks the data binding library's
 * mapBindings to fill a 14-slot array, using the static id table to put each view with a known id
 * at a fixed slot. It then casts each slot into its public field. The dirty-flag word is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under a lock on this object.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

@SuppressWarnings("ALL")
public class CommunicationSearchBinding extends ViewDataBinding {
    /**
     * No layout is included here, so this stays null and mapBindings places views only by their
     * ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to the array slot the constructor reads it from; slot 0 is absent because
     * it is the root passed in.
     */
    @Nullable
    private static final android.util.SparseIntArray sparseIdViews;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.LinearLayout backdrop;
    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.EditText etKeyword;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1, the only flag this layout uses.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Declared with the imported Toolbar, which is the same class as the fully qualified toolbar
     * field above.
     */
    @NonNull
    public final Toolbar toolbarClose;
    @NonNull
    public final android.widget.TextView tvToolbarRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvResultTitle;

    public CommunicationSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 14 must stay one past the highest index in sparseIdViews (13, recycler_view);
        // a view whose id is absent from the table is not placed, so its field below would be
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, sparseIdViews);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.backdrop = (android.widget.LinearLayout) bindings[4];
        this.btnSearch = (android.widget.Button) bindings[9];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.etKeyword = (android.widget.EditText) bindings[8];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[12];
        // Slot 0 is the root view itself, so refreshLayout is the outermost view of the layout.
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[0];
        // Clears the plain tag that mapping read from the root; setRootTag below then ties this
        // binding to the root view.
        this.refreshLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.toolbarClose = (Toolbar) bindings[10];
        this.tvToolbarRight = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvResultTitle = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Runs after every field is assigned; it marks the binding dirty and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only bit this layout has.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling does not run while this object's
        // monitor is held.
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
        // Stores nothing and returns true for any id or value; there are no variable fields to
        // fill.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so there is nothing observed whose change could
        // mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means an invalidateAll either lands before
            // and is consumed, or lands after and stays pending; with no expressions, clearing the
            // flags is all a rebind does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        sparseIdViews = new android.util.SparseIntArray();
        // For example, a view with id et_keyword goes to slot 8, which the constructor casts to
        // EditText as etKeyword; an index here and the matching cast there must change together.
        sparseIdViews.put(tw.pelrolio.android.R.id.main_content, 1);
        sparseIdViews.put(tw.pelrolio.android.R.id.app_bar_layout, 2);
        sparseIdViews.put(tw.pelrolio.android.R.id.collapsing_toolbar, 3);
        sparseIdViews.put(tw.pelrolio.android.R.id.backdrop, 4);
        sparseIdViews.put(tw.pelrolio.android.R.id.toolbar, 5);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_title, 6);
        sparseIdViews.put(tw.pelrolio.android.R.id.toolbar_right, 7);
        sparseIdViews.put(tw.pelrolio.android.R.id.et_keyword, 8);
        sparseIdViews.put(tw.pelrolio.android.R.id.btn_search, 9);
        sparseIdViews.put(tw.pelrolio.android.R.id.toolbar_close, 10);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_result_title, 11);
        sparseIdViews.put(tw.pelrolio.android.R.id.scroll_view, 12);
        sparseIdViews.put(tw.pelrolio.android.R.id.recycler_view, 13);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
