package tw.pelrolio.android.ui.Report.view;

import java.util.List;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportCloseView extends BaseHostDelegate {
    void getReportClose(String bill, String commId, String Type, int Situation, int Status, String Remarks, String Name, String Number);
    void getUnnormalClose(String flg, String reason, String bill, String commId, String type);
    void initActionBar();
    void initOnclick();
    void initRecycleview();
    void setBtnCloseText(String str);
    void setEdCauseText(String str);
    void setEdNmberEnable(boolean enable);
    void setEdNumBerText(String str);
    void setFileList(List<FileTypeBean> files);
    void setTvKpiRatioText(String str);
    void setTvRatedWorkHourText(String str);
    void setTvSumHoursText(String str);
    void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> causes);
    void showSelectCamera();
    void toCameraView(int requestCode);
    void toPictureEditerView(String filepath);
    void toPictureView(String path);
    void toSelectView(int requestCode);
    void setLlCloseCauseVisible(int visible);
    void uploadImage(String[] file, String module, String billType, String billCode);
}
