/*
 * Gives typed access to five child views of one layout, gathered by mapBindings in one walk of the
 * tree. The first slot is held as a plain View and the other four as TextViews. The root is
 * reached only through the bindings array and is not kept in a field. With no variables or
 * observed fields, the class keeps a single pending-rebind bit that invalidateAll sets and
 * executeBindings clears.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_search_point: direct references to the views the code uses, looked up once.
 */
public class CodeTypeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.b, 2);
        sViewsWithIds.put(R.id.c, 3);
        sViewsWithIds.put(R.id.d, 4);
        sViewsWithIds.put(R.id.e, 5);
    }

    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;

    public CodeTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 for the root and 1 to 5 for the mapped ids, so the size must equal
        // the highest mapped index plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.a = (android.view.View) bindings[1];
        this.b = (android.widget.TextView) bindings[2];
        this.c = (android.widget.TextView) bindings[3];
        this.d = (android.widget.TextView) bindings[4];
        this.e = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single full-rebind bit before asking for a rebind, so hasPendingBindings
            // is already true when requestRebind returns.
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

    /**
     * Starts with every bit set; the initializer runs before the constructor body, whose
     * invalidateAll call narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
