/*
 * Holds direct references to the four input and action views of the login layout, found in one
 * walk of the view tree instead of repeated lookups. The constructor maps the views, records this
 * binding on the root and calls invalidateAll, which sets a dirty bit and asks for a rebind. The
 * layout binds no variables or expressions, so executeBindings only clears that bit. mDirtyFlags
 * is the only state that changes after construction, and every method that touches it holds the
 * binding's own lock.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binding of the login screen (LoginNewActivity): user name, password, remember-user box and login button.
 */
public class ActivityLoginNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the array that mapBindings returns. Slot 0 is the root, so
        // these ids start at 1.
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.cb_remember_user, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }

    private final LinearLayout mboundView0;
    public final EditText etUsername;
    public final EditText etPassword;
    public final CheckBox cbRememberUser;
    public final Button btnLogin;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etUsername = (EditText) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.cbRememberUser = (CheckBox) bindings[3];
        this.btnLogin = (Button) bindings[4];
        setRootTag(root);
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
            // Any set bit, including the all-ones start value, counts as a pending rebind.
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
}
