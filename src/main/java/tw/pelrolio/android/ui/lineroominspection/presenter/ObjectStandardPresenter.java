/*
 * Builds the list of inspection objects for a room, each with its standards, and saves the
 * standards the user has edited. handleArguments reads the beans, sets the mode from whether a
 * room bean was passed, and loads the list at once. loadObjectList first gets the objects and then
 * runs one standards query per object with the same task, house and room-definition scope.
 * onRoomObjectsLoaded writes the selected standards back through the same model.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionObjectBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomObjectContract;
import tw.pelrolio.android.util.CommonUtils;

public class ObjectStandardPresenter implements RoomObjectContract.RoomObjectPresenter {
    private final RoomObjectContract.RoomObjectView view;
    private final LineRoomInspectionModel model;

    private RoomObjectStandardBean standardBean;
    private InspectionRoomBean roomBean;
    private boolean isInspection;

    public ObjectStandardPresenter(RoomObjectContract.RoomObjectView view) {
        this.view = view;
        model = new LineRoomInspectionModel();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        standardBean = (RoomObjectStandardBean) bundle.getSerializable("RoomObjectBean");
        roomBean = (InspectionRoomBean) bundle.getSerializable("mInspectionRoomBean");
        // Room mode applies when a room bean is passed; otherwise the standard bean must be
        // present for loadObjectList.
        isInspection = roomBean != null;

        view.initListener();
        view.initRecyclerView();
        loadObjectList();
    }

    public void loadObjectList() {
        List<InspectionObjectBean> objectList = new ArrayList<>();
        // Room mode queries by the room bean with an empty definition id and type 4. The other
        // mode narrows by the standard bean's room definition id and passes 3.
        List<RoomObjectStandardBean> standardList = isInspection ?
                model.getStandardList(roomBean.getTaskId(), roomBean.getHouseId(), "", 4) :
                model.getStandardList(standardBean.getTaskId(), standardBean.getHouseId(), standardBean.getCheckRoomDefinitionId(), 3);

        for (RoomObjectStandardBean bean : standardList) {
            // Null entries are skipped, so the view only receives objects that have a bean.
            if (bean != null) {
                InspectionObjectBean objectBean = new InspectionObjectBean();
                objectBean.setObjectBean(bean);
                List<RoomObjectStandardBean> standards = model.getObjectStandardList(
                        bean.getTaskId(),
                        bean.getHouseId(),
                        isInspection ? "" : bean.getCheckRoomDefinitionId(),
                        bean.getObjectId()
                );
                objectBean.setStandardList(standards);
                objectList.add(objectBean);
            }
        }

        view.setInspectionObjects(objectList);
    }

    @Override
    public void selectRoomObject(RoomObjectStandardBean objectBean) {
        view.showObjectDetail(objectBean);
    }

    @Override
    public void onRoomObjectsLoaded(List<RoomObjectStandardBean> standardBeans) {
        // A null or empty selection only shows a prompt, and nothing is saved.
        if (standardBeans == null || standardBeans.size() == 0) {
            view.showMsg("请选择操作的标准");
        } else {
            for (RoomObjectStandardBean bean : standardBeans) {
                // unchecked standards without a verdict default to qualified
                if (!bean.isStatus() && CommonUtils.isBlank(bean.getIsQualified())) {
                    bean.setIsQualified("1");
                }
                // Every selected bean is written back, whether or not it was defaulted above.
                model.updateStandardBean(bean);
            }
            view.showMsg("保存成功");
            // The selection is cleared only after all beans are saved.
            view.clearSelection();
        }
    }
}
