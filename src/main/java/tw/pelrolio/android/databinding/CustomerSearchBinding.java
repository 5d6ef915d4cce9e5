/*
 * Holds typed references to the 24 id-tagged views of layout/layout_search_customer: the search
 * field and button, four check boxes, tabs, type buttons, toolbar parts and the result list inside
 * its refresh wrapper. All of them are found in one pass over the view tree when the binding is
 * built. The static sViewsWithIds table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor casts each slot into its field. No variables are bound, so the
 * remaining methods only keep the dirty-flag cycle: invalidateAll marks bit 0 and schedules a
 * rebind, and executeBindings clears the flags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/layout_search_customer: direct references to the views the code uses, looked up once.
 */
public class CustomerSearchBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts whose bindings mapBindings would have to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slot 0 is reserved for the root, so
        // numbering starts at 1 and must stay below the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.classify_layout, 2);
        sViewsWithIds.put(R.id.classify_tab, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.cust_check_box, 5);
        sViewsWithIds.put(R.id.exact_layout, 6);
        sViewsWithIds.put(R.id.exact_tab, 7);
        sViewsWithIds.put(R.id.plate_check_box, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.result_text, 11);
        sViewsWithIds.put(R.id.room_check_box, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.search_button, 14);
        sViewsWithIds.put(R.id.search_edit, 15);
        sViewsWithIds.put(R.id.tab_indicator, 16);
        sViewsWithIds.put(R.id.tel_check_box, 17);
        sViewsWithIds.put(R.id.title_classify, 18);
        sViewsWithIds.put(R.id.title_result, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.type_button0, 21);
        sViewsWithIds.put(R.id.type_button1, 22);
        sViewsWithIds.put(R.id.type_button2, 23);
        sViewsWithIds.put(R.id.type_button3, 24);
    }

    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout classifyLayout;
    @NonNull
    public final android.widget.TextView classifyTab;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.CheckBox custCheckBox;
    @NonNull
    public final android.widget.LinearLayout exactLayout;
    @NonNull
    public final android.widget.TextView exactTab;
    @NonNull
    public final android.widget.CheckBox plateCheckBox;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final android.widget.CheckBox roomCheckBox;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.Button searchButton;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.view.View tabIndicator;
    @NonNull
    public final android.widget.CheckBox telCheckBox;
    @NonNull
    public final android.widget.TextView titleClassify;
    @NonNull
    public final android.widget.TextView titleResult;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView typeButton0;
    @NonNull
    public final android.widget.TextView typeButton1;
    @NonNull
    public final android.widget.TextView typeButton2;
    @NonNull
    public final android.widget.TextView typeButton3;

    public CustomerSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 slots are one for the root plus the 24 mapped ids; an id mapped to 25 or more without
        // raising this count would fall outside the array. For example, R.id.search_edit maps to
        // 15, so bindings[15] is cast to EditText for searchEdit. The root's plain tag, read
        // during the lookup, is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast assumes the layout declares that exact view class at that id; a different
        // class throws ClassCastException here, during construction.
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.classifyLayout = (android.widget.LinearLayout) bindings[2];
        this.classifyTab = (android.widget.TextView) bindings[3];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.custCheckBox = (android.widget.CheckBox) bindings[5];
        this.exactLayout = (android.widget.LinearLayout) bindings[6];
        this.exactTab = (android.widget.TextView) bindings[7];
        this.plateCheckBox = (android.widget.CheckBox) bindings[8];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        // The layout must declare com.cjj.MaterialRefreshLayout itself at refresh_layout, not
        // another refresh container, or this cast fails.
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[10];
        this.resultText = (android.widget.TextView) bindings[11];
        this.roomCheckBox = (android.widget.CheckBox) bindings[12];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[13];
        this.searchButton = (android.widget.Button) bindings[14];
        this.searchEdit = (android.widget.EditText) bindings[15];
        this.tabIndicator = (android.view.View) bindings[16];
        this.telCheckBox = (android.widget.CheckBox) bindings[17];
        this.titleClassify = (android.widget.TextView) bindings[18];
        this.titleResult = (android.widget.TextView) bindings[19];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[20];
        this.typeButton0 = (android.widget.TextView) bindings[21];
        this.typeButton1 = (android.widget.TextView) bindings[22];
        this.typeButton2 = (android.widget.TextView) bindings[23];
        this.typeButton3 = (android.widget.TextView) bindings[24];
        // Stores this binding on the root view so it can later be fetched back from that view.
        setRootTag(root);
        // Comes last so the first rebind request is made only after every field has been assigned.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly bit 0, the only bit this binding uses, replacing any other bits,
     * then asks for executeBindings to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the monitor on this is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs: the field starts with all bits set, and
     * invalidateAll leaves bit 0 set.
     */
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
     * Starts with every bit set so the binding counts as pending even before the first
     * invalidateAll; read and written only while holding the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
