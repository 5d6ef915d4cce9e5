package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.ui.Search.view.EquipmentChronicleView;

/**
 * Loads the chronicle list for one equipment id, which arrives through init.
 */
public class EquipmentChroniclePresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.EquipmentChronicleView {
    private EquipmentChronicleView view;

    private String equipmentId;

    public EquipmentChroniclePresenterImpl(EquipmentChronicleView view) {
        this.view = view;
    }

    @Override
    public void init(String equipmentId) {
        // A null id only shows a message. List setup and loading are skipped.
        if (equipmentId == null) {
            view.showMsg("参数异常");
        } else {
            // Stored before loadChronicle, which reads it to request the list. loadChronicle also
            // serves as the reload entry point.
            this.equipmentId = equipmentId;
            view.initMaterialRefresh();
            view.initRecyclerView();
            loadChronicle();
        }
    }

    @Override
    public void loadChronicle() {
        view.loadChronicle(equipmentId);
    }

    @Override
    public void showChronicleList(List<EquipmentChronicleBean> chronicleBeanslist) {
        if (chronicleBeanslist == null) {
            chronicleBeanslist = new ArrayList<>();
        }
        // A null or empty result shows the no-content view.
        view.setEmptyVisible(chronicleBeanslist.size() == 0 ? View.VISIBLE : View.GONE);
        view.setChronicleList(chronicleBeanslist);
    }
}
