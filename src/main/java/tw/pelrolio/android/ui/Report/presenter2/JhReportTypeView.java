package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * View contract for choosing report types. Each type can be checked or unchecked.
 */
public interface JhReportTypeView {
    void onIntentReceived(Intent intent);

    void showTypes(List<JhReportTypeBean> list);

    /**
     * Sets the checked state of a single type.
     */
    void setTypeChecked(JhReportTypeBean bean,boolean checked);

    void showTypeOptions(List<JhReportTypeBean> list);

    void loadData();
}
