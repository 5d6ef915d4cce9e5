/*
 * Binds the report-handling screen's layout: one pass over the root view fills a 61-slot array,
 * and each widget with an id is cast from its fixed slot into a public field. The title bar comes
 * from an included layout and is held as a child binding. Several extra fields are second names
 * for a widget already bound, not views of their own. Refreshing, lifecycle and change handling
 * all go through a dirty-flag word shared under the object's lock. Every such step is passed on to
 * the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * 报事处理
 */
public class ReportDealBinding extends ViewDataBinding {
    /**
     * One slot per binding index 0 to 60. It records that the root view (index 0) holds the
     * include_title_bar layout, whose binding goes into slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            61);
    /**
     * Maps each view id to its slot in the bindings array. Every slot number must be unique and
     * below 61, the size passed to mapBindings, or the constructor reads the wrong widget or goes
     * out of bounds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 is taken by the include, so plain views start at slot 2.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Example: tv_report_num maps to 2, so the constructor reads bindings[2] as tvReportNum;
        // renumbering an entry here means changing the matching cast index too.
        sViewsWithIds.put(R.id.tv_report_num, 2);
        sViewsWithIds.put(R.id.tv_complaint, 3);
        sViewsWithIds.put(R.id.rg_report_complaints, 4);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 5);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 6);
        sViewsWithIds.put(R.id.tv_source, 7);
        sViewsWithIds.put(R.id.et_report_content, 8);
        sViewsWithIds.put(R.id.tv_duty, 9);
        sViewsWithIds.put(R.id.rg_report_responsible, 10);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 11);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 12);
        sViewsWithIds.put(R.id.tv_report_category, 13);
        sViewsWithIds.put(R.id.ll_device, 14);
        sViewsWithIds.put(R.id.tv_view_name, 15);
        sViewsWithIds.put(R.id.tv_device_name, 16);
        sViewsWithIds.put(R.id.im_clean, 17);
        sViewsWithIds.put(R.id.ll_public_area, 18);
        sViewsWithIds.put(R.id.tv_area_name, 19);
        sViewsWithIds.put(R.id.ll_area_position, 20);
        sViewsWithIds.put(R.id.tv_area_position, 21);
        sViewsWithIds.put(R.id.ll_area_function, 22);
        sViewsWithIds.put(R.id.tv_area_function, 23);
        sViewsWithIds.put(R.id.tv_equipment_name, 24);
        sViewsWithIds.put(R.id.tv_report_room_sign, 25);
        sViewsWithIds.put(R.id.tv_report_room_name, 26);
        sViewsWithIds.put(R.id.tv_report_username, 27);
        sViewsWithIds.put(R.id.tv_report_contact, 28);
        sViewsWithIds.put(R.id.iv_call, 29);
        sViewsWithIds.put(R.id.tv_reserve_time, 30);
        sViewsWithIds.put(R.id.tv_deal_limit, 31);
        sViewsWithIds.put(R.id.btn_delay_apply, 32);
        sViewsWithIds.put(R.id.tv_dispatch_time, 33);
        sViewsWithIds.put(R.id.tv_receiving_time, 34);
        sViewsWithIds.put(R.id.tv_arrive_time, 35);
        sViewsWithIds.put(R.id.tv_report_small_type, 36);
        sViewsWithIds.put(R.id.tv_rated_work_hour, 37);
        sViewsWithIds.put(R.id.tv_kpi_ratio, 38);
        sViewsWithIds.put(R.id.et_report_complete_content, 39);
        sViewsWithIds.put(R.id.tv_cause, 40);
        sViewsWithIds.put(R.id.tv_overdue_reason, 41);
        sViewsWithIds.put(R.id.im_delete, 42);
        sViewsWithIds.put(R.id.tv_due_amount, 43);
        sViewsWithIds.put(R.id.btn_amount, 44);
        sViewsWithIds.put(R.id.ll_sign_user_preview, 45);
        sViewsWithIds.put(R.id.iv_sign_user, 46);
        sViewsWithIds.put(R.id.tv_deal_man, 47);
        sViewsWithIds.put(R.id.btn_assist_apply, 48);
        sViewsWithIds.put(R.id.tv_assistant_man, 49);
        sViewsWithIds.put(R.id.rg_conclusion, 50);
        sViewsWithIds.put(R.id.rb_conclusion_true, 51);
        sViewsWithIds.put(R.id.rb_conclusion_false, 52);
        sViewsWithIds.put(R.id.ll_deal, 53);
        sViewsWithIds.put(R.id.btn_complete, 54);
        sViewsWithIds.put(R.id.btn_forward, 55);
        sViewsWithIds.put(R.id.btn_del, 56);
        sViewsWithIds.put(R.id.rv_main, 57);
        sViewsWithIds.put(R.id.btn_camera, 58);
        sViewsWithIds.put(R.id.ll_schedule, 59);
        sViewsWithIds.put(R.id.rv_schedule, 60);
    }

    @NonNull
    public final Button btnAmount;
    @NonNull
    public final Button btnAssistApply;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final Button btnDel;
    @NonNull
    public final Button btnDelayApply;
    @NonNull
    public final Button btnForward;
    @NonNull
    public final EditText etReportCompleteContent;
    /**
     * No slot of its own; the constructor points it at the same EditText as
     * etReportCompleteContent (slot 39).
     */
    public final EditText tvDealInfo;
    /**
     * Cast to TextView from slot 8, so any TextView subclass in the layout fits this field.
     */
    @NonNull
    public final android.widget.TextView etReportContent;
    @NonNull
    public final ImageView imClean;
    @NonNull
    public final ImageView imDelete;
    /**
     * Child binding from slot 1. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it without a null check.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivSignUser;
    @NonNull
    public final LinearLayout llAreaFunction;
    @NonNull
    public final LinearLayout llAreaPosition;
    @NonNull
    public final LinearLayout llDeal;
    /**
     * Same LinearLayout as llDeal (slot 53).
     */
    public final LinearLayout llStatus;
    @NonNull
    public final RelativeLayout llDevice;
    @NonNull
    public final LinearLayout llPublicArea;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final LinearLayout llSignUserPreview;
    /**
     * Root LinearLayout at slot 0. It has no entry in sViewsWithIds, so it is reached only through
     * this private field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a title bar change, and bit 0x2 marks a full refresh. It starts at -1 (all
     * bits set), so bindings count as pending before the first pass. Read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RadioButton rbConclusionFalse;
    @NonNull
    public final RadioButton rbConclusionTrue;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioGroup rgConclusion;
    @NonNull
    public final RadioGroup rgReportComplaints;
    /**
     * Same RadioGroup as rgReportComplaints (slot 4).
     */
    public final RadioGroup rgReportCompliant;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    public final TextView tvAreaFunction;
    /**
     * Same TextView as tvAreaFunction (slot 23); tvArea and tvPosition below alias tvAreaName and
     * tvAreaPosition the same way.
     */
    public final TextView tvFunction;
    @NonNull
    public final TextView tvAreaName;
    public final TextView tvArea;
    @NonNull
    public final TextView tvAreaPosition;
    public final TextView tvPosition;
    @NonNull
    public final TextView tvArriveTime;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final TextView tvCause;
    @NonNull
    public final TextView tvComplaint;
    @NonNull
    public final TextView tvDealLimit;
    @NonNull
    public final TextView tvDealMan;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDispatchTime;
    @NonNull
    public final TextView tvDueAmount;
    @NonNull
    public final TextView tvDuty;
    @NonNull
    public final TextView tvEquipmentName;
    /**
     * Same TextView as tvEquipmentName (slot 24).
     */
    public final TextView tvEquipment;
    @NonNull
    public final TextView tvKpiRatio;
    @NonNull
    public final TextView tvOverdueReason;
    /**
     * Same TextView as tvOverdueReason (slot 41); the names differ only in letter case.
     */
    public final TextView tvOverDueReason;
    @NonNull
    public final TextView tvRatedWorkHour;
    @NonNull
    public final TextView tvReceivingTime;
    @NonNull
    public final TextView tvReportCategory;
    @NonNull
    public final TextView tvReportContact;
    @NonNull
    public final TextView tvReportNum;
    @NonNull
    public final TextView tvReportRoomName;
    @NonNull
    public final TextView tvReportRoomSign;
    @NonNull
    public final TextView tvReportSmallType;
    @NonNull
    public final TextView tvReportUsername;
    /**
     * Same TextView as tvReportUsername (slot 27); the names differ only in letter case.
     */
    public final TextView tvReportUserName;
    @NonNull
    public final TextView tvReserveTime;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvViewName;

