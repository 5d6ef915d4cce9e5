package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * View of the service-fee project choice: the project tree is shown one level at a time and the
 * chosen project is returned.
 */
public interface ReportServiceFeeView extends BaseHostDelegate {
    void initActionBar();

    void initRecyclerView();

    void getReportServiceFeeProject(String commId);

    void setTitle(String title);

    void setNoContentVisible(int visible);

    void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> list);

    void exit();

    void onSelect(ReportServiceFeeProjectBean item);

    void showSelectDialog(ReportServiceFeeProjectBean item, boolean hasChildren);
}
