/*
 * Gives the code for layout activity_equipment_add_status typed references to its add button,
 * description field and the two time and status labels, plus a child binding for the title bar
 * include. All of them are found in one mapBindings walk in the constructor. invalidateAll and
 * onFieldChange mark bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings clears them and rebinds toolbarLayout, the only part with work to do.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_equipment_add_status: direct references to the views the code uses, looked up once.
 */
public class ActivityEquipmentAddStatusBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0, the title bar include 1, then btnAdd, etDescribe, tvBeginTime and
        // tvEquipmentStatus in slots 2 to 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_add, 2);
        sViewsWithIds.put(R.id.et_describe, 3);
        sViewsWithIds.put(R.id.tv_begin_time, 4);
        sViewsWithIds.put(R.id.tv_equipment_status, 5);
    }

    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.EditText etDescribe;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final android.widget.TextView tvBeginTime;
    @NonNull
    public final android.widget.TextView tvEquipmentStatus;

    public ActivityEquipmentAddStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, for the single include; onFieldChange accepts only
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // The count 6 matches the IncludedLayouts size, so every slot read below exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // The title bar becomes a child binding and rebinds inside this binding's passes.
        setContainedBinding(this.toolbarLayout);
        this.btnAdd = (android.widget.Button) bindings[2];
        this.etDescribe = (android.widget.EditText) bindings[3];
        this.tvBeginTime = (android.widget.TextView) bindings[4];
        this.tvEquipmentStatus = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, the full-rebind bit, one above bit 0, which is kept for toolbarLayout.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own bindings are redone in the coming pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is due; otherwise the title bar binding decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set; nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes under the same lifecycle owner as this binding.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 with fieldId 0 sets 1L << 0 = 0x1; anything else returns false and leaves
        // the flags as they are.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock before the child rebinds keeps any later change marked for the
        // next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
