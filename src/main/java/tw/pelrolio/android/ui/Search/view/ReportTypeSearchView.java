/*
 * Contract for a report search filter screen. Each filter (type, project, room, dates, public
 * area, source, status, complaint radios, responsible, deal and housekeeper users) has a text or
 * checked setter and a picker. Pickers are filled from fetches such as getProject, getJhUserList
 * and getReportPublicAreaList. toReportSearchDetail hands the chosen filters on.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportTypeSearchView extends BaseHostDelegate {

    void initActionBar(String title);

    void initListener();

    void setTvReportBigTypeText(String text);

    void setTvReportTypeText(String text);

    void setTvFirm(List<Community> projectList);

    void setTvProjectName(String text);

    void setTvSelectRoomText(String text);

    void setTvStartTimeText(String text);

    void setTvEndTimeText(String text);

    void setTvSelectPublicText(String text);

    void setTvReportSourceText(String text);

    void setTvReportStatusText(String text);

    void setRbReportTousu1Checked(boolean isChecked);

    void setRbReportTousu2Checked(boolean isChecked);

    void setTvSelectResponsibleUserText(String text);

    void setTvSelectDealUserText(String text);

    void setTvSelectHouseKeeperUserText(String text);

    void getProject();

    /**
     * The user list is fetched by page number.
     */
    void getJhUserList(int page);

    void getJhHouseKeeperUserList();

    void getReportPublicAreaList();

    void toSelectPublic(List<ReportPublicAreaBean> list);

    void toSelectRoom();

    /**
     * Called with a title and key type, each with a level, and a parent code, so each step narrows
     * the next report type list.
     */
    void toSelectReportType(String titleType, int titleLevel, String keyType, int keyLevel, String parentCode);

    void toSelectReportSourceLis(List<String> list);

    void toSelectReportStatus(List<String> list);

    /**
     * Each user picker receives two JhUserBean lists.
     */
    void toSelectResponsibleUser(List<JhUserBean> list, List<JhUserBean> list1);

    void toSelectReportDealUser(List<JhUserBean> list, List<JhUserBean> list1);

    void toSelectHouseKeeperUser(List<JhUserBean> list, List<JhUserBean> list1);

    void showProjectList(List<Community> list);

    void dialogDismiss();

    void toReportSearchDetailActivity(String key);

    void showDutyDialog(List<String> list);

    void showClassesDialog(List<ClassesBean> list);

    /**
     * The first sixteen parameters match JhReportSearchView.search in name, type and order. The
     * last one is publicArea rather than paging and sort fields.
     */
    void toReportSearchDetail(String reportNo, String reportType, String bigType,
                              String houseId, int rangeType, boolean isMine,
                              String ids, String houseId1, String keyword, String userId,
                              String houseId2, String startDate, String endDate,
                              String userKeyword, String userId1, String areaId, String publicArea);
}
