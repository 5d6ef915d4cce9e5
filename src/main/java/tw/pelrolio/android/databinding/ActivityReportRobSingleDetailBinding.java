/*
 * Holds direct references to the many views of a detail screen: a title bar include plus 27 id'd
 * views (text fields, an edit box, a list, radio groups and buttons), all resolved once in the
 * constructor. Apart from the include, no view gets a value from this binding. The dirty-flag
 * methods only track whether a pass is due and pass each pass, invalidation, pending check and
 * lifecycle owner on to the title bar's binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Detail of an order in the pool, with the grab form.
 */
public class ActivityReportRobSingleDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots: 0 is the outer view, 1 is the title bar include, and 2 to 28 are the
        // id'd views. The count here and in mapBindings must cover slot 28, so it is one more than
        // the highest slot.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow field order one to one. A new id'd view needs a put here, a field, a cast
        // in the constructor and a larger slot count.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_num, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_source, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user_name, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_contact, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_name, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_incident_date, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reserve_time, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fees, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_complaint, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_public_area, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_area, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_position, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_function, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_equipment, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_content, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_rob_single, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_report, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_category, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_compliant, 22);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_complaints1, 23);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_complaints2, 24);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_responsible1, 25);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_responsible2, 26);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_call, 27);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_rob, 28);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stays a separate binding object for the included layout. The methods below call it without a
     * null check, so slot 1 must resolve to a binding.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    /**
     * tvReportNum through tvComplaint, slots 2 to 11, are plain TextViews. executeBindings writes
     * nothing to them, so their text comes from whoever holds this binding.
     */
    @NonNull
    public final android.widget.TextView tvReportNum;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvRoomName;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvIncidentDate;
    @NonNull
    public final android.widget.TextView tvReserveTime;
    @NonNull
    public final android.widget.TextView tvFees;
    @NonNull
    public final android.widget.TextView tvComplaint;
    /**
     * llPublicArea is held as a LinearLayout. No visibility or child handling is done for it here.
     */
    @NonNull
    public final android.widget.LinearLayout llPublicArea;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvPosition;
    @NonNull
    public final android.widget.TextView tvFunction;
    @NonNull
    public final android.widget.TextView tvEquipment;
    /**
     * The only editable text field on this screen, slot 17.
     */
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout llRobSingle;
    /**
     * rgReport and rgCompliant are held as RadioGroups. The four radio buttons after them are also
     * held one by one, so their checked state can be read or set without searching the group.
     */
    @NonNull
    public final android.widget.RadioGroup rgReport;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.RadioGroup rgCompliant;
    @NonNull
    public final android.widget.RadioButton rbComplaints1;
    @NonNull
    public final android.widget.RadioButton rbComplaints2;
    @NonNull
    public final android.widget.RadioButton rbResponsible1;
    @NonNull
    public final android.widget.RadioButton rbResponsible2;
    /**
     * No click listeners are attached in this binding. btnCall and btnRob, slots 27 and 28, are
     * exposed so handlers can be set on them directly.
     */
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.Button btnRob;

    /**
     * Each cast must match the view type the layout puts in that slot. A mismatch throws
     * ClassCastException when the binding is built.
     */
    public ActivityReportRobSingleDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvReportNum = (android.widget.TextView) bindings[2];
        this.tvSource = (android.widget.TextView) bindings[3];
        this.tvUserName = (android.widget.TextView) bindings[4];
        this.tvContact = (android.widget.TextView) bindings[5];
        this.tvRoomName = (android.widget.TextView) bindings[6];
        this.tvRoomSign = (android.widget.TextView) bindings[7];
        this.tvIncidentDate = (android.widget.TextView) bindings[8];
        this.tvReserveTime = (android.widget.TextView) bindings[9];
        this.tvFees = (android.widget.TextView) bindings[10];
        this.tvComplaint = (android.widget.TextView) bindings[11];
        this.llPublicArea = (android.widget.LinearLayout) bindings[12];
        this.tvArea = (android.widget.TextView) bindings[13];
        this.tvPosition = (android.widget.TextView) bindings[14];
        this.tvFunction = (android.widget.TextView) bindings[15];
        this.tvEquipment = (android.widget.TextView) bindings[16];
        this.etContent = (android.widget.EditText) bindings[17];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[18];
        this.llRobSingle = (android.widget.LinearLayout) bindings[19];
        this.rgReport = (android.widget.RadioGroup) bindings[20];
        this.tvCategory = (android.widget.TextView) bindings[21];
        this.rgCompliant = (android.widget.RadioGroup) bindings[22];
        this.rbComplaints1 = (android.widget.RadioButton) bindings[23];
        this.rbComplaints2 = (android.widget.RadioButton) bindings[24];
        this.rbResponsible1 = (android.widget.RadioButton) bindings[25];
        this.rbResponsible2 = (android.widget.RadioButton) bindings[26];
        this.btnCall = (android.widget.Button) bindings[27];
        this.btnRob = (android.widget.Button) bindings[28];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, the bit just above field bit 0 reserved by the count 1 given to
                // super.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock first. Only when they are zero is the included title
     * bar asked.
     */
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

    /**
     * With no declared variables, every variableId is accepted and its value discarded.
     */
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
        // Only local field 0 with fieldId 0 counts. It sets bit 0 (0x1) and returns true, and
        // every other pair returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed inside the lock, so a change arriving during the pass
            // sets a new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
