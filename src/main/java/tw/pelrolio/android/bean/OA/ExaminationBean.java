/*
 * Holds one approval entry as read-only values: a long ID and strings for title, starter and start
 * time, with no setters.
 */
package tw.pelrolio.android.bean.OA;

/**
 * 一条审批：编号、标题、发起人、发起时间
 */
public class ExaminationBean {
    private long ID;
    private String Title;
    private String UserName;
    private String StartTime;

    public long getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserName() {
        return UserName;
    }

    public String getStartTime() {
        return StartTime;
    }
}
