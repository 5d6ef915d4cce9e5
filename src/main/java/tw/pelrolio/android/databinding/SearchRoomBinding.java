/*
 * Binds a room search screen: a root LinearLayout with the included title bar and seven views
 * found by id, among them an EditText, a plain divider View and three ListViews. The constructor
 * maps the tree once into a nine-slot array, links the title bar as a contained binding and
 * requests a full rebind. invalidateAll, hasPendingBindings, onTitleBarChanged and executeBindings
 * share mDirtyFlags under the binding's lock. Each rebind pass clears the flags and runs the title
 * bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SearchRoomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the title bar and 2 to 8 are the id-mapped views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // For example lv_unit goes to 7 and lv_floor to 8, which the constructor casts to unitList
        // and floorList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.rl_search_room, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_search_room, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_search, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.line_search_room, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.lv_build, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.lv_unit, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.lv_floor, 8);
    }
    // bit 0: title bar changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.EditText searchRoomEdit;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    /**
     * Typed as a plain View, so only View methods apply without a further cast.
     */
    @NonNull
    public final android.view.View searchRoomLine;
    @NonNull
    public final android.widget.ListView buildList;
    @NonNull
    public final android.widget.ListView floorList;
    @NonNull
    public final android.widget.ListView unitList;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout searchRoomLayout;
    @NonNull
    public final android.widget.TextView searchText;

    public SearchRoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, which belongs to the title bar.
        super(bindingComponent, root, 1);
        // A wrong view type at any index makes the matching cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.searchRoomEdit = (android.widget.EditText) bindings[3];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Links the title bar so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.searchRoomLine = (android.view.View) bindings[5];
        this.buildList = (android.widget.ListView) bindings[6];
        this.floorList = (android.widget.ListView) bindings[8];
        this.unitList = (android.widget.ListView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.searchRoomLayout = (android.widget.RelativeLayout) bindings[2];
        this.searchText = (android.widget.TextView) bindings[4];
        // Lets the binding be found later from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and discards bit 0 if it was set.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated here because this binding's rebind pass only forwards to
        // it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, since a non-zero value returns early.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Field 0 sets bit 0 and returns true so a rebind is scheduled. Other ids return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
}
