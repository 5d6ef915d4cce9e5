package tw.pelrolio.android.ui.Report.view;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import java.util.List;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportArriveView extends BaseHostDelegate {
    void exit();
    void getSaveIncidentImg(String[] paths, String mIncidentId, String mTaskId, String mDisposeFile);
    void initActionBar();
    void initListener();
    void initRecycleView();
    void onArrive(String mIncidentId, String mTaskId, String mDisposeFile);
    void showSelectCamera(String type);
    void toCameraView(int type);
    void toPictureView(String savePath);
    void toSelectView(int type);
    void setFileList(List<FileTypeBean> fileTypeBeans);
}
