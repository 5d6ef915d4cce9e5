/*
 * Keeps direct references to a list item's root LinearLayout and seven text views, read once from
 * the array that mapBindings builds from the id table. The root stays private in mboundView0,
 * while the seven text views are public for callers to fill. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object lock. With no layout variables, the only
 * state is whether a rebind is pending.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ArrearsHurryItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers 1 to 7 are array slots. Slot 0 always holds the root, so no id may map to 0.
        sViewsWithIds.put(tw.pelrolio.android.R.id.arrears_type, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.follow_content, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.follow_date, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.follow_user, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.measures, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.plan_year, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.remark, 7);
    }
    // bit 0: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView arrearsType;
    @NonNull
    public final android.widget.TextView followContent;
    @NonNull
    public final android.widget.TextView followDate;
    @NonNull
    public final android.widget.TextView followUser;
    @NonNull
    public final android.widget.TextView measures;
    @NonNull
    public final android.widget.TextView planYear;
    @NonNull
    public final android.widget.TextView remark;

    public ArrearsHurryItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers slot 0 for the root plus seven views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Runs only after mapBindings has returned, so the lookup above still saw the root's tag
        // as the layout set it.
        this.mboundView0.setTag(null);
        this.arrearsType = (android.widget.TextView) bindings[1];
        this.followContent = (android.widget.TextView) bindings[2];
        this.followDate = (android.widget.TextView) bindings[3];
        this.followUser = (android.widget.TextView) bindings[4];
        this.measures = (android.widget.TextView) bindings[5];
        this.planYear = (android.widget.TextView) bindings[6];
        this.remark = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // True for every variable id, with the value not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only calls the superclass and adds nothing.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked block. An invalidateAll that runs
            // afterwards sets the flag again and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
