/*
 * Keeps direct references to the views of one check line with a text input, found once from the
 * row's root view. The id table fixes the slot of each view, and the constructor casts the slots
 * from mapBindings. The dirty-flag methods share mDirtyFlags under the object's lock. No data is
 * bound, so executeBindings only clears the flags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One check line with a text value: the content and the text input.
 */
public class EquipmentLineTextBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_check_content, 1);
        // The EditText sits in slot 2; this binding never reads or writes its text, so the text is
        // reached only through etValue.
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_value, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCheckContent;
    @NonNull
    public final android.widget.EditText etValue;
    /** the same view as tvCheckContent */
    @NonNull
    public final android.widget.TextView tvContent;

    public EquipmentLineTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, content text and input.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheckContent = (android.widget.TextView) bindings[1];
        this.etValue = (android.widget.EditText) bindings[2];
        // The alias holds the same TextView object, so text set through either field shows in the
        // one view.
        this.tvContent = this.tvCheckContent;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
