package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * These are the view and presenter roles for one record's detail screen.
 */
public interface SpaceDetailContract {

    interface DetailView extends BaseHostDelegate {
        void setDetailData(SpaceRecordDetailBean spaceRecordDetailBean, String spaceName);
        /**
         * A space record is looked up by space and task ids alone.
         */
        void getSpaceRecordDetail(String spaceId, String taskId);
        /**
         * An equipment record is looked up by task equipment id, task id and task type.
         */
        void getEquipmentRecordDetail(String taskEquipmentId, String taskId, String taskType);
        void initListener();
        /**
         * can controls how the action bar is set up.
         */
        void initActionBar(boolean can);
        void exit();

    }

    interface DetailPresenter {
        void parseIntent(Intent i);
        void onDetailLoaded(SpaceRecordDetailBean detail);

    }
}
