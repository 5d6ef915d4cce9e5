package tw.pelrolio.android.ui.Main.contract;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;

/**
 * Upload screen contract with two modes; isAuto picks the list type, and each mode has its own
 * exit dialog and exit.
 */
public interface UploadView {
    void initActionBar();

    void initRecyclerView(boolean isAuto);

    boolean isUploaded();

    void setUploadList(List<UploadBean> list);

    /**
     * Takes an ArrayList, unlike setUploadList, which takes any List.
     */
    void setAutoUploadList(ArrayList<AutoUploadBean> list);

    void showMsg(String msg);

    void showExitDialog();

    void exit();

    void showAutoExitDialog();

    void exitAutoUpload();
}
