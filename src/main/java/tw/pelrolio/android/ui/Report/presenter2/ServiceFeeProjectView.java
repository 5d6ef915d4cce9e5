package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;

/**
 * View contract for choosing service fee projects. Each project can be checked or unchecked.
 */
public interface ServiceFeeProjectView {
    void loadIntent(Intent intent);

    void onProjectsLoaded(List<ReportServiceFeeProjectBean> list);

    /**
     * Sets the checked state of a single project.
     */
    void loadLevel(ReportServiceFeeProjectBean bean, boolean checked);

    void onItemClick(ReportServiceFeeProjectBean bean);

    void goBack();
}
