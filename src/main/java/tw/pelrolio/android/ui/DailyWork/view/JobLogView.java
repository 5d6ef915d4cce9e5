/*
 * Screen calls for the job log: setup, the title, the dialog and report navigation.
 */
package tw.pelrolio.android.ui.DailyWork.view;

public interface JobLogView {
    void initActionBar();

    void initSchedule();

    void showDialog();

    void getIntentReport();

    void setTitle(String date);
}
