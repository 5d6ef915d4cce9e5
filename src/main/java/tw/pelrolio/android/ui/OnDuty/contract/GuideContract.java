/*
 * Pairs a duty-guide view, which fetches a guide by duty id and index, shows its title, object and
 * content and can exit, with a presenter that reads an Intent and gets the loaded DutyGuideBean.
 */
package tw.pelrolio.android.ui.OnDuty.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.OnDuty.DutyGuideBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface GuideContract {
    interface GuideView extends BaseHostDelegate {
        void initActionBar(String data);

        void getDutyGuide(String dutyId, int current);

        void setTvTitleText(String data);

        void setTvObjectText(String data);

        void setTvContentText(String data);

        void exit();
    }

    interface GuidePresenter {
        void handleIntent(Intent intent);

        void onGuideLoaded(DutyGuideBean guide);
    }
}
