/*
 * Receives the job-log screen's setup, resume, date-pick and button-click events.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

public interface JobLogPresenter {
    void init();

    void onResume();

    void onDateSelected(int year, int month, int day);

    void onMoreClick();

    void onReportClick();
}
