/*
 * Gives a list row typed references to fourteen views plus its root LinearLayout, looked up by id
 * once at construction. The id table assigns slots 1 to 14, mapBindings fills an array of 15 in
 * that order, and each public field is cast from its slot. With no variables or observed fields,
 * executeBindings only resets the pending flag, so every text, progress value and visibility is
 * set by code using the fields.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_line_room_inspection.
 */
public class ItemLineRoomInspectionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots decide field types. Slot 1, view_overdue, is cast to a plain View and so takes any
     * view type, while slot 12 must hold a ProgressBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.view_overdue, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_task_no, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_role_name, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_begin_time, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_time, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_count, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_inspected_count, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_uninspected_count, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rectify_count, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.progress_bar, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_progress, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_item, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Typed only as View, so only general View calls such as setVisibility are available through
     * it.
     */
    @NonNull
    public final android.view.View viewOverdue;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvRoleName;
    @NonNull
    public final android.widget.TextView tvBeginTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.Button btnComplete;
    @NonNull
    public final android.widget.TextView tvRoomCount;
    @NonNull
    public final android.widget.TextView tvInspectedCount;
    @NonNull
    public final android.widget.TextView tvUninspectedCount;
    @NonNull
    public final android.widget.TextView tvRectifyCount;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.LinearLayout layoutItem;

    public ItemLineRoomInspectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange below never has a field to report.
        super(bindingComponent, root, 0);
        // Fifteen slots: fourteen mapped views plus the root at slot 0. The tree is walked once
        // here and not again.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below attaches the binding separately.
        this.mboundView0.setTag(null);
        this.viewOverdue = (android.view.View) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTaskNo = (android.widget.TextView) bindings[3];
        this.tvRoleName = (android.widget.TextView) bindings[4];
        this.tvBeginTime = (android.widget.TextView) bindings[5];
        this.tvEndTime = (android.widget.TextView) bindings[6];
        this.btnComplete = (android.widget.Button) bindings[7];
        this.tvRoomCount = (android.widget.TextView) bindings[8];
        this.tvInspectedCount = (android.widget.TextView) bindings[9];
        this.tvUninspectedCount = (android.widget.TextView) bindings[10];
        this.tvRectifyCount = (android.widget.TextView) bindings[11];
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.tvProgress = (android.widget.TextView) bindings[13];
        this.layoutItem = (android.widget.LinearLayout) bindings[14];
        setRootTag(root);
        // Last step, so the rebind it queues starts after every field is assigned.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x1 inside the lock, then schedules the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending means any flag bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is accepted and ignored; true comes back regardless.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because no observed field exists.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one locked block. After this, hasPendingBindings returns
        // false until the next invalidateAll, and no view has been changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
