/*
 * Reads a system point id and a point id from the launching Intent. When both are present, it has
 * the screen set up its action bar and its tabs for them; otherwise it shows an error and exits.
 * The constructor also stores the UserRepository returned by SessionManager.getInstance().
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;

import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Search.contract.PointSearchTabContract;

public class PointTabPresenterImpl implements PointSearchTabContract.View {

    private String sysPointId;
    private String pointId;
    private PointSearchTabContract.Presenter view;
    private UserRepository dataService;

    public PointTabPresenterImpl(PointSearchTabContract.Presenter view) {
        this.view = view;
        dataService = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        this.sysPointId = intent.getStringExtra("SysPointID");
        this.pointId = intent.getStringExtra("PointID");
        // Each missing id gets its own message and exit call, and the method stops at the first
        // one missing.
        if (sysPointId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        if (pointId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        view.initActionBar();
        // initTab receives pointId first, then sysPointId.
        view.initTab(pointId, sysPointId);
    }
}
