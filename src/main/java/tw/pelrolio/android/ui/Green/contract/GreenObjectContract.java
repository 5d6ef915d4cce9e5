/*
 * Pairs the green object screen with its presenter: the presenter reads the launch Intent and
 * drives the view's setup, title, fragment data and confirm dialog.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface GreenObjectContract {
    /**
     * GreenObjectActivity calls checkPoint when "完成" is tapped and calls submitPoint only after the
     * confirm dialog.
     */
    interface GreenObjectPresenter{
        void parseIntent(Intent intent);

        void checkPoint();

        void  submitPoint();
    }

    interface GreenObjectView extends BaseHostDelegate{
        void setTvToolbarTitleText(String pointName);

        /**
         * GreenObjectActivity can only take this after initTabLayoutBar, because the fragments
         * that receive the data are created there.
         */
        void setFragmentData(GreenPoint greenPoint, boolean isScan);

        void initTabLayoutBar();

        void showDialog(String remark);

        void exit();

        void initListener();

        void initActionBar();
    }
}
