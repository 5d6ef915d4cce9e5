/*
 * Validates a maintenance record form and hands it to the view for submission. handleIntent must
 * run first, because it stores the equipment id that save later passes along with the form values;
 * save stamps the current time as the end time.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.content.Intent;

import tw.pelrolio.android.ui.Equipment.contract.RecordView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentCommitView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentCommitPresenter implements RecordView {
    private EquipmentCommitView view;

    private String equipmentId;

    public EquipmentCommitPresenter(EquipmentCommitView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        equipmentId = intent.getStringExtra("equipmentId");
        view.initActionBar();
        view.initSetOncliclsner();
    }

    /**
     * Checks run in order (start time, then state, then remark), and only the first failing one
     * shows a prompt; nothing is submitted unless all three pass.
     */
    @Override
    public void save(String time, String state, String remark) {
        if (CommonUtils.isBlank(time)) {
            view.showMsg("请选择开始时间");
        } else if (CommonUtils.isBlank(state) || "请选择状态".equals(state)) {
            view.showMsg("请选择设备状态");
        } else if (CommonUtils.isBlank(remark)) {
            view.showMsg("请填写备注");
        } else {
            // The end time is the moment of submission, formatted to whole seconds, while the
            // start time is whatever the user picked.
            String endTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            view.getCommit(time, state, remark, equipmentId, endTime);
        }
    }
}
