/*
 * Holds the views of a change-duty screen: a root LinearLayout with an included title bar, five
 * text views and two image views. The constructor finds them once and keeps them in final fields,
 * using static tables that tell mapBindings which array slot each include or id fills. No variable
 * is bound, so invalidation, pending checks, the lifecycle owner and rebinds are only passed on to
 * the included TitleBarBinding. In dirtyFlags, value 1 marks a title bar change and value 2 a full
 * invalidation.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ChangeDutyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * Change mask; after construction it is read and written only under synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView cleanDutyImage;
    @NonNull
    public final ImageView cleanUserImage;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView newDutyText;
    @NonNull
    public final TextView newLiableUserText;
    @NonNull
    public final TextView oldDutyText;
    @NonNull
    public final TextView oldLiableUserText;

    public ChangeDutyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the title bar, as onFieldChange
        // shows.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Nine slots: 0 is the root, 1 the included title bar, and 2 to 8 the ids in sparseIds, so
        // each cast below must match the view at its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sparseIds);
        this.cleanDutyImage = (ImageView) bindings[5];
        this.cleanUserImage = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container, so rebind requests from the title bar go through it.
        setContainedBinding(this.titleBar);
        this.changeText = (TextView) bindings[8];
        this.newDutyText = (TextView) bindings[4];
        this.newLiableUserText = (TextView) bindings[6];
        this.oldDutyText = (TextView) bindings[2];
        this.oldLiableUserText = (TextView) bindings[3];
        setRootTag(root);
        // Must stay last, because it dereferences titleBar, which is assigned above.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        String[] layoutNames = new String[]{"include_title_bar"};
        // The include hangs under the root (index 0) and fills slot 1 by inflating layout
        // include_title_bar.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.include_title_bar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tv_old_duty, 2);
        sparseIds.put(R.id.tv_old_liable_user, 3);
        sparseIds.put(R.id.tv_new_duty, 4);
        sparseIds.put(R.id.im_clean_duty, 5);
        sparseIds.put(R.id.tv_new_liable_user, 6);
        sparseIds.put(R.id.im_clean_user, 7);
        sparseIds.put(R.id.tv_change, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: a pending title bar bit is replaced by the full-invalidate value
            // 2.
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
        // A clean outer mask can still hide work pending inside the title bar.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing; no code here reads a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
                // Returning true lets the base class schedule a rebind after the title bar
                // changes.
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
            // Clearing under the lock means changes that arrive during the rebind are kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
