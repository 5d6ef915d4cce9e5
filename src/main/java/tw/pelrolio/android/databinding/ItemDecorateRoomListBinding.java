/*
 * Binds the item_decorate_room_list layout, exposing the root's sixteen child views plus two badge
 * views that are built in code. mapBindings fills a seventeen-slot array from the id-to-slot
 * table, with the root in slot 0. The constructor copies every slot into a final field, creates
 * fileBadge and incidentBadge using the root's context, and points each badge at a layout taken
 * from the array. It then tags the root and marks the binding dirty. mDirtyFlags is shared under a
 * lock on this, and executeBindings only clears it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_decorate_room_list.
 */
public class ItemDecorateRoomListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null: there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen ids, each given one slot from 1 to 16. The array size of 17 passed to
        // mapBindings must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.pass_count_layout, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.apply_date_layout, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cust_name_text, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.point_name_text, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cust_phone_text, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.apply_time_text, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.pass_count_text, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.scan_image, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.scan_text, 9);
        // item_layout takes slot 10 here, so any code that relies on slot order must follow this
        // table rather than the field list.
        sViewsWithIds.put(tw.pelrolio.android.R.id.item_layout, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.apply_date_detail_layout, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.pass_count_detail_layout, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.scan_layout, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.camera_layout, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.incident_layout, 15);
        // Slot 16 is the last slot; a new view would take slot 17 and raise the size to 18.
        sViewsWithIds.put(tw.pelrolio.android.R.id.complete_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout passCountLayout;
    @NonNull
    public final android.widget.LinearLayout applyDateLayout;
    @NonNull
    public final android.widget.TextView custNameText;
    @NonNull
    public final android.widget.TextView pointNameText;
    @NonNull
    public final android.widget.TextView custPhoneText;
    @NonNull
    public final android.widget.TextView applyTimeText;
    @NonNull
    public final android.widget.TextView passCountText;
    @NonNull
    public final android.widget.ImageView scanImage;
    @NonNull
    public final android.widget.TextView scanText;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.LinearLayout applyDateDetailLayout;
    @NonNull
    public final android.widget.LinearLayout passCountDetailLayout;
    @NonNull
    public final android.widget.LinearLayout scanLayout;
    @NonNull
    public final android.widget.LinearLayout cameraLayout;
    @NonNull
    public final android.widget.LinearLayout incidentLayout;
    @NonNull
    public final android.widget.LinearLayout completeLayout;
    /** Count badge drawn over cameraLayout (made here, as BadgeView has no XML form). */
    @NonNull
    public final tw.pelrolio.android.view.BadgeView fileBadge;
    /** Count badge drawn over incidentLayout (made here, as BadgeView has no XML form). */
    @NonNull
    public final tw.pelrolio.android.view.BadgeView incidentBadge;

    public ItemDecorateRoomListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, in line with onFieldChange.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once. For example, camera_layout goes to bindings[14] and
        // incident_layout to bindings[15].
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to pick out the root.
        this.mboundView0.setTag(null);
        this.passCountLayout = (android.widget.LinearLayout) bindings[1];
        this.applyDateLayout = (android.widget.LinearLayout) bindings[2];
        this.custNameText = (android.widget.TextView) bindings[3];
        this.pointNameText = (android.widget.TextView) bindings[4];
        this.custPhoneText = (android.widget.TextView) bindings[5];
        this.applyTimeText = (android.widget.TextView) bindings[6];
        this.passCountText = (android.widget.TextView) bindings[7];
        // Slot 8 is cast to ImageView, so the view with that id must be an ImageView in the layout
        // or this cast throws.
        this.scanImage = (android.widget.ImageView) bindings[8];
        this.scanText = (android.widget.TextView) bindings[9];
        // A LinearLayout child with id item_layout, separate from the root in mboundView0.
        this.itemLayout = (android.widget.LinearLayout) bindings[10];
        this.applyDateDetailLayout = (android.widget.LinearLayout) bindings[11];
        this.passCountDetailLayout = (android.widget.LinearLayout) bindings[12];
        this.scanLayout = (android.widget.LinearLayout) bindings[13];
        // Must be assigned before the badge setup below, which reads this field.
        this.cameraLayout = (android.widget.LinearLayout) bindings[14];
        this.incidentLayout = (android.widget.LinearLayout) bindings[15];
        // All seventeen slots are now copied into fields.
        this.completeLayout = (android.widget.LinearLayout) bindings[16];
        // The badges come from no slot in the array, because they are created here with the root's
        // context. Each is created only after its target field has been assigned, and moving these
        // lines above the bindings[14] or bindings[15] assignments would read an unassigned final
        // field.
        this.fileBadge = new tw.pelrolio.android.view.BadgeView(root.getContext());
        this.fileBadge.setTargetView(this.cameraLayout);
        this.incidentBadge = new tw.pelrolio.android.view.BadgeView(root.getContext());
        // Each badge gets its own target, so the two counts stay on separate layouts.
        this.incidentBadge.setTargetView(this.incidentLayout);
        // Stores the binding on root for later lookup from the view.
        setRootTag(root);
        // Lowers the flags from all ones to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock on this, the same lock the readers take.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; the actual rebind is deferred.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock; no view, badge included, is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
