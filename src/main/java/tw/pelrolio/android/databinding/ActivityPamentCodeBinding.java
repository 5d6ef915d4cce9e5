/*
 * Binds a payment-code screen: an ImageView for the QR code, a title TextView and the included
 * title bar. The constructor fills the final fields from one mapBindings call and then
 * invalidates. The title bar is the single observed local field, routed through onTitleBarChanged
 * to bit 0x1, while invalidateAll sets 0x2. The layout evaluates no expressions, so
 * executeBindings only resets the flags and forwards pending work to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPamentCodeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, QR image 1, pay title 2 and title bar binding 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The title bar include is placed after the two id views, in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_qr_code, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_pay_title, 2);
    }
    // bit 0: titleBar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.TextView tvPayTitle;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ActivityPamentCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, matching the only case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared so that setRootTag can later store this binding there.
        this.mboundView0.setTag(null);
        this.ivQrCode = (android.widget.ImageView) bindings[1];
        this.tvPayTitle = (android.widget.TextView) bindings[2];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Placed after titleBar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind; 0x1 is left for title bar changes.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if the title bar alone has pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes under the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 0 reaches onTitleBarChanged. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0, a whole-object change, sets 0x1; other ids leave the flags as they are.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset inside the lock, so a change made during the flush below sets the flags again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the title bar's pending bindings, if it has any.
        executeBindingsOn(titleBar);
    }
}
