/*
 * Relays the task and room IDs, read once from the fragment arguments, to the view's load, save
 * and finish actions. readArguments must run before the other methods, or they pass null IDs.
 * saveRemark only updates the displayed text; saving happens in submitResult.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;

import tw.pelrolio.android.ui.Visit.contract.PhotoContract;

/**
 * 任务的PhotoPresenter
 */

public class TaskPresenter implements PhotoContract.PhotoPresenter {

    private PhotoContract.PhotoView view;

    private String taskId;
    private String roomId;

    public TaskPresenter(PhotoContract.PhotoView view) {
        this.view = view;
    }

    @Override
    public void readArguments(Bundle arguments) {

        // 获取参数
        taskId = arguments.getString("mTaskId");
        roomId = arguments.getString("mRoomID");

        view.bindButtons();
    }

    @Override
    public void loadTask() {
        view.loadSummary(taskId, roomId);
    }

    @Override
    public void saveRemark(String remark) {
        view.setSummaryText(remark);
    }

    @Override
    public void submitResult(String remark, boolean isComplete) {
        view.saveSummary(taskId, roomId, remark, isComplete);
    }

    @Override
    public void completeTask() {
        view.finishVisit(taskId, roomId);
    }
}
