/*
 * Binds the incident layout: a root, an included no-content layout with its own NoContentBinding,
 * a confirm button and a RecyclerView. Several public fields are aliases for one of these three
 * objects, so any alias a screen uses reaches the same instance. The included binding is a child:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it
 * as well, and a change it reports is recorded in bit 0 of this binding's flags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_inspection_plan_incident: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class FragmentIncidentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the include, and the two id-mapped views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Under the root (index 0), the include named include_no_content is placed in slot 1 and
        // inflated as layout include_no_content, which yields a NoContentBinding there.
        sIncludes.setIncludes(0,
            new String[] {"include_no_content"},
            new int[] {1},
            new int[] {R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 2 and 3, after the include's slot 1.
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding layoutEmpty;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding emptyView;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding includeEmpty;
    @NonNull
    public final android.widget.Button btnReport;
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.Button btnIncident;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvIncident;

    public FragmentIncidentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 reserves one local field id, 0, for observing the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[1];
        // Registers noContent as a child, so its changes come back through onFieldChange.
        setContainedBinding(this.noContent);
        this.btnConfirm = (android.widget.Button) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        // layoutEmpty, emptyView and includeEmpty are the same object as noContent, not copies.
        this.layoutEmpty = this.noContent;
        this.emptyView = this.noContent;
        this.includeEmpty = this.noContent;
        // Each of these five button fields refers to btnConfirm, so a listener set through one of
        // them replaces one set through another.
        this.btnReport = this.btnConfirm;
        this.addButton = this.btnConfirm;
        this.btnIncident = this.btnConfirm;
        this.submitButton = this.btnConfirm;
        this.btnSubmit = this.btnConfirm;
        // rvIncident is the same RecyclerView as recyclerView.
        this.rvIncident = this.recyclerView;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 belongs to local field 0, the included binding, so the full-pass request uses
            // bit 1 (0x2).
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the next pass redraws the included layout as well.
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass counts as pending here, even when this binding's own flags are
        // zero.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 is handled. For example, starting from 0x2, a change
        // reported by the include sets 1L << 0, giving 0x3, and returns true. Any other pair
        // returns false and leaves the flags alone.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(noContent);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
