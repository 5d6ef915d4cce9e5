package tw.pelrolio.android.bean.Search;

/**
 * One entry of an equipment's chronicle (what happened when).
 */
public class EquipmentChronicleBean {

    private String EventTime;
    private String EventType;
    private String EventContent;

    public String getEventTime() {
        return EventTime;
    }

    public String getEventType() {
        return EventType;
    }

    public String getEventContent() {
        return EventContent;
    }
}
