/*
 * Holds typed references to the root and thirteen views of one order row, resolved together in one
 * walk of the inflated tree. mapBindings fills a fourteen-slot array using the id-to-slot table,
 * and the constructor casts each slot into its field. It then attaches itself to the root and
 * requests a first rebind. No variables or expressions are bound, so every rebind only clears
 * mDirtyFlags and writes nothing into the views.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * One order to close.
 */
public class ItemReportCloseBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13; adding a view needs a new entry here, a larger count in
        // mapBindings and a new cast below, kept in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.detail_view, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.number_view, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tou_su_view, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.type_view, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.comm_name_view, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.organ_name_view, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.region_or_room_name_view, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.room_sign_view, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.place_view, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.content_view, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.reserve_date_view, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.deal_man_view, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.phone_view, 13);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout detailView;
    @NonNull
    public final android.widget.TextView numberView;
    @NonNull
    public final android.widget.TextView touSuView;
    @NonNull
    public final android.widget.TextView typeView;
    @NonNull
    public final android.widget.TextView commNameView;
    @NonNull
    public final android.widget.TextView organNameView;
    @NonNull
    public final android.widget.TextView regionOrRoomNameView;
    @NonNull
    public final android.widget.TextView roomSignView;
    @NonNull
    public final android.widget.TextView placeView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView reserveDateView;
    @NonNull
    public final android.widget.TextView dealManView;
    @NonNull
    public final android.widget.ImageView phoneView;

    public ItemReportCloseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the root in slot 0 plus the thirteen mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // detailView is a LinearLayout container in slot 1, distinct from the root.
        this.detailView = (android.widget.LinearLayout) bindings[1];
        this.numberView = (android.widget.TextView) bindings[2];
        this.touSuView = (android.widget.TextView) bindings[3];
        this.typeView = (android.widget.TextView) bindings[4];
        this.commNameView = (android.widget.TextView) bindings[5];
        this.organNameView = (android.widget.TextView) bindings[6];
        this.regionOrRoomNameView = (android.widget.TextView) bindings[7];
        this.roomSignView = (android.widget.TextView) bindings[8];
        this.placeView = (android.widget.TextView) bindings[9];
        this.contentView = (android.widget.TextView) bindings[10];
        this.reserveDateView = (android.widget.TextView) bindings[11];
        this.dealManView = (android.widget.TextView) bindings[12];
        // Slot 13 is an ImageView, unlike the TextViews in slots 2 to 12; the cast fails if the
        // layout changes that view's type.
        this.phoneView = (android.widget.ImageView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flag.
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
     * Any id is reported as set, and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Delegates only; the base class uses the owner to decide when a scheduled rebind may run.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read under the lock into a local and the shared flag is zeroed; no view is
        // written afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
