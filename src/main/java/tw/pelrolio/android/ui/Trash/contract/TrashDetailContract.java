/*
 * Declares the two halves of a trash detail screen: a view interface that also inherits every
 * BaseHostDelegate method, and a presenter interface that handles an Intent, checks a point and
 * submits.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TrashDetailContract {
    interface TrashDetailView extends BaseHostDelegate {
        void showDialog(String title);

        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        /**
         * The isScan flag travels with the point, so one call fills every fragment.
         */
        void setFragmentData(TrashPoint trashPoint, boolean isScan);

        void setTvToolbarTitleText(String text);

        void exit();
    }

    interface TrashDetailPresenter {
        /**
         * Takes no point, unlike the point-edit presenter's checkPoint(TrashPoint).
         */
        void checkPoint();

        void submit();

        void handleIntent(Intent intent);
    }
}
