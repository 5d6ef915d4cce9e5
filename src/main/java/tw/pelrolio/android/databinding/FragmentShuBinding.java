/*
 * Gives fragment code typed, final references to the views of one detail layout, found in a single
 * walk of the inflated tree. The static table assigns each view id a fixed slot. The constructor
 * asks the data-binding base class to fill an array by those slots, then casts each slot into its
 * field. No variables or observable fields are bound, so the dirty-flag methods only record
 * whether a rebind pass is pending, and executeBindings just clears that record. The inflated root
 * must hold views whose classes match the casts, or construction throws ClassCastException.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Work-order detail page.
 */
public class FragmentShuBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because no included layouts are mapped; the constructor passes it to mapBindings as it
     * is.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to the index in the bindings array where mapBindings stores that view;
     * index 0 is kept for the root, so numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the constructor reads: ll_title goes to slot 1 and
        // comes back as bindings[1] into llTitle. Changing only one side puts the wrong view in a
        // field or throws ClassCastException.
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_title, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_status, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_code, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_info, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_masked_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_phone, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_contact, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_location, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_area, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_position, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_function, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_equipment, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_device, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_source, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_deal_date, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_level, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_person, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_worker, 22);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user, 23);
        // SparseIntArray keeps only the last value put for a key, so putting an id twice would
        // leave the earlier slot empty and its field null.
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_complaint, 24);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_complaint, 25);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_responsibility, 26);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_responsibility, 27);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_duty, 28);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cause, 29);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_hour, 30);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee, 31);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_note, 32);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_content, 33);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_content, 34);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_msg, 35);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_msg, 36);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_count, 37);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_optional, 38);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_photo_path, 39);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_preview_path, 40);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sign_path, 41);
        sViewsWithIds.put(tw.pelrolio.android.R.id.iv_image, 42);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_pictures, 43);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_files, 44);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_buttons, 45);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_call, 46);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_follow, 47);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_deal, 48);
        // The highest slot is 49, which is why the constructor asks mapBindings for an array of
        // length 50.
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_close, 49);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each public view field is final and assigned exactly once in the constructor, from the slot
     * its id maps to.
     */
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvMaskedName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvRoom;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvPosition;
    @NonNull
    public final android.widget.TextView tvFunction;
    @NonNull
    public final android.widget.TextView tvEquipment;
    @NonNull
    public final android.widget.TextView tvDevice;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvDealDate;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvPerson;
    @NonNull
    public final android.widget.TextView tvWorker;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    public final android.widget.LinearLayout llComplaint;
    @NonNull
    public final android.widget.TextView tvComplaint;
    @NonNull
    public final android.widget.LinearLayout llResponsibility;
    @NonNull
    public final android.widget.TextView tvResponsibility;
    @NonNull
    public final android.widget.TextView tvDuty;
    @NonNull
    public final android.widget.TextView tvCause;
    @NonNull
    public final android.widget.TextView tvHour;
    @NonNull
    public final android.widget.TextView tvFee;
    @NonNull
    public final android.widget.TextView tvNote;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.LinearLayout llMsg;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.LinearLayout llCount;
    @NonNull
    public final android.widget.LinearLayout llOptional;
    @NonNull
    public final android.widget.TextView tvPhotoPath;
    @NonNull
    public final android.widget.TextView tvPreviewPath;
    @NonNull
    public final android.widget.TextView tvSignPath;
    @NonNull
    public final android.widget.ImageView ivImage;
    /**
     * The cast in the constructor requires rv_pictures to be a support-library RecyclerView or a
     * subclass of it.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPictures;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFiles;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.Button btnFollow;
    @NonNull
    public final android.widget.Button btnDeal;
    @NonNull
    public final android.widget.Button btnClose;

    /**
     * The third argument to super is the number of observable local fields. It is zero here, which
     * matches onFieldChange rejecting every change.
     */
    public FragmentShuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once and stores each view whose id is in
        // sViewsWithIds at its mapped index, with the root at index 0. An id that is absent from
        // the layout leaves its entry null, and the matching field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.llTitle = (android.widget.LinearLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[3];
        this.tvCode = (android.widget.TextView) bindings[4];
        this.llInfo = (android.widget.LinearLayout) bindings[5];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvMaskedName = (android.widget.TextView) bindings[7];
        this.tvPhone = (android.widget.TextView) bindings[8];
        this.tvContact = (android.widget.TextView) bindings[9];
        this.tvRoom = (android.widget.TextView) bindings[10];
        this.tvLocation = (android.widget.TextView) bindings[11];
        this.tvArea = (android.widget.TextView) bindings[12];
        this.tvPosition = (android.widget.TextView) bindings[13];
        this.tvFunction = (android.widget.TextView) bindings[14];
        this.tvEquipment = (android.widget.TextView) bindings[15];
        this.tvDevice = (android.widget.TextView) bindings[16];
        this.tvSource = (android.widget.TextView) bindings[17];
        this.tvTime = (android.widget.TextView) bindings[18];
        this.tvDealDate = (android.widget.TextView) bindings[19];
        this.tvLevel = (android.widget.TextView) bindings[20];
        this.tvPerson = (android.widget.TextView) bindings[21];
        this.tvWorker = (android.widget.TextView) bindings[22];
        this.tvUser = (android.widget.TextView) bindings[23];
        this.llComplaint = (android.widget.LinearLayout) bindings[24];
        this.tvComplaint = (android.widget.TextView) bindings[25];
        this.llResponsibility = (android.widget.LinearLayout) bindings[26];
        this.tvResponsibility = (android.widget.TextView) bindings[27];
        this.tvDuty = (android.widget.TextView) bindings[28];
        this.tvCause = (android.widget.TextView) bindings[29];
        this.tvHour = (android.widget.TextView) bindings[30];
        this.tvFee = (android.widget.TextView) bindings[31];
        this.tvNote = (android.widget.TextView) bindings[32];
        this.llContent = (android.widget.LinearLayout) bindings[33];
        this.tvContent = (android.widget.TextView) bindings[34];
        this.llMsg = (android.widget.LinearLayout) bindings[35];
        this.tvMsg = (android.widget.TextView) bindings[36];
        this.llCount = (android.widget.LinearLayout) bindings[37];
        this.llOptional = (android.widget.LinearLayout) bindings[38];
        this.tvPhotoPath = (android.widget.TextView) bindings[39];
        this.tvPreviewPath = (android.widget.TextView) bindings[40];
        this.tvSignPath = (android.widget.TextView) bindings[41];
        this.ivImage = (android.widget.ImageView) bindings[42];
        this.rvPictures = (android.support.v7.widget.RecyclerView) bindings[43];
        this.rvFiles = (android.support.v7.widget.RecyclerView) bindings[44];
        this.llButtons = (android.widget.LinearLayout) bindings[45];
        this.btnCall = (android.widget.Button) bindings[46];
        this.btnFollow = (android.widget.Button) bindings[47];
        this.btnDeal = (android.widget.Button) bindings[48];
        this.btnClose = (android.widget.Button) bindings[49];
        // Stores this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Leaves exactly one pending pass after construction, replacing the all-ones start value
        // with bit 0.
        invalidateAll();
    }

    /**
     * Sets the flags under the lock on this, then calls requestRebind outside the lock, which
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set earlier are dropped in favour of the
                // single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll, or from construction, until executeBindings resets the
     * flags; the lock makes the read consistent with those writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and any value, including null, and stores nothing, because the
     * layout binds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only forwards the owner to the base class; this binding adds no behaviour tied to it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every change because no observable fields were registered, so nothing
     * outside invalidateAll can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * One binding pass. Since no view values are bound, resetting the flags under the lock is the
     * whole effect. An invalidateAll that arrives after this point starts a new pending pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
