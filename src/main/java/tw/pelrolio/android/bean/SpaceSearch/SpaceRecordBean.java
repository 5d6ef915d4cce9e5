/*
 * Carries one record for a space as nine string fields, each read and written through its own
 * getter and setter with no checks or conversion. Every field is null until set, and the begin and
 * end times stay as text, so any parsing or comparison of them has to happen in the caller.
 */
package tw.pelrolio.android.bean.SpaceSearch;

public class SpaceRecordBean {

    private String SpaceId;
    private String TaskId;
    private String SpaceName;
    private String TaskBeginTime;
    private String TaskEndTime;
    /**
     * TaskUserCode and TaskUserName are kept side by side and never checked against each other.
     */
    private String TaskUserCode;
    private String TaskUserName;
    private String InspectionContent;
    /**
     * Result is free text here; nothing in this class limits it to particular values.
     */
    private String Result;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        TaskBeginTime = taskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        TaskEndTime = taskEndTime;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getInspectionContent() {
        return InspectionContent;
    }

    public void setInspectionContent(String inspectionContent) {
        InspectionContent = inspectionContent;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getTaskUserCode() {
        return TaskUserCode;
    }

    public void setTaskUserCode(String taskUserCode) {
        TaskUserCode = taskUserCode;
    }
}
