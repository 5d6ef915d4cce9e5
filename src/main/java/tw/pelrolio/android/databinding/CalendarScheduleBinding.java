/*
 * Binds the calendar schedule layout, which holds custom calendar and schedule views, two EditText
 * inputs, a Button and an included title bar placed inside an AppBarLayout. The constructor fills
 * 15 slots through mapBindings and casts each one into a final field. After that the class only
 * tracks pending rebinds in mDirtyFlags. It forwards invalidation, the lifecycle owner and binding
 * execution to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class CalendarScheduleBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits under slot 1, the AppBarLayout, not under the root. Its title bar
        // binding is stored in slot 2, and the table size matches the 15 slots given to
        // mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        // Field names do not always follow the ids. bt_conserve maps to slot 14, which the
        // constructor casts to the Button conserveButton, and flMainContainer maps to slot 3, cast
        // to the FrameLayout mainContainer. A slot here and the constructor's index must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flMainContainer, 3);
        sViewsWithIds.put(R.id.sl_schedule, 4);
        sViewsWithIds.put(R.id.rlMonthCalendar, 5);
        sViewsWithIds.put(R.id.mcvCalendar, 6);
        sViewsWithIds.put(R.id.wcvCalendar, 7);
        sViewsWithIds.put(R.id.rlScheduleList, 8);
        sViewsWithIds.put(R.id.rvScheduleList, 9);
        sViewsWithIds.put(R.id.ed_content, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
        sViewsWithIds.put(R.id.ed_hours, 12);
        sViewsWithIds.put(R.id.tv_hours, 13);
        sViewsWithIds.put(R.id.bt_conserve, 14);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final android.widget.Button conserveButton;
    @android.support.annotation.NonNull
    public final android.widget.EditText edContent;
    @android.support.annotation.NonNull
    public final android.widget.EditText edHours;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout mainContainer;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @android.support.annotation.NonNull
    public final tw.pelrolio.android.view.calendar.month.MonthCalendarView monthCalendar;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout monthCalendarLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout scheduleListLayout;
    @android.support.annotation.NonNull
    public final tw.pelrolio.android.view.calendar.schedule.ScheduleRecyclerView scheduleList;
    @android.support.annotation.NonNull
    public final tw.pelrolio.android.view.calendar.schedule.ScheduleLayout scheduleLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvComplete;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHours;
    @android.support.annotation.NonNull
    public final tw.pelrolio.android.view.calendar.week.WeekCalendarView weekCalendar;

    public CalendarScheduleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observed local fields. It matches the single title bar case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        // appBar is absent from the id table. mapBindings found it by its binding tag, and that
        // tag is cleared here.
        this.appBar.setTag(null);
        this.conserveButton = (android.widget.Button) bindings[14];
        this.edContent = (android.widget.EditText) bindings[10];
        this.edHours = (android.widget.EditText) bindings[12];
        this.mainContainer = (android.widget.FrameLayout) bindings[3];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[2];
        // Registers this binding as the container of the title bar binding, so rebinds the title
        // bar requests go through this one.
        setContainedBinding(this.titleBar);
        // The root field is private, so callers reach the root view through the base class, for
        // example getRoot().
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthCalendar = (tw.pelrolio.android.view.calendar.month.MonthCalendarView) bindings[6];
        this.monthCalendarLayout = (android.widget.RelativeLayout) bindings[5];
        this.scheduleListLayout = (android.widget.RelativeLayout) bindings[8];
        this.scheduleList = (tw.pelrolio.android.view.calendar.schedule.ScheduleRecyclerView) bindings[9];
        this.scheduleLayout = (tw.pelrolio.android.view.calendar.schedule.ScheduleLayout) bindings[4];
        this.tvComplete = (android.widget.TextView) bindings[11];
        this.tvHours = (android.widget.TextView) bindings[13];
        this.weekCalendar = (tw.pelrolio.android.view.calendar.week.WeekCalendarView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, the catch-all bit, over any pending 0x1 bit. The title bar is then
                // invalidated on its own, and requestRebind schedules executeBindings rather than
                // binding right away.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this mask is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist. Any id is accepted, the value is ignored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks bit 0x1 and requests a rebind. Any
        // single-property id returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask inside the lock means onTitleBarChanged, which takes the same
            // lock, cannot lose a bit set while this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is the only binding work here; without it the title bar would not be bound when
        // this layout rebinds.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
