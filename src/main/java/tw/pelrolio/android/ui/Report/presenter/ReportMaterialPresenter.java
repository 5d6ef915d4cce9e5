/*
 * Presenter contract for a material request form: openIntent reads the setup, and the select
 * methods open a choice of process, application type, ascription, depot, department and purpose.
 * The matching show and set methods receive the chosen value or the loaded list. addMaterial,
 * addMaterialType, showQuantityDialog and removeMaterial edit the requested items, and submit
 * sends the form together with a memo.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

public interface ReportMaterialPresenter {
    void appendProcessList(List<ProcessBean> list);
    void selectProcess();
    void selectApplicationType();
    void selectAscription();
    void addMaterial();
    void selectDepot();
    void openIntent(Intent intent);
    void selectDepartment();
    void removeMaterial(int position);
    void showAscription(AscriptionBean ascription);
    void showAscriptionList(List<AscriptionBean> ascriptionList);
    void setApplicationType(String applicationType);
    void showDepartment(DepartmentBean departmentBean);
    void showDepot(ReportDepotBean depot);
    void setDefaultDepot(List<ReportDepotBean> reportDepotList);
    void selectPurpose();
    void submit(String memo);
    void setQuantity(String quantity);
    void addMaterialType(MaterialTypeBean bean);
    void showQuantityDialog(MaterialTypeBean materialTypeBean, int position);
    void showProcess(ProcessBean arg0);
    void showProcessList(List<ProcessBean> list);
    void showPurpose(PurposeBean purpose);
    void showPurposeList(List<PurposeBean> purposeList);
}
