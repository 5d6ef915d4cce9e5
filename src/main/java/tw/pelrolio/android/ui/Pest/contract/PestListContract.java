/*
 * Declares the presenter and view for the pest plan list. The presenter has argument-free actions
 * such as start, refresh, download and upload. The view extends BaseHostDelegate, draws the list
 * and opens the tool, upload, download and detail screens.
 */
package tw.pelrolio.android.ui.Pest.contract;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * The presenter takes PestBean objects for selection and completion. The view only renders lists
 * and opens other screens.
 */
public interface PestListContract {

    interface PestListPresenter {

        void start();

        void openTools();

        void selectPest(PestBean pest);

        void completePlan(PestBean pest);

        void refresh();

        void downloadPests();

        void uploadPests();
    }

    interface PestListView extends BaseHostDelegate {

        void initActionBar();
        void initListener();
        void initRecycleView();
        void setRlNoContentText(String nocontent);
        /**
         * Takes an int rather than a boolean, so the caller picks the exact value.
         */
        void setNoContentVisible(int visibity);
        void setPlanList(List<PestBean> pestBeans);
        void showToolDialog();
        void showUpDialog();
        void toUploadActivity();
        void toDownloadNewActivity();
        void toPestDetailActivity(PestBean pestBean);
    }


}
