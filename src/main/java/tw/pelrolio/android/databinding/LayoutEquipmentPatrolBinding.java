/*
 * Gives the equipment task screen typed references to its views. Slot 0 holds the root
 * LinearLayout, slots 1 and 2 hold the bindings of the included title bar and empty view, and
 * slots 3 to 14 hold the views keyed in sViewsWithIds. Because both included layouts have bindings
 * of their own, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the call on to both of them. mDirtyFlags uses bits 0 and 1 for changes reported by the two
 * children and bit 2 for a full rebind. The constructor must assign every field before it calls
 * invalidateAll, because that method dereferences both included bindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Equipment task list: title bar, four tabs with their markers, search box with clear, filter and scan, the list and the empty view.
 */
public class LayoutEquipmentPatrolBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 slots are the root, the two includes and twelve id'd views; this must match the
        // count the constructor passes to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // Both includes sit inside the root (slot 0), and their tags, slots and layout resources
        // are listed in the same order, so the title bar goes to slot 1 and the empty view to slot
        // 2.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id'd views start at slot 3, just after the two include slots, and the constructor
        // casts each slot to the type of its field.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_layout, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_markers, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_day, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_week, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_more, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_other, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_search, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_search, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_clear, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_filter, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_scan, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding layoutToolbar;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding layoutNoContent;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.LinearLayout llMarkers;
    @NonNull
    public final android.view.View viewDay;
    @NonNull
    public final android.view.View viewWeek;
    @NonNull
    public final android.view.View viewMore;
    @NonNull
    public final android.view.View viewOther;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView btnClear;
    @NonNull
    public final android.widget.TextView btnFilter;
    @NonNull
    public final android.widget.TextView btnScan;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public LayoutEquipmentPatrolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 2 is the number of local field ids this binding can observe, one for each
        // included binding, and it sets the range that onFieldChange accepts.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registering the child makes this binding its container, so a rebind that the title bar
        // requests is carried out through this binding.
        setContainedBinding(this.layoutToolbar);
        this.layoutNoContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        setContainedBinding(this.layoutNoContent);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.llMarkers = (android.widget.LinearLayout) bindings[4];
        this.viewDay = (android.view.View) bindings[5];
        this.viewWeek = (android.view.View) bindings[6];
        this.viewMore = (android.view.View) bindings[7];
        this.viewOther = (android.view.View) bindings[8];
        this.llSearch = (android.widget.LinearLayout) bindings[9];
        this.etSearch = (android.widget.EditText) bindings[10];
        this.btnClear = (android.widget.ImageView) bindings[11];
        this.btnFilter = (android.widget.TextView) bindings[12];
        this.btnScan = (android.widget.TextView) bindings[13];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-rebind bit that sits above the two child bits; it
                // replaces any pending bits instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, because this binding's executeBindings rebinds
        // them through executeBindingsOn.
        layoutToolbar.invalidateAll();
        layoutNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so a caller waiting on this binding
        // also waits on the title bar and the empty view.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding, so any lifecycle-aware values they
        // hold follow this screen's lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            // For example, a whole-object change of the empty-view binding arrives as localFieldId
            // 1 and sets bit 1 (0x2). An id of 2 or more, or a nonzero fieldId (a single
            // property), returns false and is left unhandled.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a change flagged while the views are
        // being bound stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children are executed after the flags are reset, title bar first and empty view
        // second.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutNoContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
