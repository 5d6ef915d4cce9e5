/*
 * Looks up four TextViews of one layout once, through mapBindings and the id-to-slot table, and
 * exposes them as final fields for callers to fill in. The root's tag is cleared, and the root is
 * then tagged with this binding. Pending state lives in one bit of mDirtyFlags, and every method
 * that touches it holds the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_communication_info: direct references to the views the code uses, looked up once.
 */
public class CommunicationInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dep_name, 1);
        sViewsWithIds.put(R.id.tv_mobile_tel, 2);
        sViewsWithIds.put(R.id.tv_role_name, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
    }

    @NonNull
    public final android.widget.TextView tvDepName;
    @NonNull
    public final android.widget.TextView tvMobileTel;
    @NonNull
    public final android.widget.TextView tvRoleName;
    @NonNull
    public final android.widget.TextView tvUserName;

    public CommunicationInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4; the count must equal one more than
        // the highest index in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvDepName = (android.widget.TextView) bindings[1];
        this.tvMobileTel = (android.widget.TextView) bindings[2];
        this.tvRoleName = (android.widget.TextView) bindings[3];
        this.tvUserName = (android.widget.TextView) bindings[4];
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
        // Reports success for any id without storing the value, since the class declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so any change callback is
        // refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
