/*
 * One month's pay slip with getters only. The name and month are strings, followed by the wage
 * parts, a run of deductions, the payable total, further deductions, income tax, a total and the
 * net pay, all stored as doubles.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 一个月的工资：应发、各项扣款与实发
 */
public class SalaryInfoBean {
    private String Name;
    /**
     * Date is a string, so the month is neither parsed nor validated here.
     */
    private String Date;
    /**
     * Every amount is taken exactly as set; this class does not check that ShouldPayWage or
     * RealWage equals any sum of the other fields.
     */
    private double MonthWage;
    private double BaseWage;
    private double JobWage;
    private double AbsenceDeduction;
    private double PALDeduction;
    private double SLDeduction;
    private double AbsenteeismDeduction;
    private double LADeduction;
    private double MLDeduction;
    private double IIVDeduction;
    private double DailyDeduction;
    private double OtherDeduction;
    private double ShouldPayWage;
    private double PPDeduction;
    private double MPDeduction;
    private double UIDeduction;
    private double PFPDeduction;
    private double IncomeTax;
    private double AFSSTotal;
    /**
     * Doubles carry binary rounding, so a value such as 0.1 is not exact and should be formatted
     * before it is shown.
     */
    private double RealWage;

    public String getName() {
        return Name;
    }

    public String getDate() {
        return Date;
    }

    public double getMonthWage() {
        return MonthWage;
    }

    public double getBaseWage() {
        return BaseWage;
    }

    public double getJobWage() {
        return JobWage;
    }

    public double getAbsenceDeduction() {
        return AbsenceDeduction;
    }

    public double getPALDeduction() {
        return PALDeduction;
    }

    public double getSLDeduction() {
        return SLDeduction;
    }

    public double getAbsenteeismDeduction() {
        return AbsenteeismDeduction;
    }

    public double getLADeduction() {
        return LADeduction;
    }

    public double getMLDeduction() {
        return MLDeduction;
    }

    public double getIIVDeduction() {
        return IIVDeduction;
    }

    public double getDailyDeduction() {
        return DailyDeduction;
    }

    public double getOtherDeduction() {
        return OtherDeduction;
    }

    public double getShouldPayWage() {
        return ShouldPayWage;
    }

    public double getPPDeduction() {
        return PPDeduction;
    }

    public double getMPDeduction() {
        return MPDeduction;
    }

    public double getUIDeduction() {
        return UIDeduction;
    }

    public double getPFPDeduction() {
        return PFPDeduction;
    }

    public double getIncomeTax() {
        return IncomeTax;
    }

    public double getAFSSTotal() {
        return AFSSTotal;
    }

    public double getRealWage() {
        return RealWage;
    }
}
