/*
 * Describes one quality-improvement record as an xUtils-mapped table row that can also travel as a
 * Serializable object. Most fields are plain String columns with matching getters and setters, and
 * a few fields lack @Column, so they exist only on the object. The lookup methods reach the shared
 * database through DatabaseManager and build their queries from this object's AbarbeitungId and
 * TaskId, so those two fields must be set before getType, getQualityImprovementDetail,
 * getDataFileList or getQualityApprovedList can return related rows. Each lookup runs a fresh
 * query on every call and turns a DbException into a null return.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.DatabaseManager;

/**
 * xUtils maps this class to the table named by the annotation value, so changing that string
 * points every save and query at a different table.
 */
@Table(name = "QualityImprovement")
public class QualityImprovement implements Serializable {
        /**
         * Because the version number is declared explicitly, adding or removing fields does not by
         * itself make older serialized instances unreadable. Changing a field's type to an
         * incompatible one still does.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Primary key that xUtils generates because of autoGen=true. A newly constructed object
         * holds the int default 0 until the database assigns an id.
         */
        @Column(name="id",isId=true,autoGen=true)
        private int id;

        public boolean isTaskRegisterState() {
                return TaskRegisterState;
        }

        public void setTaskRegisterState(boolean taskRegisterState) {
                TaskRegisterState = taskRegisterState;
        }

        /**
         * Persisted flag that starts false on every newly constructed object. The annotation still
         * applies to the field despite the blank line between them.
         */
        @Column(name ="TaskRegisterState")

        private boolean TaskRegisterState=false;


        /**
         * Persisted flag, false on construction. Its accessors are isChange and setChange, which
         * is the boolean-property naming for a property called change.
         */
        @Column(name ="isChange")

        private boolean isChange=false;

        public boolean isChange() {
                return isChange;
        }

        public void setChange(boolean change) {
                isChange = change;
        }


        /**
         * Task key shared by getDataFileList and getQualityApprovedList. A null or stale value
         * changes which related rows those two queries return.
         */
        @Column(name = "TaskId")
        private String TaskId;
        @Column(name = "ProblemType")
        private String ProblemType;
        @Column(name = "ProblemTypeName")
        private String ProblemTypeName;
        @Column(name = "Professional")
        private String Professional;
        @Column(name = "ProfessionalName")
        private String ProfessionalName;
        @Column(name = "SuitableItemTypeId")
        private String SuitableItemTypeId;
        @Column(name = "BeginDate")
        private String BeginDate;
        @Column(name = "endDate")
        private String endDate;

        public String getFiles() {
                return files;
        }

        public void setFiles(String files) {
                this.files = files;
        }

        /**
         * Persisted as a single String that this class never parses. It is separate from the
         * unmapped DataFiles field and from the DataFile rows that getDataFileList loads.
         */
        @Column(name = "files")
        private String files;

        public String getOutAbarbeitung() {
                return OutAbarbeitung;
        }

        public void setOutAbarbeitung(String outAbarbeitung) {
                OutAbarbeitung = outAbarbeitung;
        }

        @Column(name = "OutAbarbeitung")
        private String OutAbarbeitung;


        @Column(name = "Type")
        private String Type;
        @Column(name = "ItemCode")
        private String ItemCode;
        @Column(name = "ItemName")
        private String ItemName;
        /**
         * Lookup key for getQualityImprovementDetail, where it is matched against AbarbeitungId in
         * the detail table. Together with TaskId, it is also the key for getQualityApprovedList,
         * where it is matched against TaskAbarbeitungId.
         */
        @Column(name = "AbarbeitungId")
        private String AbarbeitungId;
        /**
         * Stored as a String rather than a boolean, so callers compare text values. Nothing here
         * restricts what it may hold.
         */
        @Column(name = "IsOk")
        private String IsOk;
        @Column(name = "CheckResult")
        private String CheckResult;
        @Column(name = "ReduceTime")
        private String ReduceTime;
        @Column(name = "TaskRoleId")
        private String TaskRoleId;
        @Column(name = "TaskPId")
        private String TaskPId;
        @Column(name = "AbarPId")
        private String AbarPId;
        @Column(name = "AbarPName")
        private String AbarPName;
        @Column(name = "AddPId")
        private String AddPId;
        @Column(name = "AddPName")
        private String AddPName;
        @Column(name = "ReduceResult")
        private String ReduceResult;
        @Column(name = "ReduceCheckResult")
        private String ReduceCheckResult;
        @Column(name = "AddTime")
        private String AddTime;
        @Column(name = "TypeDescription")
        private String TypeDescription;
        @Column(name = "Code")
        private String Code;
        private String DataDetail;
        private String DataFiles;
        @Column(name = "TaskNO")
        private String TaskNO;


