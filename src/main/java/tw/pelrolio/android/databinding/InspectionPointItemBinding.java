/*
 * Gives typed access to the root and nine views beneath it, all found in one walk of the inflated
 * tree. The static table gives each id a slot, and the constructor copies the slots into final
 * fields in the same order. The inherited rebind cycle then runs with no data: invalidateAll
 * raises the dirty flag and asks for a rebind, executeBindings only lowers it, and
 * hasPendingBindings reports it in between.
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

/**
 * Binding of layout item_inspection_plan_complete_point.
 */
public class InspectionPointItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow registration order from 1 to 9, with 0 kept for the root. Each
        // number must stay unique and match the cast for that index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.iv_check_type, 2);
        sViewsWithIds.put(R.id.tv_point_name, 3);
        sViewsWithIds.put(R.id.tv_addr, 4);
        sViewsWithIds.put(R.id.tv_point_state, 5);
        sViewsWithIds.put(R.id.tv_did_time, 6);
        sViewsWithIds.put(R.id.layout_score, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tv_occupied_score, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final ImageView ivCheckType;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvAddr;
    @NonNull
    public final TextView tvPointState;
    @NonNull
    public final TextView tvDidTime;
    @NonNull
    public final LinearLayout layoutScore;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvOccupiedScore;
    /**
     * -1 has all 64 bits set. The constructor's invalidateAll replaces it with 1, so the all-ones
     * value is never seen by a binding pass.
     */
    private long mDirtyFlags = -1;

    public InspectionPointItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the root slot plus slots 1 to 9. Registering another id at slot 10 would require
        // raising this to 11.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared only after mapBindings has read the tree.
        this.mboundView0.setTag(null);
        this.layoutItem = (LinearLayout) bindings[1];
        this.ivCheckType = (ImageView) bindings[2];
        this.tvPointName = (TextView) bindings[3];
        this.tvAddr = (TextView) bindings[4];
        this.tvPointState = (TextView) bindings[5];
        this.tvDidTime = (TextView) bindings[6];
        this.layoutScore = (LinearLayout) bindings[7];
        this.tvScore = (TextView) bindings[8];
        this.tvOccupiedScore = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single full-rebind bit. For example, hasPendingBindings goes from true here
            // to false after executeBindings sets the flags to 0.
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
        // Accepts any id and value, including null, stores nothing, and returns true. A call here
        // never marks the binding dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field changed, so it requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to the views; resetting the flags is the whole pass. hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
