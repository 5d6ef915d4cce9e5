/*
 * Turns meter-reading screen events into calls on a MeterReadView and checks input before anything
 * is submitted. A non-blank scanned box id is kept in lastScanCode, and both refresh and
 * scan-error recovery reuse it to query the same box again. Submission checks the plan, the text,
 * the number and the previous end value in that order. It stops at the first failure and shows a
 * message.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterRead.MeterReadBean;
import tw.pelrolio.android.ui.TableBoxMeterRead.presenter.MeterReadPresenter;
import tw.pelrolio.android.ui.TableBoxMeterRead.view.MeterReadView;
import tw.pelrolio.android.util.CommonUtils;

public class MeterReadPresenterImpl implements MeterReadPresenter {
    private MeterReadView view;
    /**
     * Last non-blank box id passed to onScanResult; null until the first successful scan.
     */
    private String lastScanCode;

    public MeterReadPresenterImpl(MeterReadView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initRecyclerView();
        view.initListener();
        view.initMaterialRefresh();
    }

    @Override
    public void openScan(int requestCodeBarCodeScan) {
        view.openScan(requestCodeBarCodeScan);
    }

    @Override
    public void onScanResult(String boxId) {
        if (CommonUtils.isBlank(boxId)) {
            view.showMsg("扫描的结果有误");
        } else {
            lastScanCode = boxId;
            view.getMeterBoxInfo(boxId, "1");
        }
    }

    @Override
    public void onMeterReadListLoaded(List<MeterReadBean> meterReadList) {
        // A null list is treated as empty, so the no-content panel shows and the view never
        // receives null.
        if (meterReadList == null) {
            meterReadList = new ArrayList<>();
        }
        view.setRlNoContentVisible(CommonUtils.isListEmpty(meterReadList) ? View.VISIBLE : View.GONE);
        view.setMeterReadList(meterReadList);
    }

    @Override
    public void onMeterClick(MeterReadBean bean) {
        if (bean != null) {
            view.showInputDialog(bean);
        }
    }

    @Override
    public void submitReading(MeterReadBean readPlan, String inputDegree) {
        if (readPlan == null) {
            view.showMsg("抄表失败,数据异常");
        } else if (CommonUtils.isBlank(inputDegree)) {
            view.showMsg("抄表失败,请输入止数");
        } else {
            float endDegree = 0;
            try {
                endDegree = Float.parseFloat(inputDegree);
            } catch (NumberFormatException e) {
                view.showMsg("抄表失败,请输入正确的数字(仅支持2位小数)");
                return;
            }

            // Equal is allowed: with a last end value of 100.5, input "100.5" is submitted and
            // "99" is rejected.
            if (endDegree < readPlan.getLastEndDegree()) {
                view.showMsg("抄表失败,抄表止数不能小于上次止数");
            } else {
                view.submitMeterRead(readPlan.getMeterID(), readPlan.getLastEndDegree(),
                        endDegree, readPlan.getIsPublic());
            }
        }
    }

    @Override
    public void onScanError(String msg) {
        view.showMsg(msg);
        // Queries the last box again after showing the error; before any scan this passes null.
        onScanResult(lastScanCode);
    }

    @Override
    public void onRefresh() {
        if (CommonUtils.isBlank(lastScanCode)) {
            // With no earlier scan there is nothing to reload, so the refresh indicator is stopped
            // right away.
            view.finishRefresh();
        } else {
            onScanResult(lastScanCode);
        }
    }
}
