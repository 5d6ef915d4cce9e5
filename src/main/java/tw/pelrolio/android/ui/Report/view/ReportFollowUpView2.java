/*
 * Declares what a report follow-up screen must offer on top of BaseHostDelegate. It sets up its
 * views, picks a follow type and an overdue reason from dialogs, takes images by camera or picker
 * and opens them in the picture editor, and sends the follow-up and image upload requests.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportFollowUpView2 extends BaseHostDelegate {
    void initActionBar();

    void initRecyclerView();

    void initListener();

    void showSelectCamera();

    void toCameraView(int camera);

    void toSelectView(int requestCode);

    //显示选择跟踪类型
    void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> list);

    void setTvFollowTypeText(String text);

    //显示选择超期原因
    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> list);

    void setTvOverDueReasonText(String text);

    void setTvFollowInfoText(String text);

    void setBtnSaveVisible(int visible);

    void setFileList(List<String> list);

    void exit();

    void getIncidentFollowType(String incidentId);

    /**
     * All six follow-up fields go as strings, list included, so any structured value must already
     * be serialised before this call.
     */
    void onFollowUp(String id, String name, String list, String remark, String reason, String person);

    void seResult(List<String> list);

    void uploadImage(String[] strs, String reId, String Id, String user);

    void toPictureEditerView(String path);

}
