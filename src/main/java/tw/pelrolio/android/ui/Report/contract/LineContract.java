package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the indoor and public line lists. Each setter carries the indoor flag, and each
 * bean type has its own click handler and dialog.
 */
public interface LineContract {

    interface View2 extends BaseHostDelegate {

        /**
         * The check string is passed straight into the action bar setup.
         */
        void initActionBar(String check);

        void initRecycleView();

        void setIndoorList(List<LineIndoorBean> list,
                           boolean indoor);

        void setPublicList(List<LinePublicBean> list,
                           boolean indoor);

        void showIndoorDialog(LineIndoorBean bean);

        void showPublicDialog(LinePublicBean bean);

    }

    interface Presenter {

        void deleteSelectedIndoor();

        void onIntentReceived(Intent intent);

        void deleteSelectedPublic();

        void onIndoorItemClicked(LineIndoorBean bean);

        void onPublicItemClicked(LinePublicBean bean);

    }

}
