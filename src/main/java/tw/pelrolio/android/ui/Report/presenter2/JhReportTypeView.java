package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * View contract for choosing report types, one level at a time.
 */
public interface JhReportTypeView {
    void loadIntent(Intent intent);

    void setTypeList(List<JhReportTypeBean> list);

    /**
     * Moves one level down when toNextLevel is true, otherwise one level up, and lists the types
     * there.
     */
    void switchLevel(JhReportTypeBean bean,boolean toNextLevel);

    void showTypeList(List<JhReportTypeBean> list);

    void onBack();
}
