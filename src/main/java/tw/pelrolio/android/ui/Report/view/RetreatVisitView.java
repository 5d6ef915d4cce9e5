/*
 * Callbacks for a report's list of return-visit records. The list comes in through setList,
 * setVisible takes an int, and getReplyBackList asks for the list by method and resource key.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatVisitBean;

/**
 * 报事回访记录清单的view
 */
public interface RetreatVisitView {
    void initActionBar();

    void setList(List<RetreatVisitBean> list);

    void setVisible(int visible);

    void showMsg(String msg);

    void initFresh();

    void initRecycleView();

    void exit();

    void getReplyBackList(String method, String resourceKey);

}
