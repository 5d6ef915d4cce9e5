/*
 * Drives a record detail screen. parseIntent reads ids and two flags from the launching Intent,
 * sets up the view, and then asks the view to fetch either an equipment record or a space record.
 * The view hands the result to onDetailLoaded, which either shows the data or shows an error and
 * closes the screen.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceDetailContract;

public class SpaceRecordDetailPresenterImpl implements SpaceDetailContract.DetailPresenter {
    private final SpaceDetailContract.DetailView view;
    private String spaceId;
    private String taskId;
    private String taskEquipmentId;
    private String didUser;
    /**
     * isXunJian sets the action bar variant, the wording of the error message and the type code
     * sent for equipment records. Both flags are false when their extra is absent.
     */
    private boolean isXunJian;
    private boolean isEquipment;

    public SpaceRecordDetailPresenterImpl(SpaceDetailContract.DetailView view) {
        this.view = view;
        isXunJian = false;
        isEquipment = false;
    }

    @Override
    public void parseIntent(Intent readIntent) {
        spaceId = readIntent.getStringExtra("mSpaceId");
        taskId = readIntent.getStringExtra("mTaskId");
        taskEquipmentId = readIntent.getStringExtra("mTaskEquipmentId");
        didUser = readIntent.getStringExtra("mDidUser");
        isXunJian = readIntent.getBooleanExtra("mIsXunJian", false);
        isEquipment = readIntent.getBooleanExtra("mIsEquipment", false);//default spaceRecord
        view.initActionBar(isXunJian);
        view.initListener();
        loadDetail();
    }

    @Override
    public void onDetailLoaded(SpaceRecordDetailBean detail) {
        if (detail != null) {
            view.setDetailData(detail, didUser);
        } else {
            view.showMsg("获取" + (isXunJian ? "巡检" : "维保") + "详情失败");
            // The 1500 ms delay keeps the failure message on screen for a moment before the screen
            // exits.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1500L);
        }
    }

    private void loadDetail() {
        if (isEquipment) {
            // 1为巡检2为维保
            view.getEquipmentRecordDetail(taskEquipmentId, taskId, isXunJian ? "1" : "2");
        } else {
            view.getSpaceRecordDetail(spaceId, taskId);
        }
    }
}
