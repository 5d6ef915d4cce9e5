/*
 * Binds a screen made of a root LinearLayout with an included title bar, a FrameLayout holding an
 * included no-content layout, a refresh layout, a RecyclerView and an add image. Three views and
 * both includes are exposed under two field names each, and each pair points to the same object.
 * Both included bindings are children whose change reports set separate dirty bits, 0x1 for the
 * title bar and 0x2 for no-content. invalidateAll sets 0x4 and forwards to both. executeBindings
 * clears the flags and runs the title bar's bindings before the no-content bindings.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListWithTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView fabAdd;
    public final ImageView btnAdd;
    /**
     * titleBar and includeTitle are the same TitleBarBinding object.
     */
    public final TitleBarBinding titleBar;
    public final TitleBarBinding includeTitle;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final MaterialRefreshLayout refreshLayout;
    public final MaterialRefreshLayout refresh;
    public final NoContentBinding noContent;
    public final NoContentBinding includeNoContent;
    public final RecyclerView recyclerView;

    /**
     * Bits in use are 0x1 for titleBar, 0x2 for noContent and 0x4 for a full invalidation. The
     * initial -1 covers all three.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the parent view, so no-content goes into slot 3 inside
        // the FrameLayout and the title bar goes into slot 2 directly under the root.
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_fresh, 4);
        sViewsWithIds.put(R.id.rl_view, 5);
        sViewsWithIds.put(R.id.fab_add, 6);
    }

    public RefreshListWithTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The two observed local fields are 0 for titleBar and 1 for noContent, in the same order
        // as the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        fabAdd = (ImageView) bindings[6];
        // Copies the same reference, so setting a listener through either name affects the one
        // ImageView.
        this.btnAdd = this.fabAdd;
        titleBar = (TitleBarBinding) bindings[2];
        this.includeTitle = this.titleBar;
        // Registered as a child so its field-0 reports come back as local field 0.
        setContainedBinding(this.titleBar);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.refresh = this.refreshLayout;
        noContent = (NoContentBinding) bindings[3];
        this.includeNoContent = this.noContent;
        setContainedBinding(this.noContent);
        recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: if the flags were 0x1 from a title change, they become 0x4. They stay
            // nonzero, so the rebind still happens, and both children are invalidated next.
            mDirtyFlags = 0x4L;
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
        // Short-circuits, so noContent is asked only when titleBar has nothing pending.
        return (titleBar.hasPendingBindings()) || (noContent.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding, so anything they observe follows the
        // same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1 :
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is kept apart from noContent's 0x2, so either child alone makes
                    // hasPendingBindings true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoContentChanged(NoContentBinding NoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Example: flags 0x3 after both children report. The snapshot is 0x3, the field
            // becomes 0, and both children are then rebound in order.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }
}
