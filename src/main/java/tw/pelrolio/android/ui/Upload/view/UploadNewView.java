/*
 * The contract the upload-task presenter uses to set up the toolbar and list, feed and query the
 * list, toggle the empty hint and confirm or perform exit.
 */
package tw.pelrolio.android.ui.Upload.view;

import java.util.List;

import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface UploadNewView extends BaseHostDelegate {
    void initActionBar();

    void initRecycleView();

    void setNnoContentVisible(int visible);

    void setList(List<UploadNewBean> list);

    int isUploaded();

    void showExitDialog();

    void exit();
}
