/*
 * A unit number with an array of floor strings; BuildBean holds a list of these.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A unit of a building with its floors.
 */
public class UnitBean implements Serializable {

    private String UnitSNum;
    private String[] Floors;

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String UnitSNum) {
        this.UnitSNum = UnitSNum;
    }

    /**
     * Returns the stored array itself, so writing to one of its elements changes this bean's
     * floors.
     */
    public String[] getFloors() {
        return Floors;
    }

    public void setFloors(String[] Floors) {
        this.Floors = Floors;
    }
}
