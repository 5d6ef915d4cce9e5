package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 品质核查附件（DataDetail 的 Files）
 */
@Table(name = "QualityCheckFileBean")
public class QualityCheckFileBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    /**
     * Stored as given; nothing here checks that the path exists.
     */
    @Column(name = "FilePath")
    private String FilePath;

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

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

}
