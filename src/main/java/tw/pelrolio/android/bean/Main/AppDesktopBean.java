/*
 * Has only getters, so no code here writes Code, Name, Url or Statistics, and a bean built with
 * new returns null from each. Statistics nests one StatisticsBean.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;

/**
 * 服务器下发的信息桌面（AppDesktops）：编码、名称、网页地址（相对 /HM/M_Main/）和统计
 */
public class AppDesktopBean implements Serializable {

    private String Code;
    private String Name;
    private String Url;
    private StatisticsBean Statistics;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public StatisticsBean getStatistics() {
        return Statistics;
    }
}
