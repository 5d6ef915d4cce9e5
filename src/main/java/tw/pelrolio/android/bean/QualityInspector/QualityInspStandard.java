/*
 * Holds one inspection standard assigned to a task, with its scoring rules, check result and
 * upload state, as a Serializable plain object with accessors. It sits at the innermost level,
 * under CheckItemBean's standardList, and is tied to its task and scoring item only by its TaskId,
 * ItemId and ScoreItemID values. Objects are built either empty, with isUpload starting at 0, or
 * through one positional constructor that sets every field except isChecked. No field is
 * validated, so scores, flags and dates hold whatever the caller supplies.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a member changes that number and makes previously serialized instances fail to
 * deserialize.
 */
public class QualityInspStandard implements Serializable{
        /**
         * Boxed Long, null until set, unlike the primitive fields, which default to zero.
         */
        private Long dbId;
        /**
         * TaskStandardId is the value that QualityInspectorAddBean also carries to name a
         * standard. Nothing here checks that the two agree.
         */
        private String TaskStandardId;
        private String TaskId;
        private String ItemId;
        private String ScoreItemID;
        private String ItemNameAll;
        private String StandardId;
        private String  StandardCode;
        private String Content;
        private String CheckScenario;
        private String CheckMethod;
        private String SamplingStandard;
        private String MarkStandard;
        /**
         * StandardScore, MaximumFloatingScore and DeductionScore are floats, so any arithmetic on
         * them carries float rounding. All three read 0.0 when unset.
         */
        private float StandardScore;
        /**
         * IsAllowFloat, DeductionNature and IsDiscard are raw ints with no constants defined here,
         * so 0 is both a possible code and the unset value.
         */
        private int IsAllowFloat;
        private float MaximumFloatingScore;
        private int DeductionNature;
        private String ProfessionalLine;
        private String CategoryDimension;
        private String Department;
        private float DeductionScore;
        private String CheckUserCode;
        private String CheckUserName;
        /**
         * The check date is a String. No format is parsed or enforced.
         */
        private String CheckDate;
        private int IsDiscard;
        private String Remark;
        private String Img;
        /**
         * In the no-argument path, only this initializer gives isUpload a value. The full
         * constructor overwrites it with its argument, so passing 0 there matches the default.
         */
        private int isUpload=0;
        private String Sort;
        /**
         * Selection flag that is not transient, so it is serialized with the object. No
         * constructor sets it, so it starts false.
         */
        private boolean isChecked;

        public boolean isChecked() {
                return isChecked;
        }

        public void setChecked(boolean checked) {
                isChecked = checked;
        }

        public QualityInspStandard(){

        }
        /**
         * Arguments are positional and follow field declaration order. Many parameters share a
         * type, so swapping two of them compiles silently and stores data in the wrong field.
         * Example: exchanging standardScore and maximumFloatingScore at a call site still
         * compiles.
         */
        public QualityInspStandard(Long dbId, String taskStandardId, String taskId, String itemId, String scoreItemID, String itemNameAll, String standardId, String standardCode, String content, String checkScenario, String checkMethod, String samplingStandard, String markStandard, float standardScore, int isAllowFloat, float maximumFloatingScore, int deductionNature, String professionalLine, String categoryDimension, String department, float deductionScore, String checkUserCode, String checkUserName, String checkDate, int isDiscard, String remark, String img, int isUpload,String Sort) {
                // The this. qualifier is required because the parameter dbId has the same name as
                // the field. The capitalized fields below differ from their lowercase parameters
                // and need no qualifier.
                this.dbId = dbId;
                TaskStandardId = taskStandardId;
                TaskId = taskId;
                ItemId = itemId;
                ScoreItemID = scoreItemID;
                ItemNameAll = itemNameAll;
                StandardId = standardId;
                StandardCode = standardCode;
                Content = content;
                CheckScenario = checkScenario;
                CheckMethod = checkMethod;
                SamplingStandard = samplingStandard;
                MarkStandard = markStandard;
                StandardScore = standardScore;
                IsAllowFloat = isAllowFloat;
                MaximumFloatingScore = maximumFloatingScore;
                DeductionNature = deductionNature;
                ProfessionalLine = professionalLine;
                CategoryDimension = categoryDimension;
                Department = department;
                DeductionScore = deductionScore;
                CheckUserCode = checkUserCode;
                CheckUserName = checkUserName;
                CheckDate = checkDate;
                IsDiscard = isDiscard;
                Remark = remark;
                Img = img;
                // Same shadowing as dbId: without this., the value would be assigned back to the
                // parameter and the field would keep its initializer 0.
                this.isUpload = isUpload;
                // The parameter Sort shadows the field Sort, so this. is what makes the assignment
                // reach the field. Without it the parameter would be assigned to itself and the
                // field would stay null.
                this.Sort = Sort;
        }

