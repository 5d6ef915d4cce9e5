/*
 * Binds a layout with two buttons, an image, an AnimatedExpandableListView, seven text views and
 * an included title bar, holding one typed reference to each. Here the id-mapped views take slots
 * 1 to 11 and the title bar takes slot 12. Field changes pass through a switch to
 * onIncludeToolbarChanged, which sets bit 0x1, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock, then runs the title bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Every binding step is forwarded to includeToolbar, the only part with bindings of its own.
 */
public class ActivityArrearsDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, the id-mapped views at 1 to 11 in alphabetical order of
        // id name, and the title bar at 12. The include's slot here is 12, so its setIncludes
        // entry and the constructor's read must both keep that value.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {12},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_register, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_phone, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_detail, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_count, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cust_name, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fees_total, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_overdue, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_phone, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_select, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_total, 11);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.ImageView ivPhone;
    /**
     * Cast to the app's AnimatedExpandableListView, so the view at the rv_detail slot must be that
     * type or the constructor's cast fails.
     */
    @NonNull
    public final tw.pelrolio.android.adapter.Base.AnimatedExpandableListView rvDetail;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvFeesTotal;
    @NonNull
    public final android.widget.TextView tvOverdue;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSelect;
    @NonNull
    public final android.widget.TextView tvTotal;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityArrearsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which was needed only to find it during mapBindings.
        this.mboundView0.setTag(null);
        this.btnRegister = (android.widget.Button) bindings[1];
        this.btnSubmit = (android.widget.Button) bindings[2];
        this.ivPhone = (android.widget.ImageView) bindings[3];
        this.rvDetail = (tw.pelrolio.android.adapter.Base.AnimatedExpandableListView) bindings[4];
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvCustName = (android.widget.TextView) bindings[6];
        this.tvFeesTotal = (android.widget.TextView) bindings[7];
        this.tvOverdue = (android.widget.TextView) bindings[8];
        this.tvPhone = (android.widget.TextView) bindings[9];
        this.tvSelect = (android.widget.TextView) bindings[10];
        this.tvTotal = (android.widget.TextView) bindings[11];
        // Read from slot 12, the last slot, and registered as a child right after, so its rebinds
        // go through this binding.
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[12];
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Called last because it dereferences includeToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit, kept apart from the 0x1 bit that
                // onIncludeToolbarChanged sets.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the title bar's bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field slot. Only slot 0, the title bar, is handled; every other slot
     * returns false and leaves the flags untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for fieldId 0, so flags of 0x2 after invalidateAll become 0x3 on such a
     * change. Other field ids return false.
     */
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so a change arriving during the title bar's
     * work is recorded for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
