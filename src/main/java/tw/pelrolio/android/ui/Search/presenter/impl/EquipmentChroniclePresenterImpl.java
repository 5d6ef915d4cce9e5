package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.ui.Search.view.EquipmentChronicleView;

/**
 * Loads the chronicle list for one equipment id, which arrives through showError.
 */
public class EquipmentChroniclePresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.EquipmentChronicleView {
    private EquipmentChronicleView view;

    private String equipmentId;

    public EquipmentChroniclePresenterImpl(EquipmentChronicleView view) {
        this.view = view;
    }

    @Override
    public void showError(String error) {
        // A null id only shows a message. List setup and loading are skipped.
        if (error == null) {
            view.showMsg("参数异常");
        } else {
            // Stored before showLoading, which reads it to request the list. showLoading also
            // serves as the reload entry point.
            equipmentId = error;
            view.initRecyclerView();
            view.initMaterialRefresh();
            showLoading();
        }
    }

    @Override
    public void showLoading() {
        view.loadChronicle(equipmentId);
    }

    @Override
    public void showChronicleList(List<EquipmentChronicleBean> chronicleBeanslist) {
        if (chronicleBeanslist == null) {
            chronicleBeanslist = new ArrayList<>();
        }
        // A null or empty result shows the no-content view.
        view.switchTab(chronicleBeanslist.size() == 0 ? View.VISIBLE : View.GONE);
        view.setChronicleList(chronicleBeanslist);
    }
}
