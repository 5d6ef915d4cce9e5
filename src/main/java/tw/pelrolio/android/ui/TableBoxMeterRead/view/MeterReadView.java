/*
 * Screen operations the meter-reading presenter calls: setup hooks, scanner launch, box lookup by
 * id and tag, list and empty-state display, refresh end, the reading-entry dialog and submission
 * of a meter's previous and new end values.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead.view;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.MeterReadBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface MeterReadView extends BaseHostDelegate {
    void initActionBar();

    void initRecyclerView();

    void initListener();

    void initMaterialRefresh();

    void openScan(int requestCodeBarCodeScan);

    void getMeterBoxInfo(String boxId, String tag);

    void setRlNoContentVisible(int visible);

    void setMeterReadList(List<MeterReadBean> meterReadList);

    void finishRefresh();

    void showInputDialog(MeterReadBean readPlan);

    void submitMeterRead(long meterId, float lastEndDegree,float inputDegree, int isPublic);
}
