/*
 * Declares the callbacks for a follow-up form: loading and showing follow types and overdue
 * reasons, adding, editing and removing pictures from camera or album, then submitting or saving a
 * draft.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 描述:工单跟进页面接口
 *
 */
public interface ReportFollowTypeView {
    void loadFollowTypes();
    void onFollowUpSuccess();
    void openIntent(Intent intent);
    /**
     * submitFollowUp takes the pictures as one String, separate from the text and reason passed to
     * submit.
     */
    void submitFollowUp(String pictures);
    void showSelectCamera();
    void editPicture(String path);

    void openAlbum(int requestCode);

    /**
     * submit and saveDraft both take the follow-up text first and the overdue reason second, as
     * Strings.
     */
    void submit(String followInfo, String overdueReason);
    void saveDraft(String followInfo, String overdueReason);

    void addPicture(String path);
    void removePicture(String path);
    /**
     * The request code is an int with no values fixed here.
     */
    void openCamera(int requestCode);

    void showFollowType(ReportFollowTypeBean followType);
    void showOverDueReason(ReportOverDueReasonBean overDueReason);

    void showFollowTypeList(List<ReportFollowTypeBean> followTypes);
    void showOverDueReasonList(List<ReportOverDueReasonBean> overDueReasons);
}