        public String getSort() {
                return Sort;
        }

        public void setSort(String sort) {
                Sort = sort;
        }

        public int getIsUpload() {
                return isUpload;
        }

        public void setIsUpload(int isUpload) {
                this.isUpload = isUpload;
        }

        /**
         * Img is a single String that this class does not split or interpret.
         */
        public String getImg() {
                return Img;
        }

        public void setImg(String img) {
                Img = img;
        }

        public String getRemark() {
                return Remark;
        }

        public void setRemark(String remark) {
                Remark = remark;
        }

        public int getIsDiscard() {
                return IsDiscard;
        }

        public void setIsDiscard(int isDiscard) {
                IsDiscard = isDiscard;
        }

        public String getCheckDate() {
                return CheckDate;
        }

        public void setCheckDate(String checkDate) {
                CheckDate = checkDate;
        }

        public String getCheckUserName() {
                return CheckUserName;
        }

        public void setCheckUserName(String checkUserName) {
                CheckUserName = checkUserName;
        }

        public String getCheckUserCode() {
                return CheckUserCode;
        }

        public void setCheckUserCode(String checkUserCode) {
                CheckUserCode = checkUserCode;
        }

        public float getDeductionScore() {
                return DeductionScore;
        }

        public void setDeductionScore(float deductionScore) {
                DeductionScore = deductionScore;
        }

        public String getDepartment() {
                return Department;
        }

        public void setDepartment(String department) {
                Department = department;
        }

        public String getCategoryDimension() {
                return CategoryDimension;
        }

        public void setCategoryDimension(String categoryDimension) {
                CategoryDimension = categoryDimension;
        }

        public String getProfessionalLine() {
                return ProfessionalLine;
        }

        public void setProfessionalLine(String professionalLine) {
                ProfessionalLine = professionalLine;
        }

        public int getDeductionNature() {
                return DeductionNature;
        }

        public void setDeductionNature(int deductionNature) {
                DeductionNature = deductionNature;
        }

        public float getMaximumFloatingScore() {
                return MaximumFloatingScore;
        }

        public void setMaximumFloatingScore(float maximumFloatingScore) {
                MaximumFloatingScore = maximumFloatingScore;
        }

        public int getIsAllowFloat() {
                return IsAllowFloat;
        }

        public void setIsAllowFloat(int isAllowFloat) {
                IsAllowFloat = isAllowFloat;
        }

        public float getStandardScore() {
                return StandardScore;
        }

        public void setStandardScore(float standardScore) {
                StandardScore = standardScore;
        }

        public String getMarkStandard() {
                return MarkStandard;
        }

        public void setMarkStandard(String markStandard) {
                MarkStandard = markStandard;
        }

        public String getSamplingStandard() {
                return SamplingStandard;
        }

        public void setSamplingStandard(String samplingStandard) {
                SamplingStandard = samplingStandard;
        }

        public String getCheckMethod() {
                return CheckMethod;
        }

        public void setCheckMethod(String checkMethod) {
                CheckMethod = checkMethod;
        }

        public String getCheckScenario() {
                return CheckScenario;
        }

        public void setCheckScenario(String checkScenario) {
                CheckScenario = checkScenario;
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

        public String getStandardId() {
                return StandardId;
        }

        public void setStandardId(String standardId) {
                StandardId = standardId;
        }

        public String getItemNameAll() {
                return ItemNameAll;
        }

        public void setItemNameAll(String itemNameAll) {
                ItemNameAll = itemNameAll;
        }

        public String getScoreItemID() {
                return ScoreItemID;
        }

        public void setScoreItemID(String scoreItemID) {
                ScoreItemID = scoreItemID;
        }

        public String getItemId() {
                return ItemId;
        }

        public void setItemId(String itemId) {
                ItemId = itemId;
        }

        public String getTaskId() {
                return TaskId;
        }

        public void setTaskId(String taskId) {
                TaskId = taskId;
        }

        public String getTaskStandardId() {
                return TaskStandardId;
        }

        public void setTaskStandardId(String taskStandardId) {
                TaskStandardId = taskStandardId;
        }

        public Long getDbId() {
                return dbId;
        }

        public void setDbId(Long dbId) {
                this.dbId = dbId;
        }
}
