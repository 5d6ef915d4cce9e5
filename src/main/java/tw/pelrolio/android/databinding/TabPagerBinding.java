/*
 * Binds a tabbed pager screen: a tab layout and a view pager under an included title bar, found
 * once at construction and exposed as fields for screen code to connect. No variables are bound,
 * so the dirty flags only record a whole-object title bar change (bit 0) or a full invalidate (bit
 * 1). Each rebind, pending check and lifecycle call is passed on to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class TabPagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts viewIncludes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are four slots: root 0, title bar 1, tab layout 2 and view pager 3.
        viewIncludes = new IncludedLayouts(4);
        viewIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.m_tab_layout, 2);
        viewIds.put(R.id.m_view_pager, 3);
    }

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x2, so the
     * binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, viewIncludes, viewIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests go through this binding.
        this.setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it now.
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
                // Example: a title bar change on top of a pending invalidate gives 0x2 | 0x1 =
                // 0x3.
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
            // Zeroing the flags under the same lock as the read keeps any flag set during the pass
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);

    }

}
