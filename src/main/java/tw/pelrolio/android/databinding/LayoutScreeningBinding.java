/*
 * Binds a screening layout with an included title bar, an included empty-content view, a scan text
 * field with two icons, and a list. The constructor fills 8 slots through mapBindings, turning the
 * two includes into child bindings at slots 2 and 3, and casts the remaining slots into fields.
 * Each lifecycle and rebind call is passed to both children in the same order, title bar first.
 * The flag word uses bit 0x1 for a title bar change, 0x2 for an empty-content change and 0x4 for
 * this layout.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.BR;

@SuppressWarnings("ALL")
public class LayoutScreeningBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIdViews;
    @NonNull
    public final android.widget.EditText etScanResult;
    @NonNull
    public final android.widget.ImageView ivClean;
    @NonNull
    public final android.widget.ImageView ivScan;
    /**
     * The child binding from slot 3, whose include sits inside contentLayout rather than directly
     * in the root.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    /**
     * Starts with every bit set; invalidateAll later narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The parent of the noContent include, taken from slot 1; it is private, and only its tag is
     * cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout contentLayout;

    public LayoutScreeningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observed fields: 0 for titleBar and 1 for noContent, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // 8 slots: the root at 0, contentLayout at 1, the includes at 2 and 3, and ids for 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sparseIdViews);
        this.etScanResult = (android.widget.EditText) bindings[4];
        this.ivClean = (android.widget.ImageView) bindings[6];
        this.ivScan = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        // Like the root, this parent of an include has its plain tag cleared after mapping.
        this.contentLayout.setTag(null);
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[7];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is this layout's own flag; both child bits are dropped because the children
            // are invalidated right after.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Checked only when this binding and the title bar are both clean.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner as this binding.
        noContent.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
            case 1:
                // Local field 1 is noContent; a whole-object change to it sets bit 0x2.
                return onChangeNoContent((tw.pelrolio.android.databinding.NoContentBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeTitleBar(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoContent(tw.pelrolio.android.databinding.NoContentBinding NoContent, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // The empty-content child runs after the title bar in the same pass.
        executeBindingsOn(noContent);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{tw.pelrolio.android.R.layout.include_title_bar});
        // Index 1 names contentLayout as the parent of include_no_content, whose binding goes to
        // slot 3; index 0 above is the root, which holds the title bar at slot 2.
        includedLayouts.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{tw.pelrolio.android.R.layout.include_no_content});
        sparseIdViews = new android.util.SparseIntArray();
        // For example, et_scan_result at slot 4 becomes etScanResult; the highest index, rv_main
        // at 7, must stay below the slot count of 8.
        sparseIdViews.put(tw.pelrolio.android.R.id.et_scan_result, 4);
        sparseIdViews.put(tw.pelrolio.android.R.id.iv_scan, 5);
        sparseIdViews.put(tw.pelrolio.android.R.id.iv_clean, 6);
        sparseIdViews.put(tw.pelrolio.android.R.id.rv_main, 7);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): noContent
        flag 2 (0x4L): null
    flag mapping end*/
}
