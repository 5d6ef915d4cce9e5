package tw.pelrolio.android.bean.Visit;

import java.util.List;

/**
 * Who may be booked for a visit of a room: the customer and the room's other household members.
 */
public class ObjectUserBean {
    private CustInfo CustInfo;
    private List<HoldInfo> HoldInfo;

    public CustInfo getCustInfo() {
        return CustInfo;
    }

    public List<HoldInfo> getHoldInfo() {
        return HoldInfo;
    }

    /** The customer of the room. */
    public static class CustInfo {
        private String CustName;
        private String CustMobile;

        public String getCustName() {
            return CustName;
        }

        public String getCustMobile() {
            return CustMobile;
        }
    }

    /** A household member, with the relation to the owner. */
    public static class HoldInfo {
        private String HoldName;
        private String HoldMobile;
        private String RelationShip;

        public String getHoldName() {
            return HoldName;
        }

        public void setHoldName(String holdName) {
            HoldName = holdName;
        }

        public String getHoldMobile() {
            return HoldMobile;
        }

        public void setHoldMobile(String holdMobile) {
            HoldMobile = holdMobile;
        }

        public String getRelationShip() {
            return RelationShip;
        }

        public void setRelationShip(String relationShip) {
            RelationShip = relationShip;
        }
    }
}
