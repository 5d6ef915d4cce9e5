/*
 * Gives one leave-record row typed access to its twenty views. A static table gives each view id a
 * slot. The constructor has the framework walk the inflated tree into an array of those slots,
 * then casts each public field out of it. No variables or observed fields exist, so
 * executeBindings only clears the pending flag, and any view content must be written by code using
 * the fields.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_leave_record: direct references to the views the code uses, looked up once.
 */
public class ItemLeaveRecordBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers must match the casts in the constructor: R.id.tv_rewards_score goes to slot 20
     * and is read back from bindings[20] as tvRewardsScore.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_annual, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_entry_date, 3);
        sViewsWithIds.put(R.id.tv_years, 4);
        sViewsWithIds.put(R.id.tv_usage_rate, 5);
        sViewsWithIds.put(R.id.tv_total_hours, 6);
        sViewsWithIds.put(R.id.tv_rest_hours, 7);
        sViewsWithIds.put(R.id.tv_remaining_hours, 8);
        sViewsWithIds.put(R.id.layout_leave, 9);
        sViewsWithIds.put(R.id.tv_leave_type, 10);
        sViewsWithIds.put(R.id.tv_leave_time, 11);
        sViewsWithIds.put(R.id.tv_leave_days, 12);
        sViewsWithIds.put(R.id.layout_reward, 13);
        sViewsWithIds.put(R.id.tv_check_date, 14);
        sViewsWithIds.put(R.id.tv_dictionary_name, 15);
        sViewsWithIds.put(R.id.tv_check_user, 16);
        sViewsWithIds.put(R.id.tv_salary_month, 17);
        sViewsWithIds.put(R.id.tv_rewards_mode, 18);
        sViewsWithIds.put(R.id.tv_rewards_money, 19);
        sViewsWithIds.put(R.id.tv_rewards_score, 20);
    }

    @NonNull
    public final android.widget.LinearLayout layoutAnnual;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvEntryDate;
    @NonNull
    public final android.widget.TextView tvYears;
    @NonNull
    public final android.widget.TextView tvUsageRate;
    @NonNull
    public final android.widget.TextView tvTotalHours;
    @NonNull
    public final android.widget.TextView tvRestHours;
    @NonNull
    public final android.widget.TextView tvRemainingHours;
    @NonNull
    public final android.widget.LinearLayout layoutLeave;
    @NonNull
    public final android.widget.TextView tvLeaveType;
    @NonNull
    public final android.widget.TextView tvLeaveTime;
    @NonNull
    public final android.widget.TextView tvLeaveDays;
    @NonNull
    public final android.widget.LinearLayout layoutReward;
    @NonNull
    public final android.widget.TextView tvCheckDate;
    @NonNull
    public final android.widget.TextView tvDictionaryName;
    @NonNull
    public final android.widget.TextView tvCheckUser;
    @NonNull
    public final android.widget.TextView tvSalaryMonth;
    @NonNull
    public final android.widget.TextView tvRewardsMode;
    @NonNull
    public final android.widget.TextView tvRewardsMoney;
    @NonNull
    public final android.widget.TextView tvRewardsScore;

    public ItemLeaveRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no fields are observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // The count 21 is the highest slot here, 20, plus one. Slot 0 holds the root, and each
        // view whose id is in sViewsWithIds lands in its own slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.layoutAnnual = (android.widget.LinearLayout) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvEntryDate = (android.widget.TextView) bindings[3];
        this.tvYears = (android.widget.TextView) bindings[4];
        this.tvUsageRate = (android.widget.TextView) bindings[5];
        this.tvTotalHours = (android.widget.TextView) bindings[6];
        this.tvRestHours = (android.widget.TextView) bindings[7];
        this.tvRemainingHours = (android.widget.TextView) bindings[8];
        this.layoutLeave = (android.widget.LinearLayout) bindings[9];
        this.tvLeaveType = (android.widget.TextView) bindings[10];
        this.tvLeaveTime = (android.widget.TextView) bindings[11];
        this.tvLeaveDays = (android.widget.TextView) bindings[12];
        this.layoutReward = (android.widget.LinearLayout) bindings[13];
        this.tvCheckDate = (android.widget.TextView) bindings[14];
        this.tvDictionaryName = (android.widget.TextView) bindings[15];
        this.tvCheckUser = (android.widget.TextView) bindings[16];
        this.tvSalaryMonth = (android.widget.TextView) bindings[17];
        this.tvRewardsMode = (android.widget.TextView) bindings[18];
        this.tvRewardsMoney = (android.widget.TextView) bindings[19];
        this.tvRewardsScore = (android.widget.TextView) bindings[20];
        // Puts this binding on the root view, so code holding only that view can get this instance
        // back.
        setRootTag(root);
        // Queues the first rebind; because executeBindings writes no view, it changes nothing on
        // screen.
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 0 under the lock, then asks for a rebind that ends in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from creation until executeBindings runs, then false again until the next
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; every id, known or not, gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the same lock, so hasPendingBindings turns false; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set makes the binding pending from creation. Java runs this initializer after
     * super() returns but before the constructor body, so the later 0x1 from invalidateAll is what
     * stays.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
