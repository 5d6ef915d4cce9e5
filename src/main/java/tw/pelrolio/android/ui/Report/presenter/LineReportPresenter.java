/*
 * Lists reports saved offline, either indoor or public-area ones, as chosen by the "mIndoor"
 * extra, which defaults to indoor. Tapping an item stores it and opens its dialog. Deleting
 * removes that stored item through LineReportModel and reloads the list.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Report.contract.LineContract;

public class LineReportPresenter implements LineContract.Presenter {
    private LineContract.View2 view;
    private LineReportModel model;
    private LineIndoorBean selectedIndoorBean;
    private LinePublicBean selectedPublicBean;
    /**
     * Decides the action bar title and which of the two loaded lists refreshLineList passes to the
     * view.
     */
    private boolean indoor;


    public LineReportPresenter(LineContract.View2 view) {
        this.view = view;
        model = new LineReportModel();
    }

    @Override
    public void onIntentReceived(Intent intent) {
        indoor = intent.getBooleanExtra("mIndoor", true);
        view.initActionBar(indoor ? "户内离线报事" : "公区离线报事");
        view.initRecycleView();
        refreshLineList();
    }

    @Override
    public void onIndoorItemClicked(LineIndoorBean item) {
        this.selectedIndoorBean = item;
        view.showIndoorDialog(selectedIndoorBean);
    }

    @Override
    public void onPublicItemClicked(LinePublicBean item) {
        this.selectedPublicBean = item;
        view.showPublicDialog(selectedPublicBean);
    }

    @Override
    public void deleteSelectedIndoor() {
        // Does nothing until an indoor item has been tapped.
        if (selectedIndoorBean != null) {
            model.deleteLineIndoorBean(selectedIndoorBean);
            refreshLineList();
        }
    }

    /**
     * Same as deleteSelectedIndoor, but for the last tapped public area item.
     */
    @Override
    public void deleteSelectedPublic() {
        if (selectedPublicBean != null) {
            model.deleteLinePublicBean(selectedPublicBean);
            refreshLineList();
        }
    }

    /**
     * 刷新列表
     */
    private void refreshLineList() {
        // Both lists are read from the model on every refresh, even though only the one matching
        // indoor is shown.
        List<LineIndoorBean> indoors = model.loadLineIndoorList();
        List<LinePublicBean> publics = model.loadLinePublicList();
        if (indoor) {
            view.setIndoorList(indoors,indoor);
        } else {
            view.setPublicList(publics,indoor);
        }
    }

}
