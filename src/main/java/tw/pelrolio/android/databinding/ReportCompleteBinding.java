/*
 * Collects the views of a work-report completion screen under typed public fields. They include a
 * refresh layout, device and hour labels, content and overdue-reason inputs, a two-button radio
 * group, fee and signature rows, save and complete buttons, a recycler view and an included title
 * bar. The static tables give each of the 35 slots its view. The constructor lets mapBindings fill
 * the array in one tree walk and casts each slot into its field. Binding work is tracked by one
 * dirty-flag word under the object's monitor, and each rebind clears it and runs the title bar's
 * pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ReportCompleteBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 slots: 0 is the root, 1 the title bar include, and 2 to 34 the id'd views listed
        // below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(35);
        // The include_title_bar layout is nested in the slot-0 root, and its binding object lands
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Each id gets its own slot; for example bt_check maps to 28, and the constructor casts
        // that slot into btnCheck.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.my_fresh, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_device, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_view_name, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_device_name, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.im_clean, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_small_type, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_rated_work_hour, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_kpi_ratio, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_number, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sum_hour, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_report_complete_content, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cause, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_overdue_reason, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.im_delete, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_not, 16);
        // The radio group (17) and both of its buttons (18, 19) get separate slots, so callers can
        // read the group's checked id or reach each button directly.
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_not, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_not_1, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_not_2, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fees, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_room_sign, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 22);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rl_cost, 23);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_due_amount, 24);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_amount, 25);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_sign_user, 26);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sign_user, 27);
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_check, 28);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_sign_user_preview, 29);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_sign_user, 30);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_deal, 31);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_save, 32);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_complete, 33);
        // rv_main is placed after btn_complete at slot 34, the last slot, which is why the array
        // has 35 entries.
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_main, 34);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnCheck;
    @android.support.annotation.NonNull
    public final android.widget.Button btnAmount;
    @android.support.annotation.NonNull
    public final android.widget.Button btnComplete;
    @android.support.annotation.NonNull
    public final android.widget.Button btnSave;
    @android.support.annotation.NonNull
    public final android.widget.EditText edNumber;
    @android.support.annotation.NonNull
    public final android.widget.EditText etReportCompleteContent;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imClean;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imDelete;
    /**
     * Marked nullable, but invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call it without a null check, so the layout must keep the include.
     */
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSignUser;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDeal;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout llDevice;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llNot;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llRoomSign;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSignUser;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSignUserPreview;
    /**
     * Holds the root LinearLayout from slot 0, not the title bar's root, and is private because
     * callers only need the binding's getRoot.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout titleBarRoot;
    /**
     * The refresh layout from the com.cjj library in slot 2.
     */
    @android.support.annotation.NonNull
    public final com.cjj.MaterialRefreshLayout myFresh;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbNot1;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbNot2;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rgNot;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlCost;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCause;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDeviceName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDueAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFees;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvKpiRatio;
    /**
     * Typed as EditText to match the tv_overdue_reason view in slot 14.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText tvOverdueReason;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRatedWorkHour;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvReportSmallType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRoomSign;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSignUser;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSumHour;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvViewName;

    public ReportCompleteBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, the title bar, known as local id 0.
        super(bindingComponent, root, 1);
        // One walk fills all 35 slots; any cast below that disagrees with the view class in the
        // layout throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnCheck = (android.widget.Button) bindings[28];
        this.btnAmount = (android.widget.Button) bindings[25];
        this.btnComplete = (android.widget.Button) bindings[33];
        this.btnSave = (android.widget.Button) bindings[32];
        this.edNumber = (android.widget.EditText) bindings[10];
        this.etReportCompleteContent = (android.widget.EditText) bindings[12];
        this.imClean = (android.widget.ImageView) bindings[6];
        this.imDelete = (android.widget.ImageView) bindings[15];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registers this binding as the title bar binding's container, so the child is bound
        // during this parent's passes.
        setContainedBinding(this.titleBar);
        this.ivSignUser = (android.widget.ImageView) bindings[30];
        this.llDeal = (android.widget.LinearLayout) bindings[31];
        this.llDevice = (android.widget.RelativeLayout) bindings[3];
        this.llNot = (android.widget.LinearLayout) bindings[16];
        this.llRoomSign = (android.widget.LinearLayout) bindings[21];
        this.llSignUser = (android.widget.LinearLayout) bindings[26];
        this.llSignUserPreview = (android.widget.LinearLayout) bindings[29];
        this.titleBarRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then attaches this
        // binding to the root view.
        this.titleBarRoot.setTag(null);
        this.myFresh = (com.cjj.MaterialRefreshLayout) bindings[2];
        this.rbNot1 = (android.widget.RadioButton) bindings[18];
        this.rbNot2 = (android.widget.RadioButton) bindings[19];
        this.rgNot = (android.widget.RadioGroup) bindings[17];
        this.rlCost = (android.widget.RelativeLayout) bindings[23];
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[34];
        this.tvCause = (android.widget.TextView) bindings[13];
        this.tvDeviceName = (android.widget.TextView) bindings[5];
        this.tvDueAmount = (android.widget.TextView) bindings[24];
        this.tvFees = (android.widget.TextView) bindings[20];
        this.tvKpiRatio = (android.widget.TextView) bindings[9];
        this.tvOverdueReason = (android.widget.EditText) bindings[14];
        this.tvRatedWorkHour = (android.widget.TextView) bindings[8];
        this.tvReportSmallType = (android.widget.TextView) bindings[7];
        this.tvRoomSign = (android.widget.TextView) bindings[22];
        this.tvSignUser = (android.widget.TextView) bindings[27];
        this.tvSumHour = (android.widget.TextView) bindings[11];
        this.tvViewName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, so a pending 0x1 is cleared; the next line invalidates
                // the title bar directly, so its state is not lost.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A field id 0 change sets bit 0x1 and returns true to request a rebind; other ids
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset take the same lock as the writers, so a bit set during the title
        // bar's bind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This screen's views carry no expressions, so the pass consists only of binding the title
        // bar.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
