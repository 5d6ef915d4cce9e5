/*
 * One list entry shared by three record kinds: annual leave totals, leave records and reward or
 * penalty records. The fields are the union of what those kinds need, exposed through getters
 * only, so an entry may have only some of them set while the rest stay null or 0.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 年假统计、请假记录、奖惩记录共用的一项（LeaveRecordAdapter 的三种模式）
 */
public class AnnualHolidayBean {
    private String Name;
    private String EntryDate;
    /**
     * Years is a whole number, so part-years cannot be held.
     */
    private int Years;
    /**
     * RestDay and LeaveDay are floats, so half days such as 0.5 are held exactly.
     */
    private float RestDay;
    private float LeaveDay;
    private String BType;
    private String StartTime;
    private String EndTime;
    private String CheckDate;
    private String DictionaryName;
    private String CheckUser;
    private String SalaryMonth;
    /**
     * RewardsMode and BaseValue are strings, so amounts here are not parsed or summed.
     */
    private String RewardsMode;
    private String BaseValue;

    public String getName() {
        return Name;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public int getYears() {
        return Years;
    }

    public float getRestDay() {
        return RestDay;
    }

    public float getLeaveDay() {
        return LeaveDay;
    }

    public String getBType() {
        return BType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public String getDictionaryName() {
        return DictionaryName;
    }

    public String getCheckUser() {
        return CheckUser;
    }

    public String getSalaryMonth() {
        return SalaryMonth;
    }

    public String getRewardsMode() {
        return RewardsMode;
    }

    public String getBaseValue() {
        return BaseValue;
    }
}
