/*
 * Binds a large vertical form layout with an included title bar, six radio groups with their
 * buttons, text inputs, labelled rows, buttons and a RecyclerView, and exposes every view as a
 * field. The constructor maps 45 slots, assigns each field from its slot and only then registers
 * the title bar as a child binding and schedules the first bind. The dirty-flag protocol is shared
 * with the other title-bar bindings: invalidateAll writes 2, a title bar change ORs in 1, and
 * executeBindings clears the flags under the lock and rebinds only the child. Lifecycle and
 * pending checks are forwarded to titleBar.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportBinding2 extends ViewDataBinding {
    /**
     * Describes a single include, the title bar, which is hosted by the root and lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnIat;
    @NonNull
    public final Button btnLocal;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etReportContent;
    @NonNull
    public final EditText etReportPerson;
    @NonNull
    public final EditText etReportPhone;
    @NonNull
    public final LinearLayout llAssistantMan;
    @NonNull
    public final EditText edRemark;
    @NonNull
    public final LinearLayout llDispatchUser;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final LinearLayout llRemark;
    @NonNull
    public final LinearLayout llReportSmallType;
    @NonNull
    public final LinearLayout llRoomSign;
    @NonNull
    public final LinearLayout llType;
    /**
     * Root view from slot 0; it is private and is kept only so its marker tag can be cleared in
     * the constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton rbFees1;
    @NonNull
    public final RadioButton rbFees2;
    @NonNull
    public final RadioButton rbType1;
    @NonNull
    public final RadioButton rbType2;
    @NonNull
    public final RadioButton rbType3;
    @NonNull
    public final RadioGroup rgFees;
    @NonNull
    public final RadioGroup rgReportFrom;
    @NonNull
    public final RadioGroup rgReportType;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioButton rbReportFrom1;
    @NonNull
    public final RadioButton rbReportFrom2;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioButton rbReportType1;
    @NonNull
    public final RadioButton rbReportType2;
    @NonNull
    public final RadioGroup rgReportComplaints;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final TextView tvDealTime;
    @NonNull
    public final TextView tvDispatchUser;
    @NonNull
    public final TextView tvReportBigType;
    @NonNull
    public final TextView tvReportLevel;
    @NonNull
    public final TextView tvReportSmallType;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final RecyclerView rvMain;
    /**
     * Filled from slot 1, the include slot; the methods below dereference it without a null check.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * All bits set at first; after the constructor runs, the value is 2 until the first bind
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ReportBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One tracked field, the title bar, which onFieldChange expects at localFieldId 0.
        super(bindingComponent, root, 1);
        // There are 45 slots because rvMain, the last id-mapped view, takes slot 44; slot 0 is the
        // root and slot 1 is the include.
        Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        // Field order here does not follow slot order; each cast must match the view type at the
        // slot given in the static block.
        this.btnCamera = (Button) bindings[41];
        this.btnIat = (Button) bindings[21];
        this.btnLocal = (Button) bindings[43];
        this.btnSubmit = (Button) bindings[42];
        this.etReportContent = (EditText) bindings[20];
        this.etReportPerson = (EditText) bindings[18];
        this.etReportPhone = (EditText) bindings[19];
        this.llAssistantMan = (LinearLayout) bindings[37];
        this.edRemark = (EditText) bindings[40];
        this.llDispatchUser = (LinearLayout) bindings[35];
        this.llLevel = (LinearLayout) bindings[28];
        this.llRemark = (LinearLayout) bindings[39];
        this.llReportSmallType = (LinearLayout) bindings[26];
        this.llRoomSign = (LinearLayout) bindings[16];
        this.llType = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout's marker tag from the root once mapping has read it.
        this.rootLayout.setTag(null);
        this.rbFees1 = (RadioButton) bindings[33];
        this.rbFees2 = (RadioButton) bindings[34];
        this.rbType1 = (RadioButton) bindings[13];
        this.rbType2 = (RadioButton) bindings[14];
        this.rbType3 = (RadioButton) bindings[15];
        this.rgFees = (RadioGroup) bindings[32];
        this.rgReportFrom = (RadioGroup) bindings[2];
        this.rgReportType = (RadioGroup) bindings[5];
        // The include slot yields a binding object rather than a View.
        this.titleBar = (TitleBarBinding) bindings[1];
        this.rbReportComplaints1 = (RadioButton) bindings[9];
        this.rbReportComplaints2 = (RadioButton) bindings[10];
        this.rbReportFrom1 = (RadioButton) bindings[3];
        this.rbReportFrom2 = (RadioButton) bindings[4];
        this.rbReportResponsible1 = (RadioButton) bindings[23];
        this.rbReportResponsible2 = (RadioButton) bindings[24];
        this.rbReportType1 = (RadioButton) bindings[6];
        this.rbReportType2 = (RadioButton) bindings[7];
        this.rgReportComplaints = (RadioGroup) bindings[8];
        this.rgReportResponsible = (RadioGroup) bindings[22];
        this.rgType = (RadioGroup) bindings[12];
        this.rvMain = (RecyclerView) bindings[44];
        this.tvAssistantMan = (TextView) bindings[38];
        this.tvDealTime = (TextView) bindings[31];
        this.tvDispatchUser = (TextView) bindings[36];
        this.tvReportBigType = (TextView) bindings[25];
        this.tvReportLevel = (TextView) bindings[29];
        this.tvReportSmallType = (TextView) bindings[27];
        this.tvRoomSign = (TextView) bindings[17];
        this.tvTime = (TextView) bindings[30];
        // Runs after every field is set, so that the child is registered only once the binding is
        // fully built.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        // Schedules the first bind and, through the override, invalidates the title bar as well.
        this.invalidateAll();
    }

    static {
        // The size 45 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each radio group is followed by its buttons: 2 with 3 and 4, 5 with 6 and 7, 8 with 9
        // and 10, 12 with 13 to 15, 22 with 23 and 24, and 32 with 33 and 34.
        sViewsWithIds.put(R.id.rg_report_from, 2);
        sViewsWithIds.put(R.id.rb_report_from_1, 3);
        sViewsWithIds.put(R.id.rb_report_from_2, 4);
        sViewsWithIds.put(R.id.rg_report_type, 5);
        sViewsWithIds.put(R.id.rb_report_type_1, 6);
        sViewsWithIds.put(R.id.rb_report_type_2, 7);
        sViewsWithIds.put(R.id.rg_report_complaints, 8);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 9);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 10);
        sViewsWithIds.put(R.id.ll_type, 11);
        sViewsWithIds.put(R.id.rg_type, 12);
        sViewsWithIds.put(R.id.rb_type1, 13);
        sViewsWithIds.put(R.id.rb_type2, 14);
        sViewsWithIds.put(R.id.rb_type3, 15);
        // Container rows precede their text views in the same way: 16 with 17, 26 with 27, 28 with
        // 29, 35 with 36, 37 with 38, and 39 with 40.
        sViewsWithIds.put(R.id.ll_room_sign, 16);
        sViewsWithIds.put(R.id.tv_room_sign, 17);
        sViewsWithIds.put(R.id.et_report_person, 18);
        sViewsWithIds.put(R.id.et_report_phone, 19);
        sViewsWithIds.put(R.id.et_report_content, 20);
        sViewsWithIds.put(R.id.btn_iat, 21);
        sViewsWithIds.put(R.id.rg_report_responsible, 22);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 23);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 24);
        sViewsWithIds.put(R.id.tv_report_big_type, 25);
        sViewsWithIds.put(R.id.ll_report_small_type, 26);
        sViewsWithIds.put(R.id.tv_report_small_type, 27);
        sViewsWithIds.put(R.id.ll_level, 28);
        sViewsWithIds.put(R.id.tv_report_level, 29);
        sViewsWithIds.put(R.id.tv_time, 30);
        sViewsWithIds.put(R.id.tv_deal_time, 31);
        sViewsWithIds.put(R.id.rg_fees, 32);
        sViewsWithIds.put(R.id.rb_fees_1, 33);
        sViewsWithIds.put(R.id.rb_fees_2, 34);
        sViewsWithIds.put(R.id.ll_dispatch_user, 35);
        sViewsWithIds.put(R.id.tv_dispatch_user, 36);
        sViewsWithIds.put(R.id.ll_assistant_man, 37);
        sViewsWithIds.put(R.id.tv_assistant_man, 38);
        sViewsWithIds.put(R.id.ll_remark, 39);
        sViewsWithIds.put(R.id.ed_remark, 40);
        // The three buttons take slots 41 to 43, and the list takes the last slot, 44.
        sViewsWithIds.put(R.id.btn_camera, 41);
        sViewsWithIds.put(R.id.btn_submit, 42);
        sViewsWithIds.put(R.id.btn_local, 43);
        sViewsWithIds.put(R.id.rv_main, 44);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending title bar bit is absorbed into the full
            // rebind.
            this.mDirtyFlags = 2L;
        }

        // Propagates the invalidation so the included views are refreshed on the same pass.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the child is asked only after this level is
            // found clean.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables, so any id and value return true with no effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child receives the same owner right after this binding updates its own.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Only localFieldId 0, the title bar, is observed; other ids report no change.
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 records a title bar change; together with a pending invalidateAll, the
                // flags read 3.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 inside the lock means hasPendingBindings returns false until the next
            // invalidation or title bar change.
            this.mDirtyFlags = 0L;
        }

        // Only the child is rebound, since this level writes no view values.
        executeBindingsOn(this.titleBar);
    }
}
