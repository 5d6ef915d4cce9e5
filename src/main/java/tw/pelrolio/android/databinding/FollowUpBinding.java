/*
 * Binds a layout whose root LinearLayout includes the title bar and holds eight views found by id,
 * each exposed as a typed field. The constructor maps the tree once into a ten-slot array, links
 * the title bar as a contained binding and requests a full rebind. invalidateAll,
 * onTitleBarChanged, hasPendingBindings and executeBindings share mDirtyFlags and read or write it
 * under the binding's lock. A rebind pass clears the flags and runs the title bar's pending
 * bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class FollowUpBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root, 1 is the title bar and 2 to 9 are the id-mapped views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // For example btn_ok goes to index 8, which the constructor casts to okButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_follow_type, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_follow_up_info, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cause, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_overdue_reason, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.im_clean, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_save, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_ok, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_main, 9);
    }
    // bit 0: title bar changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.Button okButton;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.EditText followUpInfoEdit;
    @NonNull
    public final android.widget.ImageView cleanImage;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView mainRecycler;
    @NonNull
    public final TextView causeText;
    @NonNull
    public final TextView followTypeText;
    /**
     * Filled from index 5, the slot for tv_overdue_reason, and cast to EditText.
     */
    @NonNull
    public final EditText overdueReasonEdit;

    public FollowUpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        // Each cast below needs the layout to place the matching view type at that index, or it
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.okButton = (android.widget.Button) bindings[8];
        this.saveButton = (android.widget.Button) bindings[7];
        this.followUpInfoEdit = (android.widget.EditText) bindings[3];
        this.cleanImage = (android.widget.ImageView) bindings[6];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Ties the title bar binding to this one so its rebind requests run through this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root carried a tag for mapBindings; clearing it leaves the view with no tag.
        this.rootLayout.setTag(null);
        this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.causeText = (TextView) bindings[4];
        this.followTypeText = (TextView) bindings[2];
        this.overdueReasonEdit = (EditText) bindings[5];
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any earlier bits rather than adding to
                // them.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated separately, since executeBindings only forwards to it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's flags are
        // 0.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only field 0 of the title bar marks bit 0 and returns true, so the base class requests a
        // rebind. Other ids return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps a flag set by another thread for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }
}
