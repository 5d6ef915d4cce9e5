/*
 * Contract for a point-checking history screen: tasks are fetched by date range and keyword,
 * listed with a no-content toggle, picked through a string-choice dialog, and opened with a bean
 * and a standard code.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;

public interface PointCheckingHistoryView {

    void initActionBar();

    void initListener();

    void showMsg(String msg);

    void exit();

    void getPointTaskList(String startDate, String endDate, String keyword);

    void setPointTaskList(List<PointCheckingHistoryBean> list);

    void setNoContentVisible(int state);

    void showChooseDialog(List<String> list);

    void toStandardDetailActivity(PointCheckingHistoryBean bean, String standardCode);
}
