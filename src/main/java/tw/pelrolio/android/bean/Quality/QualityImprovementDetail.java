package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单详情（QualityImprovement 的 DataDetail）
 */
@Table(name = "QualityImprovementDetail")
public class QualityImprovementDetail implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;
    @Column(name = "Type")
    private String Type;
    @Column(name = "PointIdsName")
    private String PointIdsName;
    @Column(name = "ReduceResult")
    private String ReduceResult;
    /**
     * Times are text, so string order equals time order only for a fixed-width format.
     */
    @Column(name = "ReduceTime")
    private String ReduceTime;
    @Column(name = "ReduceCheckResult")
    private String ReduceCheckResult;
    @Column(name = "ReduceCheckTime")
    private String ReduceCheckTime;
    @Column(name = "AbarPId")
    private String AbarPId;
    /**
     * Name and id are separate columns; changing AbarPId leaves AbarPIdName as it was.
     */
    @Column(name = "AbarPIdName")
    private String AbarPIdName;
    /**
     * An int, not a boolean, so values other than 0 and 1 survive a save and load unchanged.
     */
    @Column(name = "IsOk")
    private int IsOk;
    /**
     * Column and field share the spelling AppovedState; changing the annotation name would stop
     * matching tables already created with it.
     */
    @Column(name = "AppovedState")
    private int AppovedState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAbarbeitungId() {
        return AbarbeitungId;
    }

    public void setAbarbeitungId(String abarbeitungId) {
        AbarbeitungId = abarbeitungId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPointIdsName() {
        return PointIdsName;
    }

    public void setPointIdsName(String pointIdsName) {
        PointIdsName = pointIdsName;
    }

    public String getReduceResult() {
        return ReduceResult;
    }

    public void setReduceResult(String reduceResult) {
        ReduceResult = reduceResult;
    }

    public String getReduceTime() {
        return ReduceTime;
    }

    public void setReduceTime(String reduceTime) {
        ReduceTime = reduceTime;
    }

    public String getReduceCheckResult() {
        return ReduceCheckResult;
    }

    public void setReduceCheckResult(String reduceCheckResult) {
        ReduceCheckResult = reduceCheckResult;
    }

    public String getReduceCheckTime() {
        return ReduceCheckTime;
    }

    public void setReduceCheckTime(String reduceCheckTime) {
        ReduceCheckTime = reduceCheckTime;
    }

    public String getAbarPId() {
        return AbarPId;
    }

    public void setAbarPId(String abarPId) {
        AbarPId = abarPId;
    }

    public String getAbarPIdName() {
        return AbarPIdName;
    }

    public void setAbarPIdName(String abarPIdName) {
        AbarPIdName = abarPIdName;
    }

    public int getIsOk() {
        return IsOk;
    }

    public void setIsOk(int isOk) {
        IsOk = isOk;
    }

    public int getAppovedState() {
        return AppovedState;
    }

    public void setAppovedState(int appovedState) {
        AppovedState = appovedState;
    }

}
