package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;

/**
 * View contract for choosing service fee projects, one level at a time.
 */
public interface ServiceFeeProjectView {
    void loadIntent(Intent intent);

    void onProjectsLoaded(List<ReportServiceFeeProjectBean> list);

    /**
     * Moves one level down when deeper is true, otherwise one level up, and lists the projects
     * there.
     */
    void loadLevel(ReportServiceFeeProjectBean bean, boolean deeper);

    void onItemClick(ReportServiceFeeProjectBean bean);

    void goBack();
}
