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
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "TaskNO")
    private String TaskNO;
    @Column(name = "TaskStatus")
    private String TaskStatus;
    @Column(name = "PointCoverage")
    private String PointCoverage;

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

}
