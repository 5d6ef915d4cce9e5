package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointSearchStandardDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 点位查询标准详情的契约接口
 */

public interface PointSearchDetailContract {
    /**
     * Implemented by the standard-detail presenter; the activity hands its launching Intent over
     * through handleIntent.
     */
    interface View {
        void handleIntent(Intent intent);

        void showDetailList(List<PointSearchStandardDetailBean> list);
    }

    interface Presenter extends BaseHostDelegate {
        void initListener();

        void initActionBar();


        /**
         * The detail is identified by point id, task id and task type; results are expected back
         * through setDetailData.
         */
        void getDetail(String pointId, String taskId, String taskType); //获取标准详情

        void setDetailData(List<PointSearchStandardDetailBean> list); //设置获取的数据

        void exit(); //退出方法
    }
}
