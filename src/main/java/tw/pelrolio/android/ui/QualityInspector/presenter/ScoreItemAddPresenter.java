/*
 * Shows the bonus entries of one scoring item in a task, with a header giving their count and a
 * summed deduction score. loadArguments stores the task and scoring-item ids and prepares the
 * list. It must run before loadData, which queries the model with those ids.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.QualityInspector.contract.PlusPointContract;

public class ScoreItemAddPresenter implements PlusPointContract.PlusPointPresenter
{
    private PlusPointContract.PlusPointView view;
    private QualityInspectorModel model;

    // 任务Id
    private String taskId;
    // 评分项Id
    private String scoreItemId;

    public ScoreItemAddPresenter(PlusPointContract.PlusPointView view) {
        this.view = view;
        model = new QualityInspectorModel();
    }

    @Override
    public void loadArguments(Bundle bundle) {
        taskId = bundle.getString("Task_Id");
        scoreItemId = bundle.getString("Ping_Fen_Item_Id");
        view.setupRecyclerView();
    }

    @Override
    public void loadData() {
        // 加载得分列表
        List<QualityInspectorAddBean> addStandards = model.loadScoreItemAddList(taskId, scoreItemId);
        view.showItems(addStandards);
        // 统计加分项数量和扣分合计
        long count = addStandards.size();
        // The score sums getDeductionScore over the standards returned with the flag true; for
        // example, deductions of 1.5 and 2 give 3.5. The count is simply the number of bonus
        // entries shown.
        float score = 0;
        List<QualityInspStandard> standards = model.loadQualityInspStandardListByScoreItemId(taskId, scoreItemId, true);
        for(QualityInspStandard standard : standards) {
            score += standard.getDeductionScore();
        }
        // 显示加分项数量和扣分合计
        view.showScore(count, score);
    }
}
