/*
 * Looks up twelve TextViews of a family member row once, from the row's root view, and exposes
 * them as public final fields for callers to fill. The ids are listed in alphabetical order of
 * their names, and each id is given the next slot, from 1 to 12. The root takes slot 0; the
 * constructor uses it but keeps no field for it. One dirty flag, read and written under the
 * instance lock, records whether a rebind is pending. executeBindings only clears that flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_family: direct references to the views the code uses, looked up once.
 */
public class ItemFamilyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of this list, not the order of the views in the
        // layout. tv_birthday is the first entry, so it gets slot 1 even if it sits lower on
        // screen.
        sViewsWithIds.put(R.id.tv_birthday, 1);
        sViewsWithIds.put(R.id.tv_interests, 2);
        sViewsWithIds.put(R.id.tv_member_name, 3);
        sViewsWithIds.put(R.id.tv_memo, 4);
        sViewsWithIds.put(R.id.tv_mobile_phone, 5);
        sViewsWithIds.put(R.id.tv_nationality, 6);
        sViewsWithIds.put(R.id.tv_paper_code, 7);
        sViewsWithIds.put(R.id.tv_paper_name, 8);
        sViewsWithIds.put(R.id.tv_relationship_name, 9);
        sViewsWithIds.put(R.id.tv_room_sign, 10);
        sViewsWithIds.put(R.id.tv_sex, 11);
        sViewsWithIds.put(R.id.tv_work_unit, 12);
    }

    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvInterests;
    @NonNull
    public final android.widget.TextView tvMemberName;
    @NonNull
    public final android.widget.TextView tvMemo;
    @NonNull
    public final android.widget.TextView tvMobilePhone;
    @NonNull
    public final android.widget.TextView tvNationality;
    @NonNull
    public final android.widget.TextView tvPaperCode;
    @NonNull
    public final android.widget.TextView tvPaperName;
    @NonNull
    public final android.widget.TextView tvRelationshipName;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvWorkUnit;

    public ItemFamilyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 13 slots: the root plus the twelve mapped ids. The root in slot 0 is cast
        // only to View and its tag is cleared, so the root element may be any view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // A cast fails with ClassCastException if the layout element with that id is not a
        // TextView.
        this.tvBirthday = (android.widget.TextView) bindings[1];
        this.tvInterests = (android.widget.TextView) bindings[2];
        this.tvMemberName = (android.widget.TextView) bindings[3];
        this.tvMemo = (android.widget.TextView) bindings[4];
        this.tvMobilePhone = (android.widget.TextView) bindings[5];
        this.tvNationality = (android.widget.TextView) bindings[6];
        this.tvPaperCode = (android.widget.TextView) bindings[7];
        this.tvPaperName = (android.widget.TextView) bindings[8];
        this.tvRelationshipName = (android.widget.TextView) bindings[9];
        this.tvRoomSign = (android.widget.TextView) bindings[10];
        this.tvSex = (android.widget.TextView) bindings[11];
        this.tvWorkUnit = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Done last, after the root is tagged and all fields are assigned, so the rebind it
        // schedules finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; only bit 0 is set here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that guards every write to it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag that invalidateAll set. Nothing else happens, so the views keep
            // whatever callers put in them.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the first invalidateAll, so the binding reports pending work from the
     * moment it is built.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
