package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Contract for the attachment tab. Files are addressed by String keys throughout. The view's
 * uploadFile takes every field, size included, as a String, so numbers must be formatted before
 * the call.
 */
public interface AttachmentContract {
    interface AttachmentPresenter {
        void loadPointFiles();

        void openFile(String string);

        void showFileNameDialog(boolean b);

        void onPhotoSaved(String string);

        void onCompressed(String string);

        void addPhoto(String path,String string);

        void setPointFiles(List<PointFile> list);

        void init(Bundle bundle);

        void setFileName(String string);

        void editPhotoDesc(String string);

        void showFileNameList(boolean b);
    }

    interface AttachmentView {
        void initRecyclerView();

        void playVideo(String string);

        void exit();

        void showDescDialog(String string);

        void postDelayed(Runnable runnable, long delayTime);

        void initActionBar();

        void showFileNameDialog();

        void showMsg(String string);

        void savePointFile(String id,String name,String type,String size,String bsm,String state);

        void takePhoto(int number);

        void showImage(String string);

        void addWatermark(String id,String type);

        void selectPhoto(int number);

        void showFileNameList();

        void getPointFiles(String string);

        void setFileTypeList(List<FileTypeBean> fileTypeBeans);
        void compressImages(String [] strings);

    }
}
