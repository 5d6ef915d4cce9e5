/*
 * Binds a screen made of an included title bar and one RecyclerView. A single mapBindings pass
 * fills three slots: the root, the title bar binding and the list. Refreshing, pending checks,
 * lifecycle and change handling are all passed on to the title bar binding. They share a
 * dirty-flag word guarded by the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class ReportReasonBinding extends ViewDataBinding {
    /**
     * Three slots: the root at 0, the include_title_bar binding at 1 and rv_report_reason at 2.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            3);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.rv_report_reason, 2);
    }

    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RecyclerView rvReportReason;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a title bar change and bit 0x2 a full refresh. Starting at -1 keeps bindings
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ReportReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, used for the title bar in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvReportReason = (RecyclerView) bindings[2];
        setRootTag(root);
        // Called last because it dereferences titleBar; a layout without the include would make it
        // throw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true comes back for any id; nothing is stored.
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
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only the whole-object id 0 sets bit 0x1; other field ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
