/*
 * Looks up once the views of a layout with an expandable list, a select-all row, two buttons, an
 * icon, a title and a bottom bar, and exposes them as fields. Nothing is bound and no fields are
 * observed, so the dirty flag only records that a pass was requested, and executeBindings clears
 * it. mDirtyFlags is declared after the methods, but as a field initializer it still runs before
 * the constructor body.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout fragment_vacan_object.
 */
public class FragmentVacanObjectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are recorded, so every slot after the root's slot 0 comes from
        // sViewsWithIds.
        sIncludes = null;
        // Seven ids fill slots 1 to 7, which matches the array size 8 passed to mapBindings.
        // Adding a view means adding a new slot and raising that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.expandable_list_view, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.select_all_layout, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_qualified, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_unqualified, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_select_all, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.bottom_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ExpandableListView expandableListView;
    @NonNull
    public final android.widget.LinearLayout selectAllLayout;
    @NonNull
    public final android.widget.Button btnQualified;
    @NonNull
    public final android.widget.Button btnUnqualified;
    @NonNull
    public final android.widget.ImageView ivSelectAll;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    public FragmentVacanObjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are reserved, since nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.expandableListView = (android.widget.ExpandableListView) bindings[1];
        this.selectAllLayout = (android.widget.LinearLayout) bindings[2];
        this.btnQualified = (android.widget.Button) bindings[3];
        this.btnUnqualified = (android.widget.Button) bindings[4];
        this.ivSelectAll = (android.widget.ImageView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.bottomLayout = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used in this class and means a full rebind was requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value is dropped, since no field holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps this in step with invalidateAll; with
            // nothing to bind, clearing the flag is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
