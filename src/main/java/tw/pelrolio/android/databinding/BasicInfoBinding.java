/*
 * Keeps direct references to the nine text views of a fragment layout, read once from the array
 * that mapBindings builds, so their text can be set without repeated lookups. Slot 0 of that array
 * is the root, whose tag is cleared but which gets no field. Slots 1 to 9 follow the id table.
 * With no layout variables, mDirtyFlags only tracks whether a rebind is pending between
 * invalidateAll and executeBindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_basic_info: direct references to the views the code uses, looked up once.
 */
public class BasicInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot the constructor reads, for example tv_entry_date maps to 8 and
        // fills tvEntryDate.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_sex, 2);
        sViewsWithIds.put(R.id.tv_age, 3);
        sViewsWithIds.put(R.id.tv_dep_name, 4);
        sViewsWithIds.put(R.id.tv_person_role_name, 5);
        sViewsWithIds.put(R.id.tv_education_name, 6);
        sViewsWithIds.put(R.id.tv_person_type_name, 7);
        sViewsWithIds.put(R.id.tv_entry_date, 8);
        sViewsWithIds.put(R.id.tv_formal_date, 9);
    }

    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvDepName;
    @NonNull
    public final android.widget.TextView tvPersonRoleName;
    @NonNull
    public final android.widget.TextView tvEducationName;
    @NonNull
    public final android.widget.TextView tvPersonTypeName;
    @NonNull
    public final android.widget.TextView tvEntryDate;
    @NonNull
    public final android.widget.TextView tvFormalDate;

    public BasicInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers the root in slot 0 plus nine text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Every cast here is to TextView. A view of another class under one of these ids would
        // throw ClassCastException during construction.
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvSex = (android.widget.TextView) bindings[2];
        this.tvAge = (android.widget.TextView) bindings[3];
        this.tvDepName = (android.widget.TextView) bindings[4];
        this.tvPersonRoleName = (android.widget.TextView) bindings[5];
        this.tvEducationName = (android.widget.TextView) bindings[6];
        this.tvPersonTypeName = (android.widget.TextView) bindings[7];
        this.tvEntryDate = (android.widget.TextView) bindings[8];
        this.tvFormalDate = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until executeBindings runs.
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
        // Returns true for every id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are written here. Callers set the text through the public fields.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the super constructor and before the constructor body, so
     * invalidateAll's value of 1 is the one that remains.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
