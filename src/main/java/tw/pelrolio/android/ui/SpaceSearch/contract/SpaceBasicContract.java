/*
 * Pairs the basic-info view with its presenter. The presenter takes the fragment's arguments and
 * later receives the parsed SpaceSearchInfoBean. The view fetches info for a space id and shows it
 * through nine single-string text setters.
 */
package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.os.Bundle;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchInfoBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface SpaceBasicContract {
    interface BasicView extends BaseHostDelegate {
        void loadInfo(String spaceId);
        void setInfo1(String value);
        void setInfo2(String value);
        void setInfo3(String value);
        void setInfo4(String value);
        void setInfo5(String value);
        void setInfo6(String value);
        void setInfo7(String value);
        void setInfo8(String value);
        void setInfo9(String value);

    }

    interface BasicPresenter {
        void parseBundle(Bundle bundle);
        void showSpaceInfo(SpaceSearchInfoBean infoBean);
    }
}
