package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class ListWithEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final NoContentBinding emptyView;
    @NonNull
    public final RecyclerView mainList;

    public ListWithEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the title bar and 1 the empty view, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        // Four slots: root 0, title bar 1, empty view 2, rv_main 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sparseIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.emptyView = (NoContentBinding) bindings[2];
        setContainedBinding(this.emptyView);
        this.mainList = (RecyclerView) bindings[3];
        setRootTag(root);
        // Needs both includes already assigned, because it dereferences them.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        String[] layoutNames = new String[]{"include_title_bar", "include_no_content"};
        // Both includes sit under the root (index 0). The parallel arrays pair slot 1 with
        // include_title_bar and slot 2 with include_no_content, so their orders must match.
        includes.setIncludes(0, layoutNames, new int[]{1, 2},
                new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.rv_main, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 sits above both per-include bits, so a full invalidation never collides with
            // them.
            this.dirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when the title bar has nothing pending; either include alone is enough to
        // return true.
        if (this.emptyView.hasPendingBindings()) {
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
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same owner as this binding.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                // Local field 1 is the empty view; an unknown id falls to default and reports no
                // change.
                return onChangeEmptyView((NoContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(NoContentBinding emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Value 2 marks the empty view as changed, kept apart from the title bar's value
                // 1.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset inside the lock so a change arriving mid-rebind is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        // Both includes rebind here; this layout binds nothing itself.
        executeBindingsOn(this.emptyView);
    }
}
