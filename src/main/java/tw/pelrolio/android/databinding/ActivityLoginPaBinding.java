/*
 * Gives the login activity typed fields for the two tabs, the name, password and code inputs, the
 * code image, the check box and the button, all located by one mapBindings pass over the inflated
 * root. Constructing the binding marks it dirty and requests a rebind. The layout declares no
 * variables, so setVariable stores nothing and executeBindings only clears mDirtyFlags. Both read
 * and write the dirty word under the binding's monitor, so hasPendingBindings and executeBindings
 * can be called from different threads.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of the login screen with two login tabs and a picture verification code (PALoginActivity).
 */
public class ActivityLoginPaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this list, 1 to 10, and must match the indexes the
        // constructor casts. Slot 0 is the root.
        sViewsWithIds.put(R.id.tab_left, 1);
        sViewsWithIds.put(R.id.tab_right, 2);
        sViewsWithIds.put(R.id.username_edit, 3);
        sViewsWithIds.put(R.id.password_edit, 4);
        sViewsWithIds.put(R.id.captcha_label, 5);
        sViewsWithIds.put(R.id.captcha_layout, 6);
        sViewsWithIds.put(R.id.verify_code_edit, 7);
        sViewsWithIds.put(R.id.captcha_image, 8);
        sViewsWithIds.put(R.id.check_box, 9);
        sViewsWithIds.put(R.id.login_button, 10);
    }

    private final LinearLayout mboundView0;
    public final TextView tabLeft;
    public final TextView tabRight;
    public final EditText usernameEdit;
    public final EditText passwordEdit;
    public final TextView captchaLabel;
    public final LinearLayout captchaLayout;
    public final EditText verifyCodeEdit;
    public final ImageView captchaImage;
    public final CheckBox checkBox;
    public final Button loginButton;
    private long mDirtyFlags = -1L;

    public ActivityLoginPaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus the ten mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped. setRootTag below then records this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.tabLeft = (TextView) bindings[1];
        this.tabRight = (TextView) bindings[2];
        this.usernameEdit = (EditText) bindings[3];
        this.passwordEdit = (EditText) bindings[4];
        this.captchaLabel = (TextView) bindings[5];
        this.captchaLayout = (LinearLayout) bindings[6];
        this.verifyCodeEdit = (EditText) bindings[7];
        this.captchaImage = (ImageView) bindings[8];
        this.checkBox = (CheckBox) bindings[9];
        this.loginButton = (Button) bindings[10];
        setRootTag(root);
        // Runs after every field is assigned: it sets the single dirty bit and requests the first
        // rebind.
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
            // Any nonzero word means a rebind is still owed; the lock is held only for this read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and true comes back for every id.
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
