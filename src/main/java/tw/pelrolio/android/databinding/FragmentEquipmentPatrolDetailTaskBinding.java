/*
 * Keeps typed references to a scrollable detail screen: a content LinearLayout and fifteen
 * TextViews under a ScrollView root. The constructor resolves all seventeen slots in one
 * mapBindings pass, stores each in a final field and then calls invalidateAll. No values are bound
 * to the views from here. The single dirty bit drives the rebind cycle: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Details of one patrol task: number, state, place, content, times, role, remark, the user and the finishing users.
 */
public class FragmentEquipmentPatrolDetailTaskBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; every view is either the root or comes from the id table
        // below.
        sIncludes = null;
        // Slot numbers run from 1 to 16 in the order listed. Slot 0 is the ScrollView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_content, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_task, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_equipment, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_num, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_date, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_state, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_content_label, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_address, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_type, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_code, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_owner, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_remark, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time_label, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvTask;
    @NonNull
    public final android.widget.TextView tvEquipment;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvContentLabel;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvOwner;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvTimeLabel;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    public final android.widget.TextView tvTime;

    public FragmentEquipmentPatrolDetailTaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: this binding watches nothing, so onFieldChange never
        // matches.
        super(bindingComponent, root, 0);
        // 17 is the root plus the 16 mapped ids. Every index in sViewsWithIds must stay below this
        // count or its view will not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's layout tag is cleared; setRootTag then keeps this binding on the root view.
        this.mboundView0.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.tvTask = (android.widget.TextView) bindings[2];
        this.tvEquipment = (android.widget.TextView) bindings[3];
        this.tvNum = (android.widget.TextView) bindings[4];
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvState = (android.widget.TextView) bindings[6];
        this.tvContentLabel = (android.widget.TextView) bindings[7];
        this.tvAddress = (android.widget.TextView) bindings[8];
        this.tvType = (android.widget.TextView) bindings[9];
        this.tvCode = (android.widget.TextView) bindings[10];
        this.tvOwner = (android.widget.TextView) bindings[11];
        this.tvName = (android.widget.TextView) bindings[12];
        this.tvRemark = (android.widget.TextView) bindings[13];
        this.tvTimeLabel = (android.widget.TextView) bindings[14];
        this.tvUser = (android.widget.TextView) bindings[15];
        // Index 16 is the last slot, matching the highest index in sViewsWithIds.
        this.tvTime = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock that invalidateAll also takes, so an invalidation that lands
            // afterwards keeps its bit and is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
