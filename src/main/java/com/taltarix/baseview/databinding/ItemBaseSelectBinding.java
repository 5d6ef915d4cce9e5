/*
 * Gives typed access to the four text views of one selection row, found once by id when the
 * binding is built. The static table maps each view id to a slot in the array that mapBindings
 * fills from the inflated tree. Slot 0 holds the root layout and slots 1 to 4 hold the text views.
 * No variables are bound, so the flag methods only track and clear one pending refresh.
 */
package com.taltarix.baseview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltarix.baseview.R;

public class ItemBaseSelectBinding extends ViewDataBinding {
@Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;

    static {
sIncludes = null;
        // Slot numbers must match the casts in the constructor, e.g. tv_report lands in
        // bindings[2] and becomes tvReport.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 1);
        sViewsWithIds.put(R.id.tv_report, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        }

@NonNull
public final TextView tvHint;
@NonNull
public final TextView tvLocation;
@NonNull
public final TextView tvReport;
@NonNull
public final TextView tvText;
    private long mDirtyFlags = -1L;
@NonNull
    private final RelativeLayout rootLayout;
        
public ItemBaseSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                super(bindingComponent, root, 0);
// Five slots: the root plus the four mapped views.
final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
this.rootLayout = (RelativeLayout) bindings[0];
this.rootLayout.setTag(null);
this.tvHint = (TextView) bindings[4];
this.tvLocation = (TextView) bindings[3];
this.tvReport = (TextView) bindings[2];
this.tvText = (TextView) bindings[1];
setRootTag(root);
invalidateAll();
}

@Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single flag bit, then schedules a rebind.
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Any non-zero flag means a rebind is still due.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Reads and clears the flags under the lock; no view is updated because nothing is
                // bound.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }

}
