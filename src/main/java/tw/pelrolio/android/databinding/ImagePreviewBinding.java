/*
 * Gives typed access to a single image view inside a relative layout root, found once in the
 * constructor. There are no included layouts and no observed fields. Its flags only track whether
 * a rebind has been requested.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ImagePreviewBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the image view has an id entry, in slot 1; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imView;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout root;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.im_view, 1);
    }

    /**
     * The super argument 0 means no local fields are observed, which is why onFieldChange always
     * returns false.
     */
    public ImagePreviewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The walk fills a 2-element array: slot 0 is the root and slot 1 the image view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ImagePreviewBinding.sIncludes, ImagePreviewBinding.sViewsWithIds);
        this.imView = (ImageView) bindings[1];
        (this.root = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses, and it is set only here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * With no observed fields, every change is reported as irrelevant.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock, since nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
