/*
 * Keeps Value as text, not a number, next to its Name and Unit. There are only getters, so each
 * field is null on a new instance.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;

/**
 * 信息桌面的一项统计：名称、数值、单位
 */
public class StatisticsBean implements Serializable {

    private String Name;
    private String Value;
    private String Unit;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public String getUnit() {
        return Unit;
    }
}
