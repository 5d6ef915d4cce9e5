/*
 * Looks up once the views of a screen with a submit button, two lists, seven text views and an
 * included material layout. Nothing is bound in this class; its only binding work is running the
 * included IncludeMaterialBinding. mDirtyFlags, guarded by synchronized(this), gets bit 1 from
 * invalidateAll and bit 0 when the include reports a change. hasPendingBindings also asks the
 * include, and executeBindings clears the flags and then runs the include's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FrgmentLastBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: the root in 0, ten id views in 1 to 10, and the include in 11,
        // loaded as layout include_material under the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_material"},
            new int[] {11},
            new int[] {tw.pelrolio.android.R.layout.include_material});
        // Ids map to slots in the order listed; for example, R.id.tv_user goes to slot 10, which
        // the constructor casts to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_material, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_register, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_classes, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_date, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user, 10);
    }
    // bit 0: includeMaterial changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMaterial;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRegister;
    @NonNull
    public final android.widget.TextView tvClasses;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUser;
    @Nullable
    public final tw.pelrolio.android.databinding.IncludeMaterialBinding includeMaterial;

    public FrgmentLastBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field for the include, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1);
        // The size 12 must be the highest slot plus one; a slot whose view is not found stays
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.rvMaterial = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvRegister = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvClasses = (android.widget.TextView) bindings[4];
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvPlace = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.tvUser = (android.widget.TextView) bindings[10];
        this.includeMaterial = (tw.pelrolio.android.databinding.IncludeMaterialBinding) bindings[11];
        // Makes this binding the include's container, so rebinds the include requests are
        // scheduled through this binding.
        setContainedBinding(this.includeMaterial);
        setRootTag(root);
        // Field initializers ran before this body, so mDirtyFlags ends at 0x2 here, and
        // hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending bit 0 is dropped; the include gets its own
                // invalidateAll instead.
                mDirtyFlags = 0x2L;
        }
        includeMaterial.invalidateAll();
        // Several requests made before the scheduled pass runs are handled as one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the include has work, even when this binding's own flags are clear.
        if (includeMaterial.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value is dropped, since no field holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include observing with the same owner as this binding.
        includeMaterial.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onIncludeMaterialChanged((tw.pelrolio.android.databinding.IncludeMaterialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeMaterialChanged(tw.pelrolio.android.databinding.IncludeMaterialBinding IncludeMaterial, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change to the whole include, so bit 0 is set, and returning true
            // tells the base class to schedule a rebind. Other field ids return false.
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
        synchronized(this) {
            // Reading and clearing under the same lock means a bit that onFieldChange sets
            // concurrently is either taken in this pass or kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(includeMaterial);
    }
}
