/*
 * Contract for the meter-reading screen's presenter: setup, barcode scan and its result or error,
 * list display, meter selection, reading submission and refresh.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead.presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.MeterReadBean;

public interface MeterReadPresenter {
    void initView();

    void openScan(int requestCodeBarCodeScan);

    void onScanResult(String s);

    void onMeterReadListLoaded(List<MeterReadBean> meterReadList);

    void onMeterClick(MeterReadBean bean);

    void submitReading(MeterReadBean readPlan, String s);

    void onRefresh();

    void onScanError(String msg);
}
