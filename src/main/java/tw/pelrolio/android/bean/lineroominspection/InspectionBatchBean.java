/*
 * Groups a titled batch with a download-state label, one InspectionRoomBean plus a list of them,
 * and one RectifyRoomBean plus a list of them. It is a plain mutable holder, not Serializable,
 * with no constructor beyond the implicit one.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;

public class InspectionBatchBean {
    private String title;
    /**
     * Starts with a fixed non-null label rather than null, so a freshly built object returns that
     * label from getDownloadState until setDownloadState replaces it.
     */
    private String downloadState = "下载标准";
    private InspectionRoomBean roomBean;
    private List<InspectionRoomBean> roomList;
    private RectifyRoomBean rectifyRoomBean;
    private List<RectifyRoomBean> rectifyRoomList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }

    public InspectionRoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(InspectionRoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public List<InspectionRoomBean> getRoomList() {
        return roomList;
    }

    /**
     * Stores the caller's list reference itself, so changes the caller later makes to that list
     * are seen through getRoomList.
     */
    public void setRoomList(List<InspectionRoomBean> roomList) {
        this.roomList = roomList;
    }

    public RectifyRoomBean getRectifyRoomBean() {
        return rectifyRoomBean;
    }

    public void setRectifyRoomBean(RectifyRoomBean rectifyRoomBean) {
        this.rectifyRoomBean = rectifyRoomBean;
    }

    public List<RectifyRoomBean> getRectifyRoomList() {
        return rectifyRoomList;
    }

    public void setRectifyRoomList(List<RectifyRoomBean> rectifyRoomList) {
        this.rectifyRoomList = rectifyRoomList;
    }
}
