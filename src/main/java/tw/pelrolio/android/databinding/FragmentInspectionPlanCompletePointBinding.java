/*
 * Binds the completed-points screen: a root LinearLayout, an included no-content layout, a point
 * RecyclerView and a submit button. The included NoContentBinding is driven as a child.
 * invalidateAll marks it, hasPendingBindings checks it, setLifecycleOwner forwards to it, and
 * executeBindings runs it after clearing this binding's own flags.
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
import android.widget.Button;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout fragment_inspection_plan_complete_point.
 */
public class FragmentInspectionPlanCompletePointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, the include at 1, rv_point at 2 and btn_submit at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root is inflated from include_no_content into slot 1, so
        // bindings[1] is a NoContentBinding.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_point, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NoContentBinding includeNoData;
    @NonNull
    public final RecyclerView rvPoint;
    @NonNull
    public final Button btnSubmit;
    /**
     * -1 sets every bit. invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public FragmentInspectionPlanCompletePointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id is reserved, matching the single contained binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeNoData = (NoContentBinding) bindings[1];
        // Attaches the include as a child of this binding.
        setContainedBinding(this.includeNoData);
        this.rvPoint = (RecyclerView) bindings[2];
        this.btnSubmit = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The child is invalidated before this binding requests its own pass, so both are pending
        // when the pass runs.
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can be pending on its own, for example after its invalidateAll, so it is
        // checked once this binding's flags are zero.
        if (includeNoData.hasPendingBindings()) {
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
        // The included layout gets the same owner as its parent.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Child changes are not recorded here; the child's own flags are left to cover them.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the include's pending bindings within this pass.
        executeBindingsOn(includeNoData);
    }
}
