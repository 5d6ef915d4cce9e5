/*
 * Drives the upload screen in one of two modes, chosen in init. Auto mode applies when the
 * launching intent carries a serializable list under UploadActivity.UploadList; manual mode lists
 * pending local uploads from AutoUADService. The view performs the uploads and calls back here:
 * each success removes its local copy, and each cleaned inspection plan is deleted from the
 * database. onBack reads the autoList set in init to pick the exit path, so init must run before
 * any other call.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.ui.Main.contract.UploadView;
import tw.pelrolio.android.ui.Main.presenter.UploadPresenter;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * 任务上传：自动上传时列表由启动它的界面给出；否则列出本地已完成、未上传的任务（任务下载界面下载的几种），
 * 上传成功的任务从本地删除
 */
public class UploadPresenterImpl implements UploadPresenter {

    private final UploadView view;
    /**
     * Null means manual mode and non-null means auto mode. Only init assigns it.
     */
    private ArrayList<AutoUploadBean> autoList;

    public UploadPresenterImpl(UploadView view) {
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Intent intent) {
        view.initActionBar();
        // A missing extra yields null, which switches the screen to manual mode.
        autoList = (ArrayList<AutoUploadBean>) intent.getSerializableExtra(UploadActivity.UploadList);
        boolean isAuto = autoList != null;
        view.initRecyclerView(isAuto);
        if (isAuto) {
            view.setAutoUploadList(autoList);
        } else {
            List<UploadBean> list = AutoUADService.pendingUploads();
            // An empty pending list still goes to the view after the message is shown.
            if (list.isEmpty()) {
                view.showMsg("没有需要上传的任务");
            }
            view.setUploadList(list);
        }
    }

    @Override
    public void onBack() {
        // In auto mode an empty list exits at once, and any other list opens the auto-mode exit
        // dialog. In manual mode the screen exits directly only when the view reports that
        // something was uploaded.
        if (autoList != null) {
            if (autoList.isEmpty()) {
                view.exit();
            } else {
                view.showAutoExitDialog();
            }
        } else if (view.isUploaded()) {
            view.exit();
        } else {
            view.showExitDialog();
        }
    }

    @Override
    public void onUploaded(UploadInfoBean info) {
        // Only the bean's object field is passed on for local removal.
        AutoUADService.removeLocal(info.object);
    }

    @Override
    public void onInspectionPlanClean(InspectionPlanBean plan) {
        try {
            DatabaseManager.getInstance().getDb().delete(plan);
        } catch (DbException e) {
            // A failed delete is only printed to the log; nothing is reported back to the view.
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadFinished() {
        view.showMsg("上传完成");
        view.exit();
    }
}
