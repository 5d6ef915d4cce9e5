package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView planNameText;
    @NonNull
    public final TextView planNumText;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView usernameText;

    public PlanEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, which is id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Eight slots: root 0, title bar 1, and ids 2 to 7 from sparseIds; ed_content at slot 6 is
        // the EditText.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sparseIds);
        this.contentEdit = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container, so the child's rebind requests
        // reach it.
        setContainedBinding(this.titleBar);
        this.closeText = (TextView) bindings[7];
        this.planNameText = (TextView) bindings[2];
        this.planNumText = (TextView) bindings[3];
        this.reasonText = (TextView) bindings[5];
        this.usernameText = (TextView) bindings[4];
        setRootTag(root);
        // Kept after all assignments because it dereferences titleBar.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        String[] layoutNames = new String[]{"include_title_bar"};
        // The single include under the root (index 0) is layout include_title_bar, placed in slot
        // 1.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.include_title_bar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tv_plan_name, 2);
        sparseIds.put(R.id.tv_plan_num, 3);
        sparseIds.put(R.id.tv_username, 4);
        sparseIds.put(R.id.tv_reason, 5);
        sparseIds.put(R.id.ed_content, 6);
        sparseIds.put(R.id.tv_close, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 2, dropping any pending title bar bit, since a full rebind
            // covers it.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's own flags are separate, so it is asked as well.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets value 1 under the lock; returning true makes the base class request a
                // rebind.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is read and cleared under the lock so it can be updated again while the
            // rebind runs.
            this.dirtyFlags = 0;
        }
        // Only the title bar has bindings to run.
        executeBindingsOn(this.titleBar);
    }
}