    public ReportDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of local field ids. It matches the single case (0, the title bar)
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills bindings[0..60], using sViewsWithIds for id-bearing
        // views and sIncludes to inflate the title bar binding into slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        this.btnAmount = (Button) bindings[44];
        this.btnAssistApply = (Button) bindings[48];
        this.btnCamera = (Button) bindings[58];
        this.btnComplete = (Button) bindings[54];
        this.btnDel = (Button) bindings[56];
        this.btnDelayApply = (Button) bindings[32];
        this.btnForward = (Button) bindings[55];
        this.etReportCompleteContent = (EditText) bindings[39];
        this.tvDealInfo = this.etReportCompleteContent;
        this.etReportContent = (android.widget.TextView) bindings[8];
        this.imClean = (ImageView) bindings[17];
        this.imDelete = (ImageView) bindings[42];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Records this binding as the container of the title bar binding.
        setContainedBinding(this.titleBar);
        this.ivCall = (ImageView) bindings[29];
        this.ivSignUser = (ImageView) bindings[46];
        this.llAreaFunction = (LinearLayout) bindings[22];
        this.llAreaPosition = (LinearLayout) bindings[20];
        this.llDeal = (LinearLayout) bindings[53];
        this.llStatus = this.llDeal;
        this.llDevice = (RelativeLayout) bindings[14];
        this.llPublicArea = (LinearLayout) bindings[18];
        this.llSchedule = (LinearLayout) bindings[59];
        this.llSignUserPreview = (LinearLayout) bindings[45];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's plain tag once mapping is done. setRootTag below stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.rbConclusionFalse = (RadioButton) bindings[52];
        this.rbConclusionTrue = (RadioButton) bindings[51];
        this.rbReportComplaints1 = (RadioButton) bindings[5];
        this.rbReportComplaints2 = (RadioButton) bindings[6];
        this.rbReportResponsible1 = (RadioButton) bindings[11];
        this.rbReportResponsible2 = (RadioButton) bindings[12];
        this.rgConclusion = (RadioGroup) bindings[50];
        this.rgReportComplaints = (RadioGroup) bindings[4];
        this.rgReportCompliant = this.rgReportComplaints;
        this.rgReportResponsible = (RadioGroup) bindings[10];
        this.rvMain = (RecyclerView) bindings[57];
        this.rvSchedule = (RecyclerView) bindings[60];
        this.tvAreaFunction = (TextView) bindings[23];
        this.tvFunction = this.tvAreaFunction;
        this.tvAreaName = (TextView) bindings[19];
        this.tvArea = this.tvAreaName;
        this.tvAreaPosition = (TextView) bindings[21];
        this.tvPosition = this.tvAreaPosition;
        this.tvArriveTime = (TextView) bindings[35];
        this.tvAssistantMan = (TextView) bindings[49];
        this.tvCause = (TextView) bindings[40];
        this.tvComplaint = (TextView) bindings[3];
        this.tvDealLimit = (TextView) bindings[31];
        this.tvDealMan = (TextView) bindings[47];
        this.tvDeviceName = (TextView) bindings[16];
        this.tvDispatchTime = (TextView) bindings[33];
        this.tvDueAmount = (TextView) bindings[43];
        this.tvDuty = (TextView) bindings[9];
        this.tvEquipmentName = (TextView) bindings[24];
        this.tvEquipment = this.tvEquipmentName;
        this.tvKpiRatio = (TextView) bindings[38];
        this.tvOverdueReason = (TextView) bindings[41];
        this.tvOverDueReason = this.tvOverdueReason;
        this.tvRatedWorkHour = (TextView) bindings[37];
        this.tvReceivingTime = (TextView) bindings[34];
        this.tvReportCategory = (TextView) bindings[13];
        this.tvReportContact = (TextView) bindings[28];
        this.tvReportNum = (TextView) bindings[2];
        this.tvReportRoomName = (TextView) bindings[26];
        this.tvReportRoomSign = (TextView) bindings[25];
        this.tvReportSmallType = (TextView) bindings[36];
        this.tvReportUsername = (TextView) bindings[27];
        this.tvReportUserName = this.tvReportUsername;
        this.tvReserveTime = (TextView) bindings[30];
        this.tvSource = (TextView) bindings[7];
        this.tvViewName = (TextView) bindings[15];
        // Lets code that holds only the root view look this binding up again.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches titleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs: 0x2 stands for everything, so any earlier 0x1 bit
                    // is dropped as covered.
                    mDirtyFlags = 0x2L;
        }
        // Marks the child dirty too, so the next pass rebinds the title bar as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Reacts only to field id 0, the library's whole-object id. It sets bit 0x1, and the true
        // result tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that lands during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }
}
