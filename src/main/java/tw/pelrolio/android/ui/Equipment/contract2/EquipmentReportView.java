/*
 * View contract for an equipment report screen. It has text and enable setters for conclusion
 * radios and notes, lists of EquipmentLineBean and FileTypeBean, and pickers for completing users
 * and media. Navigation goes to picture, video, camera and recording views.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;

public interface EquipmentReportView {
    /**
     * All eight parameters are Strings, so swapping two arguments still compiles; callers must
     * keep this exact order.
     */
    void toReport(String id, String equipmentName ,String pointCode,String  pointName, String taskId,String distId ,String mIsScan,String lineId);

    /**
     * Returns a boolean for a permission code string, so a caller can branch before opening camera
     * or recording views.
     */
    boolean checkPermission(String code);

    void initListener();

    void initActionBar(String title);

    void tvStatesText(String text);

    void setRbConclusionTrueChecked(boolean checked);

    void setRbConclusionFalseChecked(boolean checked);

    void setEtNoteText(String text);

    void setTvEquipmentNumText(String text);

    void setTvDoneUserText(String text);

    void setLlMenuVisible(int visible);

    void setLlDoneUserVisible(int visible);

    void setRgConclusionEnable(boolean enable);

    void setEtNoteEnable(boolean enable);

    /**
     * The data list and its edit flag travel together, so enabling measurement is decided per
     * call, not stored separately.
     */
    void setEquipmentLineList(List<EquipmentLineBean> data, boolean isEnableMeasure);

    void setFileList(List<FileTypeBean> fileTypeList, boolean isEnableCamera);

    void setRbTrueSelected(boolean selected);

    void setRbFalseSelected(boolean selected);

    void showDoneUserDialog(List<JhUserBean> userBeanList);

    void initRecyclerView();

    void toPictureEditerView(String sign, String mCurrentPhotoPath);

    void showDialog(List<String> currentMoreSelect);

    void showSelectCamera();

    void showSelectDialog();

    void toRecordView(int code);

    void showState();

    void showSelectVideoDialog();

    void toVideoView(String path);

    void toCameraView(int code);

    void toPictureView(String path);

    void showMsg(String msg);

    void exit(boolean result);

    void saveOk();
}
