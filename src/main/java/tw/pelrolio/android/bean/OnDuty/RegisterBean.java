package tw.pelrolio.android.bean.OnDuty;

import java.util.List;

/**
 * A group of register items under a title: the duty items or the handover items of a record.
 */
public class RegisterBean {
    private String title;
    private List<OnDutyDetailBean.DutyBean> dutyList;
    private List<OnDutyDetailBean.HandoverBean> handoverList;

    public RegisterBean(String title, List<OnDutyDetailBean.DutyBean> dutyList,
                        List<OnDutyDetailBean.HandoverBean> handoverList) {
        this.title = title;
        this.dutyList = dutyList;
        this.handoverList = handoverList;
    }

    public String getTitle() {
        return title;
    }

    public List<OnDutyDetailBean.DutyBean> getDutyList() {
        return dutyList;
    }

    public List<OnDutyDetailBean.HandoverBean> getHandoverList() {
        return handoverList;
    }
}
