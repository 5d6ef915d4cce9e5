/*
 * Opens the tabbed screen for one room in a task: readIntent reads the task, room, customer,
 * detail and phone extras, sets up the action bar and tabs, and passes the values to the tab
 * fragments. The room ID is kept so that openHistory can open that room's visit history.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.content.Intent;

import tw.pelrolio.android.ui.Visit.contract.VisitTabContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 访单Tab的Presenter
 */

public class VisitTabPresenter implements VisitTabContract.VisitTabPresenter {

    private VisitTabContract.VisitTabView view;

    private String roomId;

    public VisitTabPresenter(VisitTabContract.VisitTabView view) {
        this.view = view;
    }

    @Override
    public void readIntent(Intent intent) {

        String taskId = intent.getStringExtra("mTaskId");
        roomId = intent.getStringExtra("mRoomID");
        String roomName = intent.getStringExtra("mRoomName");
        String custId = intent.getStringExtra("CustID");
        String custName = intent.getStringExtra("mCustName");
        String detailId = intent.getStringExtra("mDetailID");
        String custMobile = intent.getStringExtra("mPhone");

        // Both the task ID and the room ID are required; if either is blank, the message shows and
        // exit is scheduled after 1000 ms.
        if (CommonUtils.isBlank(taskId)
                || CommonUtils.isBlank(roomId)) {

            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {

                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initTabLayout();
        // A blank detail ID or mobile is passed as "" so the fragments never receive null for
        // these two values.
        view.setFragment(taskId,
                roomId,
                roomName,
                custId,
                custName,
                CommonUtils.isBlank(detailId) ? "" : detailId,
                CommonUtils.isBlank(custMobile) ? "" : custMobile);

    }

    @Override
    public void openHistory() {
        view.toHistoryActivity(roomId);
    }
}
