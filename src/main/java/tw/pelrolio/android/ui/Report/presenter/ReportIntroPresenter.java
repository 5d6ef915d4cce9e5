package tw.pelrolio.android.ui.Report.presenter;

/**
 * Presenter of the work-order detail host screen: it only sets up the action bar and the view.
 */
public interface ReportIntroPresenter {
    void initContent();
}
