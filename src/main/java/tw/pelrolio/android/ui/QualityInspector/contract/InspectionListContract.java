/*
 * Declares the view and presenter for the inspection plan list. The presenter loads and refreshes
 * the list, syncs, uploads single items, downloads, and opens a detail view. The view shows the
 * plans or an empty-state message and navigates to the download and upload screens.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;

/**
 * 质量检查列表
 */
public interface InspectionListContract {

    /**
     * Unlike the other contracts here, this view does not extend BaseHostDelegate, so it declares
     * its own showMsg.
     */
    interface InspectionListView {

        void initRecycleView();

        void initActionBar();

        void setPlanList(List<QualityInspectorBean> planList);

        /**
         * Visibility of the empty-content view is passed as an int rather than a boolean.
         */
        void setNoContentVisible(int noContentVisible);

        void setRlNoContentText(String content);

        void QualityInspectorCollectActivity(QualityInspectorBean item);

        void showToolDialog();

        void showMsg(String content);

        void toDownloadNewActivity();

        void toUploadActivity();

        void initListener();
    }

    /**
     * uploadItem and openDetail act on a single plan bean, while the other methods act on the
     * whole list.
     */
    interface InspectionListPresenter {

        void loadList();

        void refreshList();

        void syncData();

        void showToolMenu();

        void uploadItem(QualityInspectorBean item);

        void downloadList();

        void openDetail(QualityInspectorBean item);

    }

}
