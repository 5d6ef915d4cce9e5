package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.ui.Search.presenter2.TechnicalParametersView;
import tw.pelrolio.android.ui.Search.view.MainTechParamsView;

/**
 * Presenter for the main technical parameters list. It keeps the keyword and asks the view to
 * fetch parameters for it.
 */
public class MainTechParamsPresenterImpl implements TechnicalParametersView {

    private String keyword;
    private MainTechParamsView view;

    public MainTechParamsPresenterImpl(MainTechParamsView view) {
        this.view = view;
    }

    /**
     * A null keyword only shows a message. Otherwise the keyword is stored first, so the
     * showLoading call at the end sends it.
     */
    @Override
    public void showError(String keyword) {
        if (keyword == null) {
            view.showMsg("参数异常");
        } else {
            this.keyword = keyword;
            view.initRecyclerView();
            view.initMaterialRefresh();
            showLoading();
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
     * Sends the keyword stored by showError, which is null until that call has run.
     */
    @Override
    public void showLoading() {
        view.getParameters(keyword);
    }
}
