package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Space inspection view. Enable and visibility setters let the presenter lock the screen while it
 * is busy or read-only.
 */
public interface EquipmentSpaceView {
    void setSpaceProgressVisible(boolean visible);
     void exit()  ;
     void initTabLayout() ;
     void setSpaceName(String name ) ;
     void setTvSpaceText(String text )  ;
     void setSpaceCode(String text)  ;
     void setSpaceFileList(String text ) ;
     void showMsg(String msg) ;
     void setSpaceFileList(List<FileTypeBean> list,boolean enableCamera)  ;
     void setSpaceLineList(List<SpaceLineBean>list,boolean isMeasure) ;
     void setNextEnable(boolean enabel)     ;
     void setLlBottomVisible(int visible)  ;
     boolean checkPermission(String s) ;
     /**
      * Six String parameters in a fixed order; the compiler will not catch two swapped arguments.
      */
     void toSpaceReport(String id, String spaceName, String code, String time, String space, String taskId)  ;
     void hideKeyboard()   ;
     void showPhotoDialog()   ;
     void initListener()  ;
     void showSpaceDialog(List<String> data)  ;
     void setTvTextColor(int color)   ;
     void setSpaceVisible(int code)   ;
     void setMenuEnable(boolean enable)   ;
     void setRefreshEnable(boolean enable)  ;
     void setSaveEnable(boolean enable)  ;
     void setSubmitEnable(boolean enable)  ;
     void setTvTitleText(String title)  ;
     void showSpaceInfo(String title, String message)  ;
     void setEditable(boolean editable)  ;
     void saveData()  ;

}
