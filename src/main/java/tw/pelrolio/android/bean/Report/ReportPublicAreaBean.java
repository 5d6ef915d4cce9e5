/*
 * Pair of an area id and a place name, filled either through the two-argument constructor or
 * through the setters.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * 公共区域（区域ID、区域名称）
 */
public class ReportPublicAreaBean implements Serializable {

    private String RegionalID;
    private String RegionalPlace;

    /**
     * Leaves both fields null until the setters run.
     */
    public ReportPublicAreaBean() {
    }

    /**
     * Takes the id first and the place second. Both are Strings, so passing them in the wrong
     * order still compiles.
     */
    public ReportPublicAreaBean(String regionalID, String regionalPlace) {
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

}
