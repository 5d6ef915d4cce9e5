/*
 * Exposes the views of a password-change form as public fields: three password inputs, a submit
 * button and an included title bar. The fields are filled from one pass over the inflated tree,
 * using static tables that fix each view's slot in a six-slot array. A dirty-flag word, guarded by
 * the object's monitor, records a title-bar change or a full refresh. Every rebind clears that
 * word and forwards the work to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ModifyPasswordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root layout, 1 the title bar include, and 2 to 5 the id'd views
        // below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the slot-0 view, and its binding object is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // For example et_confirm_pwd goes to slot 4, which the constructor casts into
        // etConfirmPwd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_old_pwd, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_new_pwd, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_confirm_pwd, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_modify_password, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnModifyPassword;
    @android.support.annotation.NonNull
    public final android.widget.EditText etConfirmPwd;
    @android.support.annotation.NonNull
    public final android.widget.EditText etNewPwd;
    @android.support.annotation.NonNull
    public final android.widget.EditText etOldPwd;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ModifyPasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, the title bar, with local id 0.
        super(bindingComponent, root, 1);
        // Slot numbers in the casts below must match sViewsWithIds; a view of another class fails
        // with ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnModifyPassword = (android.widget.Button) bindings[5];
        this.etConfirmPwd = (android.widget.EditText) bindings[4];
        this.etNewPwd = (android.widget.EditText) bindings[3];
        this.etOldPwd = (android.widget.EditText) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so setRootTag can store this binding
        // there.
        this.llRoot.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so the title-bar bit is reset too; the title bar is
                // invalidated on its own in the next step.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are nonzero or the title bar reports its own pending
        // work.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar receives the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 marks the title bar as changed, and returning true tells the base class to
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so a flag set while binding runs survives into
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title bar has bindings to run; this layout's own views carry no expressions.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
