package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单审核记录（QualityImprovement 的 Approved）
 */
@Table(name = "QualityApproved")
public class QualityApproved implements Serializable {

    /**
     * Generated by the database on insert because autoGen is true; a new object holds 0.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "TaskAbarbeitungId")
    private String TaskAbarbeitungId;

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

    public String getTaskAbarbeitungId() {
        return TaskAbarbeitungId;
    }

    public void setTaskAbarbeitungId(String taskAbarbeitungId) {
        TaskAbarbeitungId = taskAbarbeitungId;
    }

}
