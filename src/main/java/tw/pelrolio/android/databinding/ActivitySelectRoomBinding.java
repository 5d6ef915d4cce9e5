/*
 * Binds a screen with an included title bar (slot 1), an included no-content view (slot 2), a
 * Button and a RecyclerView found by id. mDirtyFlags is a bit set guarded by synchronizing on
 * this. Bits 0 and 1 mark that titleBar or noContent changed as a whole, and bit 2 marks a full
 * rebind. invalidateAll sets bit 2 and invalidates both includes, and onFieldChange ORs in the
 * include's bit. executeBindings clears the flags and flushes both includes in slot order.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_select_room.
 */
public class ActivitySelectRoomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 titleBar, 2 noContent, 3 btnComplete and 4
        // recyclerView.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        // Views with ids and no expressions are placed by id; e.g. R.id.recycler_view goes to slot
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public ActivitySelectRoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: titleBar as localFieldId 0 and noContent as 1. The
        // mDirtyFlags initializer declared at the end of the class still runs right after this
        // super call, before the lines below, so invalidateAll later overwrites its all-ones
        // value.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        // Both includes are registered as children so their changes reach onFieldChange.
        setContainedBinding(this.noContent);
        this.btnComplete = (android.widget.Button) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // Runs after the includes are assigned because invalidateAll dereferences them; it also
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 2 (0x4), so any pending include bits are dropped.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each include in slot order; the first pending one
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            // E.g. noContent (localFieldId 1) with fieldId 0 sets 1L << 1 = 0x2, and both changing
            // gives 0x3. Ids 2 and up, or other fieldIds, return false.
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
            // Read and reset in one locked step so that a change during the pass sets fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Same order as the slots: title bar first, then no-content.
        executeBindingsOn(noContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
