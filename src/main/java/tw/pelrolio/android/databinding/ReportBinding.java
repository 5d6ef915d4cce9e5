/*
 * Binds the report form layout: a root LinearLayout with an included title bar, a tab strip, four
 * radio groups of two buttons each, text views, edit fields, buttons, an image and a RecyclerView,
 * all kept in final fields. The constructor resolves these into a 35-slot array using the static
 * include and id tables and casts each slot by its number. The only shared mutable state is the
 * synchronized dirtyFlags value: 0x1 when the title bar reports a change, 0x2 after invalidateAll.
 * Every invalidation, pending check, lifecycle and rebind call also reaches the title bar, the
 * only nested binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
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

public class ReportBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root and slot 1 the included title bar; the size 35 covers those two plus the
     * 33 id-mapped views in slots 2 to 34.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(35);
    /**
     * Each radio group comes just before its two buttons in slot order, e.g. the report-from group
     * at 3 with its buttons at 4 and 5; the constructor's casts read these same numbers.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab, 2);
        viewIds.put(R.id.rg_report_from, 3);
        viewIds.put(R.id.rb_report_from_1, 4);
        viewIds.put(R.id.rb_report_from_2, 5);
        viewIds.put(R.id.rg_report_type, 6);
        viewIds.put(R.id.rb_report_type_1, 7);
        viewIds.put(R.id.rb_report_type_2, 8);
        viewIds.put(R.id.rg_report_complaints, 9);
        viewIds.put(R.id.rb_report_complaints_1, 10);
        viewIds.put(R.id.rb_report_complaints_2, 11);
        viewIds.put(R.id.ll_area_name, 12);
        viewIds.put(R.id.tv_area_name, 13);
        viewIds.put(R.id.ll_device, 14);
        viewIds.put(R.id.tv_view_name, 15);
        viewIds.put(R.id.tv_device_name, 16);
        viewIds.put(R.id.im_clean, 17);
        viewIds.put(R.id.ll_room_sign, 18);
        viewIds.put(R.id.tv_room_sign, 19);
        viewIds.put(R.id.et_report_person, 20);
        viewIds.put(R.id.et_report_phone, 21);
        viewIds.put(R.id.et_report_content, 22);
        viewIds.put(R.id.btn_iat, 23);
        viewIds.put(R.id.rg_report_responsible, 24);
        viewIds.put(R.id.rb_report_responsible_1, 25);
        viewIds.put(R.id.rb_report_responsible_2, 26);
        viewIds.put(R.id.tv_report_big_type, 27);
        viewIds.put(R.id.ll_report_small_type, 28);
        viewIds.put(R.id.tv_report_small_type, 29);
        viewIds.put(R.id.tv_time, 30);
        viewIds.put(R.id.tv_deal_time, 31);
        viewIds.put(R.id.btn_camera, 32);
        viewIds.put(R.id.btn_submit, 33);
        viewIds.put(R.id.rv_main, 34);
    }

    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnIat;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText reportContentEdit;
    @NonNull
    public final EditText reportPersonEdit;
    @NonNull
    public final EditText reportPhoneEdit;
    @NonNull
    public final ImageView cleanImage;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout areaNameLayout;
    /**
     * Unlike the other containers here this one is a RelativeLayout, so the cast of slot 14 must
     * stay RelativeLayout if the layout keeps that type.
     */
    @NonNull
    public final RelativeLayout deviceLayout;
    @NonNull
    public final LinearLayout smallTypeLayout;
    @NonNull
    public final LinearLayout roomSignLayout;
    /**
     * Radio buttons come in pairs per group; the 1 and 2 suffixes follow the slot order, e.g.
     * complaintsRadio1 is slot 10 and complaintsRadio2 slot 11.
     */
    @NonNull
    public final RadioButton complaintsRadio1;
    @NonNull
    public final RadioButton complaintsRadio2;
    @NonNull
    public final RadioButton reportFromRadio1;
    @NonNull
    public final RadioButton reportFromRadio2;
    @NonNull
    public final RadioButton responsibleRadio1;
    @NonNull
    public final RadioButton responsibleRadio2;
    @NonNull
    public final RadioButton reportTypeRadio1;
    @NonNull
    public final RadioButton reportTypeRadio2;
    /**
     * The four groups sit in slots 9, 3, 24 and 6, each directly before its two buttons.
     */
    @NonNull
    public final RadioGroup complaintsGroup;
    @NonNull
    public final RadioGroup reportFromGroup;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final RadioGroup reportTypeGroup;
    /**
     * Slot 34, the last one, so the array size of 35 depends on it.
     */
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView areaNameText;
    @NonNull
    public final TextView dealTimeText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView reportBigTypeText;
    @NonNull
    public final TextView reportSmallTypeText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView viewNameText;
    /**
     * Slot 0; private because only the constructor uses it, to reset its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, every bit set, so the binding reports pending work until its first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ReportBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One local field id, 0, is observed: the title bar.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once; every cast below must match the widget type at its slot,
        // or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includes, viewIds);
        this.btnCamera = (Button) bindings[32];
        this.btnIat = (Button) bindings[23];
        this.btnSubmit = (Button) bindings[33];
        this.reportContentEdit = (EditText) bindings[22];
        this.reportPersonEdit = (EditText) bindings[20];
        this.reportPhoneEdit = (EditText) bindings[21];
        this.cleanImage = (ImageView) bindings[17];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar's rebinds to this binding; titleBar has to be assigned before
        // invalidateAll runs at the end of the constructor.
        setContainedBinding(this.titleBar);
        this.areaNameLayout = (LinearLayout) bindings[12];
        this.deviceLayout = (RelativeLayout) bindings[14];
        this.smallTypeLayout = (LinearLayout) bindings[28];
        this.roomSignLayout = (LinearLayout) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is already resolved from the array, so its tag is reset to null.
        this.rootLayout.setTag(null);
        this.complaintsRadio1 = (RadioButton) bindings[10];
        this.complaintsRadio2 = (RadioButton) bindings[11];
        this.reportFromRadio1 = (RadioButton) bindings[4];
        this.reportFromRadio2 = (RadioButton) bindings[5];
        this.responsibleRadio1 = (RadioButton) bindings[25];
        this.responsibleRadio2 = (RadioButton) bindings[26];
        this.reportTypeRadio1 = (RadioButton) bindings[7];
        this.reportTypeRadio2 = (RadioButton) bindings[8];
        this.complaintsGroup = (RadioGroup) bindings[9];
        this.reportFromGroup = (RadioGroup) bindings[3];
        this.responsibleGroup = (RadioGroup) bindings[24];
        this.reportTypeGroup = (RadioGroup) bindings[6];
        this.mainList = (RecyclerView) bindings[34];
        this.tabLayout = (TabLayout) bindings[2];
        this.areaNameText = (TextView) bindings[13];
        this.dealTimeText = (TextView) bindings[31];
        this.deviceNameText = (TextView) bindings[16];
        this.reportBigTypeText = (TextView) bindings[27];
        this.reportSmallTypeText = (TextView) bindings[29];
        this.roomSignText = (TextView) bindings[19];
        this.timeText = (TextView) bindings[30];
        this.viewNameText = (TextView) bindings[15];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit 0x2, dropping any pending 0x1, e.g. 0x3 becomes 0x2.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in 0x1, so a pending 0x2 from invalidateAll remains and the flags become
                // 0x3.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
