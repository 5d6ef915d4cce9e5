/*
 * Gives direct access to the views of a fee list screen, found in one walk over an inflated view
 * tree, and to the binding of an included no-content layout. The constructor fills its fields from
 * the slot array returned by mapBindings and then marks itself dirty. The dirty flags are guarded
 * by synchronizing on this: invalidateAll and change callbacks from the included binding set them,
 * and executeBindings clears them and hands the pass on to that binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class FeeListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 the view holding the include, 2 the included binding, and
        // 3 to 7 the views found by id.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        // For example bt_fees lands in slot 6, which the constructor casts to feesButton.
        viewsWithIds.put(R.id.rv_main, 3);
        viewsWithIds.put(R.id.ll_fees, 4);
        viewsWithIds.put(R.id.bt_push, 5);
        viewsWithIds.put(R.id.bt_fees, 6);
        viewsWithIds.put(R.id.fab_add, 7);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final Button feesButton;
    @NonNull
    public final Button pushButton;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final LinearLayout feesLayout;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView mainRecycler;

    public FeeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.feesButton = (Button) bindings[6];
        this.pushButton = (Button) bindings[5];
        this.addImage = (ImageView) bindings[7];
        this.feesLayout = (LinearLayout) bindings[4];
        this.rootFrame = (FrameLayout) bindings[0];
        // Slots 0 and 1 are found by binding tag rather than by id, so each tag is cleared once
        // mapped.
        this.rootFrame.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.noContent = (NoContentBinding) bindings[2];
        // Routes rebinds requested by the included binding through this one.
        setContainedBinding(this.noContent);
        this.mainRecycler = (RecyclerView) bindings[3];
        setRootTag(root);
        // Runs last so every final field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh; bit 0x1 is kept for changes reported by the included
            // binding.
            mDirtyFlags = 2;
        }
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
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onNoContentChanged(NoContentBinding NoContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0x1; any other id returns false and marks nothing.
                    mDirtyFlags |= 0x1L;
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
        executeBindingsOn(noContent);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
