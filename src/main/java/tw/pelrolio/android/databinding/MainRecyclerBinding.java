/*
 * Binds a RelativeLayout that holds an included title bar, a RecyclerView, a custom view pager, a
 * LinearLayout, two text views and an image view. The constructor fills eight slots, registers the
 * title bar as the single child binding and invalidates everything. Dirty state lives in
 * mDirtyFlags, guarded by this object's monitor. Every public lifecycle step (invalidate, pending
 * check, lifecycle owner, bind) is forwarded to titleBar so that the included layout follows this
 * one.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class MainRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final MyViewPager myViewpager;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvHome;
    private long mDirtyFlags = -1L;

    public MainRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is tracked, the title bar, which is why onFieldChange handles
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Slot 1 receives the included binding, and slots 2 to 7 receive the id-mapped views, for
        // example rvMain at 2 and ivDownload at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivDownload = (ImageView) bindings[7];
        this.linearLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.myViewpager = (MyViewPager) bindings[3];
        this.rvMain = (RecyclerView) bindings[2];
        this.tvExit = (TextView) bindings[6];
        this.tvHome = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The include sits inside the root view (slot 0) and takes slot 1, the only slot not
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.my_viewpager, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.tv_home, 5);
        sViewsWithIds.put(R.id.tv_exit, 6);
        sViewsWithIds.put(R.id.iv_download, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidates the child as well, so that the next pass rebinds the title bar views and not
        // just this level.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When this level has no dirty bits, the answer depends on the child, so a pending title
        // bar still counts as pending here.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding observes under the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Case 0 is the title bar registered through the constructor; other ids are
                // ignored.
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Sets bit 1 only; returning true lets the base class schedule a rebind for this
                // change.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // A snapshot is taken before clearing, but only the child is rebound below.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }
}
