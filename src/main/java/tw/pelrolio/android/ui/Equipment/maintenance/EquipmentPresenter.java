/*
 * Drives a screen listing the equipment of one task, reading data through EquipmentTaskBeanModel
 * and pushing results to an EquipmentListView. initTask must run first: it stores the task id,
 * type and done flag and loads the task that the scan and open checks read, so later calls assume
 * a task was found. Scanning takes two steps: requestScan or scanTask records what is expected in
 * selectedEquipment and scanAny and opens the scanner, then onScanResult checks the code against
 * that state. Deletion is staged as well: updateSelection collects checked items, confirmDelete
 * guards, requestDelete hands the ids to the view, and deleteSelected removes them locally and
 * reloads.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentPresenter implements EquipmentView {

    private boolean isDone = false;
    private String taskType;
    private final EquipmentListView view;
    /**
     * Checked entries, rebuilt by updateSelection and read by confirmDelete, requestDelete and
     * deleteSelected.
     */
    private List<EquipmentBean> selectedList;
    private EquipmentTaskBean task;
    private String taskId;
    private final EquipmentTaskBeanModel taskModel;
    /**
     * Equipment chosen by requestScan, whose id a scanned code must contain in onScanResult.
     */
    private EquipmentBean selectedEquipment;
    /**
     * True when the scan came from scanTask, so any equipment of the task may be opened; false
     * when it came from requestScan.
     */
    private boolean scanAny;
    /**
     * List from the latest refreshList, the total that confirmDelete compares the selection
     * against.
     */
    private List<EquipmentBean> equipmentList;

    public EquipmentPresenter(EquipmentListView view) {
        this.view = view;
        taskModel = new EquipmentTaskBeanModel();
        selectedList = new ArrayList<>();
        equipmentList = new ArrayList<>();
    }

    @Override
    public void initTask(String taskId, Bundle bundle) {
        this.taskId = taskId;
        isDone = bundle.getBoolean("isDone");
        taskType = bundle.getString("taskType");
        task = taskModel.getEquipmentTask(taskType, taskId);
        view.initRecyclerView();
        view.initListener();
    }

    @Override
    public void refreshList() {
        // Pulls this task's entries filtered by isDone and sorts them, then sets visibility: with
        // an empty list the empty view is set GONE and the bottom bar VISIBLE, and the reverse
        // otherwise.
        List<EquipmentBean> equipments = taskModel.getEquipmentBeanList(taskId, isDone);
        sortEquipments(equipments);
        view.setEmptyViewVisible(CommonUtils.isListEmpty(equipments)?View.GONE:View.VISIBLE);
        view.setBottomVisible(CommonUtils.isListEmpty(equipments)?View.VISIBLE:View.GONE);
        view.setEquipmentList(equipments, isDone, taskType);
        equipmentList = equipments;
    }

    /**
     * Sorts in place, ascending by the getSort difference cast to int, so sort values 3, 1, 2 end
     * up as 1, 2, 3; a null left element compares as smaller.
     */
    private void sortEquipments(List<EquipmentBean> equipments) {
        Collections.sort(equipments, new Comparator<EquipmentBean>() {
            @Override
            public int compare(EquipmentBean left, EquipmentBean right) {
                return (int) (left == null ? -1 : (right == null ? 1 : left.getSort() - right.getSort()));
            }
        });
    }

    @Override
    public void openEquipment(EquipmentBean eqment, boolean isView) {
        if (task == null || eqment == null) {
            return;
        }
        // When isView is true the flag is simply true. Otherwise it is true if the task needs
        // scanning and has no execute begin time yet, or if equipment needs scanning and this item
        // has no scan time.
        boolean checkScan = isView ? isView :
                (taskModel.isShouldScan(taskType, taskId) && CommonUtils.isBlank(task.getExecuteBeginTime())) ||
                        (taskModel.isEquipmentShouldScan(taskType, taskId) && CommonUtils.isBlank(eqment.getScanTime()));

        view.toEquipmentLineActivity(eqment, checkScan, taskType);
    }

    @Override
    public void requestScan(EquipmentBean equipment) {
        // Scanning goes ahead when task.isScan() is true or the model says the task need not be
        // scanned; otherwise an empty message is shown.
        if (task.isScan() || !taskModel.isShouldScan(taskType, taskId)) {
            String lastTime = task.getLastPointScanTime();
            // 扫码间隔不得小于1分钟
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")
                    && !CommonUtils.isBlank(lastTime)) {
                String nowTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
                long difMinute = DateUtils.parseTimeMillis(nowTime, "yyyy-MM-dd HH:mm:ss") -
                        DateUtils.parseTimeMillis(lastTime, "yyyy-MM-dd HH:mm:ss");
                if (difMinute < 1 * 60 * 1000) {
                    view.showMsg("扫码间隔不得小于1分钟");
                    return;
                }
            }
            // Marks a single-equipment scan, so onScanResult checks the code against the stored
            // equipment.
            scanAny = false;
            selectedEquipment = equipment;
            view.toScanView();
        } else {
            view.showMsg("");
        }
    }

    @Override
    public void scanTask() {
        if (task.isScan() || !taskModel.isShouldScan(taskType, taskId)) {
            // Any equipment of this task that the scanned code finds will be opened.
            scanAny = true;
            view.toScanView();
        } else {
            view.showMsg("");
        }
    }

    @Override
    public void updateSelection(List<EquipmentBean> equipmentBeens) {
        // Rebuilt from scratch on each call, keeping only items whose isSelect is true; the menu
        // shows while at least one is kept.
        selectedList.clear();
        if (!CommonUtils.isListEmpty(equipmentBeens)) {
            for (EquipmentBean eqment : equipmentBeens) {
                if (eqment.isSelect()) {
                    selectedList.add(eqment);
                }
            }
        }
        view.setMenuVisible(CommonUtils.isListEmpty(selectedList) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void confirmDelete() {
        // Deleting every listed item is refused: with 3 listed, selecting 3 shows the refusal and
        // selecting 2 shows the confirm dialog.
        if (selectedList.size() >= equipmentList.size()) {
            view.showMsg("不允许删除所有设备");
        } else {
            view.showDeleteDialog("删除后本任务设备不可恢复，请确认是否删除");
        }
    }

    @Override
    public void requestDelete() {
        // Joins the selected teIds with commas and no trailing comma, so ids a, b, c become a,b,c;
        // an empty selection gives an empty string.
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < selectedList.size(); i++) {
            sb.append(selectedList.get(i).getTeId());
            if (i != selectedList.size() - 1) {
                sb.append(",");
            }
        }
        view.deleteEquipment(taskId, sb.toString(), taskType);
    }

    @Override
    public void deleteSelected() {
        // Removes each selected entry from the local model by task id, equipment id and teId, then
        // reloads so the list and visibility states match.
        for (EquipmentBean equipment : selectedList) {
            taskModel.delEquipment(equipment.getTaskId(), equipment.getEquipmentId(), equipment.getTeId());
        }
        view.showMsg("");
        refreshList();
    }

    @Override
    public void onScanResult(String result) {
        // Cases are checked in order: a blank code first, then scanTask mode, where the code is
        // looked up as equipment of this task, then single-equipment mode, where the code must
        // contain the stored equipment id.
        if (CommonUtils.isBlank(result)) {
            view.showMsg("你扫描的似乎不是设备的二维码哦");
        } else if (scanAny) {
            EquipmentBean eqment = taskModel.getEquipmentBean(taskId, result);
            if (eqment == null) {
                view.showMsg("当前设备不存在");
            } else {
                // In scanTask mode, isDone is passed as the scan-check flag.
                view.toEquipmentLineActivity(eqment, isDone, taskType);
            }
        } else if (selectedEquipment == null) {
            view.showMsg("");
        } else if (!result.contains(selectedEquipment.getEquipmentId())) {
            view.showMsg("请检查是否到达对应的设备");
        } else if (taskModel.updateEquipmentScanTime(selectedEquipment)) {
            taskModel.updateLastPointScanTime(taskType, taskId, DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            view.showMsg(selectedEquipment.getEquipmentName() + ",现在可以开始登记了");
        } else {
            view.showMsg("");
        }
    }
}
