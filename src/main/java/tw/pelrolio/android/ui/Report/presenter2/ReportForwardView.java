package tw.pelrolio.android.ui.Report.presenter2;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;

/**
 * 描述:工单催办页面接口
 *
 */
public interface ReportForwardView {
    void initView();
    void loadList();
    void forwardReport();
    void restoreState(Bundle savedInstanceState);
    /**
     * Unlike showFollowUpDetail in ReportFollowUpView, this takes only the offline flag and has no
     * isCompleted argument.
     */
    void showForwardDetail(String code, ReportDealDetailBean dealDetail, boolean isOffline);
    void showForwardList(List<ReportForwardBean> forwards);
    void loadMore();
}
