package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

public interface PhotoContract {
    interface PhotoView extends BaseHostDelegate {
        /**
         * 初始化view
         */
        void initView();

        void setPhotoName(String photoName, String code);

        void savePhoto(String photoId, String taskId, String Remark, boolean value);

        void showPhoto(String path);

        void showPhotoDetail(String path,String taskId);
    }

    interface PhotoPresenter {
        void onPresenterStart();

        void loadArguments(Bundle args);

        void loadPhotos(String taskId);

        void onSave();

        /**
         * Reports one photo's check state by its path, so paths act as the key for selection.
         */
        void onPhotoChecked(String path, boolean checked);
    }
}
