/*
 * Mutable record of one follow-up: a nullable database id, community and incident ids, follow type
 * and text, an overdue reason, and one attachment's path and name. Fields can be set one at a time
 * or all together through the eight-argument constructor.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A follow-up of a work order, kept until it is uploaded.
 */
public class ReportFollowBean implements Serializable {

    /**
     * A boxed Long, so it can be null, unlike a primitive. When it is null, getDbId returns null,
     * and unboxing that into a long throws a NullPointerException.
     */
    private Long dbId;
    private String CommID;
    private String IncidentID;
    private String FollowType;
    private String FollowInfo;
    private String OverdueReason;
    private String FilePath;
    private String AdjunctName;

    public ReportFollowBean() {
    }

    /**
     * Arguments follow field order. Every argument except dbId is a String, so swapping two of
     * them still compiles and silently stores the values in the wrong fields.
     */
    public ReportFollowBean(Long dbId, String commID, String incidentID, String followType, String followInfo, String overdueReason, String filePath, String adjunctName) {
        this.dbId = dbId;
        this.CommID = commID;
        this.IncidentID = incidentID;
        this.FollowType = followType;
        this.FollowInfo = followInfo;
        this.OverdueReason = overdueReason;
        this.FilePath = filePath;
        this.AdjunctName = adjunctName;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        this.CommID = commID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        this.IncidentID = incidentID;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        this.FollowType = followType;
    }

    public String getFollowInfo() {
        return FollowInfo;
    }

    public void setFollowInfo(String followInfo) {
        this.FollowInfo = followInfo;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        this.OverdueReason = overdueReason;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
    }

    public String getAdjunctName() {
        return AdjunctName;
    }

    public void setAdjunctName(String adjunctName) {
        this.AdjunctName = adjunctName;
    }

}
