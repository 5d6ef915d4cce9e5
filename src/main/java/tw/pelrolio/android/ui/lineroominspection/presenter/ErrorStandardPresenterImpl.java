/*
 * Loads the error standards for one inspection room and gives them to a list view. The Bundle
 * carries a room, a standard, or both, and `handleArguments` stores them. `handleArguments` must
 * run before `loadObjects`, because `loadObjects` reads those fields to choose its query.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomObjectListContract;

/**
 * <pre>
 *     desc   : 检查整改页P实现
 * </pre>
 */
public class ErrorStandardPresenterImpl implements RoomObjectListContract.RoomObjectListPresenter{

    private final RoomObjectListContract.RoomObjectListView view;
    private final LineRoomInspectionModel model;

    /**
     * True whenever the bundle held a room, so the room wins even when a standard was passed too.
     */
    private boolean isFromRoom;
    private RoomObjectStandardBean standard;
    private InspectionRoomBean room;

    public ErrorStandardPresenterImpl(RoomObjectListContract.RoomObjectListView view){
        this.view = view;
        this.model = new LineRoomInspectionModel();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        this.standard = (RoomObjectStandardBean) bundle.getSerializable("RoomObjectBean");
        this.room = (InspectionRoomBean) bundle.getSerializable("mInspectionRoomBean");
        this.isFromRoom = (room != null);
        // The recycler view is set up here, so the view is ready before `loadObjects` hands it a
        // list.
        view.initRecyclerView();
    }

    @Override
    public void loadObjects() {
        // The room path passes an empty definition id; the standard path narrows by the standard's
        // check-room definition id. At least one of the two beans must have been in the bundle.
        List<RoomObjectStandardBean> list = isFromRoom ?
                model.getErrorStandardList(room.getTaskId(), room.getHouseId(), "") :
                model.getErrorStandardList(standard.getTaskId(), standard.getHouseId(), standard.getCheckRoomDefinitionId());
        view.setObjectList(list);
    }
}
