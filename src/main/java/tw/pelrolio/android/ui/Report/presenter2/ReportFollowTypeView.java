package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 描述:工单跟进页面接口
 *
 */
public interface ReportFollowTypeView {
    void showProgress();
    void hideProgress();
    void openIntent(Intent intent);
    void showMessage(String message);
    void refreshList();
    void showError(String error);

    void setCount(int count);

    /**
     * showPair and showPairEdit both take name first and code second, as Strings.
     */
    void showPair(String name, String code);
    void showPairEdit(String name, String code);

    void showCode(String code);
    void showRemark(String remark);
    void setPosition(int position);

    void showFollowType(ReportFollowTypeBean followType);
    /**
     * The parameter is named claimFollow, but its type is ReportOverDueReasonBean, and that type
     * is what callers must pass.
     */
    void showOverDueReason(ReportOverDueReasonBean claimFollow);

    void showFollowTypeList(List<ReportFollowTypeBean> followTypes);
    void showOverDueReasonList(List<ReportOverDueReasonBean> overDueReasons);
}
