package tw.pelrolio.android.ui.Report.view;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportRobSingleListView extends BaseHostDelegate {
    void addReportList(List<ReportBean> reports);
    void getRobSingleAllList(int type);
    void getRobSingleMyList(int type);
    void initActionBar();
    void initMaterialRefresh();
    void initRecyclerView();
    void setAllBg(int color);
    void setCanLoadMore(boolean canLoadMore);
    void setMyBg(int color);
    void setNoContentVisible(int visiable);
    void setReportList(List<ReportBean> reports);
    void showCallDialog(String phone);
    void toRobSingleDetailActivity(ReportBean reportBean);
}
