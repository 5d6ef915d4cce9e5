/*
 * Opens the point detail for one room. readIntent takes the serialized room and the scan and score
 * flags from the intent, builds the tabs and fragments, and pushes the room data to them. If the
 * room is missing, it shows a message and exits after a delay. completeRoom moves on to point
 * completion only when a room is loaded and has been scanned.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.presenter.RoomDetailPresenter;
import tw.pelrolio.android.ui.Decorate.view.PointDetailView;

public class RoomDetailPresenterImpl implements RoomDetailPresenter {
    private PointDetailView view;
    private DecorateRoomBean room;
    private boolean isScan;
    private boolean isScore;

    public RoomDetailPresenterImpl(PointDetailView view) {
        this.view = view;
    }

    @Override
    public void readIntent(Intent intent) {
        room = (DecorateRoomBean) intent.getSerializableExtra(DecorateRegisterActivity.mDecorateRoomBean);
        // Missing flags default to false, so without mIsScan, completeRoom keeps refusing with the
        // scan prompt.
        isScan = intent.getBooleanExtra(DecorateRegisterActivity.mIsScan, false);
        isScore = intent.getBooleanExtra(DecorateRegisterActivity.mIsScore, false);
        view.initActionBar();
        view.initListener();
        // The action bar and listeners are set up before this check, so they exist even on the
        // exit path.
        if (room == null) {
            view.showMsg("没有找到该任务");
            view.delayExit(1000);
            return;
        }
        view.initTabLayoutBar();
        view.setFragment(room, isScan, isScore);
        view.setTvToolbarTitleText(room.getPointName());
        loadFragmentData();
    }

    public void loadFragmentData() {
        view.setFragmentData(room, isScan);
    }

    @Override
    public void completeRoom() {
        if (room == null) {
            return;
        }
        if (!isScan) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        // The task, point and tp ids all come from the room read in readIntent.
        view.toComplelePoint(room.getTaskId(), room.getPointId(), room.getTpId());
    }
}
