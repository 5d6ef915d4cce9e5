/*
 * Callbacks for a report's list of close-back records. The list arrives through seList, setVisible
 * switches the list on or off with an int, and getCloseBackList requests it by method and resource
 * key.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

/**
 * 报事退单清单的view
 */
public interface RetreatCloseView {
    void initActionBar();

    void setVisible(int visible);

    void showMsg(String msg);

    void initRecycleView();

    void getCloseBackList(String method, String resourceKey);

    void initRefresh();

    void exit();

    void seList(List<RetreatCloseBean> list);
}
