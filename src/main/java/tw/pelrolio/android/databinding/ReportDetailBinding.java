/*
 * Gives direct, typed access to the views of a report detail screen listed in the id table, found
 * in one walk over an inflated tree rooted at a ScrollView. The static table assigns each view a
 * slot, and the constructor casts each slot into a field. Four fields are second names for views
 * already held by another field. There are no included layouts and no observed fields, so the
 * dirty flag only moves between set by invalidateAll and cleared by executeBindings, guarded by
 * synchronizing on this.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import tw.pelrolio.android.R;

public class ReportDetailBinding extends ViewDataBinding  {

    /**
     * With no included layouts, every slot except the root is filled by id lookup alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots run from 1 to 57 in table order, with slot 0 left for the root, which gives the 58
        // passed to mapBindings; a new id needs the next free slot and a larger count. For example
        // bt_confirm maps to 44, which the constructor casts to confirmButton.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_report_num, 1);
        viewsWithIds.put(R.id.tv_complaint, 2);
        // Each radio group takes the slot right before its two buttons: 3 then 4 and 5 here, and
        // likewise 8, 9, 10 and 30, 31, 32.
        viewsWithIds.put(R.id.rg_report_complaints, 3);
        viewsWithIds.put(R.id.rb_report_complaints_1, 4);
        viewsWithIds.put(R.id.rb_report_complaints_2, 5);
        viewsWithIds.put(R.id.tv_source, 6);
        viewsWithIds.put(R.id.et_report_content, 7);
        viewsWithIds.put(R.id.rg_report_responsible, 8);
        viewsWithIds.put(R.id.rb_report_responsible_1, 9);
        viewsWithIds.put(R.id.rb_report_responsible_2, 10);
        viewsWithIds.put(R.id.tv_report_category, 11);
        viewsWithIds.put(R.id.im_guide, 12);
        // Area rows and their texts interleave: layout 13 with text 14, 15 with 16, and 17 with
        // 18.
        viewsWithIds.put(R.id.ll_public_area, 13);
        viewsWithIds.put(R.id.tv_area_name, 14);
        viewsWithIds.put(R.id.ll_area_position, 15);
        viewsWithIds.put(R.id.tv_area_position, 16);
        viewsWithIds.put(R.id.ll_area_function, 17);
        viewsWithIds.put(R.id.tv_area_function, 18);
        viewsWithIds.put(R.id.tv_equipment_name, 19);
        viewsWithIds.put(R.id.tv_report_room_sign, 20);
        viewsWithIds.put(R.id.tv_report_room_name, 21);
        viewsWithIds.put(R.id.tv_report_username, 22);
        viewsWithIds.put(R.id.tv_report_contact, 23);
        // iv_call at 24 becomes callImage, just as iv_sign_user at 46 becomes signUserImage.
        viewsWithIds.put(R.id.iv_call, 24);
        viewsWithIds.put(R.id.tv_incident_date, 25);
        viewsWithIds.put(R.id.tv_reserve_time, 26);
        viewsWithIds.put(R.id.bt_update_time, 27);
        // rl_fees at 28 is the only RelativeLayout slot and becomes feesLayout.
        viewsWithIds.put(R.id.rl_fees, 28);
        viewsWithIds.put(R.id.tv_fees, 29);
        viewsWithIds.put(R.id.rg_fees, 30);
        viewsWithIds.put(R.id.rb_fees_1, 31);
        viewsWithIds.put(R.id.rb_fees_2, 32);
        viewsWithIds.put(R.id.btn_fees, 33);
        // Several rows pair a text with a button: 34 with 35, 38 with 39, and 40 with 41.
        viewsWithIds.put(R.id.tv_deal_limit, 34);
        viewsWithIds.put(R.id.btn_delay_apply, 35);
        viewsWithIds.put(R.id.tv_dispatch_time, 36);
        viewsWithIds.put(R.id.tv_allot, 37);
        viewsWithIds.put(R.id.tv_receiving_time, 38);
        viewsWithIds.put(R.id.btn_receiving, 39);
        viewsWithIds.put(R.id.tv_arrive_time, 40);
        viewsWithIds.put(R.id.btn_arrive, 41);
        // ll_sign at 42 fills both signLayout and extraInfoLayout.
        viewsWithIds.put(R.id.ll_sign, 42);
        viewsWithIds.put(R.id.tv_sign_user, 43);
        viewsWithIds.put(R.id.bt_confirm, 44);
        viewsWithIds.put(R.id.ll_sign_user_preview, 45);
        viewsWithIds.put(R.id.iv_sign_user, 46);
        viewsWithIds.put(R.id.tv_deal_man, 47);
        viewsWithIds.put(R.id.btn_assist_apply, 48);
        viewsWithIds.put(R.id.tv_assistant_man, 49);
        // ll_deal at 50 is followed by the four action buttons at 51 to 54.
        viewsWithIds.put(R.id.ll_deal, 50);
        viewsWithIds.put(R.id.btn_follow_up, 51);
        viewsWithIds.put(R.id.btn_forward, 52);
        viewsWithIds.put(R.id.btn_complete, 53);
        viewsWithIds.put(R.id.btn_del, 54);
        // There are two lists: rv_main at 55 becomes mainRecycler, and rv_schedule at 57 becomes
        // scheduleRecycler, with the schedule layout at 56 between them.
        viewsWithIds.put(R.id.rv_main, 55);
        viewsWithIds.put(R.id.ll_schedule, 56);
        viewsWithIds.put(R.id.rv_schedule, 57);
    }
    // views
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.Button updateTimeButton;
    @NonNull
    public final android.widget.Button arriveButton;
    /**
     * It has no slot of its own; the constructor points it at the same Button as arriveButton, so
     * a listener or visibility set through either name acts on one view.
     */
    public final android.widget.Button dealButton;
    @NonNull
    public final android.widget.Button assistApplyButton;
    @NonNull
    public final android.widget.Button completeButton;
    @NonNull
    public final android.widget.Button deleteButton;
    @NonNull
    public final android.widget.Button delayApplyButton;
    @NonNull
    public final android.widget.Button feesButton;
    @NonNull
    public final android.widget.Button followUpButton;
    @NonNull
    public final android.widget.Button forwardButton;
    @NonNull
    public final android.widget.Button receivingButton;
    /**
     * Slot 7, the et_report_content view, held as a TextView.
     */
    @NonNull
    public final android.widget.TextView reportContentText;
    @NonNull
    public final android.widget.ImageView guideImage;
    @NonNull
    public final android.widget.ImageView callImage;
    @NonNull
    public final android.widget.ImageView signUserImage;
    @NonNull
    public final android.widget.LinearLayout areaFunctionLayout;
    @NonNull
    public final android.widget.LinearLayout areaPositionLayout;
    @NonNull
    public final android.widget.LinearLayout dealLayout;
    @NonNull
    public final android.widget.LinearLayout publicAreaLayout;
    @NonNull
    public final android.widget.LinearLayout scheduleLayout;
    @NonNull
    public final android.widget.LinearLayout signLayout;
    /**
     * Shares the object held by signLayout, so hiding one hides the other.
     */
    public final android.widget.LinearLayout extraInfoLayout;
    @NonNull
    public final android.widget.LinearLayout signUserPreviewLayout;

    /**
     * The root in slot 0, kept private and reachable through the binding's root view.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    public final android.widget.RadioButton feesRadio1;
    @NonNull
    public final android.widget.RadioButton feesRadio2;
    @NonNull
    public final android.widget.RadioButton complaintsRadio1;
    @NonNull
    public final android.widget.RadioButton complaintsRadio2;
    @NonNull
    public final android.widget.RadioButton responsibleRadio1;
    @NonNull
    public final android.widget.RadioButton responsibleRadio2;
    /**
     * The radio groups hold slots 30, 3 and 8, and their buttons are feesRadio1/2,
     * complaintsRadio1/2 and responsibleRadio1/2.
     */
    @NonNull
    public final android.widget.RadioGroup feesGroup;
    @NonNull
    public final android.widget.RadioGroup complaintsGroup;
    @NonNull
    public final android.widget.RadioGroup responsibleGroup;
    @NonNull
    public final android.widget.RelativeLayout feesLayout;
    @NonNull
    public final RecyclerView mainRecycler;
    @NonNull
    public final RecyclerView scheduleRecycler;
    /**
     * Each text field holds the TextView at its id's slot; for example allotText comes from
     * tv_allot at 37.
     */
    @NonNull
    public final android.widget.TextView allotText;
    @NonNull
    public final android.widget.TextView areaFunctionText;
    @NonNull
    public final android.widget.TextView areaNameText;
    @NonNull
    public final android.widget.TextView areaPositionText;
    @NonNull
    public final android.widget.TextView arriveTimeText;
    @NonNull
    public final android.widget.TextView assistantManText;
    @NonNull
    public final android.widget.TextView complaintText;
    @NonNull
    public final android.widget.TextView dealLimitText;
    @NonNull
    public final android.widget.TextView dealManText;
    @NonNull
    public final android.widget.TextView dispatchTimeText;
    /**
     * Same TextView as dispatchTimeText, slot 36.
     */
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView equipmentNameText;
    @NonNull
    public final android.widget.TextView feesText;
    /**
     * Same TextView as feesText, slot 29, so text written through either name shows in one place.
     */
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView incidentDateText;
    @NonNull
    public final android.widget.TextView receivingTimeText;
    @NonNull
    public final android.widget.TextView reportCategoryText;
    @NonNull
    public final android.widget.TextView reportContactText;
    @NonNull
    public final android.widget.TextView reportNumText;
    @NonNull
    public final android.widget.TextView reportRoomNameText;
    @NonNull
    public final android.widget.TextView reportRoomSignText;
    @NonNull
    public final android.widget.TextView reportUsernameText;
    @NonNull
    public final android.widget.TextView reserveTimeText;
    @NonNull
    public final android.widget.TextView signUserText;
    @NonNull
    public final android.widget.TextView sourceText;

    public ReportDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field slots, since onFieldChange observes nothing.
        super(bindingComponent, root, 0);
        // One pass over root fills all 58 slots; each cast below throws ClassCastException if the
        // view found at that id has an unrelated type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 58, includes, viewsWithIds);
        this.confirmButton = (android.widget.Button) bindings[44];
        this.updateTimeButton = (android.widget.Button) bindings[27];
        this.arriveButton = (android.widget.Button) bindings[41];
        // Must follow the arriveButton line, because reading a final field before it is assigned
        // does not compile.
        this.dealButton = this.arriveButton;
        this.assistApplyButton = (android.widget.Button) bindings[48];
        this.completeButton = (android.widget.Button) bindings[53];
        this.deleteButton = (android.widget.Button) bindings[54];
        this.delayApplyButton = (android.widget.Button) bindings[35];
        this.feesButton = (android.widget.Button) bindings[33];
        this.followUpButton = (android.widget.Button) bindings[51];
        this.forwardButton = (android.widget.Button) bindings[52];
        this.receivingButton = (android.widget.Button) bindings[39];
        this.reportContentText = (android.widget.TextView) bindings[7];
        this.guideImage = (android.widget.ImageView) bindings[12];
        this.callImage = (android.widget.ImageView) bindings[24];
        this.signUserImage = (android.widget.ImageView) bindings[46];
        this.areaFunctionLayout = (android.widget.LinearLayout) bindings[17];
        this.areaPositionLayout = (android.widget.LinearLayout) bindings[15];
        this.dealLayout = (android.widget.LinearLayout) bindings[50];
        this.publicAreaLayout = (android.widget.LinearLayout) bindings[13];
        this.scheduleLayout = (android.widget.LinearLayout) bindings[56];
        this.signLayout = (android.widget.LinearLayout) bindings[42];
        // Alias of signLayout; no separate view is looked up.
        this.extraInfoLayout = this.signLayout;
        this.signUserPreviewLayout = (android.widget.LinearLayout) bindings[45];
        this.scrollView = (ScrollView) bindings[0];
        // The root is found by its binding tag, not by an id, and that tag is cleared once mapped.
        this.scrollView.setTag(null);
        this.feesRadio1 = (android.widget.RadioButton) bindings[31];
        this.feesRadio2 = (android.widget.RadioButton) bindings[32];
        this.complaintsRadio1 = (android.widget.RadioButton) bindings[4];
        this.complaintsRadio2 = (android.widget.RadioButton) bindings[5];
        this.responsibleRadio1 = (android.widget.RadioButton) bindings[9];
        this.responsibleRadio2 = (android.widget.RadioButton) bindings[10];
        this.feesGroup = (android.widget.RadioGroup) bindings[30];
        this.complaintsGroup = (android.widget.RadioGroup) bindings[3];
        this.responsibleGroup = (android.widget.RadioGroup) bindings[8];
        this.feesLayout = (android.widget.RelativeLayout) bindings[28];
        // The fully qualified name here and the imported name in the field declaration denote the
        // same RecyclerView class.
        this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[55];
        this.scheduleRecycler = (android.support.v7.widget.RecyclerView) bindings[57];
        this.allotText = (android.widget.TextView) bindings[37];
        this.areaFunctionText = (android.widget.TextView) bindings[18];
        this.areaNameText = (android.widget.TextView) bindings[14];
        this.areaPositionText = (android.widget.TextView) bindings[16];
        this.arriveTimeText = (android.widget.TextView) bindings[40];
        this.assistantManText = (android.widget.TextView) bindings[49];
        this.complaintText = (android.widget.TextView) bindings[2];
        this.dealLimitText = (android.widget.TextView) bindings[34];
        this.dealManText = (android.widget.TextView) bindings[47];
        this.dispatchTimeText = (android.widget.TextView) bindings[36];
        // hintText and dispatchTimeText now refer to one view.
        this.hintText = this.dispatchTimeText;
        this.equipmentNameText = (android.widget.TextView) bindings[19];
        this.feesText = (android.widget.TextView) bindings[29];
        // statusText and feesText now refer to one view.
        this.statusText = this.feesText;
        this.incidentDateText = (android.widget.TextView) bindings[25];
        this.receivingTimeText = (android.widget.TextView) bindings[38];
        this.reportCategoryText = (android.widget.TextView) bindings[11];
        this.reportContactText = (android.widget.TextView) bindings[23];
        this.reportNumText = (android.widget.TextView) bindings[1];
        this.reportRoomNameText = (android.widget.TextView) bindings[21];
        this.reportRoomSignText = (android.widget.TextView) bindings[20];
        this.reportUsernameText = (android.widget.TextView) bindings[22];
        this.reserveTimeText = (android.widget.TextView) bindings[26];
        this.signUserText = (android.widget.TextView) bindings[43];
        this.sourceText = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view, then marks it dirty last so every final field is
        // set before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots were reserved, so no change callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is this pass's only effect: there are no included bindings to
            // forward to, and no view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
