/*
 * Binds a dialog layout with a title TextView, a content EditText, and cancel and confirm Buttons
 * under a LinearLayout root, finding each view once by id and exposing it as a public final field.
 * Slots 1 to 4 of the mapped array follow the order registered in the static block. No variables
 * are declared; the only state is mDirtyFlags. invalidateAll sets it to 1, executeBindings resets
 * it to 0, and hasPendingBindings reads it under the same lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout dialog_select.
 */
public class DialogSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    /**
     * -1 has every bit set, the same as 0xffffffffffffffffL, and any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;

    public DialogSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root, and 1 to 4 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.etContent = (EditText) bindings[2];
        this.btnCancel = (Button) bindings[3];
        this.btnConfirm = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Accepts any id as handled without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view content depends on variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
