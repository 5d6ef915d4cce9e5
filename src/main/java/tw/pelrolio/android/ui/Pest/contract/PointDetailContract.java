/*
 * Its presenter has no load or restoreState; it receives its input through handleIntent with an
 * Android Intent, then offers checkPoint and submit. The view extends BaseHostDelegate.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointDetailContract {

    interface PointDetailPresenter {
        void checkPoint();

        void handleIntent(Intent intent);

        void submit();
    }

    interface PointDetailView extends BaseHostDelegate {

        void exit();

        void initActionBar();

        void initListener();

        void initTabLayoutBar();//加载Tab

        void setFragmentData(PestPoint currentItem,boolean isScan);

        void setTvToolbarTitleText(String name);

        void showDialog(String message);

    }
}
