/*
 * Binds the activity_vacan_detail layout: a LinearLayout root, a title bar include, a no-content
 * include and nine id views including two tabs, a search field and two buttons, all resolved in
 * one constructor walk. No variables or expressions are bound. Each state method applies a
 * lock-guarded dirty mask and then applies the same call to toolbar and noContent. Bits 0 and 1 of
 * the mask come from onFieldChange, and bit 2 from invalidateAll.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_vacan_detail.
 */
public class ActivityVacanDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root 0, includes 1 and 2, and id views 3 to 11. The constructor passes the
        // same 12 to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Declares both includes as children of the root at index 0, pairing each include tag with
        // its slot and layout by position.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        // Index order here decides each cast in the constructor; for example, slot 9 must be a
        // TabLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_scan, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_search, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_not_inspected, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_inspected, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_layout, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_must_check_point, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_other_check_point, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbar;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final android.widget.Button btnScan;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.view.View tabNotInspected;
    @NonNull
    public final android.view.View tabInspected;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvMustCheckPoint;
    @NonNull
    public final android.widget.TextView tvOtherCheckPoint;

    public ActivityVacanDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one per include, which gives the bound of 2 in onFieldChange.
        super(bindingComponent, root, 2);
        // One walk over root fills all twelve slots, so no view lookup happens after construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's lookup tag. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.toolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        // Both includes are registered as contained bindings, each immediately after its slot is
        // read.
        setContainedBinding(this.noContent);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.btnComplete = (android.widget.Button) bindings[4];
        this.btnScan = (android.widget.Button) bindings[5];
        this.etSearch = (android.widget.EditText) bindings[6];
        // Both tab entries are cast to plain View, so any view type at those ids is accepted.
        this.tabNotInspected = (android.view.View) bindings[7];
        this.tabInspected = (android.view.View) bindings[8];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[9];
        this.tvMustCheckPoint = (android.widget.TextView) bindings[10];
        this.tvOtherCheckPoint = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Needs toolbar and noContent already assigned, because invalidateAll calls each one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 sits above the two include bits, so a full invalidation is told apart from
                // either include's change.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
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
        // A pending include makes this binding pending too; noContent is consulted only when
        // toolbar has nothing pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    // localFieldId 0 adds 0x1 and localFieldId 1 adds 0x2. For example, a change
                    // reported by both leaves the mask at 0x3.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the mask under the lock shared with onFieldChange and invalidateAll, so a bit set
        // afterwards is kept for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings first and then the no-content include's.
        executeBindingsOn(toolbar);
        executeBindingsOn(noContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
