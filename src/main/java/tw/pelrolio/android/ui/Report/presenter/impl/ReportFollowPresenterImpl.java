/*
 * Presenter for the follow-up screen of a reported incident. It reads the incident ids and flags
 * from the launching Intent, keeps the chosen follow type, the overdue reason and the attached
 * image paths, checks the input, and leaves display and network calls to ReportFollowUpView2.
 * Attached images live in one comma-joined string, filePath; addPicture and removePicture rewrite
 * it, then refreshFileList pushes a new list to the view. Submitting with images first calls
 * view.uploadImage; submitFollowUp turns the upload data into picture paths and calls
 * view.onFollowUp. In offline mode a stored draft is loaded on open, saveDraft writes one, and
 * onFollowUpSuccess deletes it.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter2.ReportFollowTypeView;
import tw.pelrolio.android.ui.Report.view.ReportFollowUpView2;
import tw.pelrolio.android.util.CommonUtils;

public class ReportFollowPresenterImpl implements ReportFollowTypeView {
    private tw.pelrolio.android.ui.Report.view.ReportFollowUpView2 view;
    /**
     * filePath starts as "" so the isBlank checks and splits work before any picture is added, and
     * it holds local paths joined by commas. overdueReasonText keeps the last reason given to
     * submit or saveDraft.
     */
    private String commId, followInfo, incidentId, filePath = "", disposeType, overdueReasonText = "";
    /**
     * overDue makes an overdue reason required in submit and saveDraft. offLine turns on the save
     * button, draft loading and draft deletion.
     */
    private boolean overDue, offLine;
    private ReportFollowTypeBean followType;
    private ReportOverDueReasonBean overDueReason;
    private ReportDealModel dealModel;
    private List<String> imageUrls;

    public ReportFollowPresenterImpl(ReportFollowUpView2 view) {
        this.view = view;
        dealModel = new ReportDealModel();
    }

    @Override
    public void openIntent(Intent intent) {
        this.commId = intent.getStringExtra("CommID");
        this.incidentId = intent.getStringExtra("IncidentID");
        overDue = intent.getBooleanExtra("IsOverDue", false);
        this.disposeType = intent.getStringExtra("dispose");
        this.offLine = intent.getBooleanExtra("IsOffLine", false);

        // A blank incident id shows a message and closes the screen after 1000 ms. The return
        // skips all view setup below.
        if (CommonUtils.isBlank(incidentId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // With no dispose type the method returns before the action bar, listeners and file list
        // are set up.
        if (CommonUtils.isBlank(disposeType)) {
            return;
        }
        view.setTvFollowTypeText(disposeType);
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        view.setBtnSaveVisible(offLine ? View.VISIBLE : View.GONE);
        if (offLine) {
            // A stored draft replaces filePath, so the refreshFileList call below shows the
            // draft's images.
            ReportFollowBean follow = dealModel.loadFollowBean(commId, incidentId);
            if (follow != null) {
                filePath = follow.getFilePath();
                view.setTvFollowInfoText(follow.getFollowInfo());
                view.setTvOverDueReasonText(follow.getOverdueReason());
            }
        }
        // Runs in both modes. With an empty filePath the view gets an empty list.
        refreshFileList();
    }

    @Override
    public void loadFollowTypes() {
        view.getIncidentFollowType(commId);
    }

    @Override
    public void showFollowTypeList(List<ReportFollowTypeBean> list) {
        if (null == list) {
            list = new ArrayList<>();
        }
        view.showIncidentFollowTypeSelectDialog(list);
    }

    @Override
    public void showFollowType(ReportFollowTypeBean bean) {
        // Only a non-null bean updates disposeType. Clearing the selection blanks the label but
        // keeps the earlier disposeType, which submit still accepts.
        followType = bean;
        if (null == bean) {
            view.setTvFollowTypeText("");
        } else {
            disposeType = bean.getDictionaryName();
            view.setTvFollowTypeText(bean.getDictionaryName());
        }
    }

    @Override
    public void showOverDueReasonList(List<ReportOverDueReasonBean> list) {
        if (null == list) {
            list = new ArrayList<>();
        }
        view.showOverDueReasonSelectDialog(list);
    }

    @Override
    public void showOverDueReason(ReportOverDueReasonBean bean) {
        overDueReason = bean;
        if (null == bean) {
            view.setTvOverDueReasonText("");
        } else {
            view.setTvOverDueReasonText(bean.getDictionaryName());
        }
    }

    @Override
    public void submit(String followInfo, String overdueReason) {
        // The reason is stored before validation, so submitFollowUp sends the latest text.
        overdueReasonText = overdueReason;
        // Checks run in this order: follow info, type, overdue reason. The first failure shows its
        // message and stops.
        if (CommonUtils.isBlank(followInfo)) {
            view.showMsg("请输入跟进情况");
            return;
        }
        // Stored here because submitFollowUp may run later, after the image upload, and sends this
        // value.
        this.followInfo = followInfo;
        if (CommonUtils.isBlank(disposeType)) {
            view.showMsg("请选择跟进类型");
            return;
        }
        if (overDue && CommonUtils.isBlank(overdueReason)) {
            view.showMsg("请输入逾期原因");
            return;
        }

        if (!CommonUtils.isBlank(filePath)) {
            // The upload label follows the type. For example, disposeType "处理中跟进" with filePath
            // "a.jpg,b.jpg" uploads two paths tagged "跟进图片"; any other type uses "关闭图片".
            view.uploadImage(filePath.split(","), commId, incidentId, "处理中跟进".equals(disposeType) ? "跟进图片" : "关闭图片");
            return;
        }
        // With no images the follow-up is sent at once with empty upload data.
        submitFollowUp("");
    }

    @Override
    public void saveDraft(String followInfo, String overdueReason) {
        overdueReasonText = overdueReason;
        if (CommonUtils.isBlank(followInfo)) {
            view.showMsg("请输入跟进情况");
            return;
        }
        this.followInfo = followInfo;
        if (CommonUtils.isBlank(disposeType)) {
            view.showMsg("请选择跟进类型");
            return;
        }
        if (overDue && CommonUtils.isBlank(overdueReasonText)) {
            view.showMsg("请输入逾期原因");
            return;
        }
        // The draft keeps the raw local filePath and the same image label that submit picks, so no
        // upload is needed to save.
        if (dealModel.updateFollowBean(commId, incidentId, filePath, "处理中跟进".equals(disposeType) ? "跟进图片" : "关闭图片", followInfo, overdueReason, disposeType)) {
            view.showMsg("保存成功");
        } else {
            view.showMsg("保存失败，请重试");
        }
        // The screen closes after 1000 ms whether the save worked or failed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void submitFollowUp(String data) {
        // CommonUtils.joinJsonValues reduces the upload response to one string, which is then
        // split on commas.
        String picture = CommonUtils.joinJsonValues(data);
        if (!CommonUtils.isBlank(picture)) {
            Log.e("查看跟进图片", picture);
            List<String> url = new ArrayList<>();
            String[] urlTemp = picture.split(",");
            for (int i = 0; i < urlTemp.length; i++) {
                // Backslashes become forward slashes and a fixed server base is added in front.
                // For example, "\Upload\a.jpg" becomes the base plus "/Upload/a.jpg".
                url.add("http://wyerp.property.example/HM/M_main" + urlTemp[i].replace('\\', '/'));
                Log.e("查看跟进图片", url.get(i));
            }
            // Kept for onFollowUpSuccess. It is only set when picture is not blank.
            imageUrls = url;
        }

        // picture is passed as it is and may be blank.
        view.onFollowUp(commId, incidentId, followInfo, disposeType, overdueReasonText, picture);

    }

    @Override
    public void onFollowUpSuccess() {
        // After a successful submit, an offline draft is deleted if one exists.
        if (offLine) {
            ReportFollowBean follow = dealModel.loadFollowBean(commId, incidentId);
            if (follow != null) {
                dealModel.delFollow(commId, incidentId);
            }
        }
        // The URL list reaches the view only once some submission has produced image URLs.
        if (imageUrls != null) {
            view.seResult(imageUrls);
        }
    }

    @Override
    public void showSelectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void addPicture(String path) {
        // 添加失败
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // For example, filePath "a.jpg" plus path "b.jpg" gives "a.jpg,b.jpg".
        if (CommonUtils.isBlank(filePath)) {
            filePath = path;
        } else {
            filePath = filePath + "," + path;
        }
        refreshFileList();
    }

    @Override
    public void removePicture(String data) {
        // Rebuilds the list without every entry equal to data and without blank entries. For
        // example, "a,b,c" minus "b" builds "a,c,", which is trimmed to "a,c". An empty result
        // leaves filePath as "".
        String[] arr = filePath.split(",");
        String temp = "";
        for (String path : arr) {
            if (path.equals(data) || CommonUtils.isBlank(path)) {
                continue;
            }
            temp = temp + path + ",";
        }
        if (!CommonUtils.isBlank(temp)) {
            filePath = temp.substring(0, temp.length() - 1);
        } else {
            filePath = temp;
        }
        refreshFileList();
    }

    /**
     * 刷新当前列表
     */
    public void refreshFileList() {
        List<String> data = new ArrayList<>();
        if (!CommonUtils.isBlank(filePath)) {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before it
            // goes to the view.
            data = Arrays.asList(filePath.split(","));
        }
        view.setFileList(new ArrayList<>(data));
    }

    @Override
    public void openCamera(int position) {
        // The camera opens only when permission is granted; otherwise a refusal message is shown.
        if (view.checkPermission(Manifest.permission.CAMERA)) {
            view.toCameraView(position);
        } else {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        }
    }

    @Override
    public void openAlbum(int count) {
        view.toSelectView(count);
    }

    @Override
    public void editPicture(String data) {
        // Only an existing file is opened in the picture editor; a blank or missing path shows a
        // save-failure message.
        if (CommonUtils.isBlank(data)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(data);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(data);
    }

}
