/*
 * Gives typed access to the title-bar include and ten text views of the contract screen, found in
 * one walk of the inflated view tree. The static tables tell mapBindings which slot each include
 * or id-bearing view fills, and the constructor copies those slots into final fields. The layout
 * binds no variables, so the dirty flags and every override only hand invalidation, pending
 * checks, lifecycle owner and binding passes on to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_contract_information: direct references to the views the code uses, looked up once.
 */
public class ActivityContractInformationBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the title-bar include, and 2 to 11 the text views. The
        // count must equal the 12 handed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Slots for views found by id. For example, tv_contract_sign goes to slot 2, which the
        // constructor casts to TextView as tvContractSign; if the layout changes that view's type,
        // the cast throws.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_contract_sign, 2);
        sViewsWithIds.put(R.id.tv_contract_name, 3);
        sViewsWithIds.put(R.id.tv_contract_begin_time, 4);
        sViewsWithIds.put(R.id.tv_contract_end_time, 5);
        sViewsWithIds.put(R.id.tv_buyer_cust_name, 6);
        sViewsWithIds.put(R.id.tv_buyer_connect_tel, 7);
        sViewsWithIds.put(R.id.tv_contract_total_price, 8);
        sViewsWithIds.put(R.id.tv_charge_standard, 9);
        sViewsWithIds.put(R.id.tv_charge_unit, 10);
        sViewsWithIds.put(R.id.tv_contract_sign_time, 11);
    }

    @NonNull
    public final tw.pelrolio.android.databinding.TitleBarBinding includeTitle;
    @NonNull
    public final android.widget.TextView tvContractSign;
    @NonNull
    public final android.widget.TextView tvContractName;
    @NonNull
    public final android.widget.TextView tvContractBeginTime;
    @NonNull
    public final android.widget.TextView tvContractEndTime;
    @NonNull
    public final android.widget.TextView tvBuyerCustName;
    @NonNull
    public final android.widget.TextView tvBuyerConnectTel;
    @NonNull
    public final android.widget.TextView tvContractTotalPrice;
    @NonNull
    public final android.widget.TextView tvChargeStandard;
    @NonNull
    public final android.widget.TextView tvChargeUnit;
    @NonNull
    public final android.widget.TextView tvContractSignTime;

    public ActivityContractInformationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field observer, matching the single local field id 0 that
        // onFieldChange accepts.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.includeTitle = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        this.tvContractSign = (android.widget.TextView) bindings[2];
        this.tvContractName = (android.widget.TextView) bindings[3];
        this.tvContractBeginTime = (android.widget.TextView) bindings[4];
        this.tvContractEndTime = (android.widget.TextView) bindings[5];
        this.tvBuyerCustName = (android.widget.TextView) bindings[6];
        this.tvBuyerConnectTel = (android.widget.TextView) bindings[7];
        this.tvContractTotalPrice = (android.widget.TextView) bindings[8];
        this.tvChargeStandard = (android.widget.TextView) bindings[9];
        this.tvChargeUnit = (android.widget.TextView) bindings[10];
        this.tvContractSignTime = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // The flags field already holds all ones here, because field initializers run before this
        // body; this call narrows it to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, just past the one local field bit, and stands for a full rebind.
            mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the id and value are ignored and true is returned for
        // every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets a bit. (0, obj, 0) ORs in 1L << 0 = 0x1 and
        // returns true, while (1, obj, 0) or (0, obj, 3) return false and change nothing.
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
            // Clearing before the include runs means a change reported during executeBindingsOn
            // sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
