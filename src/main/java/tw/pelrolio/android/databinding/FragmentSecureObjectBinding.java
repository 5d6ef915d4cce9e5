/*
 * Holds references to six views: a message TextView, a select-all TextView, an
 * AnimatedExpandableListView, a bottom LinearLayout and two buttons. mapBindings fills seven
 * slots, with the root in slot 0 and the rest placed by the id table. There are no includes,
 * variables or observed fields, so a binding pass only clears the dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_secure_object: direct references to the views the code uses, looked up once.
 */
public class FragmentSecureObjectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 must stay below the count of 7 given to mapBindings and match the casts in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_select_all, 2);
        sViewsWithIds.put(R.id.expandable_list_view, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.btn_qualified, 5);
        sViewsWithIds.put(R.id.btn_unqualified, 6);
    }

    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final tw.pelrolio.android.adapter.Base.AnimatedExpandableListView expandableListView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.Button btnQualified;
    @NonNull
    public final android.widget.Button btnUnqualified;

    public FragmentSecureObjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven is one more than the highest slot, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[1];
        this.tvSelectAll = (android.widget.TextView) bindings[2];
        // This cast fails at construction if the view with this id in the layout is not an
        // AnimatedExpandableListView.
        this.expandableListView = (tw.pelrolio.android.adapter.Base.AnimatedExpandableListView) bindings[3];
        this.bottomLayout = (android.widget.LinearLayout) bindings[4];
        this.btnQualified = (android.widget.Button) bindings[5];
        this.btnUnqualified = (android.widget.Button) bindings[6];
        // Records this binding on the root so the root can lead back to it.
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and keeps nothing, since there are no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the base class keeps the owner; there is no included binding to forward it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1; a nonzero value reads as
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
