/*
 * Gives typed access to a tabbed report screen: a TabLayout, a custom view pager and an included
 * title bar. The constructor lets mapBindings fill a four-slot array from the inflated tree and
 * casts the slots into fields. It then requests a bind, which does nothing beyond driving the
 * title bar's bindings. A dirty-flag word guarded by the object's monitor records pending work.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ReportTabBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the title bar include, 2 the tab layout and 3 the view
        // pager.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include_title_bar layout inside the slot-0 root is bound as its own binding object
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tb_report, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.viewpager, 3);
    }
    // views
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tbReport;
    /**
     * The app's own MyViewPager from slot 3; the cast fails at construction if the layout uses a
     * different pager class.
     */
    @android.support.annotation.NonNull
    public final tw.pelrolio.android.view.MyViewPager viewPager;

    public ReportTabBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: the title bar, local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so setRootTag can place this binding
        // on it.
        this.llRoot.setTag(null);
        this.tbReport = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (tw.pelrolio.android.view.MyViewPager) bindings[3];
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any title-bar bit; the title bar is invalidated directly just after.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are nonzero or the title bar still has work.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the title bar sets bit 0x1 and requests a rebind by returning true.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent change for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar is the only thing this binding binds.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
