/*
 * Gives typed access to the ten child views of one pass card item plus its root, resolved in a
 * single pass over the layout when the binding is created. The constructor fills the fields from
 * slot numbers fixed in the static id table, stores this binding as the root's tag and requests a
 * first rebind. No variables or observed fields exist, so the binding cycle comes down to setting
 * and clearing a dirty flag under the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout item_pass_card.
 */
public class ItemPassCardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow table order, e.g. out_enter_button is slot 10; changing a number
        // means changing the matching cast in the constructor.
        sViewsWithIds.put(tw.pelrolio.android.R.id.name_text, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.sex_text, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.photo_image, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.id_card_text, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.certificate_num_text, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.room_name_text, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.build_company_text, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.certificate_date_text, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.certificate_state_text, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.out_enter_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView sexText;
    @NonNull
    public final android.widget.ImageView photoImage;
    @NonNull
    public final android.widget.TextView idCardText;
    @NonNull
    public final android.widget.TextView certificateNumText;
    @NonNull
    public final android.widget.TextView roomNameText;
    @NonNull
    public final android.widget.TextView buildCompanyText;
    @NonNull
    public final android.widget.TextView certificateDateText;
    @NonNull
    public final android.widget.TextView certificateStateText;
    @NonNull
    public final android.widget.Button outEnterButton;

    public ItemPassCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the array size: slot 0 for the root plus the ten ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag, so the root ends up
        // tagged with this binding object.
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.sexText = (android.widget.TextView) bindings[2];
        this.photoImage = (android.widget.ImageView) bindings[3];
        this.idCardText = (android.widget.TextView) bindings[4];
        this.certificateNumText = (android.widget.TextView) bindings[5];
        this.roomNameText = (android.widget.TextView) bindings[6];
        this.buildCompanyText = (android.widget.TextView) bindings[7];
        this.certificateDateText = (android.widget.TextView) bindings[8];
        this.certificateStateText = (android.widget.TextView) bindings[9];
        // Each cast relies on the layout declaring that widget type; a mismatch throws
        // ClassCastException when the binding is built.
        this.outEnterButton = (android.widget.Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind; requestRebind is called only after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing them, and reports every call as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the super call registered zero local fields), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset happen together under the lock, so a concurrent invalidateAll is
            // either seen here or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
