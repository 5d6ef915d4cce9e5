/*
 * Checks the launch intent of a scoring-item detail screen. It sets up listeners and an action bar
 * titled with the passed item name, then builds the tabs for the task and item ids. If either id
 * is blank, it shows an error and closes the screen after one second.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.content.Intent;

import tw.pelrolio.android.ui.QualityInspector.contract.InspectionDetailContract;
import tw.pelrolio.android.util.CommonUtils;

public class ScoreItemDetailPresenter implements InspectionDetailContract.DetailIntentCallback {
    private InspectionDetailContract.DetailView view;

    public ScoreItemDetailPresenter(InspectionDetailContract.DetailView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initListener();
        String taskId = intent.getStringExtra("Task_Id");
        String pingFenItemId = intent.getStringExtra("Ping_Fen_Item_Id");
        String pingFenItemName = intent.getStringExtra("Ping_Fen_Item_Name");
        view.initActionBar(pingFenItemName);
        // The title is set before this check, so it appears even when the screen is about to
        // close.
        if (CommonUtils.isBlank(taskId) || CommonUtils.isBlank(pingFenItemId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initTabLayout(taskId, pingFenItemId);
    }
}
