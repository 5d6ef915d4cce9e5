/*
 * Gives the user center screen typed references to its views. These are the profile block with
 * name, username, mobile and role list; the password change form; the cache and data cleanup
 * controls with the resource size; log upload; current and new version with an update button; and
 * the push title, sound switch and check button. mapBindings places the root at slot 0, the
 * included title bar's binding at slot 1 and the twenty-one id'd views at slots 2 to 22. The title
 * bar has a binding of its own, so invalidation, pending checks, the lifecycle owner and execution
 * all reach it too. mDirtyFlags uses bit 0 for a change of the title bar and bit 1 for a full
 * rebind.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the views of layout layout_user_center (no layout variables).
 */
public class LayoutUserCenterBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 23 slots are the root, the title bar include and twenty-one id'd views, and this
        // count must match the one given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        // The title bar is included in the root (slot 0) and its binding lands in slot 1, the
        // first slot after the root.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_user, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_username, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_mobile, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_user_role, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_password, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_old_password, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_new_password, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_confirm_password, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_modify_password, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_clean, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_resource_size, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_clear_cache, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_clear_data, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_upload_log, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_current_version, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_new_version, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_update, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_push_title, 20);
        // The switch id maps to slot 21 and its field is typed android.widget.Switch, so the
        // layout must declare that class or a subclass there.
        sViewsWithIds.put(tw.pelrolio.android.R.id.switch_push_music, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_j_push_check, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llUser;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUserRole;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.widget.EditText etOldPassword;
    @NonNull
    public final android.widget.EditText etNewPassword;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.Button btnModifyPassword;
    @NonNull
    public final android.widget.LinearLayout llClean;
    @NonNull
    public final android.widget.TextView tvResourceSize;
    @NonNull
    public final android.widget.Button btnClearCache;
    @NonNull
    public final android.widget.Button btnClearData;
    @NonNull
    public final android.widget.Button btnUploadLog;
    @NonNull
    public final android.widget.TextView tvCurrentVersion;
    @NonNull
    public final android.widget.TextView tvNewVersion;
    @NonNull
    public final android.widget.Button btnUpdate;
    @NonNull
    public final android.widget.TextView tvPushTitle;
    @NonNull
    public final android.widget.Switch switchPushMusic;
    @NonNull
    public final android.widget.Button btnJPushCheck;
    /**
     * The root is kept privately; callers reach it through the binding's root accessor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeTitle;

    public LayoutUserCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, stands for the title bar.
        super(bindingComponent, root, 1);
        // Each cast below reads the slot that sViewsWithIds gave its id, so the order of these
        // assignments does not matter.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.llUser = (android.widget.LinearLayout) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvUsername = (android.widget.TextView) bindings[4];
        this.tvMobile = (android.widget.TextView) bindings[5];
        this.rvUserRole = (android.support.v7.widget.RecyclerView) bindings[6];
        this.llPassword = (android.widget.LinearLayout) bindings[7];
        this.etOldPassword = (android.widget.EditText) bindings[8];
        this.etNewPassword = (android.widget.EditText) bindings[9];
        this.etConfirmPassword = (android.widget.EditText) bindings[10];
        this.btnModifyPassword = (android.widget.Button) bindings[11];
        this.llClean = (android.widget.LinearLayout) bindings[12];
        this.tvResourceSize = (android.widget.TextView) bindings[13];
        this.btnClearCache = (android.widget.Button) bindings[14];
        this.btnClearData = (android.widget.Button) bindings[15];
        this.btnUploadLog = (android.widget.Button) bindings[16];
        this.tvCurrentVersion = (android.widget.TextView) bindings[17];
        this.tvNewVersion = (android.widget.TextView) bindings[18];
        this.btnUpdate = (android.widget.Button) bindings[19];
        this.tvPushTitle = (android.widget.TextView) bindings[20];
        this.switchPushMusic = (android.widget.Switch) bindings[21];
        this.btnJPushCheck = (android.widget.Button) bindings[22];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done, before setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.includeTitle = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registering the title bar as contained routes its rebind requests through this binding.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the full-rebind bit; it replaces any bit that was pending.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, because it is rebound only when this binding
        // executes it.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for the whole screen.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a single observable field, only a whole-object change (fieldId 0) of the title bar
        // (localFieldId 0) sets 0x1 and returns true.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title bar is executed after this binding's flags are cleared.
        executeBindingsOn(includeTitle);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
