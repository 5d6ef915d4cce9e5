/*
 * Binds the login layout. Eight views (two edit texts, two check boxes, three text views and a
 * button) are looked up once in the constructor and exposed as fields, with no includes and no
 * observed fields. mDirtyFlags, guarded by the instance lock, is the only state: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero. Nothing is bound into the views.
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
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of the login screen (LoginActivity) with agreement links and the register link.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * With no includes, mapBindings receives null and fills slots only from the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 8 in the order of the constructor casts. Slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.cb_save_password, 3);
        sViewsWithIds.put(R.id.cb_agreement, 4);
        sViewsWithIds.put(R.id.tv_user_agreement, 5);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
    }

    private final LinearLayout mboundView0;
    public final EditText etUsername;
    public final EditText etPassword;
    public final CheckBox cbSavePassword;
    public final CheckBox cbAgreement;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacyAgreement;
    public final Button btnLogin;
    public final TextView tvRegister;
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so this binding observes nothing and onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etUsername = (EditText) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.cbSavePassword = (CheckBox) bindings[3];
        this.cbAgreement = (CheckBox) bindings[4];
        this.tvUserAgreement = (TextView) bindings[5];
        this.tvPrivacyAgreement = (TextView) bindings[6];
        this.btnLogin = (Button) bindings[7];
        this.tvRegister = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Stores nothing and returns true for every id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since there are no includes or expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
}
