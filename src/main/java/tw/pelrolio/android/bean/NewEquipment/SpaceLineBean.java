/*
 * Holds one check item of a space together with the answer given for it: the ids that tie it to
 * its task, space, standard and standard detail, the check content and how to check it, two
 * must-flags kept as ints, and the entered Value. Everything is plain state set through the full
 * constructor or the setters; no field is checked, derived or kept in step with another, so
 * keeping InputType and Value consistent is left to the caller.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

/**
 * A check item of a space of an equipment task (the space counterpart of EquipmentLineBean):
 * TslId the item, TsId the task space, InputType how the Value is entered, Sort its order.
 */
public class SpaceLineBean implements Serializable {

    /**
     * Boxed, so it may be null; the no-argument constructor leaves it null, while the int fields
     * start at 0.
     */
    private Long dbId;
    private String TslId;
    private String TaskId;
    private String TsId;
    private String StandardId;
    private String StandardDetailId;
    private String CheckContent;
    /**
     * An int code; the bean keeps no list of its allowed values and does not check them.
     */
    private int InputType;
    private String CheckType;
    private String NumType;
    /**
     * Kept as an int, like MustIncidentOnMalfunction below, so it starts at 0 and any meaning of
     * its values is fixed by the code that reads it.
     */
    private int MustInputCheckDescription;
    private int MustIncidentOnMalfunction;
    private int Sort;
    /**
     * Always text whatever InputType says, so a number or a choice must be turned to and from a
     * string by the caller.
     */
    private String Value;
    private String TaskType;

    public SpaceLineBean() {
    }

    /**
     * Takes its fifteen arguments in field order, with TaskType last even though TaskId comes
     * third, and copies each as given.
     */
    public SpaceLineBean(Long dbId, String tslId, String taskId, String tsId, String standardId, String standardDetailId, String checkContent, int inputType, String checkType, String numType, int mustInputCheckDescription, int mustIncidentOnMalfunction, int sort, String value, String taskType) {
        this.dbId = dbId;
        this.TslId = tslId;
        this.TaskId = taskId;
        this.TsId = tsId;
        this.StandardId = standardId;
        this.StandardDetailId = standardDetailId;
        this.CheckContent = checkContent;
        this.InputType = inputType;
        this.CheckType = checkType;
        this.NumType = numType;
        this.MustInputCheckDescription = mustInputCheckDescription;
        this.MustIncidentOnMalfunction = mustIncidentOnMalfunction;
        this.Sort = sort;
        this.Value = value;
        this.TaskType = taskType;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTslId() {
        return TslId;
    }

    public void setTslId(String tslId) {
        this.TslId = tslId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        this.TsId = tsId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        this.StandardId = standardId;
    }

    public String getStandardDetailId() {
        return StandardDetailId;
    }

    public void setStandardDetailId(String standardDetailId) {
        this.StandardDetailId = standardDetailId;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String checkContent) {
        this.CheckContent = checkContent;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        this.InputType = inputType;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        this.CheckType = checkType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        this.NumType = numType;
    }

    public int getMustInputCheckDescription() {
        return MustInputCheckDescription;
    }

    public void setMustInputCheckDescription(int mustInputCheckDescription) {
        this.MustInputCheckDescription = mustInputCheckDescription;
    }

    public int getMustIncidentOnMalfunction() {
        return MustIncidentOnMalfunction;
    }

    public void setMustIncidentOnMalfunction(int mustIncidentOnMalfunction) {
        this.MustIncidentOnMalfunction = mustIncidentOnMalfunction;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        this.TaskType = taskType;
    }

}
