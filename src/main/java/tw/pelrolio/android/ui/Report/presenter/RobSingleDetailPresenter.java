package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/**
 * Presenter of an order's detail in the pool: shows it, takes the type, responsibility, area and content, and grabs or deletes it.
 */
public interface RobSingleDetailPresenter {
    void initData(Intent intent);

    void showDetail(ReportRobSingleDetailBean incident);

    void showDelPermission(String data);

    void callPhone();

    void robSingle(String category, String content);

    void onRobTypeChanged(int robType);

    void previewImage(String path);

    void selectCategory();

    void setReportType(JhReportTypeBean type);

    void delReport();

    void setResponsible(String result);

    void selectArea();

    void showAreaList(List<ReportPublicAreaBean> list);

    void setPublicArea(ReportPublicAreaBean item);
}
