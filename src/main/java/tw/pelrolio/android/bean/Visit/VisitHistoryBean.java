/*
 * One past visit of a room, held in four string fields with plain accessors.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * A past visit of a room: when, by whom, how, and what was found.
 */
public class VisitHistoryBean {
    /**
     * VisitTime is a string, so this class neither parses it nor orders history items by time.
     */
    private String VisitTime;
    private String VisitUserName;
    /**
     * VisitWay holds only the way's name, without the id that BespeakVisitBean and VisitWayBean
     * carry beside it.
     */
    private String VisitWay;
    /**
     * Content holds the free-text findings of the visit.
     */
    private String Content;

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String VisitTime) {
        this.VisitTime = VisitTime;
    }

    public String getVisitUserName() {
        return VisitUserName;
    }

    public void setVisitUserName(String VisitUserName) {
        this.VisitUserName = VisitUserName;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String VisitWay) {
        this.VisitWay = VisitWay;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
