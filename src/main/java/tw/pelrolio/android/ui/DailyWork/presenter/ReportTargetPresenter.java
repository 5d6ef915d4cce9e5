/*
 * Receives the report-target screen's setup call and its add-button click.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

public interface ReportTargetPresenter {
    void init();

    void onAddClick();
}
