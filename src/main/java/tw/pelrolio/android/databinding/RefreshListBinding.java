/*
 * Gives typed access to a list screen with a title bar, two text views, a pull-to-refresh
 * container and a RecyclerView. It also holds two nested bindings: a title bar and a no-content
 * view. Views are resolved once in the constructor. Each flag operation is mirrored onto both
 * children: invalidation, pending-binding checks, lifecycle owner and rebinds. Each child's
 * whole-binding change sets its own bit.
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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding extends ViewDataBinding {
    /**
     * Two include groups. The title bar is included under the root (slot 0) into slot 2. The
     * no-content layout is included under the refresh layout (slot 1) into slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slots 4 to 6 come from ids; R.id.rv_main fills recyclerView. Slots 0 and 1 are found by
     * tag rather than id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final TextView tvTime;
    /**
     * Bit 0x1 marks a title bar change, 0x2 a no-content change and 0x4 invalidateAll. For
     * example, 4 followed by both child changes gives 4 | 1 | 2 = 7. It is accessed only under
     * this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_choose, 5);
        sViewsWithIds.put(R.id.rv_main, 6);
    }

    /**
     * The super argument 2 is the number of observed local fields: title bar and no-content view.
     */
    public RefreshListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // The walk returns a 7-element array. Slot 1 is the refresh layout, which holds the
        // no-content include, so that include resolves inside it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, RefreshListBinding.sIncludes, RefreshListBinding.sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        (this.root = (LinearLayout) bindings[0]).setTag((Object) null);
        // Slot 1 is reached through its tag rather than an id, so its tag is cleared just like the
        // root's.
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.refreshLayout.setTag((Object) null);
        // Registered as a contained binding like the title bar; its changes come back as local
        // field 1.
        this.noContent = (NoContentBinding) bindings[3];
        this.setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[6];
        this.tvChoose = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[4];
        // The root is tagged after all fields are set, and invalidateAll runs last so the first
        // rebind sees a complete object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to exactly 4, absorbing pending child bits, then invalidates both children so
     * each rebinds fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks the local flags under the lock, then each child in turn outside it; the first one
     * with work returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no value and returns true for any variableId.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Both children receive the same owner, null included, after the base class stores it.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar and 1 the no-content view; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChange((TitleBarBinding) object, fieldId);
            }
            case 1: {
                return this.onNoContentChange((NoContentBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0 ORs in 0x1 and returns true; other title bar field ids are ignored.
     */
    private boolean onTitleBarChange(final TitleBarBinding titleBarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 ORs in 0x2 and returns true; for example flags 1 become 3.
     */
    private boolean onNoContentChange(final NoContentBinding noContentBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, then runs the title bar's pending bindings
     * before the no-content view's. Changes raised during the pass are kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.noContent);
    }
}
