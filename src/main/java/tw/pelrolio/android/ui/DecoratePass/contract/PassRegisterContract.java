/*
 * Contract for material-release registration. The presenter receives form input, contraband
 * changes, user choices, image additions and deletions, and upload results. The view runs the
 * network calls, opens the camera and editor, shows the file grid and closes itself, so results
 * return through setUserList and onUploadSuccess.
 */
package tw.pelrolio.android.ui.DecoratePass.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PassRegisterContract {

    interface Presenter {
        void chooseDealUser();

        void handleIntent(Intent intent);

        void onDealUserSelected(List<JhUserBean> userBeanList);

        void addLocalImage(String picturePath);

        void submitMaterial(String roomSign, String name, String amount, String unit);

        void onContrabandChanged(int isContraband);

        /**
         * Receives null when loading the user list fails.
         */
        void setUserList(List<JhUserBean> data);

        void addImage(String stringExtra);

        /**
         * The int becomes the camera request code; the activity passes 3.
         */
        void pickImage(int i);

        void deleteImage(String path);

        void onUploadSuccess(String data);
    }

    interface View2 extends BaseHostDelegate {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void setTextRoomSigh(String roomSign);

        void setTextCustName(String text);

        void setTvSelectDealUserText(String userBean);

        void saveMaterialInfo(String roomSign, String custName, int isContraband, String itemName, String amount, String unit, String specificName, String remark);

        void toCameraView(int i);

        void toPictureEditerView(String path);

        void setFileList(List<FileTypeBean> fileList);

        void uploadImage(String[] files);

        void exit();

        void toSelectReportDealUser(List<JhUserBean> userList);

        void getJhUserList();
    }

}
