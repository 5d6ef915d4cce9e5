/*
 * Holds the views of an inspection-plan object screen: a tip text, a select-all text, an
 * AnimatedExpandableListView, a bottom bar LinearLayout with normal and abnormal buttons, and the
 * root LinearLayout. The views are resolved once in the constructor. With no variables, the flag
 * cycle only marks and clears a pending pass.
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
 * Binding of layout fragment_inspection_plan_object.
 */
public class FragmentInspectionPlanObjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order of these puts, and the constructor casts each slot to its
        // view type.
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.tv_select_all, 2);
        // This view is cast to AnimatedExpandableListView, so the layout must declare that class
        // for this id.
        sViewsWithIds.put(R.id.expandable_list_view, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.btn_normal, 5);
        sViewsWithIds.put(R.id.btn_abnormal, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final AnimatedExpandableListView expandableListView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final Button btnNormal;
    @NonNull
    public final Button btnAbnormal;
    /**
     * All bits set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentInspectionPlanObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag leaves it free for setRootTag below.
        this.mboundView0.setTag(null);
        this.tvTip = (TextView) bindings[1];
        this.tvSelectAll = (TextView) bindings[2];
        this.expandableListView = (AnimatedExpandableListView) bindings[3];
        this.bottomLayout = (LinearLayout) bindings[4];
        // btnNormal and btnAbnormal are read from separate slots, 5 and 6.
        this.btnNormal = (Button) bindings[5];
        this.btnAbnormal = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 to request a full pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (super gets 0), so no field change marks the flags.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
