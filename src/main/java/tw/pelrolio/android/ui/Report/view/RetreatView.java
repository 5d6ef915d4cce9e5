/*
 * Callbacks for returning a problem report. getRetreat takes three Strings whose order is not
 * type-checked.
 */
package tw.pelrolio.android.ui.Report.view;

/**
 * 问题退单的mvpView类
 */
public interface RetreatView {
    void initActionBar();

    void setOnclicLisner();

    void showMsg(String msg);

    void getRetreat(String method,String resourceKey,String methodKey);

}
