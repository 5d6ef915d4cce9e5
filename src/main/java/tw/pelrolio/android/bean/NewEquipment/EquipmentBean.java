/*
 * Describes one piece of equipment inside a task. It holds identifiers, name and number, address,
 * inspection result and its description, a sort number, a repair flag, scan and completion data,
 * and three child lists for lines, files and incidents. Objects are filled either by the
 * no-argument constructor and setters or by the positional constructor. The positional constructor
 * sets every scalar field but leaves the three lists null and isSelect false, so those must be set
 * afterwards. Only getResultDescribe changes what it returns; every other accessor passes its
 * field through unchanged.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.CommonUtils;

/**
 * Description：设备实体类
 */
public class EquipmentBean implements Serializable {
    /**
     * A selection flag that neither constructor touches beyond this false initializer. It is not
     * transient, so Java serialization writes it along with the data fields.
     */
    private boolean isSelect = false;
    /**
     * A boxed Long, so it can be null before an id is assigned, unlike the primitive Sort and
     * IsMend, which read 0 when unset.
     */
    private Long dbId;
    /**
     * TeId : 65f53b2b-0532-4b0d-8d30-989de65df2f0                      设备和任务关联表的主键
     * TaskId : 65f53b2b-0532-4b0d-8d30-989de65df2f0                    任务id
     * EquipmentId : 65f53b2b-0532-4b0d-8d30-989de65df2f0               设备id
     * EquipmentName : 设备名称                                          设备名
     * EquipmentNO : 设备编号                                            设备编号
     * Result : 巡检结果                                                  巡检结果
     * ResultDescribe : 巡检结果描述                                      巡检结果描述
     * IsMend : 0                                                      0 表示没有提交巡检问题
     */
    private List<EquipmentLineBean> Lines;
    /**
     * These element types are not shown here. For Java serialization of an EquipmentBean with a
     * non-null list to succeed, the list object and every element in it must be Serializable, or
     * writing throws NotSerializableException.
     */
    private List<EquipmentFileBean> Files;
    private List<EquipmentIncidentBean> Incidents;

    private String TeId;

    private String TaskId;
    /**
     * 设备id
     */
    private String EquipmentId;

    private String EquipmentName;
    private String EquipmentNO;
    /**
     * 设备详细地址
     */
    private String Address;
    /**
     * 巡检结果
     */
    private String Result;
    /**
     * 巡检结果描述
     */
    private String ResultDescribe;
    /**
     * 设备排序号
     */
    private long Sort;
    /**
     * 维修标记       1，巡检问题已经在报修时保存 0，巡检问题没有在报修时保存
     */
    private int IsMend;

    private String BSBH;

    private String TaskType;

    private String ScanTime;
    /**
     * 提交巡检人员code号
     */
    private String CompletedUserCode;
    /**
     * 提交巡检时间
     */
    private String CompletedDate;

    public EquipmentBean() {
    }

    /**
     * Parameters follow declaration order from dbId to completedDate. Two runs of adjacent String
     * parameters, teId through resultDescribe and BSBH through completedDate, still compile if two
     * arguments are swapped, so match every argument by position.
     */
    public EquipmentBean(Long dbId,String teId, String taskId, String equipmentId, String equipmentName, String equipmentNO,
                         String address,String result, String resultDescribe,  long sort, int isMend, String BSBH, String taskType, String scanTime,
                         String completedUserCode, String completedDate) {
        this.dbId = dbId;
        TeId = teId;
        TaskId = taskId;
        EquipmentId = equipmentId;
        EquipmentName = equipmentName;
        EquipmentNO = equipmentNO;
        Address=address;
        Result = result;
        ResultDescribe = resultDescribe;
        Sort = sort;
        IsMend = isMend;
        this.BSBH = BSBH;
        TaskType = taskType;
        ScanTime = scanTime;
        CompletedUserCode = completedUserCode;
        CompletedDate = completedDate;
    }

    public List<EquipmentLineBean> getLines() {
        return Lines;
    }

    public void setLines(List<EquipmentLineBean> lines) {
        Lines = lines;
    }

    public List<EquipmentFileBean> getFiles() {
        return Files;
    }

    public void setFiles(List<EquipmentFileBean> files) {
        Files = files;
    }

    public List<EquipmentIncidentBean> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<EquipmentIncidentBean> incidents) {
        Incidents = incidents;
    }

    public String getTeId() {
        return TeId;
    }

    public void setTeId(String teId) {
        TeId = teId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getResultDescribe() {
        // Returns "" whenever CommonUtils.isBlank reports the stored text blank, and the stored
        // text otherwise. Callers can append or display the result directly, while
        // setResultDescribe still keeps the raw value, so the field and the getter can differ.
        return CommonUtils.isBlank(ResultDescribe)?"":ResultDescribe;
    }

    public void setResultDescribe(String resultDescribe) {
        ResultDescribe = resultDescribe;
    }


    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Reads 0 on an object that has not been set, which the field comment maps to the inspection
     * problem not having been saved with the repair.
     */
    public int getIsMend() {
        return IsMend;
    }

    public void setIsMend(int isMend) {
        IsMend = isMend;
    }

    public String getBSBH() {
        return BSBH;
    }

    public void setBSBH(String BSBH) {
        this.BSBH = BSBH;
    }

    /**
     * Held as a String here but as an int in EquipmentTaskBean. Copying between them needs
     * String.valueOf one way and Integer.parseInt the other, and parseInt throws
     * NumberFormatException on non-numeric text.
     */
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public String getScanTime() {
        return ScanTime;
    }

    public void setScanTime(String scanTime) {
        ScanTime = scanTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * A long here, while EquipmentLineBean keeps its Sort as an int. Widening from a line's value
     * is automatic, but going the other way needs an explicit cast that drops high bits above the
     * int range.
     */
    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }

    public String getCompletedDate() {
        return CompletedDate;
    }

    public void setCompletedDate(String completedDate) {
        CompletedDate = completedDate;
    }

    public String getCompletedUserCode() {
        return CompletedUserCode;
    }

    public void setCompletedUserCode(String completedUserCode) {
        CompletedUserCode = completedUserCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
