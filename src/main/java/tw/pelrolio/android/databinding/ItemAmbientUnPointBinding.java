/*
 * Exposes the views of one item by id, then adds second names for several of them and creates two
 * badge views that are not part of the inflated tree. The constructor fills nineteen slots through
 * mapBindings and casts each into a field. It then points every alias field at a view it already
 * holds, builds the badges with the root's context and attaches each badge to a container. The
 * rebind cycle binds no data: invalidateAll raises the dirty flag and executeBindings only clears
 * it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_ambient_un_point: direct references to the views the code uses, looked up once.
 */
public class ItemAmbientUnPointBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 in registration order, with slot 0 reserved for the root. Only the fields
        // assigned from bindings correspond to these ids; the alias fields have no slot of their
        // own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_point, 1);
        sViewsWithIds.put(R.id.iv_check_type, 2);
        sViewsWithIds.put(R.id.tv_point_name, 3);
        sViewsWithIds.put(R.id.layout_scan, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.tv_scan, 6);
        sViewsWithIds.put(R.id.tv_addr, 7);
        sViewsWithIds.put(R.id.layout_photo, 8);
        sViewsWithIds.put(R.id.iv_picture, 9);
        sViewsWithIds.put(R.id.layout_register, 10);
        sViewsWithIds.put(R.id.tv_register, 11);
        sViewsWithIds.put(R.id.layout_incident, 12);
        sViewsWithIds.put(R.id.tv_incident, 13);
        sViewsWithIds.put(R.id.layout_unqualified_ledger, 14);
        sViewsWithIds.put(R.id.tv_unqualified_ledger, 15);
        sViewsWithIds.put(R.id.layout_recheck, 16);
        sViewsWithIds.put(R.id.layout_finish, 17);
        sViewsWithIds.put(R.id.tv_finish, 18);
        sViewsWithIds.put(R.id.layout_remark, 19);
    }

    @NonNull
    public final android.widget.LinearLayout layoutPoint;
    @NonNull
    public final android.widget.ImageView ivCheckType;
    @NonNull
    public final android.widget.TextView tvPointName;
    @NonNull
    public final android.widget.LinearLayout layoutScan;
    /**
     * Same object as layoutScan, assigned in the constructor rather than looked up, so both names
     * change the same view.
     */
    @NonNull
    public final android.widget.LinearLayout layoutCheck;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.TextView tvScan;
    @NonNull
    public final android.widget.TextView tvAddr;
    /**
     * Refers to the tvAddr view, with no separate lookup.
     */
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.LinearLayout layoutPhoto;
    @NonNull
    public final android.widget.LinearLayout layoutFile;
    @NonNull
    public final android.widget.ImageView ivPicture;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.LinearLayout layoutRegister;
    @NonNull
    public final android.widget.LinearLayout layoutRecord;
    @NonNull
    public final android.widget.TextView tvRegister;
    /**
     * Both this field and tvMark hold the tvRegister view. Text set through any of the three names
     * replaces text set through the others.
     */
    @NonNull
    public final android.widget.TextView tvRegist;
    @NonNull
    public final android.widget.TextView tvMark;
    @NonNull
    public final android.widget.LinearLayout layoutIncident;
    @NonNull
    public final android.widget.TextView tvIncident;
    @NonNull
    public final android.widget.LinearLayout layoutUnqualifiedLedger;
    /**
     * Same object as layoutUnqualifiedLedger; tvUnqualified likewise shares tvUnqualifiedLedger.
     */
    @NonNull
    public final android.widget.LinearLayout layoutDetail;
    @NonNull
    public final android.widget.TextView tvUnqualifiedLedger;
    @NonNull
    public final android.widget.TextView tvUnqualified;
    @NonNull
    public final android.widget.LinearLayout layoutRecheck;
    @NonNull
    public final android.widget.LinearLayout layoutFinish;
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.LinearLayout layoutRemark;
    /** Count badges drawn over the photo and incident areas (made here, as BadgeView has no XML form). */
    @NonNull
    public final tw.pelrolio.android.view.BadgeView badgePhoto;
    @NonNull
    public final tw.pelrolio.android.view.BadgeView badgeFile;
    @NonNull
    public final tw.pelrolio.android.view.BadgeView badgeIncident;

    public ItemAmbientUnPointBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is the root plus slots 1 to 19. Raising the highest slot in the table without raising
        // this would put that slot out of bounds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.layoutPoint = (android.widget.LinearLayout) bindings[1];
        this.ivCheckType = (android.widget.ImageView) bindings[2];
        this.tvPointName = (android.widget.TextView) bindings[3];
        this.layoutScan = (android.widget.LinearLayout) bindings[4];
        this.ivScan = (android.widget.ImageView) bindings[5];
        this.tvScan = (android.widget.TextView) bindings[6];
        this.tvAddr = (android.widget.TextView) bindings[7];
        this.layoutPhoto = (android.widget.LinearLayout) bindings[8];
        this.ivPicture = (android.widget.ImageView) bindings[9];
        this.layoutRegister = (android.widget.LinearLayout) bindings[10];
        this.tvRegister = (android.widget.TextView) bindings[11];
        this.layoutIncident = (android.widget.LinearLayout) bindings[12];
        this.tvIncident = (android.widget.TextView) bindings[13];
        this.layoutUnqualifiedLedger = (android.widget.LinearLayout) bindings[14];
        this.tvUnqualifiedLedger = (android.widget.TextView) bindings[15];
        this.layoutRecheck = (android.widget.LinearLayout) bindings[16];
        this.layoutFinish = (android.widget.LinearLayout) bindings[17];
        this.tvFinish = (android.widget.TextView) bindings[18];
        this.layoutRemark = (android.widget.LinearLayout) bindings[19];
        // The aliases must be assigned after the casts above, because before that the source
        // fields are not yet set. Each alias copies a reference, so no new view is created.
        this.layoutCheck = this.layoutScan;
        this.tvAddress = this.tvAddr;
        this.layoutFile = this.layoutPhoto;
        this.ivPhoto = this.ivPicture;
        this.layoutRecord = this.layoutRegister;
        this.tvRegist = this.tvRegister;
        this.tvMark = this.tvRegister;
        this.layoutDetail = this.layoutUnqualifiedLedger;
        this.tvUnqualified = this.tvUnqualifiedLedger;
        // The badge is built from the root's context and handed layoutPhoto as its target. It is
        // not in the id table, so mapBindings never sees it.
        this.badgePhoto = new tw.pelrolio.android.view.BadgeView(root.getContext());
        this.badgePhoto.setTargetView(this.layoutPhoto);
        // badgeFile is the same instance as badgePhoto, so any change made through badgeFile is a
        // change to badgePhoto.
        this.badgeFile = this.badgePhoto;
        // A second, separate BadgeView targets layoutIncident. It is not shared with either photo
        // field.
        this.badgeIncident = new tw.pelrolio.android.view.BadgeView(root.getContext());
        this.badgeIncident.setTargetView(this.layoutIncident);
        // Runs after the badges are attached, so the binding stored on the root already has every
        // field set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and value and stores none of them, so the views and flags
        // stay as they were.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Delegates unchanged; the base class decides how the owner affects when a rebind runs.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag only. Badge counts and alias fields are left exactly as callers last
            // set them.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first. Since initialisers run right after super returns, the constructor's
     * invalidateAll has replaced this with 1 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
