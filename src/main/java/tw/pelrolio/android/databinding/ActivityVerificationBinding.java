/*
 * Holds direct references to the views of a layout made of a LinearLayout root with one EditText,
 * one TextView and one Button, all found once by id in the constructor. The layout declares no
 * variables and no observed fields, so mDirtyFlags only records that a first binding pass is
 * pending, and executeBindings just clears it.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of the verification-code screen: code field (b), send-code button (d) and confirm button (a).
 */
public class ActivityVerificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns: et_vcode goes to slot
     * 1, tv_get_vcode to slot 2 and bt_verify to slot 3, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_vcode, 1);
        sViewsWithIds.put(R.id.tv_get_vcode, 2);
        sViewsWithIds.put(R.id.bt_verify, 3);
    }

    private final LinearLayout mboundView0;
    public final EditText b;
    public final TextView d;
    public final Button a;
    private long mDirtyFlags = -1L;

    public ActivityVerificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the count of observed local fields. With none, onFieldChange has nothing
        // to route and always returns false.
        super(bindingComponent, root, 0);
        // Size 4 covers the root at slot 0 plus the three views with ids. sIncludes is null
        // because no layout is included.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.b = (EditText) bindings[1];
        this.d = (TextView) bindings[2];
        this.a = (Button) bindings[3];
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
