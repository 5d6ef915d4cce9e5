/*
 * xUtils row with the task-level details of a quality check. QualityCheck.getDetailTask returns
 * only the first row whose TaskId matches, so keeping one row per TaskId keeps that lookup
 * unambiguous. Every column besides the key is a String, so status and coverage arrive as text and
 * need parsing before any comparison or arithmetic.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 品质核查任务详情（DataDetail 的 Task）
 */
@Table(name = "QualityDetailTask")
public class QualityDetailTask implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Lookup key for getDetailTask; of two rows with the same TaskId, one would be hidden from it.
     */
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "TaskNO")
    private String TaskNO;
    /**
     * Text here, whereas QualityBean keeps TaskStatue as an int, so convert before comparing the
     * two.
     */
    @Column(name = "TaskStatus")
    private String TaskStatus;
    /**
     * Text as well; summing or ranking coverage needs a parse first.
     */
    @Column(name = "PointCoverage")
    private String PointCoverage;

    // 任务详情页显示的任务信息
    @Column(name = "TaskType")
    private String TaskType;
    @Column(name = "TaskLevel")
    private String TaskLevel;
    @Column(name = "CheckWay")
    private String CheckWay;
    @Column(name = "CheckStandard")
    private String CheckStandard;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getPointCoverage() {
        return PointCoverage;
    }

    public void setPointCoverage(String pointCoverage) {
        PointCoverage = pointCoverage;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        this.TaskType = taskType;
    }

    public String getTaskLevel() {
        return TaskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.TaskLevel = taskLevel;
    }

    public String getCheckWay() {
        return CheckWay;
    }

    public void setCheckWay(String checkWay) {
        this.CheckWay = checkWay;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        this.CheckStandard = checkStandard;
    }

}