        /**
         * Also unmapped, so it is not saved with the row. On every object loaded from the database
         * it starts null.
         */
        private String Approved;

        public String getApproved() {
                return Approved;
        }

        public void setApproved(String approved) {
                Approved = approved;
        }


        public String getTaskNO() {
                return TaskNO;
        }

        public void setTaskNO(String taskNO) {
                TaskNO = taskNO;
        }

        public String getSuitableItemTypeId() {
                return SuitableItemTypeId;
        }

        public void setSuitableItemTypeId(String suitableItemTypeId) {
                SuitableItemTypeId = suitableItemTypeId;
        }

        public String getTypeDescription() {
                return TypeDescription;
        }

        public void setTypeDescription(String typeDescription) {
                TypeDescription = typeDescription;
        }
        /**
         * Builds the label by plain string concatenation, so a null part prints as the text null.
         * Example: Code A12 with TypeDescription X gives A12(X品质核查).
         */
        public String getTitle(){
                return Code+"("+TypeDescription+"品质核查)";
        }
        /**
         * Returns a computed display label rather than the Type field that setType writes. It
         * calls getQualityImprovementDetail, so every call costs one database query keyed on
         * AbarbeitungId. Example: ItemName Pump and a detail whose getPointIdsName returns P1 give
         * Pump - P1. When no detail comes back, the literal [空] takes the place of the names.
         */
        public String getType(){
                QualityImprovementDetail qualityImprovementDetail = getQualityImprovementDetail();
                return qualityImprovementDetail==null?
                        ItemName+" - [空]":
                        ItemName+" - "+qualityImprovementDetail.getPointIdsName();
        }
        public String getProfessional() {
                return Professional;
        }

        public void setProfessional(String professional) {
                Professional = professional;
        }

        public String getProfessionalName() {
                return ProfessionalName;
        }

        public void setProfessionalName(String professionalName) {
                ProfessionalName = professionalName;
        }

        public void setType(String type) {
                Type = type;
        }

        public String getBeginDate() {
                return BeginDate;
        }

        public void setBeginDate(String beginDate) {
                BeginDate = beginDate;
        }

        public String getItemCode() {
                return ItemCode;
        }

        public void setItemCode(String itemCode) {
                ItemCode = itemCode;
        }

        public String getTaskPId() {
                return TaskPId;
        }

        public void setTaskPId(String taskPId) {
                TaskPId = taskPId;
        }

        public String getItemName() {
                return ItemName;
        }

        public void setItemName(String itemName) {
                ItemName = itemName;
        }

        public String getEndDate() {
                return endDate;
        }

        public void setEndDate(String endDate) {
                this.endDate = endDate;
        }

        public String getAbarPId() {
                return AbarPId;
        }

        public void setAbarPId(String abarPId) {
                AbarPId = abarPId;
        }

        public String getAbarPName() {
                return AbarPName;
        }

        public void setAbarPName(String abarPName) {
                AbarPName = abarPName;
        }

        public String getReduceResult() {
                return ReduceResult;
        }

        public void setReduceResult(String reduceResult) {
                ReduceResult = reduceResult;
        }

        public String getReduceCheckResult() {
                return ReduceCheckResult;
        }

        public void setReduceCheckResult(String reduceCheckResult) {
                ReduceCheckResult = reduceCheckResult;
        }

        public String getDataDetail() {
                return DataDetail;
        }

