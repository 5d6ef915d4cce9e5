/*
 * Binds the title bar layout, whose root must be a support Toolbar, to typed fields for its back
 * image, title text and right-hand text. mapBindings walks the inflated tree once: slots 1 to 3
 * come from the static ID table, and slot 0 is the root. The other fields are second names copied
 * from tvTitle and tvRight, so setting text or listeners through any of them changes the one
 * shared view. Dirty-flag handling follows the same pattern, with no variables to bind.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/include_title_bar: the toolbar, its centred title and its right-hand action.
 * The screens name the title and the action in several ways; each name refers to the same view.
 */
public class TitleBarBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay below the count of 4 passed to mapBindings in the constructor;
        // adding a view needs a new slot and a larger count.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvToolbarRight;
    @NonNull
    public final android.widget.TextView tvTitleRight;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView moreButton;
    @NonNull
    public final android.widget.TextView completeButton;
    @NonNull
    public final android.widget.TextView delButton;
    @NonNull
    public final android.widget.TextView btnDelete;

    public TitleBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The root view itself fills slot 0; a root that is not a Toolbar makes this cast fail.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        // Clears the tag the layout root carried for the binding lookup.
        this.toolbar.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Title aliases: each one is the tvTitle object, so all four stay in step with it.
        this.titleText = this.tvTitle;
        this.tvToolbarTitle = this.tvTitle;
        this.toolbarTitle = this.tvTitle;
        this.title = this.tvTitle;
        this.tvRight = (android.widget.TextView) bindings[3];
        // Nine names for tvRight; setting the text of completeButton, for instance, changes what
        // tvMore shows as well.
        this.tvToolbarRight = this.tvRight;
        this.tvTitleRight = this.tvRight;
        this.rightText = this.tvRight;
        this.actionText = this.tvRight;
        this.tvMore = this.tvRight;
        this.moreButton = this.tvRight;
        this.completeButton = this.tvRight;
        this.delButton = this.tvRight;
        this.btnDelete = this.tvRight;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 and calling requestRebind makes hasPendingBindings report true until
            // executeBindings runs and resets the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

}
