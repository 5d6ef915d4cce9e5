/*
 * Binds a report form layout: a root LinearLayout that includes a title bar layout, plus radio
 * groups, text fields, buttons and a list. The constructor has mapBindings fill 56 slots. The
 * included title bar goes to slot 1 as its own TitleBarBinding, every other tracked view is placed
 * by the static id table, and each slot is then cast into a field. The title bar is registered as
 * a contained binding, and this binding passes invalidation, pending checks, the lifecycle owner
 * and binding execution on to it, so the two refresh together. In the dirty-flag word, bit 0x1
 * marks a title bar change and bit 0x2 marks this layout itself.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tw.pelrolio.android.BR;

@SuppressWarnings("ALL")
public class LayoutReportPublicBinding extends ViewDataBinding {
    /**
     * Describes the single include: the root view at slot 0 holds include_title_bar, whose binding
     * is created at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIdViews;
    @NonNull
    public final android.widget.Button btnCamera;
    @NonNull
    public final android.widget.Button btnIat;
    @NonNull
    public final android.widget.Button btnLocal;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText edRemark;
    @NonNull
    public final android.widget.EditText etReportContent;
    @NonNull
    public final android.widget.EditText etReportPerson;
    @NonNull
    public final android.widget.EditText etReportPhone;
    @NonNull
    public final android.widget.ImageView imClean;
    /**
     * Filled from slot 1 with a child binding object rather than a view; the rebind and lifecycle
     * methods below pass their calls on to it.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout llAreaFunction;
    @NonNull
    public final android.widget.LinearLayout llAreaName;
    @NonNull
    public final android.widget.LinearLayout llAreaPosition;
    @NonNull
    public final android.widget.LinearLayout llAssistantMan;
    /**
     * Cast to RelativeLayout, unlike the other ll-prefixed containers, to match the view found
     * under id ll_device at slot 23.
     */
    @NonNull
    public final android.widget.RelativeLayout llDevice;
    @NonNull
    public final android.widget.LinearLayout llDispatchUser;
    @NonNull
    public final android.widget.LinearLayout llLevel;
    @NonNull
    public final android.widget.LinearLayout llRemark;
    @NonNull
    public final android.widget.LinearLayout llReportSmallType;
    @NonNull
    public final android.widget.LinearLayout llRoomSign;
    /**
     * Holds the view with id ll_tousu at slot 8; this field's name does not follow its id.
     */
    @NonNull
    public final android.widget.LinearLayout llSuggest;
    @NonNull
    public final android.widget.LinearLayout llType;
    /**
     * Several rb and rg fields are named apart from their ids: rbComplaints1 holds
     * rb_report_complaints_1 at slot 10, and rbFrom1 holds rb_report_from_1 at slot 3.
     */
    @NonNull
    public final android.widget.RadioButton rbComplaints1;
    @NonNull
    public final android.widget.RadioButton rbComplaints2;
    @NonNull
    public final android.widget.RadioButton rbFees1;
    @NonNull
    public final android.widget.RadioButton rbFees2;
    @NonNull
    public final android.widget.RadioButton rbFrom1;
    @NonNull
    public final android.widget.RadioButton rbFrom2;
    @NonNull
    public final android.widget.RadioButton rbResponsible1;
    @NonNull
    public final android.widget.RadioButton rbResponsible2;
    /**
     * rbType1 and rbType2 hold rb_report_type_1 and rb_report_type_2 at slots 6 and 7, while the
     * ids rb_type1 to rb_type3 belong to rbCategory1 to rbCategory3 below.
     */
    @NonNull
    public final android.widget.RadioButton rbType1;
    @NonNull
    public final android.widget.RadioButton rbType2;
    /**
     * Slots 14 to 16, holding the ids rb_type1, rb_type2 and rb_type3, which sit next to
     * rgCategory at slot 13.
     */
    @NonNull
    public final android.widget.RadioButton rbCategory1;
    @NonNull
    public final android.widget.RadioButton rbCategory2;
    @NonNull
    public final android.widget.RadioButton rbCategory3;
    @NonNull
    public final android.widget.RadioGroup rgFees;
    @NonNull
    public final android.widget.RadioGroup rgComplaints;
    @NonNull
    public final android.widget.RadioGroup rgFrom;
    @NonNull
    public final android.widget.RadioGroup rgResponsible;
    /**
     * Holds rg_report_type at slot 5; the view with id rg_type is rgCategory at slot 13.
     */
    @NonNull
    public final android.widget.RadioGroup rgType;
    @NonNull
    public final android.widget.RadioGroup rgCategory;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @NonNull
    public final android.widget.TextView tvAreaFunction;
    @NonNull
    public final android.widget.TextView tvAreaName;
    @NonNull
    public final android.widget.TextView tvAreaPosition;
    @NonNull
    public final android.widget.TextView tvAssistantMan;
    @NonNull
    public final android.widget.TextView tvDealTime;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvDispatchUser;
    @NonNull
    public final android.widget.TextView tvReportBigType;
    @NonNull
    public final android.widget.TextView tvReportLevel;
    @NonNull
    public final android.widget.TextView tvReportSmallType;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvViewName;

    /**
     * Bit 0x1 records a title bar change and bit 0x2 this layout's own refresh; the initial -1L
     * sets every bit, so the binding reports pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutReportPublicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of local observed fields, which matches the single case 0, the title
        // bar, in onFieldChange.
        super(bindingComponent, root, 1);
        // 56 slots: 0 for the root, 1 for the include and 2 to 55 from sparseIdViews, so the
        // highest index, rv_main at 55, fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 56, includedLayouts, sparseIdViews);
        this.btnCamera = (android.widget.Button) bindings[52];
        this.btnIat = (android.widget.Button) bindings[32];
        this.btnLocal = (android.widget.Button) bindings[54];
        this.btnSubmit = (android.widget.Button) bindings[53];
        this.edRemark = (android.widget.EditText) bindings[51];
        this.etReportContent = (android.widget.EditText) bindings[31];
        this.etReportPerson = (android.widget.EditText) bindings[29];
        this.etReportPhone = (android.widget.EditText) bindings[30];
        this.imClean = (android.widget.ImageView) bindings[26];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes this the containing binding of the title bar, so the child's rebind requests are
        // routed through this one; it must come before invalidateAll at the end, which calls into
        // titleBar.
        setContainedBinding(this.titleBar);
        this.llAreaFunction = (android.widget.LinearLayout) bindings[21];
        this.llAreaName = (android.widget.LinearLayout) bindings[17];
        this.llAreaPosition = (android.widget.LinearLayout) bindings[19];
        this.llAssistantMan = (android.widget.LinearLayout) bindings[48];
        this.llDevice = (android.widget.RelativeLayout) bindings[23];
        this.llDispatchUser = (android.widget.LinearLayout) bindings[46];
        this.llLevel = (android.widget.LinearLayout) bindings[39];
        this.llRemark = (android.widget.LinearLayout) bindings[50];
        this.llReportSmallType = (android.widget.LinearLayout) bindings[37];
        this.llRoomSign = (android.widget.LinearLayout) bindings[27];
        this.llSuggest = (android.widget.LinearLayout) bindings[8];
        this.llType = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag below attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.rbComplaints1 = (android.widget.RadioButton) bindings[10];
        this.rbComplaints2 = (android.widget.RadioButton) bindings[11];
        this.rbFees1 = (android.widget.RadioButton) bindings[44];
        this.rbFees2 = (android.widget.RadioButton) bindings[45];
        this.rbFrom1 = (android.widget.RadioButton) bindings[3];
        this.rbFrom2 = (android.widget.RadioButton) bindings[4];
        this.rbResponsible1 = (android.widget.RadioButton) bindings[34];
        this.rbResponsible2 = (android.widget.RadioButton) bindings[35];
        this.rbType1 = (android.widget.RadioButton) bindings[6];
        this.rbType2 = (android.widget.RadioButton) bindings[7];
        this.rbCategory1 = (RadioButton) bindings[14];
        this.rbCategory2 = (RadioButton) bindings[15];
        this.rbCategory3 = (RadioButton) bindings[16];
        this.rgComplaints = (android.widget.RadioGroup) bindings[9];
        this.rgFees = (android.widget.RadioGroup) bindings[43];
        this.rgFrom = (android.widget.RadioGroup) bindings[2];
        this.rgResponsible = (android.widget.RadioGroup) bindings[33];
        this.rgType = (android.widget.RadioGroup) bindings[5];
        this.rgCategory = (RadioGroup) bindings[13];
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[55];
        this.tvAreaFunction = (android.widget.TextView) bindings[22];
        this.tvAreaName = (android.widget.TextView) bindings[18];
        this.tvAreaPosition = (android.widget.TextView) bindings[20];
        this.tvAssistantMan = (android.widget.TextView) bindings[49];
        this.tvDealTime = (android.widget.TextView) bindings[42];
        this.tvDeviceName = (android.widget.TextView) bindings[25];
        this.tvDispatchUser = (android.widget.TextView) bindings[47];
        this.tvReportBigType = (android.widget.TextView) bindings[36];
        this.tvReportLevel = (android.widget.TextView) bindings[40];
        this.tvReportSmallType = (android.widget.TextView) bindings[38];
        this.tvRoomSign = (android.widget.TextView) bindings[28];
        this.tvTime = (android.widget.TextView) bindings[41];
        this.tvViewName = (android.widget.TextView) bindings[24];
        setRootTag(root);
        // Runs last because it dereferences titleBar and schedules the first rebind, both of which
        // need every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone, dropping any title bar bit; the title bar is refreshed by its
            // own invalidateAll in the next call.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the pass that call schedules finds
        // both bindings dirty.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; only when they are zero does the answer
            // depend on the title bar. For example, flags of 0 with a dirty title bar still return
            // true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything; there are no variable fields
        // here.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included title bar, so the child does not keep a different
        // owner from this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeTitleBar(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of the title bar returns false here.
        if (fieldId == BR._all) {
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
        synchronized (this) {
            // Snapshot and zero under the lock, so a flag set while the pass runs remains for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, so the child is current when
        // this method returns.
        executeBindingsOn(titleBar);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(56);
        // Index 0 names the parent slot (the root), the string array holds the include's layout
        // name, slot 1 receives its binding, and the layout id tells mapBindings which binding to
        // create.
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{tw.pelrolio.android.R.layout.include_title_bar});
        sparseIdViews = new android.util.SparseIntArray();
        // Each put ties a view id to the slot that the constructor casts; for example,
        // et_report_phone at 30 becomes etReportPhone. Changing an index here needs the matching
        // cast, and possibly the slot count of 56, to change with it.
        sparseIdViews.put(tw.pelrolio.android.R.id.rg_report_from, 2);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_from_1, 3);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_from_2, 4);
        sparseIdViews.put(tw.pelrolio.android.R.id.rg_report_type, 5);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_type_1, 6);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_type_2, 7);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_tousu, 8);
        sparseIdViews.put(tw.pelrolio.android.R.id.rg_report_complaints, 9);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_complaints_1, 10);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_complaints_2, 11);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_type, 12);
        sparseIdViews.put(tw.pelrolio.android.R.id.rg_type, 13);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_type1, 14);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_type2, 15);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_type3, 16);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_area_name, 17);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_area_name, 18);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_area_position, 19);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_area_position, 20);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_area_function, 21);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_area_function, 22);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_device, 23);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_view_name, 24);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_device_name, 25);
        sparseIdViews.put(tw.pelrolio.android.R.id.im_clean, 26);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_room_sign, 27);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_room_sign, 28);
        sparseIdViews.put(tw.pelrolio.android.R.id.et_report_person, 29);
        sparseIdViews.put(tw.pelrolio.android.R.id.et_report_phone, 30);
        sparseIdViews.put(tw.pelrolio.android.R.id.et_report_content, 31);
        sparseIdViews.put(tw.pelrolio.android.R.id.btn_iat, 32);
        sparseIdViews.put(tw.pelrolio.android.R.id.rg_report_responsible, 33);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_responsible_1, 34);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_report_responsible_2, 35);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_report_big_type, 36);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_report_small_type, 37);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_report_small_type, 38);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_level, 39);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_report_level, 40);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_time, 41);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_deal_time, 42);
        sparseIdViews.put(tw.pelrolio.android.R.id.rg_fees, 43);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_fees_1, 44);
        sparseIdViews.put(tw.pelrolio.android.R.id.rb_fees_2, 45);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_dispatch_user, 46);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_dispatch_user, 47);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_assistant_man, 48);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_assistant_man, 49);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_remark, 50);
        sparseIdViews.put(tw.pelrolio.android.R.id.ed_remark, 51);
        sparseIdViews.put(tw.pelrolio.android.R.id.btn_camera, 52);
        sparseIdViews.put(tw.pelrolio.android.R.id.btn_submit, 53);
        sparseIdViews.put(tw.pelrolio.android.R.id.btn_local, 54);
        sparseIdViews.put(tw.pelrolio.android.R.id.rv_main, 55);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
