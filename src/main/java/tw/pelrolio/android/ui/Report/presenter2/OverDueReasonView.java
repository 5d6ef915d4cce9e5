/*
 * Declares the calls for a form that reads an Intent, shows a title and a list of
 * ReportOverDueReasonBean choices, and takes a chosen reason. It also sets the form's date, time,
 * code, owner, remark, type and index values through separate calls.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

public interface OverDueReasonView {
    void onIntentReceived(Intent intent);

    void showTitle(String name);

    void setRemark(String value);

    void showReason(String date, String time, String remark, String owner);

    void setType(int index);

    void setDate(String value);

    void setTime(String value);

    void setCode(String remark);

    void setOwner(String value);

    void setIndex(int index);

    void showReasons(List<ReportOverDueReasonBean> list);

    void selectReason(ReportOverDueReasonBean bean);

    void setEnabled(boolean b);

    void loadData();
}
