/*
 * Holds direct references to a toolbar with two text views, a tab strip and a view pager, found in
 * a single walk of the root view by mapBindings in the constructor. There are no included layouts
 * and no observed fields. mDirtyFlags therefore only records whether a rebind was requested, and
 * executeBindings merely clears it under this object's lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_equipment_search_detail: direct references to the views the code uses, looked up once.
 */
public class ActivityEquipmentSearchDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here and only the id table below decides
        // which views are captured.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_more, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public ActivityEquipmentSearchDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: onFieldChange has no ids to accept, and the full-rebind bit drops to
        // 1L << 0 = 0x1.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids mapped above at 1 to 5, which the casts below
        // read by the same numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvMore = (android.widget.TextView) bindings[3];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // Runs after every field is set; replaces the all-ones start value with 0x1 and schedules
        // the first binding pass.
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
     * All ones until the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
