/*
 * Carries one entry of a process list as five Strings: TypeName, Title, WorkStartDate,
 * CompleteName and WorkDays, each with a plain getter and setter. The date and the day count are
 * stored as text and never parsed here, so any date or number arithmetic on them must convert them
 * first.
 */
package tw.pelrolio.android.bean.MyProcess;

/**
 * 我的流程的bean
 */

public class MyProcessBean {

    private String TypeName;
    private String Title;
    private String WorkStartDate;
    private String CompleteName;
    private String WorkDays;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }


    public String getWorkStartDate() {
        return WorkStartDate;
    }

    public void setWorkStartDate(String WorkStartDate) {
        this.WorkStartDate = WorkStartDate;
    }

    public String getCompleteName() {
        return CompleteName;
    }

    public void setCompleteName(String CompleteName) {
        this.CompleteName = CompleteName;
    }

    public String getWorkDays() {
        return WorkDays;
    }

    public void setWorkDays(String WorkDays) {
        this.WorkDays = WorkDays;
    }

}
