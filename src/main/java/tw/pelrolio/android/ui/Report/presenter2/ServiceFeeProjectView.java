package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * View contract for choosing service fee projects. Each project can be checked or unchecked.
 */
public interface ServiceFeeProjectView {
    void onIntentReceived(Intent intent);

    void showProjects(List<ReportServiceFeeProjectBean> list);

    /**
     * Sets the checked state of a single project.
     */
    void setProjectChecked(ReportServiceFeeProjectBean bean, boolean checked);

    void selectProject(ReportServiceFeeProjectBean bean);

    void loadData();
}
