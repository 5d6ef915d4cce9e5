/*
 * Declares the calls for a titled list of ReportBean items, one of which is selected and shown,
 * with separate refresh, clear and load calls.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportView {

    void showTitle(String name);

    void showList(List<ReportBean> list);

    void selectReport(ReportBean reportBean);
    void showReport(ReportBean reportBean);

    void refresh();

    void clear();

    void loadData();
}
