/*
 * Binds an inflated layout to typed fields: a root LinearLayout, a RelativeLayout holding an
 * included no-content layout, an expandable list, and a score bar of text views. The constructor
 * maps the view tree into nine slots, keeps the nested NoContentBinding as a child, and ends with
 * invalidateAll, which schedules a rebind. Changes reported by the child set bit 0x1 of
 * mDirtyFlags and invalidateAll sets 0x2. executeBindings takes and clears the flags and then runs
 * the child's bindings. Each read and write of mDirtyFlags holds this object's lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ExpandableListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ExpandableListView expandableList;
    public final TextView selectFalseText;
    public final TextView selectTrueText;
    public final LinearLayout scoreLayout;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final NoContentBinding noContent;
    public final TextView pointText;
    public final TextView selectAllText;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before anything has been
     * invalidated.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 2, nested inside the view in slot 1, is filled by the include_no_content layout,
        // and the constructor casts that slot to NoContentBinding.
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by view id, so adding an id needs a free slot and a larger count
        // in both IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.ed_view, 3);
        sViewsWithIds.put(R.id.ll_score, 4);
        sViewsWithIds.put(R.id.tv_tool_bar_point, 5);
        sViewsWithIds.put(R.id.tv_tool_bar_select_all, 6);
        sViewsWithIds.put(R.id.iv_tool_bar_select_true, 7);
        sViewsWithIds.put(R.id.iv_tool_bar_select_false, 8);
    }

    public ExpandableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. Field 0 is the included noContent binding,
        // which matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        expandableList = (ExpandableListView) bindings[3];
        selectFalseText = (TextView) bindings[8];
        selectTrueText = (TextView) bindings[7];
        scoreLayout = (LinearLayout) bindings[4];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        noContent = (NoContentBinding) bindings[2];
        // Registers noContent as a child, so its change reports reach onFieldChange here.
        setContainedBinding(this.noContent);
        pointText = (TextView) bindings[5];
        selectAllText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but the flags stay nonzero
            // until the next pass.
            mDirtyFlags = 0x2L;
        }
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
        // The own flags are checked first under the lock, and only when they are clear is the
        // child asked, outside the lock.
        return (noContent.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNoContentChanged((NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNoContentChanged(NoContentBinding NoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Example: noContent reports field 0 while the flags are 0. They become 0x1,
                    // and hasPendingBindings returns true until executeBindings zeroes them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so a flag set by another thread is either
            // in this snapshot or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noContent);
    }
}
