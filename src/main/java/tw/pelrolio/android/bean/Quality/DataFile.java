/*
 * An attachment of a rectification order, kept as a row of the local xUtils table "DataFile" and
 * tied to its task through TaskId.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单附件（QualityImprovement 的 DataFiles）
 */
@Table(name = "DataFile")
public class DataFile implements Serializable {

    /**
     * xUtils generates this key on insert, so callers don't set it.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;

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

}
