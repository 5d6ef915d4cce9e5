/*
 * Nests a building's name and number over a list of UnitBean, each carrying its own floor array,
 * which gives a building, unit and floor hierarchy.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;
import java.util.List;

/**
 * A building of the project with its units, as the room choice lists it.
 */
public class BuildBean implements Serializable {

    private String BuildName;
    private String BuildSNum;
    /**
     * Null until it is set. The getter returns this same list, so changes a caller makes to it
     * show in the bean.
     */
    private List<UnitBean> Unit;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String BuildSNum) {
        this.BuildSNum = BuildSNum;
    }

    public List<UnitBean> getUnit() {
        return Unit;
    }

    public void setUnit(List<UnitBean> Unit) {
        this.Unit = Unit;
    }
}
