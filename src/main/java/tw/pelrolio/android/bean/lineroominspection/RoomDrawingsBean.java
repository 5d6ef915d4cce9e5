/*
 * Holds one drawing-file record for a room inspection as a mutable, serializable set of text
 * fields plus a nullable Long key. It has a getter and setter for each field and no logic of its
 * own. Callers either fill every field at once through the all-argument constructor, or start from
 * the no-argument constructor with every field null and set fields one by one. Nothing is
 * validated or derived, so whatever is passed, including null or empty text, is stored and
 * returned unchanged.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class RoomDrawingsBean implements Serializable {
    /**
     * Boxed Long, so it can be null after the no-argument constructor or a null argument; it is
     * written with this. because its parameter shares its exact name.
     */
    private Long dbId;
    private String FileId;              //文件id
    private String CommID;              //小区id
    private String HouseId;             //房屋id
    private String InspectionDrawingsId;//巡检id
    private String Drawing;             //当前图纸名称
    private String CurrentDrawing;      //当前图纸标号
    private String ObjectId;            //检查项
    private String StandardId;          //检查项目
    private String FilePath;            //文件地址
    /**
     * Kept as plain text: no date format is parsed or enforced here.
     */
    private String FileDate;            //文件创建时间
    private String UserCode;            //生成这个记录的用户信息

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getFileDate() {
        return FileDate;
    }

    public void setFileDate(String fileDate) {
        FileDate = fileDate;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getCurrentDrawing() {
        return CurrentDrawing;
    }

    public void setCurrentDrawing(String currentDrawing) {
        CurrentDrawing = currentDrawing;
    }

    public String getDrawing() {
        return Drawing;
    }

    public void setDrawing(String drawing) {
        Drawing = drawing;
    }

    public String getInspectionDrawingsId() {
        return InspectionDrawingsId;
    }

    public void setInspectionDrawingsId(String inspectionDrawingsId) {
        InspectionDrawingsId = inspectionDrawingsId;
    }

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commId) {
        CommID = commId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Arguments follow the field declaration order, not the getter order. Each capitalised field
     * is assigned from a lower-case parameter without this., which works only while the two names
     * differ, so giving a parameter its field's exact name would make the line a self-assignment
     * and leave the field null.
     */
    public RoomDrawingsBean(Long dbId, String fileId, String commId, String houseId, String inspectionDrawingsId, String drawing, String currentDrawing, String objectId, String standardId, String filePath, String fileDate, String userCode) {
        this.dbId = dbId;
        FileId = fileId;
        CommID = commId;
        HouseId = houseId;
        InspectionDrawingsId = inspectionDrawingsId;
        Drawing = drawing;
        CurrentDrawing = currentDrawing;
        ObjectId = objectId;
        StandardId = standardId;
        FilePath = filePath;
        FileDate = fileDate;
        UserCode = userCode;
    }

    public RoomDrawingsBean() {
    }
}