        public void setDataDetail(String dataDetail) {
                DataDetail = dataDetail;
        }

        public String getDataFiles() {
                return DataFiles;
        }

        public void setDataFiles(String dataFiles) {
                DataFiles = dataFiles;
        }


        /**
         * Fetches the first QualityImprovementDetail row whose AbarbeitungId equals this object's,
         * with no ordering given. The result is not cached, so repeated calls repeat the query.
         * Callers such as getType must handle a null result.
         */
        public QualityImprovementDetail getQualityImprovementDetail(){
                QualityImprovementDetail qualityImprovementDetail;

                try {
                        qualityImprovementDetail = DatabaseManager.getInstance().getDb().selector(QualityImprovementDetail.class)
                                .where("AbarbeitungId","=",AbarbeitungId)
                                .findFirst();
                } catch (DbException e) {
                        // The stack trace is printed and the exception swallowed, so a failed
                        // query and a query that finds no row both reach the caller as null.
                        e.printStackTrace();
                        qualityImprovementDetail=null;
                }
                return qualityImprovementDetail;
        }

        /**
         * Loads every DataFile row with the same TaskId, in whatever order the database returns
         * them, since no orderBy is given. A DbException is printed and turned into null, so
         * callers must null-check before iterating.
         */
        public List<DataFile> getDataFileList(){
                List<DataFile> dataFileList;
                try {
                        dataFileList = DatabaseManager.getInstance().getDb().selector(DataFile.class)
                                .where("TaskId","=",TaskId)
                                .findAll();
                } catch (DbException e) {
                        e.printStackTrace();
                        dataFileList = null;
                }
                return dataFileList;
        }
        /**
         * Narrower than getDataFileList: a row must match both TaskId and TaskAbarbeitungId equal
         * to this AbarbeitungId. A record with the right task but a different AbarbeitungId
         * therefore gets none of that task's approvals. A DbException again yields null.
         */
        public List<QualityApproved> getQualityApprovedList(){
                List<QualityApproved> approvedList;
                try {
                        approvedList = DatabaseManager.getInstance().getDb().selector(QualityApproved.class)
                                .where("TaskId","=",TaskId).and("TaskAbarbeitungId","=",AbarbeitungId)
                                .findAll();
                } catch (DbException e) {
                        e.printStackTrace();
                        approvedList = null;
                }
                return approvedList;
        }


        public String getTaskId() {
                return TaskId;
        }

        public void setTaskId(String taskId) {
                TaskId = taskId;
        }

        public String getProblemType() {
                return ProblemType;
        }

        public void setProblemType(String problemType) {
                ProblemType = problemType;
        }

        public String getProblemTypeName() {
                return ProblemTypeName;
        }

        public void setProblemTypeName(String problemTypeName) {
                ProblemTypeName = problemTypeName;
        }

        public String getAbarbeitungId() {
                return AbarbeitungId;
        }

        public void setAbarbeitungId(String abarbeitungId) {
                AbarbeitungId = abarbeitungId;
        }

        public String getCheckResult() {
                return CheckResult;
        }

        public void setCheckResult(String checkResult) {
                CheckResult = checkResult;
        }

        public String getAddTime() {
                return AddTime;
        }

        public void setAddTime(String addTime) {
                AddTime = addTime;
        }

        public String getCode() {
                return Code;
        }

        public void setCode(String code) {
                Code = code;
        }


        public String getTaskRoleId() {
                return TaskRoleId;
        }

        public void setTaskRoleId(String taskRoleId) {
                TaskRoleId = taskRoleId;
        }

        public String getAddPId() {
                return AddPId;
        }

        public void setAddPId(String addPId) {
                AddPId = addPId;
        }

        public String getAddPName() {
                return AddPName;
        }

        public void setAddPName(String addPName) {
                AddPName = addPName;
        }

        public String getIsOk() {
                return IsOk;
        }

        public void setIsOk(String isOk) {
                IsOk = isOk;
        }

        public String getReduceTime() {
                return ReduceTime;
        }

        public void setReduceTime(String reduceTime) {
                ReduceTime = reduceTime;
        }
}
