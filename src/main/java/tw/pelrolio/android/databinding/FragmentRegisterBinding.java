/*
 * Gives code typed references to twelve views: a submit button, two text inputs, a signature
 * image, a progress bar and a progress layout, a question RecyclerView and five TextViews.
 * mapBindings walks the inflated tree once and fills a 13-slot array, with the root LinearLayout
 * in slot 0 and the ids of the static table in slots 1 to 12. The constructor copies each slot
 * into a final field. With no variables or observed fields, a binding pass only resets the dirty
 * flag.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Adding a view needs a new entry
        // here, a slot below the count passed to mapBindings (13 now, one more than the highest
        // slot, 12), and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_house, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_phone, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_signature, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.progress_bar, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.progress_layout, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_question, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_nexus, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_remark, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sign_status, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_visit_way, 12);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etHouse;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivSignature;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvQuestion;
    @NonNull
    public final android.widget.TextView tvNexus;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvSignStatus;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvVisitWay;

    public FragmentRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields. It is zero here, so no
        // observable is registered and onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A slot whose view is not of the cast type throws ClassCastException here, at
        // construction.
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.etHouse = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.ivSignature = (android.widget.ImageView) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressLayout = (android.widget.LinearLayout) bindings[6];
        this.rvQuestion = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvNexus = (android.widget.TextView) bindings[8];
        this.tvRemark = (android.widget.TextView) bindings[9];
        this.tvSignStatus = (android.widget.TextView) bindings[10];
        this.tvTime = (android.widget.TextView) bindings[11];
        this.tvVisitWay = (android.widget.TextView) bindings[12];
        // Stores this binding on the root view, so a later lookup from the root returns this
        // instance instead of binding again.
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written by invalidateAll, hasPendingBindings and
        // executeBindings, each under this binding's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields to assign, so the id and value are not kept and every call
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only the base class keeps the owner; there is no included binding to pass it on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means an invalidateAll after this point
        // sets a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
