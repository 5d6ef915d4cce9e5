/*
 * Gives code typed access to the nine binding slots of its layout: the root, the included title
 * bar, an image, two text fields, a radio group with one of its buttons, a text view and a button.
 * The constructor maps the slots, registers the title bar as a child and invalidates everything. A
 * rebind only clears mDirtyFlags and runs the title bar's pending bindings. onFieldChange can set
 * one extra flag bit, which only keeps hasPendingBindings true until the next pass.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the views of layout activity_alter_user (no layout variables).
 */
public class ActivityAlterUserBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the title bar, and 2 to 8 the views mapped by id below. The
        // count must equal the one passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_head, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_nick_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_phone, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_gender, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_male, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_birthday, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_save, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.EditText etNickName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.RadioGroup rgGender;
    @NonNull
    public final android.widget.RadioButton rbMale;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ActivityAlterUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot, the one onFieldChange checks as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.etNickName = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[4];
        this.rgGender = (android.widget.RadioGroup) bindings[5];
        this.rbMale = (android.widget.RadioButton) bindings[6];
        this.tvBirthday = (android.widget.TextView) bindings[7];
        this.btnSave = (android.widget.Button) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was needed only to locate it during mapBindings, so it is cleared once
        // the root is captured.
        this.mboundView0.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes the title bar a child, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last, once titleBar is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, which onFieldChange sets.
                // Either bit being set makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then asks the title bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local slot 0 counts. It ORs in 0x1, so flags of 0x2 become 0x3 and the
        // change is reported as handled. Any other pair returns false and leaves the flags
        // unchanged.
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
        // Resets the flags under the lock before the title bar runs, so a change raised during
        // that work is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
