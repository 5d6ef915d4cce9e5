package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Presenter and view for attaching files and images to an element, keyed by its business id.
 */
public interface FileTypeContract {
    public interface Presenter {

        void init(Bundle bundle);

        void load(boolean isResume);

        void start();

        void loadFiles(String elementBusinessId);

        void addImages(Context context, List<String> imageList);

        void confirm(String name, String region);

        void refresh(boolean isResume);

        void setRoomCode(String roomCode);

        void setRemark(String remark);

        void onImageClick(String imgPath);

    }

    /**
     * Extends BaseHostDelegate, unlike most view interfaces in this package.
     */
    public interface View2 extends BaseHostDelegate {

        /**
         * Takes a View visibility constant.
         */
        void setNoContentVisible(int visible);

        void initActionBar();

        void initRecycleView();

        void initListener();

        void exit();

        void clearImages();

        void selectImage();

        void setNameAndRegion(String name, String region);

        void setNo(String no);

        void showNotice(String msg);


        void setFileList(List<FileTypeBean> fileTypeBeans);

    }
}
