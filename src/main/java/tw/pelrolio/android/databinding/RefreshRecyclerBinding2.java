/*
 * Binds a layout whose root LinearLayout holds a MaterialRefreshLayout, two included layouts (a
 * title bar and a no-content view) and a RecyclerView. The constructor fills a 5-slot array,
 * assigns each slot to its field and links both included bindings as contained ones. A
 * synchronized dirtyFlags bit set records pending work: 0x1 for the title bar, 0x2 for the
 * no-content binding, 0x4 for a full refresh. Invalidation, pending checks, lifecycle and rebind
 * calls are each forwarded to both included bindings.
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

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding2 extends ViewDataBinding {
    /**
     * Slot 0, the root, includes the title bar in slot 2; slot 1, the refresh layout, includes the
     * no-content layout in slot 3; only the RecyclerView, slot 4, is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_view, 4);
    }

    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and the binding counts as pending until executeBindings
     * first clears it.
     */
    private long dirtyFlags = -1;

    public RefreshRecyclerBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two local field ids are observed: 0 for the title bar and 1 for the no-content binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        // The refresh layout is not in viewIds but still has slot 1 because it hosts an include;
        // its tag is reset just like the root's.
        this.refreshLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full refresh; assigning it discards pending 0x1 or 0x2 bits, e.g. 0x3
            // becomes 0x4.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 goes to the title bar handler and id 1 to the no-content handler; any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1:
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoContentChanged(NoContentBinding NoContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in 0x2, keeping any title bar or full-refresh bit already pending, e.g. 0x1
                // becomes 0x3.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }
}
