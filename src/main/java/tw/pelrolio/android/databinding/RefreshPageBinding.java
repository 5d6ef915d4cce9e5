/*
 * Holds typed references for a pull-to-refresh page: a MaterialRefreshLayout around a
 * RecyclerView, plus bindings for an included title bar and an included no-content view.
 * mapBindings fills six slots in one walk, and the constructor casts them into fields, registers
 * both includes and invalidates. Every invalidate, pending, lifecycle and execute call fans out to
 * the two included bindings. Their change callbacks set bits in one dirty flag guarded by
 * synchronizing on this.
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

public class RefreshPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root and parent of the title bar include, whose binding sits in slot 2;
        // slot 1 is the frame carrying the no-content include, bound in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        // For example rl_view maps to slot 5, which the constructor casts to listRecycler.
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

    public RefreshPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two local field slots, one per included binding: 0 for the title bar, 1 for
        // no-content.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Root and frame are located by binding tag rather than by id, so their tags are reset to
        // null.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.listRecycler = (RecyclerView) bindings[5];
        setRootTag(root);
        // Comes last so every final field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 stands for a full refresh, apart from the 0x1 and 0x2 child-change bits.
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
        // Checked only when this binding's own flags are clear.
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
                // Local field 0 is the title bar and 1 the no-content binding; any other id
                // returns false.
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
                    // Title bar field id 0 sets 0x1; other ids leave the flags untouched.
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
                    // No-content field id 0 sets 0x2.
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
            // Snapshot and clear under one lock, so a bit set during this pass survives to trigger
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
