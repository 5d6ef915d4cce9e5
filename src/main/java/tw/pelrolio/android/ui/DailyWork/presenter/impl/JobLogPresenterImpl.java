/*
 * Keeps the job-log title in step with the calendar. Each picked date is stored and shown as "今天"
 * when it matches the device's current date, otherwise as year-month-day. The more button opens a
 * dialog, and onReportClick asks the view for the report page.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import java.util.Calendar;
import java.util.Locale;

import tw.pelrolio.android.ui.DailyWork.presenter.JobLogPresenter;
import tw.pelrolio.android.ui.DailyWork.view.JobLogView;

/**
 * 工作日志：日历选日，标题显示所选日期（当天为“今天”）；更多操作里可去选汇报对象
 */
public class JobLogPresenterImpl implements JobLogPresenter {
    private final JobLogView view;
    /**
     * Last picked {year, month, day}. It stays null until the first pick, so resume leaves the
     * title alone before then.
     */
    private int[] selected;

    public JobLogPresenterImpl(JobLogView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initSchedule();
    }

    @Override
    public void onResume() {
        // Re-running the last pick on resume tests it against today again, so a title set on an
        // earlier day no longer reads "今天".
        if (selected != null) {
            onDateSelected(selected[0], selected[1], selected[2]);
        }
    }

    /** month 从 0 起（同 Calendar） */
    @Override
    public void onDateSelected(int year, int month, int day) {
        selected = new int[]{year, month, day};
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) == day) {
            view.setTitle("今天");
        } else {
            // The month is shifted to 1-based and both fields are padded, so month 0 and day 5
            // print as 01 and 05.
            view.setTitle(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
        }
    }

    @Override
    public void onMoreClick() {
        view.showDialog();
    }

    @Override
    public void onReportClick() {
        view.getIntentReport();
    }
}
