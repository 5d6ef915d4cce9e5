/*
 * Declares the callbacks a close page implements: setup, dialing a number, showing one or many
 * close beans, and paging.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

/**
 * 描述:报事关闭页面接口
 *
 */
public interface ReportCloseView {
    void initView();
    void callPhone(String phone);
    void showCloseList(List<ReportCloseBean> closes);
    void showClose(ReportCloseBean close);
    void setQueryType(int queryType);
    void loadMore();
    void loadList();
}
