/*
 * Gives typed access to the selection dialog's search box, clear icon, list and three text views,
 * each looked up once by id in the inflated tree. The static table gives each id a slot in the
 * array filled by mapBindings, with slot 0 kept for the root linear layout. The layout binds no
 * variables, so setVariable accepts any id. executeBindings only clears the pending flag that
 * invalidateAll sets.
 */
package com.taltarix.baseview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltarix.baseview.R;

public class SelectDialogBinding extends ViewDataBinding {
@Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;

    static {
sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must agree with the indexes cast in the constructor, e.g. lv_list goes to
        // bindings[3] and becomes lvList.
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.iv_clean, 2);
        sViewsWithIds.put(R.id.lv_list, 3);
        sViewsWithIds.put(R.id.tv_clean, 4);
        sViewsWithIds.put(R.id.tv_no, 5);
        sViewsWithIds.put(R.id.tv_yes, 6);
        }

@NonNull
public final EditText etText;
@NonNull
public final ImageView ivClean;
@NonNull
public final ListView lvList;
    private long mDirtyFlags = -1L;
@NonNull
    private final LinearLayout rootLayout;
        @NonNull
public final TextView tvClean;
@NonNull
public final TextView tvNo;
@NonNull
public final TextView tvYes;

public SelectDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                super(bindingComponent, root, 0);
// Seven slots: the root at 0 plus the six mapped views.
final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
this.etText = (EditText) bindings[1];
this.ivClean = (ImageView) bindings[2];
this.lvList = (ListView) bindings[3];
this.rootLayout = (LinearLayout) bindings[0];
this.rootLayout.setTag(null);
this.tvClean = (TextView) bindings[4];
this.tvNo = (TextView) bindings[5];
this.tvYes = (TextView) bindings[6];
setRootTag(root);
invalidateAll();
}

@Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting the one flag bit makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0b1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Reports success for every id, though no variable is stored.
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
                // Clearing the flags makes hasPendingBindings report false until invalidateAll
                // runs again.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }

}
