package tw.pelrolio.android.bean.OnDuty;

/**
 * The guide of a register item: what to register and how.
 */
public class DutyGuideBean {
    private String Name;
    private String Content;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
