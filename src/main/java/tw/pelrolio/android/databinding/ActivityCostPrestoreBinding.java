/*
 * Gives typed access to a list screen made of an add button, a RecyclerView, three text views and
 * a title-bar include. Each one is fetched once from the slot array that mapBindings builds out of
 * the static tables. No variables are bound, so the flag and pass methods only track whether work
 * is owed, and they hand invalidation, pending checks and binding passes to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCostPrestoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 5 the id-mapped views, and 6 the title bar. The count
        // must equal the 7 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, rv_cost is placed in slot 2 and cast to RecyclerView as rvCost; if the
        // layout changes that view's type, the cast fails at construction.
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_add, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_cost, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_amount, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_pay, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room, 5);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCost;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvRoom;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityCostPrestoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field observer, for the id 0 that onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnAdd = (android.widget.Button) bindings[1];
        this.rvCost = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.tvPay = (android.widget.TextView) bindings[4];
        this.tvRoom = (android.widget.TextView) bindings[5];
        // Cast to TitleBarBinding because sIncludes puts the include_title_bar binding in slot 6.
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[6];
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Turns the all-ones start flags into 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the first bit past the single local field bit.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are clear; pending work in the include alone
        // also yields true.
        if (includeToolbar.hasPendingBindings()) {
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
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is handled; any other id returns false.
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true, so flags of 0x2 become 0x3; other field ids
            // return false with the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            // Reset before running the include, so a change reported during its pass sets a new
            // bit and remains pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
