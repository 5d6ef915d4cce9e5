/*
 * Persists one server-issued quality check task as an xUtils row and loads its related rows on
 * demand. Each of the four lookup methods runs a fresh select on the DatabaseManager database,
 * filtered by this object's TaskId, so results reflect the other tables at call time and nothing
 * is cached. On a DbException each method prints the stack trace and returns null instead of
 * throwing, so callers must allow for null.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * 品质核查任务（服务器下发，本地保存）。DataDetail 带任务、点位、登记和附件的 JSON，
 * 由 QualityRepository.saveChecks 拆开存到各自的表里，下面几个方法按 TaskId 取回。
 */
@Table(name = "QualityCheck")
public class QualityCheck implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "BeginDate")
    private String BeginDate;
    /**
     * This one column name starts lower-case; the annotation spelling is what matches tables
     * already created, so keep it when renaming the field.
     */
    @Column(name = "endDate")
    private String endDate;
    @Column(name = "DataDetail")
    private String DataDetail;
    @Column(name = "files")
    private String files;
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState;
    /**
     * With getter isChange and setter setChange, bean tools see the property as change.
     */
    @Column(name = "isChange")
    private boolean isChange;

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

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDataDetail() {
        return DataDetail;
    }

    public void setDataDetail(String dataDetail) {
        DataDetail = dataDetail;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean isChange) {
        this.isChange = isChange;
    }

    /**
     * Returns only the first matching detail row; any further rows with the same TaskId are
     * ignored.
     */
    public QualityDetailTask getDetailTask() {
        try {
            return DatabaseManager.getInstance().getDb().selector(QualityDetailTask.class)
                    .where("TaskId", "=", TaskId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * No orderBy is applied, so points come back in whatever order the database yields.
     */
    public List<QualityDetailPoint> getDetailDetailPoints() {
        try {
            return DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class)
                    .where("TaskId", "=", TaskId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same query pattern for the registration records, also unordered.
     */
    public List<QualityCheckIn> getRecord() {
        try {
            return DatabaseManager.getInstance().getDb().selector(QualityCheckIn.class)
                    .where("TaskId", "=", TaskId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same again for the attachment rows; FilePath values are returned as stored.
     */
    public List<QualityCheckFileBean> getQualityCheckFileBeanList() {
        try {
            return DatabaseManager.getInstance().getDb().selector(QualityCheckFileBean.class)
                    .where("TaskId", "=", TaskId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

}
