/*
 * An employee's basic profile with getters only. Every field except Age is a string, including the
 * entry and formal dates, so no date parsing happens here.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 员工的基本信息
 */
public class BasicInfoBean {
    private String Name;
    private String Sex;
    /**
     * Age is a primitive int, so an age that was never set reads as 0 rather than null.
     */
    private int Age;
    private String DepName;
    private String PersonRoleName;
    private String EducationName;
    private String PersonTypeName;
    private String EntryDate;
    private String FormalDate;

    public String getName() {
        return Name;
    }

    public String getSex() {
        return Sex;
    }

    public int getAge() {
        return Age;
    }

    public String getDepName() {
        return DepName;
    }

    public String getPersonRoleName() {
        return PersonRoleName;
    }

    public String getEducationName() {
        return EducationName;
    }

    public String getPersonTypeName() {
        return PersonTypeName;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public String getFormalDate() {
        return FormalDate;
    }
}
