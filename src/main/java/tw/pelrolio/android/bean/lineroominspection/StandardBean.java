/*
 * Holds one check standard for a task: its code, content, inspection method, permitted deviation,
 * profession, importance, form, batch, remark, check result and a selection flag. It is a mutable,
 * serializable bean with a getter and setter per field. It keeps both the code and the name for
 * profession and importance, but nothing keeps each pair consistent. Callers fill it through the
 * 19-argument constructor or through setters after the no-argument constructor, and no value is
 * validated or derived.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class StandardBean implements Serializable {
    /**
     * Nullable Long key, null after the no-argument constructor; written with this. because the
     * parameter name matches.
     */
    private Long dbId;
    private String TaskId;
    private String StandardId;
    private String ObjectId;
    private String StandardCode;
    private String Content;
    private String InspectMethod;
    private String PermissibleDeviation;
    private String Profession;
    private String ProfessionName;
    /**
     * Importance and ImportanceName are set independently, so changing one leaves the other as it
     * was.
     */
    private String Importance;
    private String ImportanceName;
    private String Form;
    private String FormName;
    private String Batch;
    private String BatchName;
    private String Remark;
    /**
     * The empty-string default applies only to the no-argument constructor; the full constructor
     * stores its last argument, which may be null.
     */
    private String CheckResult = "";      //检查结果
    /**
     * Defaults to false and can be set only through the constructor or setStatus; it is read with
     * getStatus, a get-prefix that JavaBeans introspection accepts for a primitive boolean.
     */
    private boolean status = false;         //是否点选中此项目，默认为“否”

    public StandardBean() {
    }

    /**
     * Takes 19 arguments in field order, except that status comes 18th and checkResult 19th, the
     * reverse of their declaration order. The parameters profression and profressionName fill
     * Profession and ProfessionName. Capitalised fields are assigned from lower-case parameters
     * without this., which only works while the names differ.
     */
    public StandardBean(Long dbId, String taskId, String standardId, String objectId, String standardCode, String content, String inspectMethod, String permissibleDeviation, String profression, String profressionName, String importance, String importanceName, String form, String formName, String batch, String batchName, String remark, boolean status, String checkResult) {
        this.dbId = dbId;
        TaskId = taskId;
        StandardId = standardId;
        ObjectId = objectId;
        StandardCode = standardCode;
        Content = content;
        InspectMethod = inspectMethod;
        PermissibleDeviation = permissibleDeviation;
        Profession = profression;
        ProfessionName = profressionName;
        Importance = importance;
        ImportanceName = importanceName;
        Form = form;
        FormName = formName;
        Batch = batch;
        BatchName = batchName;
        Remark = remark;
        this.status = status;
        CheckResult = checkResult;
    }

    /**
     * Returns whatever was last stored, null included when the full constructor or setter was
     * given null.
     */
    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getFormName() {
        return FormName;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public String getForm() {
        return Form;
    }

    public void setForm(String form) {
        Form = form;
    }

    public String getImportanceName() {
        return ImportanceName;
    }

    public void setImportanceName(String importanceName) {
        ImportanceName = importanceName;
    }

    public String getImportance() {
        return Importance;
    }

    public void setImportance(String importance) {
        Importance = importance;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getPermissibleDeviation() {
        return PermissibleDeviation;
    }

    public void setPermissibleDeviation(String permissibleDeviation) {
        PermissibleDeviation = permissibleDeviation;
    }

    public String getInspectMethod() {
        return InspectMethod;
    }

    public void setInspectMethod(String inspectMethod) {
        InspectMethod = inspectMethod;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public Long getDbId() {
        return dbId;
    }

    /**
     * Accepts null, which puts the key back into the state the no-argument constructor leaves.
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

}
