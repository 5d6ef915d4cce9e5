/*
 * Describes one photo or video file attached to an inspection task. It links the file by string
 * ids to the task, a standard, a score item, a check item and a deduction item, and stores its
 * path, name, uploader details, edit flag and media type. There is no behaviour beyond field
 * access. The bean is created empty and filled by setters, or filled in one step by the full
 * constructor.
 */
package tw.pelrolio.android.bean.QualityInspector;

public class QuestionFileBean {
    /**
     * Boxed Long, so it is null after the no-argument constructor until a value is set.
     */
    private Long dbId;//数据库自己增键id
    private String TaskDeductionItemId;//扣分项id
    private String TaskId;
    private String ScoreItemID; //系数的项的ID
    private String CheckItemID; //扣分项的ID
    private String TaskStandardId;
    private String KeyId;
    private String FilePath;
    private String FileName;
    private String Fix;
    private String AddDate;
    private String AddUserCode;
    private String AddUserName;
    private String PhotoUserMobileTel;
    private String FileId;
    /**
     * Held as an int with no check, so values other than 0 and 1 are stored as given.
     */
    private int EditState; //0 不可编辑，1可编辑
    /**
     * A String rather than a number, so the 1/0 codes must be compared as text, e.g.
     * "1".equals(getType()).
     */
    private String Type;//1：视频，0：图片
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getEditState() {
        return EditState;
    }

    public void setEditState(int editState) {
        EditState = editState;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getPhotoUserMobileTel() {
        return PhotoUserMobileTel;
    }

    public void setPhotoUserMobileTel(String photoUserMobileTel) {
        PhotoUserMobileTel = photoUserMobileTel;
    }

    public String getAddUserName() {
        return AddUserName;
    }

    public void setAddUserName(String addUserName) {
        AddUserName = addUserName;
    }

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String addUserCode) {
        AddUserCode = addUserCode;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getFix() {
        return Fix;
    }

    public void setFix(String fix) {
        Fix = fix;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getTaskStandardId() {
        return TaskStandardId;
    }

    public void setTaskStandardId(String taskStandardId) {
        TaskStandardId = taskStandardId;
    }

    public String getCheckItemID() {
        return CheckItemID;
    }

    public void setCheckItemID(String checkItemID) {
        CheckItemID = checkItemID;
    }

    public String getScoreItemID() {
        return ScoreItemID;
    }

    public void setScoreItemID(String scoreItemID) {
        ScoreItemID = scoreItemID;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * taskDeductionItemId is the last parameter, after EditState and Type, although the field is
     * declared right after dbId. With thirteen String parameters in a row, a misplaced argument
     * compiles without complaint.
     */
    public QuestionFileBean(Long dbId, String taskId, String scoreItemID, String checkItemID, String taskStandardId, String keyId, String filePath, String fileName, String fix, String addDate, String addUserCode, String addUserName, String photoUserMobileTel, String fileId,int EditState,String Type, String taskDeductionItemId) {
        this.dbId = dbId;
        TaskId = taskId;
        ScoreItemID = scoreItemID;
        CheckItemID = checkItemID;
        TaskStandardId = taskStandardId;
        KeyId = keyId;
        FilePath = filePath;
        FileName = fileName;
        Fix = fix;
        AddDate = addDate;
        AddUserCode = addUserCode;
        AddUserName = addUserName;
        PhotoUserMobileTel = photoUserMobileTel;
        FileId = fileId;
        // EditState and Type share the field names, so this. is what makes these two lines write
        // the fields; without it they would assign the parameters to themselves.
        this.EditState = EditState;
        this.Type = Type;
        this.TaskDeductionItemId = taskDeductionItemId;
    }
    /**
     * All fields start null except EditState, which starts at 0 and so reads as not editable.
     */
    public QuestionFileBean(){}

    public String getTaskDeductionItemId() {
        return TaskDeductionItemId;
    }

    public void setTaskDeductionItemId(String taskDeductionItemId) {
        this.TaskDeductionItemId = taskDeductionItemId;
    }
}
