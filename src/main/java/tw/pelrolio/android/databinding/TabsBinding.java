/*
 * Gives typed access to a tabbed screen: a TabLayout, a ViewPager, a linear root and a nested
 * title bar binding, all resolved once in the constructor. No values are bound here. The dirty
 * flags exist so that invalidation, pending checks, lifecycle owner changes and rebinds reach the
 * title bar.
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

public class TabsBinding extends ViewDataBinding {
    /**
     * The title bar is included under the root (slot 0) into slot 1 of a 4-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.my_tab fills tabLayout in slot 2 and R.id.vp fills viewPager in slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 0x1 marks a title bar change and 0x2 is set by invalidateAll. It is read and written
     * only under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }

    /**
     * The super argument 1 counts the single observed local field, the title bar.
     */
    public TabsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills a 4-element array by slot number; each cast below must match its view type in the
        // layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, TabsBinding.sIncludes, TabsBinding.sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the title bar as contained routes its changes here as local field 0. The
        // root's tag is cleared just after.
        this.setContainedBinding(this.titleBar);
        (this.root = (LinearLayout) bindings[0]).setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        // Tagged after every field is set; invalidateAll runs last, replacing the initial all-bits
        // -1 with 2.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets exactly 0x2, absorbing any pending 0x1, and also invalidates the title bar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if local flags are nonzero; otherwise the title bar is asked, outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no value and returns true for any variableId.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled; others return false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChange((TitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * A fieldId 0 change ORs in 0x1, turning 2 into 3, and returns true; other ids are ignored.
     */
    private boolean onTitleBarChange(final TitleBarBinding titleBarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock before running the title bar's pending bindings, so changes
     * during the pass survive for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
