/*
 * Declares the calls for a paged, keyword-filtered list of ReportBean items. showList and
 * showSelected accept null where marked, and showList is also told whether the list was scrolled.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportBeanView {
    void setKeyword(String value);

    void setPage(int index);

    void showList(@Nullable List<ReportBean> list, boolean scrolled);

    void showSelected(@Nullable ReportBean reportBean, ReportBean selectedReport);

    void refresh();

    void clear();

    void loadData();
}
