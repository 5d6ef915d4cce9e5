/*
 * Binds a RelativeLayout holding a custom view pager, a LinearLayout, three text views and an
 * image view, with no include and no stored variables. The constructor maps these views into seven
 * slots and schedules one bind. After that, executeBindings only clears mDirtyFlags, so the
 * binding serves just to hand out typed view references.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class MainPagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView ivDownload;
    @NonNull
    public final ImageView ivHalfRound;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MyViewPager myViewpager;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvHome;
    private long mDirtyFlags = -1L;

    public MainPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Seven slots: the root in 0 and the six id-mapped views in 1 to 6, as listed in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivDownload = (TextView) bindings[6];
        this.ivHalfRound = (ImageView) bindings[5];
        this.linearLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myViewpager = (MyViewPager) bindings[1];
        this.tvExit = (TextView) bindings[4];
        this.tvHome = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_viewpager, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
        sViewsWithIds.put(R.id.tv_exit, 4);
        sViewsWithIds.put(R.id.iv_half_round, 5);
        sViewsWithIds.put(R.id.iv_download, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit this class sets; any nonzero value makes hasPendingBindings
            // return true.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction and after each invalidateAll, and false once executeBindings
            // has run.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; no view is written, so a bind only ends the pending
        // state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
