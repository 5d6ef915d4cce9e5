/*
 * Gives a row layout typed access to fourteen of its views plus the root LinearLayout, found once
 * by id when the binding is built. The static id table, the mapBindings call and the casts in the
 * constructor must agree slot by slot. Nothing here writes to any view, so every text and progress
 * value must be set through the public fields. The dirty flag only tracks whether a rebind is
 * pending.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_line_room_insp_reform.
 */
public class ItemLineRoomInspReformBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 14 and must match the constructor casts. For example, progress_bar in slot 11
     * is cast to ProgressBar, and another view type there would throw ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_should_rectify_count, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_unrectified_count, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rectifying_count, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_to_accept_count, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_accepted_count, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_overdue_count, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_task_no, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_role_name, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_time, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.progress_bar, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_progress, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_item, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvShouldRectifyCount;
    @NonNull
    public final android.widget.TextView tvUnrectifiedCount;
    @NonNull
    public final android.widget.TextView tvRectifyingCount;
    @NonNull
    public final android.widget.TextView tvToAcceptCount;
    @NonNull
    public final android.widget.TextView tvAcceptedCount;
    @NonNull
    public final android.widget.TextView tvOverdueCount;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTaskNo;
    @NonNull
    public final android.widget.TextView tvRoleName;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.Button btnComplete;

    /**
     * The dirty field already holds all ones before this body runs, so the binding counts as
     * pending even before invalidateAll narrows it to 0x1.
     */
    public ItemLineRoomInspReformBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange can return false.
        super(bindingComponent, root, 0);
        // Array size 15 is slot 14, btn_complete, plus one for the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag left on the root layout; the binding itself is attached separately
        // by setRootTag.
        this.mboundView0.setTag(null);
        this.tvShouldRectifyCount = (android.widget.TextView) bindings[1];
        this.tvUnrectifiedCount = (android.widget.TextView) bindings[2];
        this.tvRectifyingCount = (android.widget.TextView) bindings[3];
        this.tvToAcceptCount = (android.widget.TextView) bindings[4];
        this.tvAcceptedCount = (android.widget.TextView) bindings[5];
        this.tvOverdueCount = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[7];
        this.tvTaskNo = (android.widget.TextView) bindings[8];
        this.tvRoleName = (android.widget.TextView) bindings[9];
        this.tvEndTime = (android.widget.TextView) bindings[10];
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.tvProgress = (android.widget.TextView) bindings[12];
        this.layoutItem = (android.widget.LinearLayout) bindings[13];
        this.btnComplete = (android.widget.Button) bindings[14];
        setRootTag(root);
        // setRootTag links the root to this binding, and invalidateAll runs last so the queued
        // rebind finds every field set.
        invalidateAll();
    }

    /**
     * Under the lock, sets the flags to bit 0 alone, then requests a rebind that later reaches
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock; nonzero means a rebind is still due.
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
     * Holds no variables; returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared together under the lock. A concurrent invalidateAll lands
        // either before the clear, or after it and then queues its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
