/*
 * Describes one inspection item of a piece of equipment. It holds the keys tying it to its task,
 * equipment link and standard, the check content, how the answer is entered, two 0/1 requirement
 * flags, a sort number, a task type and a Value string. Objects come either from the no-argument
 * constructor plus setters or from the positional constructor, which sets every field.
 * getInputType is the only accessor that changes what it returns: it replaces whatever
 * CommonUtils.isBlank reports as blank with "".
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

import tw.pelrolio.android.util.CommonUtils;

/**
 * Description：巡检项实体类
 */
public class EquipmentLineBean implements Serializable {
    /**
     * A boxed Long so it can stay null until an id is assigned; every other numeric field is a
     * primitive int that reads 0 when unset.
     */
    private Long dbId;

    /**
     * One String for every input type, so selections, numbers and text entries all sit here as
     * text. This class parses none of them, so any numeric or multi-choice handling belongs to the
     * code that reads the value.
     */
    private String Value;
    /**
     * TelId : 1                                                    巡检项id
     * TaskId : 65f53b2b-0532-4b0d-8d30-989de65df2f0                任务id
     * TeId : 65f53b2b-0532-4b0d-8d30-989de65df2f0                  设备和巡检关联表的主键
     * EquipmentId : 65f53b2b-0532-4b0d-8d30-989de65df2f0           设备id
     * StandardId : 65f53b2b-0532-4b0d-8d30-989de65df2f0            巡检标准id
     * StandardDetailId : 65f53b2b-0532-4b0d-8d30-989de65df2f0      巡检标准项id
     * CheckContent : 巡检内容123                                    巡检内容
     * InputType :                                                  录入类型(SELECT单选、MULTSELECT多选、INPUT输入框、CAMERA摄像头、DIGITAL数字型、COUNT计数器、SLIDE滑动条)
     * CheckType : 巡检类型                                          巡检类型
     * NumType : 11月12月                                           如果录入类型说数字型，该字段为整数/浮点数/两位小数
     * MustInputCheckDescription : 0                                是否必须输入巡检描述(1、必须 0、非必须）
     * MustIncidentOnMalfunction : 0                                是否必须故障隐患(1、必须 0、非必须）
     * Sort : 1                                                     巡检项在设备中或设备在空间中的排序号
     */


    private String TelId;

    private String TaskId;

    private String TeId;

    private String EquipmentId;
    /**
     * 巡检标准id
     */
    private String StandardId;
    /**
     * 巡检标准项id
     */
    private String StandardDetailId;
    /**
     * 巡检内容
     */
    private String CheckContent;
    /**
     * 录入类型
     */
    private String InputType;
    /**
     * 巡检类型
     */
    private String CheckType;
    /**
     * 如果录入类型说数字型，该字段为整数/浮点数/两位小数
     */
    private String NumType;

    /**
     * 是否必须输入巡检描述(1、必须 0、非必须）
     */
    private int MustInputCheckDescription;
    /**
     * 是否必须故障隐患(1、必须 0、非必须）
     */
    private int MustIncidentOnMalfunction;
    /**
     * 排序号
     */
    private int Sort;
    /**
     * 任务类型
     */
    private String TaskType;

    /**
     * value is the fifteenth parameter although Value is declared second. Ten String parameters
     * from telId to numType come before the three ints, and both runs swap silently if misordered,
     * so check every call by position.
     */
    public EquipmentLineBean(Long dbId, String telId, String taskId, String teId, String equipmentId, String standardId, String standardDetailId, String checkContent, String inputType, String checkType, String numType, int mustInputCheckDescription, int mustIncidentOnMalfunction, int sort, String value, String taskType) {
        this.dbId = dbId;
        TelId = telId;
        TaskId = taskId;
        TeId = teId;
        EquipmentId = equipmentId;
        StandardId = standardId;
        StandardDetailId = standardDetailId;
        CheckContent = checkContent;
        InputType = inputType;
        CheckType = checkType;
        NumType = numType;
        this.MustInputCheckDescription = mustInputCheckDescription;
        this.MustIncidentOnMalfunction = mustIncidentOnMalfunction;
        this.Sort = sort;
        this.Value = value;
        TaskType = taskType;
    }

    public EquipmentLineBean() {
    }

    public String getTelId() {
        return TelId;
    }

    public void setTelId(String telId) {
        TelId = telId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTeId() {
        return TeId;
    }

    public void setTeId(String teId) {
        TeId = teId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getStandardDetailId() {
        return StandardDetailId;
    }

    public void setStandardDetailId(String standardDetailId) {
        StandardDetailId = standardDetailId;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String checkContent) {
        CheckContent = checkContent;
    }

    public String getInputType() {
        // Returns "" whenever CommonUtils.isBlank reports the stored type blank. A blank type
        // therefore equals none of the named input types such as SELECT or INPUT when compared
        // with equals. setInputType stores the raw value, so the field and this getter can differ.
        return CommonUtils.isBlank(InputType) ? "" : InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        NumType = numType;
    }

    /**
     * 1 marks the description as required. An object whose flag was never set reads 0, so a line
     * built with the no-argument constructor imposes no requirement until it is set.
     */
    public int getMustInputCheckDescription() {
        return MustInputCheckDescription;
    }

    public void setMustInputCheckDescription(int mustInputCheckDescription) {
        MustInputCheckDescription = mustInputCheckDescription;
    }

    /**
     * Follows the same 1/0 rule as the description flag and also defaults to 0, meaning not
     * required, on an object where it was never set.
     */
    public int getMustIncidentOnMalfunction() {
        return MustIncidentOnMalfunction;
    }

    public void setMustIncidentOnMalfunction(int mustIncidentOnMalfunction) {
        MustIncidentOnMalfunction = mustIncidentOnMalfunction;
    }

    /**
     * An int here but a long in EquipmentBean, so copying a line's sort into an equipment widens
     * automatically, while the reverse needs a cast.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    /**
     * A String here, like in EquipmentBean, but an int in EquipmentTaskBean. For example, task
     * type 2 must become "2" through String.valueOf before it is stored on a line.
     */
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }
}
