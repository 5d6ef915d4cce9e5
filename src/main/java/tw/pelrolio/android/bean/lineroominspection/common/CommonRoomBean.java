/*
 * Holds one room's identity, its position by region, building, unit, floor and room number, and
 * its completion and rectification status, each as a String with plain getters and setters. It
 * implements Serializable, and since every field is a String or a Long, Java serialization of an
 * instance needs nothing further.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

import java.io.Serializable;

public class CommonRoomBean implements Serializable {
    private Long dbId;

    private String RoomID;//房间ID
    private String RoomName;//房间名称
    /**
     * The position numbers below are Strings, so sorting by them is textual: floor "10" sorts
     * before floor "9" unless parsed as numbers first.
     */
    private String RoomSign;//房间编号
    private String RegionSNum;//区序号
    private String BuildSNum;//栋序号
    private String BuildName;//栋名
    private String UnitSNum;//单元编号
    private String FloorsNum;//层序号
    private String RoomSNum;//户序号
    private String CompleteDate;//完成日期
    /**
     * Status values are free text, and the setters store whatever is passed, including null, with
     * no check against a set of codes.
     */
    private String CompleteStatus;//完成状态
    private String RectificationStatus;//整改状态


    public String getRectificationStatus() {
        return RectificationStatus;
    }

    public void setRectificationStatus(String rectificationStatus) {
        RectificationStatus = rectificationStatus;
    }

    public String getCompleteStatus() {
        return CompleteStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        CompleteStatus = completeStatus;
    }

    public String getCompleteDate() {
        return CompleteDate;
    }

    public void setCompleteDate(String completeDate) {
        CompleteDate = completeDate;
    }

    public String getRoomSNum() {
        return RoomSNum;
    }

    public void setRoomSNum(String roomSNum) {
        RoomSNum = roomSNum;
    }

    public String getFloorsNum() {
        return FloorsNum;
    }

    public void setFloorsNum(String floorsNum) {
        FloorsNum = floorsNum;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getRegionSNum() {
        return RegionSNum;
    }

    public void setRegionSNum(String regionSNum) {
        RegionSNum = regionSNum;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    /**
     * May return null when no key was set; unboxing that into a long throws NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Arguments follow the field declaration order, but the twelve Strings after dbId mean a
     * swapped pair, such as regionSNum and buildSNum, compiles without warning.
     */
    public CommonRoomBean(Long dbId, String roomID, String roomName, String roomSign, String regionSNum, String buildSNum, String buildName, String unitSNum, String floorsNum,
                          String roomSNum, String completeDate, String completeStatus, String rectificationStatus) {
        this.dbId = dbId;
        RoomID = roomID;
        RoomName = roomName;
        RoomSign = roomSign;
        RegionSNum = regionSNum;
        BuildSNum = buildSNum;
        BuildName = buildName;
        UnitSNum = unitSNum;
        FloorsNum = floorsNum;
        RoomSNum = roomSNum;
        CompleteDate = completeDate;
        CompleteStatus = completeStatus;
        RectificationStatus = rectificationStatus;
    }

    /**
     * Leaves every field null until setters fill them.
     */
    public CommonRoomBean() {
    }

}
