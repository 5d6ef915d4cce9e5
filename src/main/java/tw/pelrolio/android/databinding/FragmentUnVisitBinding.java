/*
 * Holds direct references to the views of a layout with a header, a search field, a room list and
 * an included empty-state layout, found once by mapBindings in the constructor. No variables are
 * bound, so the only binding work is running the included NoContentBinding's pending bindings.
 * mDirtyFlags is guarded by synchronized(this). invalidateAll and onFieldChange set its bits,
 * hasPendingBindings reads them together with the include's own state, and executeBindings clears
 * them before handing the pass to the include.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentUnVisitBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include under the root (view index 0) is placed in slot 4 as a
        // binding of layout include_no_content.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_no_content"},
            new int[] {4},
            new int[] {tw.pelrolio.android.R.layout.include_no_content});
        // Maps each view id to its slot in the bindings array; for example, R.id.rv_rooms goes to
        // slot 3, which the constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.header_layout, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_search, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_rooms, 3);
    }
    // bit 0: includeEmpty changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRooms;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding includeEmpty;

    public FragmentUnVisitBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field observer, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // A slot whose view is not found stays null, and a view of another type than the cast
        // below expects makes that cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.etSearch = (android.widget.EditText) bindings[2];
        this.rvRooms = (android.support.v7.widget.RecyclerView) bindings[3];
        this.includeEmpty = (tw.pelrolio.android.databinding.NoContentBinding) bindings[4];
        // Makes this binding the include's container, so a rebind the include requests is
        // scheduled through this binding.
        setContainedBinding(this.includeEmpty);
        setRootTag(root);
        // Field initializers ran before this body, so the all-ones start value is replaced here
        // with 0x2. hasPendingBindings then reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending bit 0 is dropped; the include is invalidated by
                // its own call instead.
                mDirtyFlags = 0x2L;
        }
        includeEmpty.invalidateAll();
        // Schedules a pass instead of binding now; several requests made before it runs collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, such as the 0x1 left by onIncludeEmptyChanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field stores a variable here, so any id and value are accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the include observing with the same owner as this binding.
        includeEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included NoContentBinding, is handled; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onIncludeEmptyChanged((tw.pelrolio.android.databinding.NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeEmptyChanged(tw.pelrolio.android.databinding.NoContentBinding IncludeEmpty, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change to the whole include, so bit 0 is set, and returning true
            // tells the base class to schedule a rebind. Other field ids return false.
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
            // Flags are read and cleared under the same lock, so a bit that onFieldChange sets
            // concurrently is either taken now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(includeEmpty);
    }
}
