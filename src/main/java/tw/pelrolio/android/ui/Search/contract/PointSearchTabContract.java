package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointSearchTabContract {

    interface View {
        void handleIntent(Intent data);
    }

    interface Presenter extends BaseHostDelegate {
        void initActionBar();// 初始化

        void exit();//结束

        /**
         * Builds the tabs from the point id and system point id it is given.
         */
        void initTab(String pointId, String sysPointId);//初始化tab
    }
}
