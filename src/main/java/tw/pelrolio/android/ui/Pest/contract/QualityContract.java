package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Splits the file-type screen into a presenter, which receives user actions, and a view, which
 * only displays results and also extends BaseHostDelegate.
 */
public interface QualityContract {

    interface QualityPresenter {

        void load();

        void restoreState(Bundle data);

        void addFileType(String typeName);

        void updateFileType(String oldType, String newType);

        void setEditable(boolean flag);

        void removeFileType(String typeName);

        void setSelectAll(boolean select);

        void selectFileType(String typeName);

        void deleteFileType(String typeName);

    }

    interface QualityView extends BaseHostDelegate {

        void initRecycleView();

        void initListener();

        void setTitle(String title);

        void showMessage(String message);

        void showDetail(String title, String detail);

        /**
         * The view receives the whole list in one call, and refreshList redraws it without passing
         * a new list.
         */
        void showFileTypes(List<FileTypeBean> typeList);

        void setSelectedIndex(int index);

        void setCount(int count);

        void showEmptyState();

        void refreshList();

        void closePage();
    }
}
