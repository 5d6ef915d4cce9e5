/*
 * Binds the empty-list view that other screens include: a root LinearLayout, an image, a text and
 * a retry button. mapBindings finds four slots, and the constructor then copies the root, image
 * and text references into many extra public fields. Every name within a group therefore holds the
 * same object, and a change made through one is seen through all the others. With no variables or
 * includes, rebinding only clears mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/include_no_content: the empty-list view (container, image, text, retry).
 * The screens name these views in several ways; each name refers to the same view.
 */
public class NoContentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, which needs no id entry, and slots 1 to 3 are the image, the text
        // and the retry button.
        sViewsWithIds.put(R.id.iv_no_content, 1);
        sViewsWithIds.put(R.id.tv_no_content, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
    }

    /** the whole empty view */
    @NonNull
    public final android.widget.LinearLayout noContentView;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final android.widget.LinearLayout noContentLayout;
    @NonNull
    public final android.widget.LinearLayout llNoContent;
    @NonNull
    public final android.widget.LinearLayout layoutNoContent;
    @NonNull
    public final android.widget.LinearLayout rlNoContent;
    @NonNull
    public final android.widget.LinearLayout rlContent;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final android.widget.LinearLayout layoutEmpty;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.LinearLayout view;
    @NonNull
    public final android.widget.LinearLayout emptyRoot;
    @NonNull
    public final android.widget.LinearLayout layoutNoData;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout noDataView;
    /** its image */
    @NonNull
    public final android.widget.ImageView ivNoContent;
    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    public final android.widget.ImageView ivIcon;
    /** its text */
    @NonNull
    public final android.widget.TextView tvNoContent;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.Button btnRetry;

    public NoContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, which is why onFieldChange handles nothing.
        super(bindingComponent, root, 0);
        // The 4 slots are the root plus three id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noContentView = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once, and the aliases assigned below add no further views.
        this.noContentView.setTag(null);
        // All eighteen LinearLayout fields, noContentView included, refer to this one root view.
        this.emptyView = this.noContentView;
        this.noContentLayout = this.noContentView;
        this.llNoContent = this.noContentView;
        this.layoutNoContent = this.noContentView;
        this.rlNoContent = this.noContentView;
        this.rlContent = this.noContentView;
        this.emptyContainer = this.noContentView;
        this.emptyLayout = this.noContentView;
        this.llEmpty = this.noContentView;
        this.layoutEmpty = this.noContentView;
        this.layout = this.noContentView;
        this.container = this.noContentView;
        this.view = this.noContentView;
        this.emptyRoot = this.noContentView;
        this.layoutNoData = this.noContentView;
        this.llBottom = this.noContentView;
        this.noDataView = this.noContentView;
        this.ivNoContent = (android.widget.ImageView) bindings[1];
        // The six ImageView fields all refer to the single image in slot 1.
        this.emptyImage = this.ivNoContent;
        this.ivEmpty = this.ivNoContent;
        this.image = this.ivNoContent;
        this.ivNoData = this.ivNoContent;
        this.ivIcon = this.ivNoContent;
        this.tvNoContent = (android.widget.TextView) bindings[2];
        // The seven TextView fields all refer to the single text in slot 2.
        this.emptyText = this.tvNoContent;
        this.tvEmpty = this.tvNoContent;
        this.tvMessage = this.tvNoContent;
        this.message = this.tvNoContent;
        this.text = this.tvNoContent;
        this.tvNoData = this.tvNoContent;
        // btnRetry has no alias and is the only field read from slot 3.
        this.btnRetry = (android.widget.Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; setting it makes hasPendingBindings true until
            // executeBindings runs.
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
        // No variables are declared, so any id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    /**
     * This starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
