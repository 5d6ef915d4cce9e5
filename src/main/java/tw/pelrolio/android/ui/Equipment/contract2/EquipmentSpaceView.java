/*
 * View contract for a space inspection screen. It has conclusion radio and note setters,
 * SpaceLineBean and FileTypeBean lists with camera and measure flags, dialogs for status, photo,
 * video, save and discard, and navigation to camera, recording, picture, video and space-report
 * views.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface EquipmentSpaceView {
    void setRgConclusionEnable(boolean enable);
     void exit()  ;
     void initListener() ;
     void setStatusText(String status ) ;
     void setEtNoteText(String text )  ;
     void toPictureView(String path)  ;
     void toVideoView(String path ) ;
     void showMsg(String msg) ;
     void setSpaceFileList(List<FileTypeBean> list,boolean enableCamera)  ;
     /**
      * isMeasure is passed with every list update, so measurement editing follows the latest call.
      */
     void setSpaceLineList(List<SpaceLineBean>list,boolean isMeasure) ;
     void showDiscardDialog(boolean show)     ;
     void toCameraView(int requestCode)  ;
     boolean checkPermission(String s) ;
     /**
      * Six String parameters in a fixed order; a swapped pair still compiles, so keep the argument
      * order aligned with the declaration.
      */
     void toSpaceReport(String taskId, String spaceId, String spaceName, String spacePlace, String spacePlaceId, String planContent)  ;
     void showSaveDialog()   ;
     void showVideoTypeDialog()   ;
     void initRecyclerView()  ;
     void showStatusDialog(List<String> data)  ;
     void setLlMenuVisible(int visibility)   ;
     void toRecordView(int requestCode)   ;
     void setEtNoteEnable(boolean enable)   ;
     void setRbConclusionTrueChecked(boolean checked)  ;
     void setRbConclusionFalseChecked(boolean checked)  ;
     void setRbFalseSelected(boolean checked)  ;
     void setTvEquipmentNumText(String title)  ;
     void toPictureEditerView(String path, String pointName)  ;
     void setRbTrueSelected(boolean checked)  ;
     void showPhotoTypeDialog()  ;

}
