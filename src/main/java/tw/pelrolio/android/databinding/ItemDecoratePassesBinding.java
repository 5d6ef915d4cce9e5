/*
 * Binds the item_decorate_passes layout by finding its root and six text views once and keeping
 * them in final fields. mapBindings fills a seven-slot array using the id-to-slot table built in
 * the static block, with the root in slot 0. Construction ends by tagging the root and marking the
 * binding dirty. mDirtyFlags is guarded by the lock on this across invalidateAll,
 * hasPendingBindings and executeBindings, and the last of these only clears it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_decorate_passes.
 */
public class ItemDecoratePassesBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 6, one each, in the same order the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.pass_man_text, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.sex_text, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.paper_sign_text, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.pass_sign_text, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.pass_date_text, 5);
        // The highest slot, 6, is why mapBindings is given a size of 7.
        sViewsWithIds.put(tw.pelrolio.android.R.id.statue_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView passManText;
    @NonNull
    public final android.widget.TextView sexText;
    @NonNull
    public final android.widget.TextView paperSignText;
    @NonNull
    public final android.widget.TextView passSignText;
    @NonNull
    public final android.widget.TextView passDateText;
    @NonNull
    public final android.widget.TextView statueText;

    public ItemDecoratePassesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, consistent with onFieldChange.
        super(bindingComponent, root, 0);
        // For example, the view with id statue_text is placed in bindings[6] and becomes
        // statueText.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to recognise the root.
        this.mboundView0.setTag(null);
        this.passManText = (android.widget.TextView) bindings[1];
        this.sexText = (android.widget.TextView) bindings[2];
        this.paperSignText = (android.widget.TextView) bindings[3];
        this.passSignText = (android.widget.TextView) bindings[4];
        this.passDateText = (android.widget.TextView) bindings[5];
        this.statueText = (android.widget.TextView) bindings[6];
        // Stores this binding on root so the view can lead back to it.
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the shared lock on this.
                mDirtyFlags = 0x1L;
        }
        // Requested after releasing the lock; the rebind runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset atomically under the lock; no view is written afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
