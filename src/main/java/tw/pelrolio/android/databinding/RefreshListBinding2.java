/*
 * Gives direct access to a refreshable list screen: a MaterialRefreshLayout, a RecyclerView, and
 * the bindings of an included title bar and an included no-content layout. The constructor maps
 * the view tree into six slots, attaches both included bindings and marks itself dirty. Rebinding,
 * pending checks and the lifecycle owner all pass through to both included bindings. Their change
 * callbacks become bits in one dirty flag guarded by synchronizing on this.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The root in slot 0 holds the title bar include, bound into slot 2; the frame in slot 1
        // holds the no-content include, bound into slot 3.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        // my_fresh becomes refreshLayout in slot 4, and rl_view becomes listRecycler in slot 5.
        viewsWithIds.put(R.id.my_fresh, 4);
        viewsWithIds.put(R.id.rl_view, 5);
    }


    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    public RefreshListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field slots, 0 for the title bar and 1 for the no-content binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slots 0 and 1 are found by binding tag, which is cleared after mapping.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.listRecycler = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full refresh; 0x1 and 0x2 are left for title bar and no-content
            // changes.
            mDirtyFlags = 4;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flags are clear; the first pending included binding is enough
        // to report true.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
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

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0x1; other ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNoContentChanged(NoContentBinding NoContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The same rule holds for the no-content binding, on bit 0x2.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting in one locked step means a change flagged afterwards sets a
            // fresh bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing else is bound here; the pass is handed to each included binding, title bar
        // first.
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
