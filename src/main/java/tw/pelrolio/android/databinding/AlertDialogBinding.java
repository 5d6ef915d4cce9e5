/*
 * Keeps direct references to the seven views of an alert dialog layout, so callers can reach them
 * without looking them up again. The constructor passes the id table to mapBindings. That call
 * returns an array with the root in slot 0 and each listed view in the slot its id maps to, and
 * each public field is cast from its slot. There are no layout variables, so mDirtyFlags only
 * records whether a rebind is pending.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/alert_dialog: direct references to the views the code uses, looked up once.
 */
public class AlertDialogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number mapped to each id is the array slot that view lands in, so numbers 1 to 7
        // must stay unique and below the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_background, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.line_divider, 5);
        sViewsWithIds.put(R.id.btn_negative, 6);
        sViewsWithIds.put(R.id.btn_positive, 7);
    }

    @NonNull
    public final android.widget.LinearLayout layoutBackground;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtMessage;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.view.View lineDivider;
    @NonNull
    public final android.widget.Button btnNegative;
    @NonNull
    public final android.widget.Button btnPositive;

    public AlertDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root in slot 0 plus the seven numbered views. Mapping a new id to 8
        // would need this raised to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException.
        this.layoutBackground = (android.widget.LinearLayout) bindings[1];
        this.txtTitle = (android.widget.TextView) bindings[2];
        this.txtMessage = (android.widget.TextView) bindings[3];
        this.etInput = (android.widget.EditText) bindings[4];
        this.lineDivider = (android.view.View) bindings[5];
        this.btnNegative = (android.widget.Button) bindings[6];
        this.btnPositive = (android.widget.Button) bindings[7];
        setRootTag(root);
        // Replaces the all-ones start value with 1, so hasPendingBindings answers true until
        // executeBindings runs.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are written to views. Clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
