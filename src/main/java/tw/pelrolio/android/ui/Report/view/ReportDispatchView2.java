/*
 * Declares what a report dispatch screen must offer: setting up its action bar and listeners,
 * showing handling users, two responsibility radio buttons and a category field with their enabled
 * state, text and background, moving to the user and category pickers, and starting requests for
 * dispatch users and a relay submission. Each radio button has a pair of setters, one for its
 * checked state and one for whether it can be checked.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportDispatchView2 {
    void initActionBar();

    void initListener();

    void setDealUserList(List<ReportDealUserBean> list);

    void getDispatchUser(String structureId, String orgCode);

    void setTvDispatchUserText(String text);

    void showMsg(String msg);

    void exit();

    void setRbReportResponsible1Checked(boolean check);

    void setRbReportResponsible1CanChecked(boolean can);

    void setRbReportResponsible2Checked(boolean check);

    void setRbReportResponsible2CanChecked(boolean can);

    void setTvReportCategoryEnable(boolean enable);

    void setTvReportCategoryText(String text);

    void setTvReportCategoryBackground(int background);

    void toSelectDispatchUser();

    void getRelayWritten(String reportId, String followOrr, String sEmployee, String relayUser, String relayTime, String dealTime, String remark, int submitType);

    void toSelectReportCategory(String bigTypeId, int requestCode, String typeTitle, String emptyTitle);


}
