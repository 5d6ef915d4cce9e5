/*
 * Gives typed access to the views of a payment screen: address, amount and payment text views,
 * three selectable option rows with icons and two lines, an amount input, a create button and a
 * linear root. It also holds a nested title bar binding. Every view is resolved once in the
 * constructor from one tree walk. No values are bound here. The dirty flags only pass
 * invalidation, pending checks, lifecycle owner changes and rebinds to the title bar.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PaymentActivityBinding extends ViewDataBinding {
    /**
     * Says the root view (slot 0) holds one included layout, include_title_bar, whose binding goes
     * to slot 1 of 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 through 15. Some field names differ from their ids, for example
     * R.id.ed_other_amount fills etOtherAmount and R.id.line_wchat_pay fills lineWechatPay.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCreate;
    @NonNull
    public final EditText etOtherAmount;
    @NonNull
    public final ImageView imAlipay;
    @NonNull
    public final ImageView imOther;
    @NonNull
    public final ImageView imWechat;
    /**
     * Declared as plain View, so the layout may use any view type under R.id.line_ali_pay without
     * breaking the cast.
     */
    @NonNull
    public final View lineAliPay;
    @NonNull
    public final View lineWechatPay;
    @NonNull
    public final LinearLayout llAlipay;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llWechat;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvHouseAddr;
    @NonNull
    public final TextView tvPaymentContent;
    @NonNull
    public final TextView tvPaymentData;
    /**
     * Bit 0x1 marks a title bar change and 0x2 is set by invalidateAll. Both together give 3. It
     * is accessed only under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house_addr, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_payment_data, 4);
        sViewsWithIds.put(R.id.tv_payment_content, 5);
        sViewsWithIds.put(R.id.ll_alipay, 6);
        sViewsWithIds.put(R.id.im_alipay, 7);
        sViewsWithIds.put(R.id.line_ali_pay, 8);
        sViewsWithIds.put(R.id.ll_wechat, 9);
        sViewsWithIds.put(R.id.im_wechat, 10);
        sViewsWithIds.put(R.id.line_wchat_pay, 11);
        sViewsWithIds.put(R.id.ll_other, 12);
        sViewsWithIds.put(R.id.im_other, 13);
        sViewsWithIds.put(R.id.ed_other_amount, 14);
        sViewsWithIds.put(R.id.btn_create, 15);
    }

    /**
     * The super argument 1 is the count of observed local fields, the title bar alone.
     */
    public PaymentActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Starts as all bits set until invalidateAll at the end of the constructor replaces it
        // with 2.
        this.mDirtyFlags = -1;
        // The 16-element array is indexed by the static slot numbers. Casts below must match each
        // slot's view type, or construction fails with a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, PaymentActivityBinding.sIncludes, PaymentActivityBinding.sViewsWithIds);
        this.btnCreate = (Button) bindings[15];
        this.etOtherAmount = (EditText) bindings[14];
        this.imAlipay = (ImageView) bindings[7];
        this.imOther = (ImageView) bindings[13];
        this.imWechat = (ImageView) bindings[10];
        this.lineAliPay = (View) bindings[8];
        this.lineWechatPay = (View) bindings[11];
        this.llAlipay = (LinearLayout) bindings[6];
        this.llOther = (LinearLayout) bindings[12];
        this.llWechat = (LinearLayout) bindings[9];
        (this.root = (LinearLayout) bindings[0]).setTag((Object) null);
        // The root's tag was cleared just above. As a contained binding, the title bar reports its
        // changes back as local field 0 in onFieldChange.
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.tvAmount = (TextView) bindings[3];
        this.tvHouseAddr = (TextView) bindings[2];
        this.tvPaymentContent = (TextView) bindings[5];
        this.tvPaymentData = (TextView) bindings[4];
        // The root is tagged after every field is set, and invalidateAll runs last so the first
        // rebind sees a complete object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, absorbing any pending 0x1, and invalidates the title bar so
     * both bindings rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while local flags are nonzero or while the title bar still has pending work; the child
     * is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no value and returns true for any variableId.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Gives the title bar the same owner, null included, once the base class has stored it.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChange((TitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * A fieldId 0 change ORs in 0x1 and returns true, for example turning flags 0 into 1. Any
     * other child field id is ignored.
     */
    private boolean onTitleBarChange(final TitleBarBinding titleBarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock first, so a change arriving during the pass is
     * kept for the next one. The remaining work is the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
