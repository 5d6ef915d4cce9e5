/*
 * Declares the view and presenter of a list of LineRoomInspectionBean items. The presenter reaches
 * the screen only through seList, the empty-layout switch, the tool dialog and three navigation
 * targets: the batch, download and upload screens.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface InspectionListContract {
    interface InspectionListView extends BaseHostDelegate {
        void initActionBar();

        void initListener();

        void initRecycleView();

        void seList(List<LineRoomInspectionBean> inspectionBeans);

        /**
         * visible takes a View visibility constant for the empty-content layout.
         */
        void setNnoContentVisible(int visible);

        /**
         * Receives the chosen inspection so the batch screen can be opened for it.
         */
        void toInspectionBatchActivity(LineRoomInspectionBean inspection);

        void toDownloadNewActivity();

        void toUploadActivity();

        void showToolDialog();
    }

    interface InspectionListPresenter {
        void loadInspectionList();

        void onInspectionSelected(LineRoomInspectionBean inspection);

        void refreshList();

        void onInspectionOpened(LineRoomInspectionBean inspection);

        void onToolClicked();

        void onDownloadClicked();

        void onUploadClicked();
    }
}
