/*
 * Contract for a report detail screen. It has one text setter per report field (reporter, phone,
 * content, times, allotment, handler, finish, room or area data, equipment), visibility setters
 * for the public area and room sections, two image grids, and openPicture for a file path. It
 * extends BaseHostDelegate for shared host behaviour.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface FileTypeView extends BaseHostDelegate {

    void initRecyclerView();

    /**
     * The public area, room and room name visibility setters are independent, so the caller
     * chooses which sections to show.
     */
    void setPublicAreaVisible(int visibility);

    void setRoomVisible(int visibility);

    void setDutyText(String text);

    void setRoomNameLayoutVisible(int visibility);

    void setRoomNameViewVisible(int visibility);

    void setReportNumberText(String text);

    void setPhoneText(String text);

    void setReportNameText(String text);

    void setIncidentContentText(String text);

    void setIncidentTimeText(String text);

    void setOvertimeText(String text);

    void setAllotText(String text);

    void setUsernameText(String text);

    void setFinishTimeText(String text);

    void setFinishSituationText(String text);

    void setRoomSignText(String text);

    void setRoomNameText(String text);

    void setAreaNameText(String text);

    void openPicture(String path);

    void setAreaPositionText(String text);

    void setAreaFunctionText(String text);

    void setEquipmentNameText(String text);

    void setNameText(String text);

    /**
     * setIncidentFileList fills the incident image grid and setDisposeFileList the dispose image grid.
     */
    void setIncidentFileList(List<FileTypeBean> list);

    void setDisposeFileList(List<FileTypeBean> list);
}
