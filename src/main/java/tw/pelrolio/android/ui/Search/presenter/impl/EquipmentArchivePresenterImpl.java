/*
 * init takes an id and asks the view to load that archive. When the view hands the bean back,
 * showArchiveDetail passes it to the view for display.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;
import tw.pelrolio.android.ui.Search.view.EquipmentArchiveView;

/**
 * Loads the archive for one equipment id, which is passed in through init.
 */
public class EquipmentArchivePresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.EquipmentArchiveView{
    private EquipmentArchiveView view;
    private String equipmentId;

    public EquipmentArchivePresenterImpl(EquipmentArchiveView view){
        this.view = view;
    }

    @Override
    public void init(String equipmentId) {
        // A null id only shows a message, and no load is requested.
        if (equipmentId == null) {
            view.showMsg("参数异常");
        } else {
            this.equipmentId = equipmentId;
            view.loadArchive(equipmentId);
        }
    }

    @Override
    public void showArchiveDetail(EquipmentArchiveBean archiveBean) {
        if (archiveBean == null) {
            view.showMsg("数据异常");
        }
        view.showArchive(archiveBean);
    }


}
