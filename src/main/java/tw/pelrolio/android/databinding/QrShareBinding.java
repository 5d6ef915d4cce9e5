/*
 * Binds the QR share layout by finding the code image, the share image and the included title bar
 * once, at construction, and exposing them as fields. No variables are bound here, so rebinding
 * only passes work on to the title bar binding. mDirtyFlags uses two bits: bit 0 is set when the
 * title bar binding reports a whole-object change, and bit 1 is set by invalidateAll.
 * executeBindings reads both bits and clears them under the object lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class QrShareBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts viewIncludes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are four binding slots: slot 0 is the root view, and slot 1 holds the title bar
        // binding inflated from include_title_bar inside the root.
        viewIncludes = new IncludedLayouts(4);
        viewIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Views found by id go to slots 2 and 3, which are the indexes the constructor reads back
        // from the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.im_code, 2);
        viewIds.put(R.id.im_share, 3);
    }

    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final ImageView shareImage;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first pass; the
     * constructor's invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public QrShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, id 0, which onFieldChange maps to the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, viewIncludes, viewIds);
        this.codeImage = (ImageView) bindings[2];
        this.shareImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all bit; bit 0 is left for onTitleBarChanged.
            this.mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        if (titleBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the method returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar binding's pending work in this same pass.
        executeBindingsOn(titleBar);

    }

}
