/*
 * One selectable visit way as an id/name pair, the same pairing that BespeakVisitBean keeps as
 * VisitWayID and VisitWay.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * A way of visiting (in person, by phone ...).
 */
public class VisitWayBean {
    private String IID;
    private String VisitWay;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String VisitWay) {
        this.VisitWay = VisitWay;
    }
}
