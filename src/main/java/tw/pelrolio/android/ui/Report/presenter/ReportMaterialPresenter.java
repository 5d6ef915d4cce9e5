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
    void clearInput();
    void disableSubmit();
    void enableSubmit();
    void finishView();
    void hideProgress();
    void openIntent(Intent intent);
    void refreshList();
    void setPosition(int position);
    void showAscription(AscriptionBean ascription);
    void showAscriptionList(List<AscriptionBean> ascriptionList);
    void showCode(String code);
    void showDepartment(DepartmentBean departmentBean);
    void showDepot(ReportDepotBean depot);
    void showDepotList(List<ReportDepotBean> reportDepotList);
    void showEmpty();
    void showError(String message);
    void showMessage(String message);
    void showMaterialType(MaterialTypeBean bean);
    void showMaterialTypeAt(MaterialTypeBean materialTypeBean, int position);
    void showProcess(ProcessBean arg0);
    void showProcessList(List<ProcessBean> list);
    void showPurpose(PurposeBean purpose);
    void showPurposeList(List<PurposeBean> purposeList);
}
