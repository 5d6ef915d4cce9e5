/*
 * Presenter for a materials list screen tied to one incident. initData reads the incident detail,
 * community id and add flag from the launching Intent, builds the view, and picks online or
 * offline mode. loadMaterialList either asks the view to fetch the incident's materials or,
 * offline, shows an empty list. The view hands fetched data back through showList, which toggles
 * the empty-state view. toReportLy opens the next screen with the incident's id and number. Since
 * loadMaterialList and toReportLy read detail, initData must run first.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.presenter.MaterialPresenter;
import tw.pelrolio.android.ui.Report.view.MaterialView;

/**
 * 领料
 */

public class MaterialPresenterImpl implements MaterialPresenter {
    private MaterialView view;
    private ReportDealDetailBean detail;
    private String commId;
    private boolean isAdd;
    private boolean isOffline;

    public MaterialPresenterImpl(MaterialView view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        this.detail = intent.getParcelableExtra(MaterialActivity.ReportDealDetailBean);
        this.commId = intent.getStringExtra(MaterialActivity.CommId);
        this.isAdd = intent.getBooleanExtra(MaterialActivity.IsAdd, false);

        // With no detail, a message is shown and the view is closed 1000 ms later through the
        // xUtils task poster.
        if (detail==null){
            view.showMsg("数据错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000L);
        }

        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
        view.initListener();
        // The offline flag is read with RetreatCloseActivity's key, so the same extra drives
        // several report screens.
        this.isOffline = intent.getBooleanExtra(RetreatCloseActivity.IsOffLine, false);
        // Offline, nothing is fetched: an empty list is shown at once and the add control is
        // hidden whatever isAdd says.
        if(this.isOffline){
            showList(null);
            view.setAddVisible(View.GONE);
        }else {
            view.setAddVisible(isAdd ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadMaterialList() {
        if(!isOffline){
            view.getIncidentMaterialList(commId, detail.getIncidentID());
        }else {
            showList(null);
        }

    }

    @Override
    public void showList(List<MaterialBean> items) {
        // A null list is treated as empty, so the empty-state view appears and setList never
        // receives null.
        if (items == null) {
            items = new ArrayList<>();
        }

        if (items.size() == 0) {
            view.setVisible(View.VISIBLE);
        } else {
            view.setVisible(View.GONE);
        }

        view.setList(items);
    }

    @Override
    public void toReportLy() {
        view.toReportLyLcActivity(commId, detail.getIncidentID(), detail.getIncidentNum());
    }
}
