/*
 * Exposes a list screen built from two nested roots: a title bar include, a tab layout, a refresh
 * layout wrapping a recycler view, and an empty-state include. The static tables place these in
 * seven slots. The constructor casts the slots into fields, also exposing the title bar,
 * empty-state binding and recycler view under second names. Two included bindings are tracked,
 * each with its own dirty bit plus a full-refresh bit, in one flag word guarded by the object's
 * monitor. Each rebind clears the word and binds the title bar, then the empty-state view.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class TabRefreshBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the outer LinearLayout, 1 the inner RelativeLayout, 2 the title bar, 3
        // the no-content include, 4 the tab, 5 the refresh layout and 6 the recycler view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The title bar include belongs to the slot-0 root and is bound into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // The no-content include belongs to the slot-1 RelativeLayout, not the outer root, and its
        // binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_no_content"},
            new int[] {3},
            new int[] {tw.pelrolio.android.R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_main, 6);
    }
    // views
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    /**
     * Refers to the same TitleBarBinding as titleBar.
     */
    public final tw.pelrolio.android.databinding.TitleBarBinding includeTitle;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearRoot;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout relativeRoot;
    @android.support.annotation.NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    /**
     * Refers to the same NoContentBinding as noContent.
     */
    public final tw.pelrolio.android.databinding.NoContentBinding includeNoContent;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    /**
     * Refers to the same RecyclerView as rvMain.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    public TabRefreshBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observed local fields: the title bar is id 0 and the no-content binding is id 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[2];
        this.includeTitle = this.titleBar;
        // Both includes are registered as children, so each is bound during this binding's passes.
        setContainedBinding(this.titleBar);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        // Both slot-0 and slot-1 views had tags that mapBindings used to find them; both are
        // cleared, and only the outer root then gets this binding via setRootTag.
        this.relativeRoot.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        this.includeNoContent = this.noContent;
        setContainedBinding(this.noContent);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerView = this.rvMain;
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two children the full-refresh bit moves up to 0x4; an assignment, so any
                // pending 0x1 or 0x2 is cleared, and both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's flags are nonzero, or the title bar, or the no-content
        // binding reports work; the checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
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
        titleBar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same lifecycle owner.
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 routes to the title bar handler and 1 to the no-content handler; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onNoContentChange((tw.pelrolio.android.databinding.NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNoContentChange(tw.pelrolio.android.databinding.NoContentBinding NoContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 on the no-content binding sets bit 0x2; for example title bar
                        // and no-content changes together leave 0x1 | 0x2 = 0x3.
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
        synchronized(this) {
            // The read and reset share the writers' lock, so a bit set while the children bind
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar is bound first and the no-content view second; neither depends on the
        // other's result.
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): noContent
        flag 2 (0x4L): null
    flag mapping end*/
}
