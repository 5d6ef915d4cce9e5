package tw.pelrolio.android.bean.Search;

import java.util.List;

/**
 * One equipment found by number or scan: the equipment itself and the events (deeds) recorded on it.
 */
public class EquipmentSearchBean {

    private EquipmentSearchItemBean Equipment;
    private List<EquipmentSearchEventBean> EventList;

    public EquipmentSearchItemBean getEquipment() {
        return Equipment;
    }

    public List<EquipmentSearchEventBean> getEventList() {
        return EventList;
    }

    /** The equipment: its id and its number. */
    public static class EquipmentSearchItemBean {
        private String Id;
        private String EquipmentNO;

        public String getId() {
            return Id;
        }

        public String getEquipmentNO() {
            return EquipmentNO;
        }
    }

    /** One event of the equipment: when, what and who. */
    public static class EquipmentSearchEventBean {
        private String EventTime;
        private String EventContent;
        private String UserName;

        public String getEventTime() {
            return EventTime;
        }

        public String getEventContent() {
            return EventContent;
        }

        public String getUserName() {
            return UserName;
        }
    }
}
