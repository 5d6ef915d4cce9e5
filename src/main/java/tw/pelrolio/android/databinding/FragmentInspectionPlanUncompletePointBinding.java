/*
 * Binds the uncompleted-points screen: a search field with clear and scan image buttons, an
 * included no-content layout, and a RecyclerView below it. The include is a child NoContentBinding
 * that is invalidated, checked for pending work, given the lifecycle owner, and executed together
 * with this binding. The parent's own flags only mark that a pass is pending.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout fragment_inspection_plan_uncomplete_point.
 */
public class FragmentInspectionPlanUncompletePointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The include sits at slot 4, between the scan button (3) and the recycler view
        // (5).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include_no_content include under the root fills slot 4, so bindings[4] is a
        // NoContentBinding.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{4}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.scan_button, 3);
        // recycler_view takes slot 5 because slot 4 is already used by the include.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView scanButton;
    @NonNull
    public final NoContentBinding emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;

    public FragmentInspectionPlanUncompletePointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: root 0, search_edit 1, clear_button 2, scan_button 3, the include 4 and
        // recycler_view 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEdit = (EditText) bindings[1];
        this.clearButton = (ImageView) bindings[2];
        this.scanButton = (ImageView) bindings[3];
        // The empty-state binding is taken from slot 4 and registered as a child in the next line.
        this.emptyLayout = (NoContentBinding) bindings[4];
        // Registers emptyLayout as a child binding, which is what lets executeBindingsOn below
        // drive it.
        setContainedBinding(this.emptyLayout);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The child is marked too, so the first pass also covers the empty-state layout.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if the child has any, even when its own flags are zero.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the empty-state layout shares this lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: this binding records no field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right after the parent's flags are cleared.
        executeBindingsOn(emptyLayout);
    }
}
