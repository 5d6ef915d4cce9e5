/*
 * Binds a details screen layout made of a root LinearLayout, an included title bar, and a set of
 * text views, containers and one list. The constructor lets mapBindings fill 24 slots, turning the
 * include into a TitleBarBinding at slot 1 and placing the views by the static id table. It then
 * casts each slot into a field. The title bar is a contained child: invalidation, pending checks,
 * the lifecycle owner and binding execution all pass on to it after this binding handles its own
 * dirty flags. Bit 0x2 marks this layout, and bit 0x1 marks a whole title bar change.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.BR;

@SuppressWarnings("ALL")
public class LayoutReportwarningDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIdViews;
    /**
     * The included title bar binding from slot 1, not a view; the methods below forward their work
     * to it.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout llSchedule;
    /**
     * A container at slot 13; the views with _search ids take slots 14 to 18 right after it, while
     * tvTaskNum, tvTaskContent, tvReportDate and tvRoomNum sit at 4, 5, 6 and 8.
     */
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.LinearLayout llWarning;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSchedule;
    @NonNull
    public final android.widget.TextView tvDealLimit;
    @NonNull
    public final android.widget.TextView tvDealName;
    @NonNull
    public final android.widget.TextView tvDealState;
    @NonNull
    public final android.widget.TextView tvDispatchLimit;
    @NonNull
    public final android.widget.TextView tvDispatchType;
    @NonNull
    public final android.widget.TextView tvOvertime;
    @NonNull
    public final android.widget.TextView tvPhoneSearch;
    @NonNull
    public final android.widget.TextView tvProjectName;
    @NonNull
    public final android.widget.TextView tvReplyLimit;
    @NonNull
    public final android.widget.TextView tvReportDate;
    @NonNull
    public final android.widget.TextView tvReportDateSearch;
    @NonNull
    public final android.widget.TextView tvReporterName;
    @NonNull
    public final android.widget.TextView tvRoomNum;
    @NonNull
    public final android.widget.TextView tvRoomNumSearch;
    @NonNull
    public final android.widget.TextView tvTaskContent;
    @NonNull
    public final android.widget.TextView tvTaskContentSearch;
    @NonNull
    public final android.widget.TextView tvTaskNum;
    @NonNull
    public final android.widget.TextView tvTaskNumSearch;

    /**
     * Starts at -1L with all bits set; bit 0x2 is this layout's own flag and bit 0x1 a title bar
     * change.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutReportwarningDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observed field, which is the title bar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 24 slots: the root at 0, the include at 1, and ids for 2 to 23; rv_schedule at 23 is the
        // highest index and must stay below the count.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, sparseIdViews);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes this the containing binding of the title bar; this has to happen before
        // invalidateAll below calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        this.llSchedule = (android.widget.LinearLayout) bindings[22];
        this.llSearch = (android.widget.LinearLayout) bindings[13];
        this.llWarning = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag after mapping; setRootTag then ties this binding to the root.
        this.rootLayout.setTag(null);
        this.rvSchedule = (android.support.v7.widget.RecyclerView) bindings[23];
        this.tvDealLimit = (android.widget.TextView) bindings[10];
        this.tvDealName = (android.widget.TextView) bindings[20];
        this.tvDealState = (android.widget.TextView) bindings[21];
        this.tvDispatchLimit = (android.widget.TextView) bindings[9];
        this.tvDispatchType = (android.widget.TextView) bindings[19];
        this.tvOvertime = (android.widget.TextView) bindings[12];
        this.tvPhoneSearch = (android.widget.TextView) bindings[18];
        this.tvProjectName = (android.widget.TextView) bindings[3];
        this.tvReplyLimit = (android.widget.TextView) bindings[11];
        this.tvReportDate = (android.widget.TextView) bindings[6];
        this.tvReportDateSearch = (android.widget.TextView) bindings[17];
        this.tvReporterName = (android.widget.TextView) bindings[7];
        this.tvRoomNum = (android.widget.TextView) bindings[8];
        this.tvRoomNumSearch = (android.widget.TextView) bindings[15];
        this.tvTaskContent = (android.widget.TextView) bindings[5];
        this.tvTaskContentSearch = (android.widget.TextView) bindings[16];
        this.tvTaskNum = (android.widget.TextView) bindings[4];
        this.tvTaskNumSearch = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so a title bar bit set earlier is cleared; the child is
            // invalidated directly in the next call instead.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Scheduled after both bindings are dirty, so a single pass covers them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; a dirty title bar alone still makes
        // the result true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing, because there are no variable fields
        // here.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeTitleBar(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // BR._all stands for a change to the whole object; only then is bit 0x1 set and true
        // returned.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a concurrent invalidation
            // is not lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        // The root at slot 0 contains the include_title_bar include, whose binding goes to slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{tw.pelrolio.android.R.layout.include_title_bar});
        sparseIdViews = new android.util.SparseIntArray();
        // For example, tv_overtime maps to slot 12 and becomes tvOvertime; any index changed here
        // must also change in the constructor's cast.
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_warning, 2);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_project_name, 3);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_task_num, 4);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_task_content, 5);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_report_date, 6);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_reporter_name, 7);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_room_num, 8);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_dispatch_limit, 9);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_deal_limit, 10);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_reply_limit, 11);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_overtime, 12);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_search, 13);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_task_num_search, 14);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_room_num_search, 15);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_task_content_search, 16);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_report_date_search, 17);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_phone_search, 18);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_dispatch_type, 19);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_deal_name, 20);
        sparseIdViews.put(tw.pelrolio.android.R.id.tv_deal_state, 21);
        sparseIdViews.put(tw.pelrolio.android.R.id.ll_schedule, 22);
        sparseIdViews.put(tw.pelrolio.android.R.id.rv_schedule, 23);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
