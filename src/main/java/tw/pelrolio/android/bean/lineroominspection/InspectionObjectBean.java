/*
 * Pairs one RoomObjectStandardBean with a list of them, both reached only through plain getters
 * and setters. Both fields start null, and the setter keeps the caller's list reference.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.util.List;

public class InspectionObjectBean {
    private RoomObjectStandardBean objectBean;
    private List<RoomObjectStandardBean> standardList;

    public RoomObjectStandardBean getObjectBean() {
        return objectBean;
    }

    public void setObjectBean(RoomObjectStandardBean objectBean) {
        this.objectBean = objectBean;
    }

    public List<RoomObjectStandardBean> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<RoomObjectStandardBean> standardList) {
        this.standardList = standardList;
    }
}
