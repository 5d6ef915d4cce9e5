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
        void init();

        void previewFile(String string);

        void setEditable(boolean b);

        void onPhotoTaken(String string);

        void uploadFile(String string);

        void onFileSelected(String path,String string);

        void setPointFiles(List<PointFile> list);

        void initData(Bundle bundle);

        void setFileType(String string);

        void deleteFile(String string);

        void onCheckedChanged(boolean b);
    }

    interface AttachmentView {
        void initRecyclerView();

        void playVideo(String string);

        void exit();

        void setFileTypeText(String string);

        void postDelayed(Runnable runnable, long delayTime);

        void initListener();

        void clearFiles();

        void showMsg(String string);

        void uploadFile(String id,String name,String type,String size,String bsm,String state);

        void setFileCount(int number);

        void showFile(String string);

        void confirmDelete(String id,String type);

        void setUploadedCount(int number);

        void toCamera();

        void setPointName(String string);

        void setFileTypeList(List<FileTypeBean> fileTypeBeans);
        void showFileTypeDialog(String [] strings);

    }
}
