/*
 * Drives the point detail screen. handleIntent reads three ids from the launching Intent, has the
 * screen set up its action bar and listeners, then asks it to fetch the detail with those ids. The
 * fetched list comes back through showDetailList, which either hands it to the screen or shows a
 * failure message and closes the screen after a delay.
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointSearchStandardDetailBean;
import tw.pelrolio.android.ui.Search.contract.PointSearchDetailContract;
import tw.pelrolio.android.util.CommonUtils;

public class PointDetailPresenterImpl implements PointSearchDetailContract.View {

    private String pointId;
    private String taskId;
    private String taskType;
    private final PointSearchDetailContract.Presenter view;

    public PointDetailPresenterImpl(PointSearchDetailContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.pointId = intent.getStringExtra("mPointId");
        this.taskId = intent.getStringExtra("mTaskId");
        this.taskType = intent.getStringExtra("mTaskType");
        view.initActionBar();
        view.initListener();
        loadDetail();
    }

    @Override
    public void showDetailList(List<PointSearchStandardDetailBean> list) {
        if (!CommonUtils.isListEmpty(list)) {
            view.setDetailData(list);
        } else {
            view.showMsg("获取详情失败");
            // When isListEmpty reports the list empty, the message stays visible and the screen
            // closes 1500 ms later.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1500);
        }
    }

    private void loadDetail() {
        view.getDetail(pointId, taskId, taskType);
    }

}
