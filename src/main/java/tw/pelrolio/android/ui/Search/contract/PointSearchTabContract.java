package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointSearchTabContract {

    interface View {
        void showIntent(Intent data);
    }

    interface Presenter extends BaseHostDelegate {
        void initActionBar();// 初始化

        void exit();//结束

        /**
         * Builds the tabs from the title and code it is given.
         */
        void initTab(String titlp, String code);//初始化tab
    }
}
