/*
 * Binds a screen whose root holds an included title bar (slot 1), a LinearLayout, five TextViews,
 * a cursor View and a ViewPager, all found once by mapBindings. The root is not kept as a field;
 * only its tag is cleared. mDirtyFlags is locked on this and uses bit 1 for a full rebind and bit
 * 0 for a whole-object change of the title bar. executeBindings clears it and runs only the title
 * bar's pending bindings. The title bar shares the lifecycle owner and is consulted by
 * hasPendingBindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_self_examination: direct references to the views the code uses, looked up once.
 */
public class ActivitySelfExaminationBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 the title bar include and 2 to 9 the views mapped
        // by id below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot map; e.g. R.id.view_pager fills bindings[9], which is cast to ViewPager.
        sViewsWithIds.put(R.id.ll_tabs, 2);
        sViewsWithIds.put(R.id.tv_basic_info, 3);
        sViewsWithIds.put(R.id.tv_salary_info, 4);
        sViewsWithIds.put(R.id.tv_annual_holiday, 5);
        sViewsWithIds.put(R.id.tv_leave_record, 6);
        sViewsWithIds.put(R.id.tv_performance_results, 7);
        sViewsWithIds.put(R.id.cursor, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;
    @NonNull
    public final android.widget.LinearLayout llTabs;
    @NonNull
    public final android.widget.TextView tvBasicInfo;
    @NonNull
    public final android.widget.TextView tvSalaryInfo;
    @NonNull
    public final android.widget.TextView tvAnnualHoliday;
    @NonNull
    public final android.widget.TextView tvLeaveRecord;
    @NonNull
    public final android.widget.TextView tvPerformanceResults;
    @NonNull
    public final android.view.View cursor;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public ActivitySelfExaminationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable local field, includeToolbar, which onFieldChange sees as
        // localFieldId 0. The mDirtyFlags initializer at the end of the class runs right after
        // this call, before the lines below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registered as a child so its changes reach onFieldChange and it rebinds with this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.llTabs = (android.widget.LinearLayout) bindings[2];
        this.tvBasicInfo = (android.widget.TextView) bindings[3];
        this.tvSalaryInfo = (android.widget.TextView) bindings[4];
        this.tvAnnualHoliday = (android.widget.TextView) bindings[5];
        this.tvLeaveRecord = (android.widget.TextView) bindings[6];
        this.tvPerformanceResults = (android.widget.TextView) bindings[7];
        this.cursor = (android.view.View) bindings[8];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[9];
        setRootTag(root);
        // Called after includeToolbar is set, since invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with bit 1 (0x2), the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too so it rebinds in the same pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set; nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar uses the same lifecycle.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 with fieldId 0 counts: 1L << 0 sets bit 0, so flags of 0x2 become
        // 0x3. Anything else returns false and sets nothing.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
            // Cleared before the include runs, so a change during the pass marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    /**
     * All ones at construction; the constructor's invalidateAll replaces this with 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
