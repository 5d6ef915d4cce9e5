/*
 * Feeds a task summary screen. handleIntent sets up the view and keeps the task id, and loadData
 * reads the task's scoring items and its counts and score from QualityInspectorModel and hands
 * them to the view. loadData uses the stored id, so handleIntent has to run first.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.QualityInspector.contract.ScoreItemContract;
import tw.pelrolio.android.util.CommonUtils;

public class TaskSummaryPresenter implements ScoreItemContract.ScoreItemPresenter {
    private QualityInspectorModel model;
    private ScoreItemContract.ScoreItemView view;
    private String taskId;

    public TaskSummaryPresenter(ScoreItemContract.ScoreItemView view) {
        this.view = view;
        model = new QualityInspectorModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initRecycleView();
        taskId = intent.getStringExtra("Task_Id");
        // A blank id shows an error and closes the screen after one second. The id is still
        // stored.
        if (CommonUtils.isBlank(taskId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadData() {
        List<PingFenItemBean> itemBeanList = model.loadPingFenItemList(taskId);
        showPingFenItems(itemBeanList);
        // The standard count is queried with the flag true and with the flag false, and the total
        // is their sum. The view receives the total first and the flag-true count second.
        long single = model.loadQualityInspStandardCountByTaskId(taskId, true);
        long belay = model.loadQualityInspStandardCountByTaskId(taskId, false);
        long count = single + belay;
        // The number of entries recorded for the whole task, taken from the size of the loaded
        // list.
        long addCount =model.loadQualityInspectorAddBeanList(taskId).size();
        List<QualityInspStandard> standardList = model.loadQualityInspStandardList(taskId, true);
        // The score sums the stored deduction score only over standards loaded with the flag true,
        // so -2 and -3 give -5.
        float deductionScore = 0;
        for (QualityInspStandard standard : standardList) {
            deductionScore += standard.getDeductionScore();
        }
        view.setTaskData(count, single, addCount, deductionScore);
    }


    private void showPingFenItems(final List<PingFenItemBean> itemBeanList) {
        view.setPingFenItemList(itemBeanList);
    }
}
