/*
 * Gives the quality-standard screen typed references to three value texts, an
 * AnimatedExpandableListView held in the field recyclerView, and discard and save buttons, located
 * in one mapBindings pass over seven slots. Nothing is included or observed, so the binding's only
 * state is a dirty mask: invalidateAll sets 0x1 and schedules a rebind, and executeBindings clears
 * it without writing to any view. Text updates and click handling are left to callers through the
 * public fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;

/**
 * Binding of layout fragment_quality_standard.
 */
public class FragmentQualityStandardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 6 follow the order of these ids; slot 0 is the root, so 7 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value1_text, 1);
        sViewsWithIds.put(R.id.value2_text, 2);
        sViewsWithIds.put(R.id.value3_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.discard_button, 5);
        sViewsWithIds.put(R.id.save_button, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView value1Text;
    @NonNull
    public final TextView value2Text;
    @NonNull
    public final TextView value3Text;
    @NonNull
    public final AnimatedExpandableListView recyclerView;
    @NonNull
    public final Button discardButton;
    @NonNull
    public final Button saveButton;
    /**
     * -1 sets all bits, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentQualityStandardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value1Text = (TextView) bindings[1];
        this.value2Text = (TextView) bindings[2];
        this.value3Text = (TextView) bindings[3];
        // The view under this id must be an AnimatedExpandableListView; a different widget type
        // makes this cast throw ClassCastException.
        this.recyclerView = (AnimatedExpandableListView) bindings[4];
        this.discardButton = (Button) bindings[5];
        this.saveButton = (Button) bindings[6];
        setRootTag(root);
        // Runs after every field is set, since it starts the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
