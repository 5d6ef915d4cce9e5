/*
 * Gives typed final references to the views of one layout: an ExpandableListView, three buttons,
 * two LinearLayout rows, an ImageView and a TextView. The constructor resolves all nine slots in
 * one mapBindings pass and then calls invalidateAll. No view values are bound here. The single
 * dirty bit is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout fragment_decorate_object.
 */
public class FragmentDecorateObjectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the ids take 1 to
        // 8 in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.elv_object, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_switch, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_save, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_exit, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_switch, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_search, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_item, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ExpandableListView elvObject;
    @NonNull
    public final android.widget.LinearLayout llSwitch;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.Button btnExit;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.LinearLayout llItem;

    public FragmentDecorateObjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to match.
        super(bindingComponent, root, 0);
        // 9 is the slot count: the root plus the eight mapped ids. Every index in sViewsWithIds
        // must be below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.elvObject = (android.widget.ExpandableListView) bindings[1];
        this.llSwitch = (android.widget.LinearLayout) bindings[2];
        this.btnSubmit = (android.widget.Button) bindings[3];
        this.btnSave = (android.widget.Button) bindings[4];
        this.btnExit = (android.widget.Button) bindings[5];
        this.ivSwitch = (android.widget.ImageView) bindings[6];
        this.tvSearch = (android.widget.TextView) bindings[7];
        this.llItem = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means a full rebind.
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
        // Stores nothing; any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock invalidateAll uses, so a flag set after this point
            // survives for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
