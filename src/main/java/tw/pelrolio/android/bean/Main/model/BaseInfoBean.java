/*
 * Carries the base data in one serializable object: a list of dictionary entries and a list of
 * risk levels, each null until set.
 */
package tw.pelrolio.android.bean.Main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 基础信息：字典和风险等级
 */
public class BaseInfoBean implements Serializable {

    private List<BaseDic> BaseDic;
    private List<RiskLevel> RiskLevel;

    public List<BaseDic> getBaseDic() {
        return BaseDic;
    }

    public void setBaseDic(List<BaseDic> baseDic) {
        BaseDic = baseDic;
    }

    public List<RiskLevel> getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(List<RiskLevel> riskLevel) {
        RiskLevel = riskLevel;
    }

}
