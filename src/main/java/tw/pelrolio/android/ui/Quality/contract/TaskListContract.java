/*
 * Declares the presenter and view pair that QualityListActivity implements for the task lists. The
 * presenter is driven by refresh, load-more, resume and row clicks, and receives parsed beans
 * through on*Loaded callbacks. The view loads each of the three task types with the same nine
 * filter and paging parameters, replaces or appends rows, toggles the empty state and opens the
 * close and change screens.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskListContract {
    interface Presenter {
        /**
         * QualityListActivity calls this on pull-down refresh, and loadMore on pull-up.
         */
        void start();

        void handleIntent(Intent intent);

        /**
         * The activity calls the on*Loaded methods only when a reply's result flag is true, so a
         * failed load never reaches the presenter.
         */
        void onQualitiesLoaded(List<QualityBean> qualities);

        void closeQuality(QualityBean qualityBean);

        /**
         * Receives a task id from both quality and device rows; which urge request follows,
         * getUrgeTask or getEqUrgeTask, is left to the implementation.
         */
        void urgeTask(String id);

        void loadMore();

        void onDevicesLoaded(List<DeviceBean> devices);

        void changeQuality(QualityBean qualityBean);

        void resume();

        void onSupervisesLoaded(List<SuperviseBean> items);
    }

    interface View2 extends BaseHostDelegate {

        void initActionBar(String string);

        void initRecycleView(boolean needSwipe);

        void initFresh();

        /**
         * roleCode comes before taskNo here; the three get*List methods share the same order, and
         * pageIndex and pageSize are the only ints.
         */
        void getQualityList(String roleCode,String taskNo, String userCode, String taskState, String startTime, String endTime, String sort, int pageIndex, int pageSize);

        void getEquipmentList(String roleCode,String taskNo, String userCode, String taskState, String startTime, String endTime, String sort, int pageIndex, int pageSize);

        /**
         * set* methods replace the rows and switch the shown adapter, while add* methods append to
         * the adapter already in place.
         */
        void setList(List<QualityBean> qualityBeans);

        void setRlContentVisible(int visibility);

        void addList(List<QualityBean> qualityBeans);

        void toQualityCloseActivity(QualityBean qualityBean,String taskTypeText);

        void toQualityChangeActivity(QualityBean qualityBean,String taskTypeText);

        void setDeviceList(List<DeviceBean> deviceBeen);

        void addDeviceList(List<DeviceBean> deviceBeen);

        void getEqUrgeTask(String planId, String urgeReason);

        void getUrgeTask(String planId, String urgeReason);

        void getSuperviseList(String roleCode,String taskNo, String userCode, String taskState, String startTime, String endTime, String sort, int pageIndex, int pageSize);

        void setSuperviseList(List<SuperviseBean> items);

        void addSuperviseList(List<SuperviseBean> items);
    }
}
