/*
 * Resolves the root, the included empty layout and sixteen id-matched views of the home page in
 * one mapBindings pass over eighteen slots, then keeps them in final fields so callers never look
 * views up again. The empty layout is a child binding, and every lifecycle method here forwards to
 * it after handling this binding's own state. The layout declares no variables, so that state is
 * only a dirty mask: 0x2 for a full rebind and 0x1 for a reported change of the include.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binding of the home page (HomeFragment): project bar, notices, desktops pager, clock buttons, module list and the empty view.
 */
public class FragmentMainNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 the include, and 2 to 17 the ids below in order; the
        // constructor casts by these same indices, so both lists must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_project_name, 2);
        sViewsWithIds.put(R.id.tv_project_id, 3);
        sViewsWithIds.put(R.id.btn_switch_organ, 4);
        sViewsWithIds.put(R.id.tv_message_count, 5);
        sViewsWithIds.put(R.id.notice_switcher, 6);
        sViewsWithIds.put(R.id.tv_bonus, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.btn_clock_in, 11);
        sViewsWithIds.put(R.id.btn_clock_out, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.secondary_menu_title, 14);
        sViewsWithIds.put(R.id.secondary_menu, 15);
        sViewsWithIds.put(R.id.extra_entry, 16);
        sViewsWithIds.put(R.id.btn_coming_soon, 17);
    }

    private final LinearLayout mboundView0;
    public final NoContentBinding emptyLayout;
    public final TextView tvProjectName;
    public final TextView tvProjectId;
    public final TextView btnSwitchOrgan;
    public final TextView tvMessageCount;
    public final ViewSwitcher noticeSwitcher;
    public final TextView tvBonus;
    public final MaterialRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final ViewPager viewPager;
    public final TextView btnClockIn;
    public final TextView btnClockOut;
    public final RecyclerView recyclerView;
    public final TextView secondaryMenuTitle;
    public final LinearLayout secondaryMenu;
    public final LinearLayout extraEntry;
    public final TextView btnComingSoon;
    /**
     * -1L sets all bits, so the binding is pending from the moment it exists until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: the empty layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyLayout = (NoContentBinding) bindings[1];
        setContainedBinding(this.emptyLayout);
        this.tvProjectName = (TextView) bindings[2];
        this.tvProjectId = (TextView) bindings[3];
        this.btnSwitchOrgan = (TextView) bindings[4];
        this.tvMessageCount = (TextView) bindings[5];
        this.noticeSwitcher = (ViewSwitcher) bindings[6];
        this.tvBonus = (TextView) bindings[7];
        this.refreshLayout = (MaterialRefreshLayout) bindings[8];
        this.scrollView = (NestedScrollView) bindings[9];
        this.viewPager = (ViewPager) bindings[10];
        this.btnClockIn = (TextView) bindings[11];
        this.btnClockOut = (TextView) bindings[12];
        this.recyclerView = (RecyclerView) bindings[13];
        this.secondaryMenuTitle = (TextView) bindings[14];
        this.secondaryMenu = (LinearLayout) bindings[15];
        this.extraEntry = (LinearLayout) bindings[16];
        this.btnComingSoon = (TextView) bindings[17];
        setRootTag(root);
        // Called last because it forwards to emptyLayout, which must already be assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, one above the single field bit; assignment rather than
            // OR drops any older field bit, since a full pass covers it.
            mDirtyFlags = 0x2L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The home page counts as pending while the empty layout still has work, even when this
        // mask is zero.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the empty layout shares this binding's lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on local field 0 is accepted; 1L << 0 = 0x1 is OR-ed in, so for example a
        // mask of 0x2 becomes 0x3. Other ids return false and leave the mask alone.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The mask is cleared before the include runs, so a change that arrives meanwhile sets a
        // new bit and is picked up by the next pass.
        executeBindingsOn(emptyLayout);
    }
}
