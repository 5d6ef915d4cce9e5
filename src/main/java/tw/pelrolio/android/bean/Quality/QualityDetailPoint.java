/*
 * xUtils row for one point of a quality check task, returned by QualityCheck.getDetailDetailPoints
 * when its TaskId matches. PointId identifies the point; AddPId and AddTime start null on a new
 * object, so null there marks a point with nothing written yet.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 品质核查点位（DataDetail 的 Position）；AddPId、AddTime 在点位核查完成时写入
 */
@Table(name = "QualityDetailPoint")
public class QualityDetailPoint implements Serializable {

    /**
     * 0 until the row is inserted.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "PointId")
    private String PointId;
    @Column(name = "AddPId")
    private String AddPId;
    /**
     * Text, like the other time columns in these tables, so compare it as a string only if the
     * format is fixed-width.
     */
    @Column(name = "AddTime")
    private String AddTime;

    // 点位名称（详情页点位列表、登记选点位）
    @Column(name = "PointName")
    private String PointName;
    // 点位地址（筛选的点位列表）
    @Column(name = "Address")
    private String Address;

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

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        this.PointName = pointName;
    }

}
