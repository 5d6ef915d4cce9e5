/*
 * Holds the views of the meter-box reading screen, resolved in one pass of mapBindings, and two
 * included bindings: a title bar and a no-content view. Every override that deals with state
 * treats both includes alike. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings call through to each include after working on the shared dirty mask. The mask is
 * read and written only while holding the lock on this.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Meter-box reading list: title bar, scan button, empty view and the refreshable list.
 */
public class ActivityTableBoxMeterReadBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, includes 1 and 2, and id views 3 to 5, which matches the count passed
        // to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under the root at index 0. The names, slots and layouts are
        // given in matching order.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        // The slot numbers here decide the casts in the constructor, such as slot 4 becoming the
        // refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_scan, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding layoutToolbar;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding layoutNoContent;
    @NonNull
    public final android.widget.Button btnScan;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public ActivityTableBoxMeterReadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one per include, which is the upper bound 2 checked in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for lookup. setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.layoutToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.layoutNoContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        setContainedBinding(this.layoutNoContent);
        this.btnScan = (android.widget.Button) bindings[3];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // Must follow the assignments of both includes, since invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, just above the field bits 0 and 1 that onFieldChange can set.
                mDirtyFlags = 0x4L;
        }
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
        // The no-content include is checked only if the title bar reports nothing pending. Either
        // one alone makes this return true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    // For localFieldId 1 this adds 1L << 1 = 0x2, and for 0 it adds 0x1. Both stay
                    // below the 0x4 that invalidateAll uses.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the mask under the same lock used by onFieldChange and invalidateAll. Bits set
        // after this point survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the title bar first and then the no-content view; each include clears its own
        // pending work.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutNoContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
