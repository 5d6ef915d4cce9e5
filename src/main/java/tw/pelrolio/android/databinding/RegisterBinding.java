/*
 * Binds the registration layout: a root LinearLayout with an included title bar, four EditTexts
 * and a register Button. The constructor resolves them all into a 7-slot array and keeps them in
 * final fields. The synchronized dirtyFlags value records pending work, with 0x1 set when the
 * title bar changes and 0x2 set by invalidateAll. Invalidation, lifecycle and rebind calls are
 * forwarded to the title bar, the only binding nested here.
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

import tw.pelrolio.android.R;

public class RegisterBinding extends ViewDataBinding {
    /**
     * Slot 1 receives the include_title_bar binding from within the root at slot 0; the 7 counts
     * the root, the include and five id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Assigns slots 2 to 6 to the input fields and the button; the constructor's casts rely on
     * these numbers.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_username, 2);
        viewIds.put(R.id.et_phone, 3);
        viewIds.put(R.id.et_pwd, 4);
        viewIds.put(R.id.et_confirm_pwd, 5);
        viewIds.put(R.id.btn_register, 6);
    }

    @NonNull
    public final Button registerButton;
    @NonNull
    public final EditText confirmPwdEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText pwdEdit;
    @NonNull
    public final EditText usernameEdit;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1;

    public RegisterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Username, phone, password, confirm and button land in slots 2, 3, 4, 5 and 6; a slot
        // whose widget does not match its cast below throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.registerButton = (Button) bindings[6];
        this.confirmPwdEdit = (EditText) bindings[5];
        this.phoneEdit = (EditText) bindings[3];
        this.pwdEdit = (EditText) bindings[4];
        this.usernameEdit = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last because it dereferences titleBar, which is assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending title bar bit with the full-refresh bit 0x2, e.g. 0x3 becomes
            // 0x2.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in 0x1 so a pending 0x2 is kept, giving 0x3.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
