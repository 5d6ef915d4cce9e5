/*
 * Lists the rectification check items of one house and hands a tapped item to the view for its
 * detail screen. handleArguments stores the Bundle beans and must run before loadRectifyRooms,
 * which reads the task and house ids from them.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyRoomBrowseContract;

public class RectifyStandardPresenter implements RectifyRoomBrowseContract.RectifyRoomBrowsePresenter {
    private final RectifyRoomBrowseContract.RectifyRoomBrowseView view;
    private final LineRoomRectifyModel model;
    private RectifyRoomStandardBean standardBean;
    private RectifyRoomBean roomBean;

    public RectifyStandardPresenter(RectifyRoomBrowseContract.RectifyRoomBrowseView view) {
        this.view = view;
        model = new LineRoomRectifyModel();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        standardBean = (RectifyRoomStandardBean) bundle.getSerializable("mRectifyStandardBean");
        roomBean = (RectifyRoomBean) bundle.getSerializable("mRectifyRoomBean");
        view.initRecyclerView();
    }

    @Override
    public void loadRectifyRooms() {
        // The standard bean takes precedence when present; the room bean is used only when it is
        // null. Both ids come from the same bean.
        String taskId = standardBean == null ? roomBean.getTaskId() : standardBean.getTaskId();
        String houseId = standardBean == null ? roomBean.getHouseId() : standardBean.getHouseId();
        List<RectifyRoomStandardBean> rectifyRooms = model.getRectifyCheckList(taskId, houseId, false);
        view.setRectifyRooms(rectifyRooms);
    }

    @Override
    public void onRectifyRoomClicked(RectifyRoomStandardBean standardBean) {
        // The clicked item is passed through unchanged; this presenter does no loading for the
        // detail screen.
        view.showRectifyDetail(standardBean);
    }
}
