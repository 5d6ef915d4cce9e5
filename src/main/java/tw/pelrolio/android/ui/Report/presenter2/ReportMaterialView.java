/*
 * Declares the callbacks for a material request page. They cover choosing purpose, ascription,
 * department, material type, process and depot, showing a code, enabling or disabling submit, and
 * showing lists, errors or an empty state.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * 描述:材料申请页面接口
 *
 */
public interface ReportMaterialView {

    /**
     * setPosition takes a plain int, and no range is fixed here.
     */
    void setPosition(int position);
    void openIntent(Intent intent);
    void showMessage(String message);

    void showPurposeList(List<PurposeBean> purposes);
    void showAscription(AscriptionBean status);
    void showDepartment(DepartmentBean department);
    void showMaterialType(MaterialTypeBean materialTypeBean);
    /**
     * showMaterialTypeAt pairs a bean with a list position, while showMaterialType takes the bean
     * alone.
     */
    void showMaterialTypeAt(MaterialTypeBean materialTypeBean,int position);
    void showProcess(ProcessBean process);
    void showPurpose(PurposeBean purposeBean);
    void showDepot(ReportDepotBean depotBean);

    void showCode(String code);

    void enableSubmit();
    void disableSubmit();

    void clearInput();
    void showEmpty();
    void refreshList();
    void finishView();

    void hideProgress();
    void showError(String errorMsg);


    void showDepotList(List<ReportDepotBean> depotBean);
    void showAscriptionList(List<AscriptionBean> ascriptionBeanList);
    void showProcessList(List<ProcessBean> processBeanList);
    /**
     * appendProcessList and showProcessList share one signature, so a call to the wrong one still
     * compiles.
     */
    void appendProcessList(List<ProcessBean> processBeanList);
}
