/*
 * Holds direct references to the views of a warning screen: five text views, a cursor image, a
 * refresh layout and a RecyclerView, plus a title bar and an empty-state panel that are nested
 * bindings. The static tables tell mapBindings which of 11 array slots each view fills, and the
 * constructor casts each slot into a field and registers both nested bindings. One dirty-flag word
 * is shared state: invalidateAll sets it, onFieldChange adds bits to it, hasPendingBindings reads
 * it and executeBindings clears it. No expressions of its own are bound, so a rebind only forwards
 * to the two includes.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Warnings: five stage tabs with a cursor, and a refreshable list.
 */
public class ActivityReportWarningBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the title bar include at 1, the id'd views at 2 to 9 and
        // the empty-state include at 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both includes sit inside the root view (index 0); the second array gives their slots, 1
        // and 10, and the third their layouts, in the same order.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 10},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        // Maps each view id to its slot so mapBindings can place views found by id, e.g.
        // rv_warning into bindings[9]; the constructor's casts must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_acipt, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_order, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_assign, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_dispose, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reply, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_cursor, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh_layout, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_warning, 9);
    }
    // bit 2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final android.widget.TextView tvAcipt;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvAssign;
    @NonNull
    public final android.widget.TextView tvDispose;
    @NonNull
    public final android.widget.TextView tvReply;
    @NonNull
    public final android.widget.ImageView ivCursor;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWarning;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContentLayout;

    public ActivityReportWarningBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local field ids, one per nested binding, which is why
        // onFieldChange accepts only ids 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the slots are filled; setRootTag below then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.tvAcipt = (android.widget.TextView) bindings[2];
        this.tvOrder = (android.widget.TextView) bindings[3];
        this.tvAssign = (android.widget.TextView) bindings[4];
        this.tvDispose = (android.widget.TextView) bindings[5];
        this.tvReply = (android.widget.TextView) bindings[6];
        this.ivCursor = (android.widget.ImageView) bindings[7];
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[8];
        this.rvWarning = (android.support.v7.widget.RecyclerView) bindings[9];
        this.noContentLayout = (tw.pelrolio.android.databinding.NoContentBinding) bindings[10];
        setContainedBinding(this.noContentLayout);
        setRootTag(root);
        // Sets the full-rebind bit and schedules a first bind, so the nested bindings are bound
        // without any outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies above the two per-include bits 0x1 and 0x2, so a full rebind is told
                // apart from a single include change.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty state, so each must be invalidated as well before the
        // rebind is requested.
        toolbarLayout.invalidateAll();
        noContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; then each include, since either can hold pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (noContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets both includes observe with the same lifecycle as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        noContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) on local id 0 or 1 counts; e.g. id 1 sets bit
        // 0x2. Any other id or field returns false, so no rebind is asked for.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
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
        // The flags are taken and cleared under the lock, so a bit set by another thread during
        // the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no bound expressions here, the pass only runs the pending bindings of the two
        // includes, title bar first.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noContentLayout);
    }
}
