/*
 * Binds a screen made of a title bar include, a tab strip, a pull-to-refresh container around a
 * RecyclerView, and a no-content include inside a RelativeLayout. A single mapBindings pass fills
 * seven slots, and two of them are child bindings. Each refresh, pending check, lifecycle change
 * and execute pass is sent to both children, title bar first. A three-bit dirty word under the
 * object's lock tracks what is pending.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class TabRefreshBinding2 extends ViewDataBinding {
    /**
     * Seven slots: root 0, RelativeLayout 1, title bar binding 2, no-content binding 3, then tab,
     * refresh layout and list at 4 to 6.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            7);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The view in slot 1 (the RelativeLayout) holds include_no_content, and its binding goes
        // into slot 3.
        sIncludes.setIncludes(1, new String[] {"include_no_content"}, new int[] {3},
                new int[] {R.layout.include_no_content});
        // The root (slot 0) holds include_title_bar, and its binding goes into slot 2.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.my_tab, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_main, 6);
    }

    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TabLayout myTab;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView rvMain;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is a title bar change, 0x2 a no-content change and 0x4 a full refresh. Starting at
     * -1 keeps everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TabRefreshBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids: 0 for the title bar and 1 for the no-content binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Slot 1 is reached only through this private field, because it has no id in
        // sViewsWithIds.
        this.mboundView1.setTag(null);
        this.myTab = (TabLayout) bindings[4];
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.rvMain = (RecyclerView) bindings[6];
        setRootTag(root);
        // Runs after both child bindings are assigned, since it dereferences each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 stands for everything, so it replaces rather than joins any pending 0x1
                    // or 0x2 bits.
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
        // Returns true if either child has pending work, even when this binding's own flags are
        // zero.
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
        // No variables are kept; the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeNoContent((NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoContent(NoContentBinding NoContent, int fieldId) {
        // Only the whole-object id 0 counts. For example, a no-content change on a clean binding
        // leaves mDirtyFlags at 0x2, so hasPendingBindings returns true until the next pass.
        if (fieldId == 0) {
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
            // Takes and clears the flags under the lock, so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar before the no-content view; this binding has no expressions of its
        // own to apply.
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }
}
