/*
 * Declares the view and presenter of the rectification task list. It has the same shape as the
 * inspection list contract but works over LineRoomRectifyBean, with a load, a refresh, selection
 * and open callbacks, a tool dialog and download and upload navigation.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface RectifyListContract {
    interface RectifyListView extends BaseHostDelegate {
        void initActionBar();

        void initListener();

        void initRecycleView();

        void setList(List<LineRoomRectifyBean> rectifyBeans);

        /**
         * visible takes a View visibility constant for the empty-content layout.
         */
        void setNnoContentVisible(int visible);

        /**
         * Opens the batch screen with a rectify bean, under the same method name the inspection
         * list uses.
         */
        void toInspectionBatchActivity(LineRoomRectifyBean bean);

        void toDownloadNewActivity();

        void toUploadActivity();

        void showToolDialog();
    }

    interface RectifyListPresenter {
        void loadRectifyList();

        void onRectifySelected(LineRoomRectifyBean rectify);

        void refreshRectifyList();

        void onRectifyOpened(LineRoomRectifyBean rectify);

        void onToolClicked();

        void onDownloadClicked();

        void onUploadClicked();
    }
}
