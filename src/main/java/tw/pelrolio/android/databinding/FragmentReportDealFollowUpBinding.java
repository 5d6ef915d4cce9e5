/*
 * Binds a layout made of a refresh container, a RecyclerView, a floating action button and an
 * included no-content layout, whose binding is kept as noContent. The static tables fill a
 * five-slot array: slots 1, 2 and 4 come from view ids, slot 3 from the include and slot 0 is the
 * root. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the
 * call on to noContent, so the included layout rebinds in step with this one.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Follow-up records of a work order, with an add button.
 */
public class FragmentReportDealFollowUpBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 makes the root the parent of the include. Its binding takes slot 3, which is why
        // 3 is absent from the id table below.
        sIncludes.setIncludes(0,
            new String[] {"include_no_content"},
            new int[] {3},
            new int[] {tw.pelrolio.android.R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh_layout, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.fab, 4);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fab;

    public FragmentReportDealFollowUpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, which is what lets onFieldChange accept localFieldId
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        // Makes this binding the container of noContent, so rebind requests from the include are
        // routed through this binding's pass.
        setContainedBinding(this.noContent);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before the rebind is requested, so the pass that runs next
        // finds both bindings dirty.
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
        // Reached only when this binding's own flags are clear; a change pending in the include
        // alone still counts as pending.
        if (noContent.hasPendingBindings()) {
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
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With one slot, only localFieldId 0 with fieldId 0 passes. It ORs 1L << 0 = 0x1 into the
        // flags, apart from the 0x2 full-rebind bit. Any other pair returns false, and no rebind
        // is requested.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass rather than leaving them to a
        // separate schedule.
        executeBindingsOn(noContent);
    }
}
