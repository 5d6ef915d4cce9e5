/*
 * Holds typed references to the four views of one online SMS list item, found once when the
 * binding is built so callers can fill them directly. The constructor maps views into array slots,
 * tags the root with this binding and marks it dirty. executeBindings later only clears that dirty
 * flag, since no data variables are bound. The flag is the only mutable state and is guarded by
 * the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_online_sms: direct references to the views the code uses, looked up once.
 */
public class ItemOnlineSmsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the constructor's bindings array, e.g.
        // tv_title goes to slot 1, so each number here must match the index cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_type_name, 2);
        sViewsWithIds.put(R.id.tv_issue_date, 3);
    }

    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTypeName;
    @NonNull
    public final android.widget.TextView tvIssueDate;

    public ItemOnlineSmsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout; 4 is the array length, one past the highest slot in the
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutItem = (android.widget.LinearLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTypeName = (android.widget.TextView) bindings[2];
        this.tvIssueDate = (android.widget.TextView) bindings[3];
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

    /**
     * Field initializers run right after super(), so this all-ones value is in place before the
     * constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
