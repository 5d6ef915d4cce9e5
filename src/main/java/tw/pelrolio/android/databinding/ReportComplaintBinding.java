/*
 * Binds a complaint-report form: a root LinearLayout with the included title bar and forty views
 * found by id, each exposed as a typed public field. The constructor maps the inflated tree once
 * into a 42-slot array, casts each slot into its field, links the title bar as a contained binding
 * and requests a full rebind. mDirtyFlags is read and written under the binding's lock by
 * invalidateAll, hasPendingBindings, onTitleBarChanged and executeBindings. A rebind pass sets no
 * field of this form and only runs the title bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class ReportComplaintBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 slots span indices 0 to 41: 0 is the root, 1 is the title bar and 2 to 41 are the
        // id-mapped views. The constructor passes the same count to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(42);
        // The root at index 0 holds a single include, the title bar layout, and its binding lands
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Each index here must match the index the constructor casts. For example iv_call is 24
        // and becomes callImage. A new view needs a free index below the count given to
        // IncludedLayouts and mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_num, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_complaint, 3);
        // The two radio groups sit at 4 and 9, and each is followed by its two buttons: 5 and 6,
        // then 10 and 11.
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_report_complaints, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_report_complaints_1, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_report_complaints_2, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_source, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_report_content, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_report_responsible, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_report_responsible_1, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_report_responsible_2, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_category, 12);
        // Several entries pair a layout's index with the view right after it: 13 and 14, 15 and
        // 16, 17 and 18, 29 and 30, 31 and 32, 37 and 38, 40 and 41.
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_public_area, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_area, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_area_position, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_area_position, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_area_function, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_area_function, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_equipment_name, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_room_sign, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_room_name, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_username, 22);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_contact, 23);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_call, 24);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_incident_date, 25);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reserve_time, 26);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fees, 27);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_dispatch_user, 28);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_assistant_man, 29);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_assistant_man, 30);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_allot, 31);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_allot, 32);
        sViewsWithIds.put(tw.pelrolio.android.R.id.l_power, 33);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_order, 34);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_ok, 35);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_del, 36);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_dispatch_single, 37);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_dispatch_num, 38);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_main, 39);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_schedule, 40);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_schedule, 41);
    }
    // bit 0: title bar changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.Button deleteButton;
    @NonNull
    public final android.widget.Button okButton;
    @NonNull
    public final android.widget.Button orderButton;
    @NonNull
    public final android.widget.EditText allotEdit;
    /**
     * Filled from index 8, the et_report_content slot, and held as a TextView.
     */
    @NonNull
    public final android.widget.TextView reportContentEdit;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.ImageView callImage;
    @NonNull
    public final android.widget.LinearLayout powerLayout;
    @NonNull
    public final android.widget.LinearLayout allotLayout;
    @NonNull
    public final android.widget.LinearLayout areaFunctionLayout;
    @NonNull
    public final android.widget.LinearLayout areaPositionLayout;
    @NonNull
    public final android.widget.LinearLayout assistantManLayout;
    @NonNull
    public final android.widget.LinearLayout dispatchSingleLayout;
    @NonNull
    public final android.widget.LinearLayout publicAreaLayout;
    @NonNull
    public final android.widget.LinearLayout scheduleLayout;
    /**
     * Public in this binding, so callers can reach the root view through this field.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton complaints1Radio;
    @NonNull
    public final android.widget.RadioButton complaints2Radio;
    @NonNull
    public final android.widget.RadioButton responsible1Radio;
    @NonNull
    public final android.widget.RadioButton responsible2Radio;
    @NonNull
    public final android.widget.RadioGroup complaintsRadioGroup;
    @NonNull
    public final android.widget.RadioGroup responsibleRadioGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView mainRecycler;
    @NonNull
    public final android.support.v7.widget.RecyclerView scheduleRecycler;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView areaFunctionText;
    @NonNull
    public final TextView areaPositionText;
    @NonNull
    public final TextView assistantManText;
    @NonNull
    public final TextView complaintText;
    @NonNull
    public final TextView dispatchNumText;
    @NonNull
    public final TextView dispatchUserText;
    @NonNull
    public final TextView equipmentNameText;
    @NonNull
    public final TextView feesText;
    @NonNull
    public final TextView incidentDateText;
    @NonNull
    public final TextView reportCategoryText;
    @NonNull
    public final TextView reportContactText;
    @NonNull
    public final TextView reportNumText;
    @NonNull
    public final TextView reportRoomNameText;
    @NonNull
    public final TextView reportRoomSignText;
    @NonNull
    public final TextView reportUsernameText;
    @NonNull
    public final TextView reserveTimeText;
    @NonNull
    public final TextView sourceText;

    public ReportComplaintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, which onFieldChange matches to the title bar.
        super(bindingComponent, root, 1);
        // Fills 42 entries by index. Each cast below throws ClassCastException if the layout puts
        // another view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.deleteButton = (android.widget.Button) bindings[36];
        this.okButton = (android.widget.Button) bindings[35];
        this.orderButton = (android.widget.Button) bindings[34];
        this.allotEdit = (android.widget.EditText) bindings[32];
        this.reportContentEdit = (android.widget.TextView) bindings[8];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // From here on, the title bar's rebind requests run through this binding.
        setContainedBinding(this.titleBar);
        this.callImage = (android.widget.ImageView) bindings[24];
        this.powerLayout = (android.widget.LinearLayout) bindings[33];
        this.allotLayout = (android.widget.LinearLayout) bindings[31];
        this.areaFunctionLayout = (android.widget.LinearLayout) bindings[17];
        this.areaPositionLayout = (android.widget.LinearLayout) bindings[15];
        this.assistantManLayout = (android.widget.LinearLayout) bindings[29];
        this.dispatchSingleLayout = (android.widget.LinearLayout) bindings[37];
        this.publicAreaLayout = (android.widget.LinearLayout) bindings[13];
        this.scheduleLayout = (android.widget.LinearLayout) bindings[40];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to identify the root, so the view's tag is null
        // afterwards.
        this.rootLayout.setTag(null);
        this.complaints1Radio = (android.widget.RadioButton) bindings[5];
        this.complaints2Radio = (android.widget.RadioButton) bindings[6];
        this.responsible1Radio = (android.widget.RadioButton) bindings[10];
        this.responsible2Radio = (android.widget.RadioButton) bindings[11];
        this.complaintsRadioGroup = (android.widget.RadioGroup) bindings[4];
        this.responsibleRadioGroup = (android.widget.RadioGroup) bindings[9];
        this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[39];
        this.scheduleRecycler = (android.support.v7.widget.RecyclerView) bindings[41];
        this.areaText = (TextView) bindings[14];
        this.areaFunctionText = (TextView) bindings[18];
        this.areaPositionText = (TextView) bindings[16];
        this.assistantManText = (TextView) bindings[30];
        this.complaintText = (TextView) bindings[3];
        this.dispatchNumText = (TextView) bindings[38];
        this.dispatchUserText = (TextView) bindings[28];
        this.equipmentNameText = (TextView) bindings[19];
        this.feesText = (TextView) bindings[27];
        this.incidentDateText = (TextView) bindings[25];
        this.reportCategoryText = (TextView) bindings[12];
        this.reportContactText = (TextView) bindings[23];
        this.reportNumText = (TextView) bindings[2];
        this.reportRoomNameText = (TextView) bindings[21];
        this.reportRoomSignText = (TextView) bindings[20];
        this.reportUsernameText = (TextView) bindings[22];
        this.reserveTimeText = (TextView) bindings[26];
        this.sourceText = (TextView) bindings[7];
        // Records this binding as the root view's tag so it can be looked up later from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0 from an earlier title bar change is dropped
                // and the full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, because this binding's executeBindings only runs the
        // title bar's pending work.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, full rebind or title bar change, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar can hold pending work of its own while these flags are 0.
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
        // The included layout observes under the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Title bar field 0 sets bit 0 and returns true, which tells the base class to schedule a
        // rebind. Other field ids return false, and nothing is scheduled.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a flag set after this point stays for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. No view of this form is changed in this pass.
        executeBindingsOn(titleBar);
    }
}
