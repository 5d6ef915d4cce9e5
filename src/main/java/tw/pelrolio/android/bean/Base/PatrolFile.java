/*
 * Holds one photo's ids, path, type and time as plain fields, each with a getter and setter and no
 * other logic. Being Serializable, an instance written out carries all seven fields.
 */
package tw.pelrolio.android.bean.Base;

import java.io.Serializable;

/**
 * A photo taken at a task point, kept until the task is uploaded; the patrol kinds' files extend it.
 */
public class PatrolFile implements Serializable {

    /**
     * dbId is a Long, so it reads null after the no-arg constructor until a row id is set. The
     * String fields also start null.
     */
    private Long dbId;
    private String TaskId;
    private String PointId;
    private String FileId;
    private String FilePath;
    private String Type;
    /**
     * PhotoTime is kept as a String and never parsed here, so its format is whatever the caller
     * supplies.
     */
    private String PhotoTime;

    public PatrolFile() {
    }

    /**
     * Positional constructor that stores each argument unchanged, so order matters: swapping
     * taskId and pointId still compiles and files the photo under the wrong ids.
     */
    public PatrolFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        this.dbId = dbId;
        this.TaskId = taskId;
        this.PointId = pointId;
        this.FileId = fileId;
        this.FilePath = filePath;
        this.Type = type;
        this.PhotoTime = photoTime;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getPhotoTime() {
        return PhotoTime;
    }

    public void setPhotoTime(String photoTime) {
        this.PhotoTime = photoTime;
    }

}
