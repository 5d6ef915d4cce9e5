/*
 * Reads the room and its scan and score flags from the launching intent, sets up the screen and
 * hands the room to the view's fragment; when no room came with the intent it shows a message and
 * closes after one second. loadRoom later forwards the room's task ID, point ID and tpId to the
 * view to complete the point, and does nothing when no room was found.
 */
package tw.pelrolio.android.ui.vacant.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.ui.vacant.contract.VacantObjectContract.VacantObjectPresenter;
import tw.pelrolio.android.ui.vacant.contract.VacantObjectContract.VacantObjectView;

public class VacantObjectPresenterImpl implements VacantObjectPresenter {


    private VacantObjectView view;
    private VacantRoomBean.RoomsBean room;

    private boolean scan;
    private boolean score;

    public VacantObjectPresenterImpl(VacantObjectView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        room = (VacantRoomBean.RoomsBean) intent.getSerializableExtra(VacantObjectActivity.mVacantRoomBean);
        // Both flags default to false when the intent lacks them.
        scan = intent.getBooleanExtra(VacantObjectActivity.isScan, false);
        score = intent.getBooleanExtra(VacantObjectActivity.mIsScore, false);

        view.initActionBar();
        view.initListener();
        if (this.room == null) {
            view.showMsg("没有找到该任务");
            view.delayExit(1000);
        } else {
            view.initTabLayoutBar();
            view.setTvToolbarTitleText(this.room.getPointName());
            view.setFragment(room, scan, score);
        }
    }

    @Override
    public void loadRoom() {
        if (room != null) {
            view.toComplelePoint(room.getTaskId(), room.getPointId(), room.getTpId());
        }
    }
}
