package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * View of the material choice for a requisition: a searchable, paged list of materials in stock;
 * the chosen one is returned with its quantity.
 */
public interface ReportMaterielCheckOutView extends BaseHostDelegate {
    void initActionBar();

    void initRecycleView();

    void initOnRefresh();

    void setList(List<MaterialTypeBean> list);

    void addList(List<MaterialTypeBean> list);

    void showNumberDialog(double quantity);

    void setResult(MaterialTypeBean material);

    void getIncidentMaterialCheckOutList(String commId, String depotId, String genreId, String keyword, int pageIndex, int pageSize);
}
