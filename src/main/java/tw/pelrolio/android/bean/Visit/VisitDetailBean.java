/*
 * Progress figures of one visit task with plain accessors; the counts are ints and the rates are
 * doubles, and all of them are 0 on a new object.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * How far a visit task is: rooms unvisited, booked and visited, and the planned and real coverage.
 */
public class VisitDetailBean {
    /**
     * The three room counts are stored independently; nothing here derives one from the others or
     * checks what they add up to.
     */
    private int UnvisitCount;
    private int AppointmentCount;
    private int VisitedCount;
    /**
     * Coverage rates are taken exactly as set; this class neither computes them nor fixes whether
     * they are fractions or percentages.
     */
    private double PlanCoverageRate;
    private double RealCoverageRate;

    public int getUnvisitCount() {
        return UnvisitCount;
    }

    public void setUnvisitCount(int UnvisitCount) {
        this.UnvisitCount = UnvisitCount;
    }

    public int getAppointmentCount() {
        return AppointmentCount;
    }

    public void setAppointmentCount(int AppointmentCount) {
        this.AppointmentCount = AppointmentCount;
    }

    public int getVisitedCount() {
        return VisitedCount;
    }

    public void setVisitedCount(int VisitedCount) {
        this.VisitedCount = VisitedCount;
    }

    public double getPlanCoverageRate() {
        return PlanCoverageRate;
    }

    public void setPlanCoverageRate(double PlanCoverageRate) {
        this.PlanCoverageRate = PlanCoverageRate;
    }

    public double getRealCoverageRate() {
        return RealCoverageRate;
    }

    public void setRealCoverageRate(double RealCoverageRate) {
        this.RealCoverageRate = RealCoverageRate;
    }
}
