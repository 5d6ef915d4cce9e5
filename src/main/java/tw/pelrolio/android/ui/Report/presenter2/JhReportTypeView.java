package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * View contract for choosing report types. Each type can be checked or unchecked.
 */
public interface JhReportTypeView {
    void loadIntent(Intent intent);

    void setTypeList(List<JhReportTypeBean> list);

    /**
     * Sets the checked state of a single type.
     */
    void switchLevel(JhReportTypeBean bean,boolean checked);

    void showTypeList(List<JhReportTypeBean> list);

    void onBack();
}
