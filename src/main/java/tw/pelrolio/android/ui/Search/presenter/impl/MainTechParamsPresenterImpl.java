package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.ui.Search.presenter2.TechnicalParametersView;
import tw.pelrolio.android.ui.Search.view.MainTechParamsView;

/**
 * Presenter for the main technical parameters list. It keeps the equipment id and asks the view to
 * fetch parameters for it.
 */
public class MainTechParamsPresenterImpl implements TechnicalParametersView {

    private String equipmentId;
    private MainTechParamsView view;

    public MainTechParamsPresenterImpl(MainTechParamsView view) {
        this.view = view;
    }

    /**
     * A null equipment id only shows a message. Otherwise the equipment id is stored first, so the
     * loadParameters call at the end sends it.
     */
    @Override
    public void init(String equipmentId) {
        if (equipmentId == null) {
            view.showMsg("参数异常");
        } else {
            this.equipmentId = equipmentId;
            view.initMaterialRefresh();
            view.initRecyclerView();
            loadParameters();
        }
    }

    /**
     * A null list is treated as empty. The no-content view then shows, and the view never receives
     * null.
     */
    @Override
    public void showParameterList(List<MainTechnicalParametersBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setParameterList(list);
    }

    /**
     * Sends the equipment id stored by init, which is null until that call has run.
     */
    @Override
    public void loadParameters() {
        view.getParameters(equipmentId);
    }
}
