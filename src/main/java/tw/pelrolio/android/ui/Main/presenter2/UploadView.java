/*
 * Contract for an upload page: initView and initData prepare the screen, the two show methods
 * display a plan or an upload summary, and startUpload begins sending.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;

public interface UploadView {
    /**
     * 初始化
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData(Intent intentData);

    /**
     *显示巡查数据
     */
    void showInspectionPlan(InspectionPlanBean inspectionPlanBean);

    /**
     *显示准备数据
     */
    void showUploadInfo(UploadInfoBean uploadInfo);

    /**
     *开始上传方法
     */
    void startUpload();
}
