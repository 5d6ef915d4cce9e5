/*
 * Loads the rectification check list for one task and house, hands it to the view, and forwards a
 * picked entry to the detail screen. handleArguments must run first: it stores the two beans from
 * the fragment arguments and has the view set up its list, and saveState later reads their ids.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyRoomSelectContract;

public class RectifyCheckPresenter implements RectifyRoomSelectContract.RectifyRoomSelectPresenter {
    private final LineRoomRectifyModel model;
    private final RectifyRoomSelectContract.RectifyRoomSelectView view;

    private RectifyRoomStandardBean standardBean;
    private RectifyRoomBean roomBean;

    public RectifyCheckPresenter(RectifyRoomSelectContract.RectifyRoomSelectView view) {
        this.view = view;
        model = new LineRoomRectifyModel();
    }

    @Override
    public void handleArguments(Bundle arguments) {
        standardBean = (RectifyRoomStandardBean) arguments.getSerializable("mRectifyStandardBean");
        roomBean = (RectifyRoomBean) arguments.getSerializable("mRectifyRoomBean");
        view.initRecyclerView();
    }

    @Override
    public void saveState(Bundle outState) {
        // Ids come from the standard bean when it is present and from the room bean otherwise, so
        // at least one of the two must have been in the arguments.
        List<RectifyRoomStandardBean> list = model.getRectifyCheckList(
                standardBean == null ? roomBean.getTaskId() : standardBean.getTaskId(),
                standardBean == null ? roomBean.getHouseId() : standardBean.getHouseId(), true);
        view.setRectifyRooms(list);
    }

    @Override
    public void selectRectifyRoom(RectifyRoomStandardBean room) {
        view.showRectifyDetail(room);
    }
}
