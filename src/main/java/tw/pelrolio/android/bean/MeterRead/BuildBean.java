/*
 * Plain holder for a building's name, its BuildSNum and the UnitBean list under it. It has no
 * table annotations, unlike UnitBean.
 */
package tw.pelrolio.android.bean.MeterRead;

import java.util.List;

/**
 * 楼号对应单元号以及楼层数信息javabean
 */

public class BuildBean {

    private String BuildName;
    private int BuildSNum;
    private List<UnitBean> Unit;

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

    public List<UnitBean> getUnit() {
        return Unit;
    }

    public void setUnit(List<UnitBean> Unit) {
        this.Unit = Unit;
    }

}
