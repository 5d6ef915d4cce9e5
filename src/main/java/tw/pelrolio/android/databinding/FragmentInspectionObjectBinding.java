/*
 * Exposes the views of an inspection-object screen: a RecyclerView, five action buttons (select
 * all, qualified, unqualified, other status and confirm), a clear-search button and a search
 * field. All of them are found in a single mapBindings walk. Since nothing is data-bound, the flag
 * cycle in invalidateAll, hasPendingBindings and executeBindings only tracks whether a pass is
 * pending.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout fragment_inspection_object.
 */
public class FragmentInspectionObjectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are assigned in this order. Each number must match the index the
        // constructor casts for that view, or a view would be cast to the wrong type.
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.select_all_button, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.qualified_button, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.unqualified_button, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.other_status_button, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.confirm_button, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.clear_search_button, 7);
        // The search field is slot 8, the highest, which is why the constructor asks for 9 slots.
        sViewsWithIds.put(tw.pelrolio.android.R.id.search_edit_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button selectAllButton;
    @NonNull
    public final android.widget.Button qualifiedButton;
    @NonNull
    public final android.widget.Button unqualifiedButton;
    @NonNull
    public final android.widget.Button otherStatusButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.Button clearSearchButton;
    @NonNull
    public final android.widget.EditText searchEditText;

    public FragmentInspectionObjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 for the root LinearLayout and slots 1 to 8 for the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast relies on the view with that id being of the declared class in the layout. A
        // mismatch fails here with a ClassCastException.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.selectAllButton = (android.widget.Button) bindings[2];
        this.qualifiedButton = (android.widget.Button) bindings[3];
        this.unqualifiedButton = (android.widget.Button) bindings[4];
        this.otherStatusButton = (android.widget.Button) bindings[5];
        this.confirmButton = (android.widget.Button) bindings[6];
        this.clearSearchButton = (android.widget.Button) bindings[7];
        this.searchEditText = (android.widget.EditText) bindings[8];
        setRootTag(root);
        // Leaves a full pass pending, so hasPendingBindings is true until that pass executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. Once executeBindings has cleared the flags, this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (super gets 0), so no change is ever recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, leaving 0 so the next hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
