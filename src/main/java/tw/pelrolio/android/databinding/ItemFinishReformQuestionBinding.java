/*
 * Gives direct access to the views of one rectification question row: five TextViews and an inner
 * LinearLayout, all below a root LinearLayout. In the constructor, mapBindings fills a 7-slot
 * array with the root in slot 0 and each mapped id in its numbered slot. The constructor then
 * casts and stores each view, tags the root and schedules a rebind. A dirty flag guarded by the
 * instance lock tracks whether a rebind is pending. executeBindings resets the flag and writes
 * nothing into the views.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_finish_reform_question.
 */
public class ItemFinishReformQuestionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array. They run from 1 to 6, leaving 0 for the
        // root.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_content, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_duty_unit, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rectification_unit, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_problem_type, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_problem_content, 5);
        // layout_item is a LinearLayout inside the root, separate from mboundView0, which is the
        // root itself.
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_item, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDutyUnit;
    @NonNull
    public final android.widget.TextView tvRectificationUnit;
    @NonNull
    public final android.widget.TextView tvProblemType;
    @NonNull
    public final android.widget.TextView tvProblemContent;
    @NonNull
    public final android.widget.LinearLayout layoutItem;

    public ItemFinishReformQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus six mapped ids. Raising a slot number above 6 would also require
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag puts this binding there.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvDutyUnit = (android.widget.TextView) bindings[2];
        this.tvRectificationUnit = (android.widget.TextView) bindings[3];
        this.tvProblemType = (android.widget.TextView) bindings[4];
        this.tvProblemContent = (android.widget.TextView) bindings[5];
        // Throws ClassCastException at construction if the element with id layout_item is not a
        // LinearLayout.
        this.layoutItem = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough to make the binding count as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used by the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is the whole effect. The view contents come only from callers using the
            // public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
