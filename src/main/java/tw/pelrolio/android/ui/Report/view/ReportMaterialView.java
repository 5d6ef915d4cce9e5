/*
 * Declares what a material request screen must offer. It loads the user's department, flow path,
 * default depots, purposes and ascriptions, shows a dialog or page to choose each, asks for a
 * quantity and sends the final submission.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportMaterialView extends BaseHostDelegate {

    void getUserDep();

    void getFlowPath();

    void getDefaultDepot(String departmentName);

    void getDefaultLTDepot(String departmentName);

    void getMaterialPurpose(String materialType);

    void getAscription(String userType);

    void initActionBar();

    void initRecycleView();

    void initOnclick();

    void seList(List<ReportLyLcBean> list);

    void showApplicationDialog();

    void showProcess(List<ProcessBean> list);

    void toChooseDepartmentActivity();

    void toReportMaterielGenreActivity(String MaterialTypeCode, String MaterialTypeName);

    void showPurposeDialog(List<PurposeBean> list);

    void showAscriptionDialog(List<AscriptionBean> list);

    void toReportDepotActivity(String departmentId, String departmentName);

    /**
     * The quantity is a double, so fractional amounts can reach the dialog.
     */
    void showNumberDialog(double quantity);

    /**
     * Each chosen item goes as a code and name pair, five pairs in all: department, depot,
     * material type, purpose and ascription.
     */
    void submit(String DepartmentCode, String DepartmentName, String DepotCode, String DepotName, String MaterialTypeCode, String MaterialTypeName, String PurposeCode, String PurposeName, String AscriptionCode, String AscriptionName);

    void exit();

    void dialogDisMiss();

    void setTvDeportText(String text);

    void setTvProcessText(String text);

    void setTvDepartmentText(String text);

    void setTvAppLicationText(String text);

    void tvPurposeText(String text);

    void tvAscriptionText(String text);
}
