/*
 * Carries one text field with a getter and setter. It implements Serializable, so instances can go
 * through Java serialization.
 */
package tw.pelrolio.android.bean;

import java.io.Serializable;

/**
 * 部门
 */
public class SectionBean implements Serializable {

    private String DepName;

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

}
