/*
 * Point detail screen: it sets its title and fragment data from a DecorateRoomBean and its scan
 * and score flags, and can exit after a delay.
 */
package tw.pelrolio.android.ui.Decorate.view;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointDetailView extends BaseHostDelegate {

    void initActionBar();

    void initTabLayoutBar();

    void initListener();

    void setTvToolbarTitleText(String text);

    void setFragmentData(DecorateRoomBean bean, boolean isScan);

    void delayExit(int duration);

    void setFragment(DecorateRoomBean bean, boolean checked, boolean scoreMode);

    void toComplelePoint(String pointId, String tpId, String error);
}
