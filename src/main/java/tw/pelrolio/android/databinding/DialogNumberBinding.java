/*
 * Holds references to the four views of dialog_number: a title, a number input, and cancel and
 * confirm buttons, found in one mapBindings pass. Callers use other names for some of these views.
 * The constructor points each such name at the same object as its real field, so reading or
 * writing through any name affects the one view. No variables are bound; the other methods only
 * maintain the pending-rebind flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/dialog_number: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class DialogNumberBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these four ids are looked up; the alias fields add no slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.EditText etNumber;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.EditText edHours;
    @NonNull
    public final android.widget.EditText numberEdit;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;

    public DialogNumberBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four mapped ids. The root's plain tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        // The layout must declare an EditText at et_number; the four input aliases below rely on
        // that type too.
        this.etNumber = (android.widget.EditText) bindings[2];
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnConfirm = (android.widget.Button) bindings[4];
        // titleText and tvHint both refer to tvTitle, so setting a hint text through tvHint
        // replaces the title shown through titleText.
        this.titleText = this.tvTitle;
        this.tvHint = this.tvTitle;
        // inputEdit, edHours, numberEdit and etInput are all the same EditText; text typed by the
        // user reads back the same through any of them.
        this.inputEdit = this.etNumber;
        this.edHours = this.etNumber;
        this.numberEdit = this.etNumber;
        this.etInput = this.etNumber;
        // cancelButton and confirmButton are the same Button objects as btnCancel and btnConfirm;
        // a click listener set through one name replaces one set through the other.
        this.cancelButton = this.btnCancel;
        this.confirmButton = this.btnConfirm;
        setRootTag(root);
        // Runs after every field and alias is assigned.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending from creation; accessed only
     * under the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
