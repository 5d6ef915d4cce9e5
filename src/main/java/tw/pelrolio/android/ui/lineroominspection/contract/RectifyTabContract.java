/*
 * Declares a tabbed screen for one rectify room standard. The presenter's only entry is the launch
 * intent, and from it the view gets a title, its tabs, listeners and the fragment content.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RectifyTabContract {
    public interface RectifyTabView extends BaseHostDelegate {
        void initActionBar(String mRoomName);

        void initTabLayout();

        void initListener();

        void exit();

        /**
         * Takes the standard and the room it belongs to together, so the fragment gets both in one
         * call.
         */
        void setFragment(RectifyRoomStandardBean bean, RectifyRoomBean room);
    }

    public interface RectifyTabPresenter {
        void handleIntent(Intent intent);
    }
}
