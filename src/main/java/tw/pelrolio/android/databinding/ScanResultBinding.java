/*
 * Binds the scan result layout to final view fields and keeps two included bindings, a title bar
 * and a no-content block, in step with it. The constructor maps 15 slots and casts them into
 * fields. Three bits in mDirtyFlags track pending work: 0x1 for the title bar, 0x2 for the
 * no-content binding and 0x4 for a full invalidate. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle both included bindings, title bar first.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class ScanResultBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // Each include is keyed by the slot of its parent view. include_no_content is under slot
        // 1, the RelativeLayout contentLayout, with its binding in slot 3. include_title_bar is
        // under slot 0, the root, with its binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_no_content"},
            new int[] {3},
            new int[] {R.layout.include_no_content});
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        // Views found by id fill slots 4 to 14. For example, et_scan_result goes to slot 10 and is
        // cast to the EditText etScanResult.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_tab, 4);
        sViewsWithIds.put(R.id.ll_screen, 5);
        sViewsWithIds.put(R.id.tv_day, 6);
        sViewsWithIds.put(R.id.tv_week, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.tv_other, 9);
        sViewsWithIds.put(R.id.et_scan_result, 10);
        sViewsWithIds.put(R.id.iv_scan, 11);
        sViewsWithIds.put(R.id.iv_clean, 12);
        sViewsWithIds.put(R.id.rv_main, 13);
        sViewsWithIds.put(R.id.fab_type, 14);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etScanResult;
    @android.support.annotation.NonNull
    public final android.support.design.widget.FloatingActionButton fabType;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivClean;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivScan;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llScreen;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout contentLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout myTab;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDay;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMore;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOther;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWeek;

    public ScanResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observed local fields: 0 for the title bar and 1 for the
        // no-content binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etScanResult = (android.widget.EditText) bindings[10];
        this.fabType = (android.support.design.widget.FloatingActionButton) bindings[14];
        this.ivClean = (android.widget.ImageView) bindings[12];
        this.ivScan = (android.widget.ImageView) bindings[11];
        this.llScreen = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        // contentLayout parents an include, so it is not in the id table; mapBindings found it by
        // its binding tag, which is cleared here.
        this.contentLayout.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.myTab = (android.support.design.widget.TabLayout) bindings[4];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        // Like the title bar, this included binding is made a child of this one, so its rebinds go
        // through this binding.
        setContainedBinding(this.noContent);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[13];
        this.tvDay = (android.widget.TextView) bindings[6];
        this.tvMore = (android.widget.TextView) bindings[8];
        this.tvOther = (android.widget.TextView) bindings[9];
        this.tvWeek = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4. If noContent later reports a whole-object change,
                // the mask becomes 0x4 | 0x2 = 0x6, and executeBindings resets it to 0.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this mask nor the title bar has pending work.
        if (noContent.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one.
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects which included binding changed: 0 is the title bar and 1 is
        // the no-content block. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onNoContentChanged((tw.pelrolio.android.databinding.NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoContentChanged(tw.pelrolio.android.databinding.NoContentBinding NoContent, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x2 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the same lock the change handlers use, so a bit set while
            // the included bindings run is kept for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Runs after the title bar, so the title bar's pending bindings are applied first in each
        // pass.
        executeBindingsOn(noContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): noContent
        flag 2 (0x4L): null
    flag mapping end*/
}
