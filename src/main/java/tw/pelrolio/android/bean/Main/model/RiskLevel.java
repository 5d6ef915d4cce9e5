/*
 * Holds one risk level as plain serializable state: a boxed dbId, string ID, Code and Level, a
 * float Coefficient and an int Sort. Values are set either one by one through the setters or all
 * at once through the full constructor; nothing is checked or derived.
 */
package tw.pelrolio.android.bean.Main.model;

import java.io.Serializable;

/**
 * A risk level of a check standard, downloaded from the server.
 */
public class RiskLevel implements Serializable {

    /**
     * Boxed, so unlike Coefficient and Sort it can be null; the no-argument constructor leaves it
     * null, while those two start at 0.
     */
    private Long dbId;
    private String ID;
    private String Code;
    private String Level;
    private float Coefficient;
    private int Sort;

    public RiskLevel() {
    }

    public RiskLevel(Long dbId, String iD, String code, String level, float coefficient, int sort) {
        this.dbId = dbId;
        this.ID = iD;
        this.Code = code;
        this.Level = level;
        this.Coefficient = coefficient;
        this.Sort = sort;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        this.Level = level;
    }

    public float getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(float coefficient) {
        this.Coefficient = coefficient;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

}
