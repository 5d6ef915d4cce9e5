package tw.pelrolio.android.ui.Report.view;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportMaterielGenreView extends BaseHostDelegate {
    void exit();
    void getIncidentMaterialTypeList(String typeId, String materialTypeId);
    void initActionBar();
    void initRecycleView();
    void setList(List<ReportMaterielGenreBen> mTypeList);
    void toReportSelectMaterielActivity(String Id, String commId, String customerId);
    void setResult(tw.pelrolio.android.bean.Report.MaterialTypeBean materialTypeBean);
}
