/*
 * Pairs a single point's detail screen, which has a toolbar, tabs and fragment data, with a
 * presenter that reads the launching Intent, checks prerequisites and completes the point.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointDetailContract {

    interface PointDetailView extends BaseHostDelegate{

        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void setFragmentData(AmbientPoint ambientPoint, boolean isCanUpload);

        void showDialog(String pointName);

        void setTvToolbarTitleText(String pointName);

        void exit();
    }

    interface PointDetailPresenter{

        void checkPrerequisites();

        void completePoint();

        void initFromIntent(Intent intent);
    }
}
