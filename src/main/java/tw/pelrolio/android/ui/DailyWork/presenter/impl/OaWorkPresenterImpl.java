/*
 * Lets a work file be edited round trip. Resume asks the view for the list, and a chosen item with
 * a file URL is remembered and downloaded. When the editor's save intent comes back through
 * handleFileResult, the saved local file is uploaded to the remembered item's server path.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import android.content.Intent;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.ui.DailyWork.presenter.OaWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.view.OaWorkView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 工作情况：文件列表；点一项下载并用 WPS 编辑，WPS 保存后把文件传回该项的服务器路径
 */
public class OaWorkPresenterImpl implements OaWorkPresenter {
    static final String ACTION_SAVE = "cn.wps.moffice.file.save";

    private final OaWorkView view;
    /**
     * Item whose file is being edited. It is set on selection and read when the save result
     * arrives, so a save with no earlier pick is dropped.
     */
    private OaWorkBean editing;

    public OaWorkPresenterImpl(OaWorkView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void onResume() {
        view.getOaWorkList();
    }

    @Override
    public void onListLoaded(List<OaWorkBean> list) {
        view.setOaWorkList(list);
    }

    @Override
    public void onItemSelected(OaWorkBean bean) {
        if (bean == null || CommonUtils.isBlank(bean.getFileUrl())) {
            view.showMsg("没有可打开的文件");
            return;
        }
        editing = bean;
        view.download(bean.getFileUrl());
    }

    @Override
    public void handleFileResult(Intent intent) {
        String savePath = intent.getStringExtra("SavePath");
        // All three must hold: the save action, a remembered item and a non-blank SavePath extra.
        // Otherwise the intent is ignored without any message.
        if (!ACTION_SAVE.equals(intent.getAction()) || editing == null || CommonUtils.isBlank(savePath)) {
            return;
        }
        view.uploadFile(editing.getFilePath(), new File(savePath));
    }
}
