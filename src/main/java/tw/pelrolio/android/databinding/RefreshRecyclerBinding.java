/*
 * Binds a pull-to-refresh list layout. The root linear layout holds the title bar include and a
 * relative content layout, and the content layout holds the refresh layout, the recycler view and
 * the no-content include. The two includes hang off different parents, so the include table has
 * two rows. Bits 0 and 1 of mDirtyFlags track whole-object changes of the title bar and no-content
 * bindings, and bit 2 marks invalidateAll. Every lifecycle and rebind call is passed on to both
 * included bindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts viewIncludes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are six slots: 0 is the root, 1 the content layout, 2 and 3 the included bindings,
        // and 4 and 5 the views found by id.
        viewIncludes = new IncludedLayouts(6);
        // The first argument is the slot of the parent view, so the title bar is included in the
        // root (slot 0).
        viewIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        // The no-content layout is included inside the content layout (slot 1), so its binding
        // goes to slot 3.
        viewIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refresh, 4);
        viewIds.put(R.id.rv_main, 5);
    }


    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1;


    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitleBarBinding titleBar;


    public RefreshRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field 0 is the title bar and local field 1 is the no-content binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, viewIncludes, viewIds);
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // Both the root and the content layout carried tags that mapBindings used to locate them,
        // and both tags are cleared here.
        this.contentLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];

        this.noContent = (NoContentBinding) bindings[3];
        this.setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit, above the two per-include bits.
            this.mDirtyFlags = 0x4L;
        }
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        // This check short-circuits: the no-content binding is asked only when the title bar has
        // nothing pending.
        if (this.titleBar.hasPendingBindings() || this.noContent.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then on each include, so all three use the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1:
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }


    // field id 0 means the whole included binding changed
    private boolean onTitleBarChanged(TitleBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoContentChanged(NoContentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a whole-object change of the no-content binding while an invalidate is
                // pending gives 0x4 | 0x2 = 0x6.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Included bindings run in slot order, title bar first.
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);

    }

}
