/*
 * Holds typed references to the sixteen mapped views of one check-point row and adds two count
 * badges built in code. The id table assigns each view a slot, and the constructor copies slots 1
 * to 16 into public fields. It then creates both BadgeView objects from the root's context and
 * points one at the photo area and one at the incident area, so those layouts must already be
 * assigned. Bindings follow one dirty bit: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without writing to any view or badge.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_secure_un_point: direct references to the views the code uses, looked up once.
 */
public class ItemSecureUnPointBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 16 follow the field order below; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.layout_point, 1);
        sViewsWithIds.put(R.id.tv_point_name, 2);
        sViewsWithIds.put(R.id.iv_check_type, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.tv_scan, 5);
        sViewsWithIds.put(R.id.tv_addr, 6);
        sViewsWithIds.put(R.id.layout_photo, 7);
        sViewsWithIds.put(R.id.iv_picture, 8);
        sViewsWithIds.put(R.id.layout_regist, 9);
        sViewsWithIds.put(R.id.tv_regist_state, 10);
        sViewsWithIds.put(R.id.layout_incident, 11);
        sViewsWithIds.put(R.id.tv_incident_state, 12);
        sViewsWithIds.put(R.id.layout_unqualified, 13);
        sViewsWithIds.put(R.id.tv_unqualified_state, 14);
        sViewsWithIds.put(R.id.layout_standard, 15);
        sViewsWithIds.put(R.id.tv_standard_state, 16);
    }

    @NonNull
    public final android.widget.LinearLayout layoutPoint;
    @NonNull
    public final android.widget.TextView tvPointName;
    @NonNull
    public final android.widget.ImageView ivCheckType;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.TextView tvScan;
    @NonNull
    public final android.widget.TextView tvAddr;
    @NonNull
    public final android.widget.LinearLayout layoutPhoto;
    @NonNull
    public final android.widget.ImageView ivPicture;
    @NonNull
    public final android.widget.LinearLayout layoutRegist;
    @NonNull
    public final android.widget.TextView tvRegistState;
    @NonNull
    public final android.widget.LinearLayout layoutIncident;
    @NonNull
    public final android.widget.TextView tvIncidentState;
    @NonNull
    public final android.widget.LinearLayout layoutUnqualified;
    @NonNull
    public final android.widget.TextView tvUnqualifiedState;
    @NonNull
    public final android.widget.LinearLayout layoutStandard;
    @NonNull
    public final android.widget.TextView tvStandardState;
    /** Count badges drawn over the photo and incident areas (made here, as BadgeView has no XML form). */
    @NonNull
    public final tw.pelrolio.android.view.BadgeView badgeFile;
    @NonNull
    public final tw.pelrolio.android.view.BadgeView badgeIncident;

    public ItemSecureUnPointBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the root plus sixteen mapped ids. The root is only untagged on the next line and
        // is not kept in any field.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast must match the widget type in the layout; a mismatch throws ClassCastException
        // while the row is being built.
        this.layoutPoint = (android.widget.LinearLayout) bindings[1];
        this.tvPointName = (android.widget.TextView) bindings[2];
        this.ivCheckType = (android.widget.ImageView) bindings[3];
        this.ivScan = (android.widget.ImageView) bindings[4];
        this.tvScan = (android.widget.TextView) bindings[5];
        this.tvAddr = (android.widget.TextView) bindings[6];
        this.layoutPhoto = (android.widget.LinearLayout) bindings[7];
        this.ivPicture = (android.widget.ImageView) bindings[8];
        this.layoutRegist = (android.widget.LinearLayout) bindings[9];
        this.tvRegistState = (android.widget.TextView) bindings[10];
        this.layoutIncident = (android.widget.LinearLayout) bindings[11];
        this.tvIncidentState = (android.widget.TextView) bindings[12];
        this.layoutUnqualified = (android.widget.LinearLayout) bindings[13];
        this.tvUnqualifiedState = (android.widget.TextView) bindings[14];
        this.layoutStandard = (android.widget.LinearLayout) bindings[15];
        this.tvStandardState = (android.widget.TextView) bindings[16];
        // The badges are not part of the mapped array, so they take no slot and do not count
        // toward the 17.
        this.badgeFile = new tw.pelrolio.android.view.BadgeView(root.getContext());
        // layoutPhoto must already be set here, which is why the badges are built after all the
        // casts.
        this.badgeFile.setTargetView(this.layoutPhoto);
        this.badgeIncident = new tw.pelrolio.android.view.BadgeView(root.getContext());
        // layoutIncident is assigned above, so the target passed here is never null.
        this.badgeIncident.setTargetView(this.layoutIncident);
        // Attaches this binding to the root after every field is ready, then starts the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to bit 0, the only one this binding reads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run at least once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards the owner to the base class; no views here depend on it.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view content or badge count is written here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but Java still sets it to all ones right after the super call, before the
     * constructor body runs. invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
