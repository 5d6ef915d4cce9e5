/*
 * Holds one patrol point check standard as five text fields with getters only; unfilled fields
 * stay null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One check standard of a patrol point.
 */
public class PointStandardBean {

    private String Code;
    private String CheckStandard;
    private String Professional;
    private String TaskType;
    /**
     * The score is text, so any arithmetic needs parsing by the caller first.
     */
    private String Score;

    public String getCode() {
        return Code;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public String getProfessional() {
        return Professional;
    }

    public String getTaskType() {
        return TaskType;
    }

    public String getScore() {
        return Score;
    }
}
