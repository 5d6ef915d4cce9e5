/*
 * Routes a tapped main-menu entry to its screen by exact match on the entry's funName text, while
 * the view does the actual navigation or message display. The constructor keeps the view and
 * fetches the shared MainMenuRepository instance, and loadDecisionSupportEntity passes that
 * repository's main items straight to the view. Names that carry a trailing space are separate
 * keys, and they open bundled HTML asset pages in a web view instead of native activities. The
 * resource entry of that kind picks its page from the VERSION_TYPE string resource.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.core.MainRepository;
import tw.pelrolio.android.session.MainMenuRepository;
import tw.pelrolio.android.ui.DecisionSupport.presenter.DecisionSupportPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.DecisionSupportView;

public class DecisionSupportPresenterImpl implements DecisionSupportPresenter {
    private DecisionSupportView view;
    /**
     * Obtained from MainMenuRepository.getInstance() rather than built here, so presenters share
     * one item source.
     */
    private MainRepository repository;

    public DecisionSupportPresenterImpl(DecisionSupportView view) {
        this.view = view;
        repository = MainMenuRepository.getInstance();
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void loadDecisionSupportEntity() {
        view.setDecisionSupportEntity(repository.getMainItems());
    }

    @Override
    public void navigateToFunction(MainInfoBean mainInfoBean) {
        // A null bean is ignored, and a bean whose name matches no case also falls through with no
        // navigation and no message.
        if (mainInfoBean != null) {
            switch (mainInfoBean.funName) {
                case "设备动态":
                    view.toEquipmentDynamicActivity();
                    break;
                case "资源动态":
                    view.toResourceDynamicActivity();
                    break;
                case "人事动态":
                    view.toPersonnelDynamicActivity();
                    break;
                case "客服动态":
                    view.toServiceDynamicActivity();
                    break;
                case "物资动态":
                    view.toSuppliesDynamicActivity();
                    break;
                case "品质动态":
                    view.toQualityDynamicActivity();
                    break;
                case "成本动态":
                    view.toCostDynamicActivity();
                    break;
                case "收费动态":
                    view.toChargeDynamicActivity();
                    break;
                // These two entries open no screen; the view only shows a not-yet-available
                // message.
                case "预算动态":
                    view.showMsg("暂未开放该功能");
                    break;
                case "计划动态":
                    view.showMsg("暂未开放该功能");
                    break;
                // Entries with a trailing space open the local HTML pages
                case "人事动态 ":
                    view.toMyWebViewActivity("file:///android_asset/personnel_dynamic.html");
                    break;
                case "资源动态 ":
                    // Read from the app's string resources at tap time, so the build's resource
                    // value decides the page: "hailiang" gets the hl_ page and any other value
                    // gets the generic resource page.
                    String VERSIONTYPE = x.app().getString(R.string.VERSION_TYPE);
                    switch (VERSIONTYPE) {
                        case "hailiang":
                            view.toMyWebViewActivity("file:///android_asset/hl_resource_dynamic.html");
                            break;
                        default:
                            view.toMyWebViewActivity("file:///android_asset/resource_dynamic.html");
                            break;
                    }
                    break;
                case "设备动态 ":
                    view.toMyWebViewActivity("file:///android_asset/equipment_dynamic.html");
                    break;
                case "客服动态 ":
                    view.toMyWebViewActivity("file:///android_asset/service_dynamic.html");
                    break;
                case "品质动态 ":
                    view.toMyWebViewActivity("file:///android_asset/quality_dynamic.html");
                    break;
                case "收费动态 ":
                    view.toMyWebViewActivity("file:///android_asset/charge_dynamic.html");
                    break;
            }
        }
    }
}
