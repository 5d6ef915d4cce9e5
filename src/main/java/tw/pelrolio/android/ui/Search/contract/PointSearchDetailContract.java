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
     * View side of the standard-detail screen; the presenter builds Intents and hands them over
     * through showIntent.
     */
    interface View {
        void showIntent(Intent intent);

        void showDetailList(List<PointSearchStandardDetailBean> list);
    }

    interface Presenter extends BaseHostDelegate {
        void initListener();

        void initActionBar();


        /**
         * The detail is identified by pagecode and id; results are expected back through
         * setDetailData.
         */
        void getDetail(String mTitle, String pagecode, String id); //获取标准详情

        void setDetailData(List<PointSearchStandardDetailBean> list); //设置获取的数据

        void exit(); //退出方法
    }
}
