/*
 * Contract for the task-upload presenter. init chooses auto or manual mode, the view reports each
 * uploaded item and each cleaned plan back, and onBack decides whether leaving needs a
 * confirmation dialog.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;

/**
 * 任务上传界面的 presenter
 */
public interface UploadPresenter {

    /**
     * 带 UploadActivity.UploadList（自动上传的列表）时为自动上传，否则上传本地已完成的任务
     */
    void init(Intent intent);

    void onBack();

    /** 一项上传成功 */
    void onUploaded(UploadInfoBean info);

    /** 核查计划上传成功，清除本地的计划 */
    void onInspectionPlanClean(InspectionPlanBean plan);

    /** 自动上传的列表已全部上传 */
    void onUploadFinished();
}
