/*
 * xUtils table entity for one unit, keyed by dbid. The building name and BuildSNum are repeated on
 * each row, so a stored unit names its building without a BuildBean.
 */
package tw.pelrolio.android.bean.MeterRead;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 楼号对应单元号以及楼层数信息javabean
 */
@Table(name = "UnitBean")
public class UnitBean {

    /**
     * @Column 插入表字段注解name属性为映射的字段名
     */
    @Column(name = "dbid", isId = true)
    private long dbid;

    @Column(name = "BuildName")
    private String BuildName;
    @Column(name = "BuildSNum")
    private int BuildSNum;
    private int[] Floors;
    @Column(name = "UnitSNum")
    private String UnitSNum;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int BuildSNum) {
        this.BuildSNum = BuildSNum;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String UnitSNum) {
        this.UnitSNum = UnitSNum;
    }

    public int[] getFloors() {
        return Floors;
    }

    public void setFloors(int[] Floors) {
        this.Floors = Floors;
    }

}
