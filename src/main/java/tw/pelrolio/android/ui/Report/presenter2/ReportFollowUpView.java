/*
 * Declares the callbacks for a follow-up list page: setup, loading and paging, restoring state and
 * opening one follow-up.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

/**
 * 描述:工单跟进页面接口
 *
 */
public interface ReportFollowUpView {
    void initView();
    void loadList();
    void addFollowUp();
    void restoreState(Bundle savedInstanceState);
    /**
     * showFollowUpDetail takes two booleans side by side, so swapped flags still compile.
     */
    void showFollowUpDetail(String code, ReportDealDetailBean dealDetail, boolean isCompleted, boolean isOffLine);
    void showFollowUpList(List<ReportFollowUpBean> followUps);
    void loadMore();
}
