/*
 * Holds one deduction entry recorded against a task: the scoring item, check item and standard it
 * applies to, the place and content noted, the deducted score, the rectification fields, who added
 * it, and attached files. It is a plain holder with accessors and no logic or persistence. It
 * refers to the other inspection beans only by carrying their identifiers (TaskId, ScoreItemID,
 * CheckItemID, TaskStandardId), so nothing in it keeps those values consistent with the objects
 * they name.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.util.List;

/**
 * Not Serializable, unlike QualityInspStandard, so writing it with Java object serialization would
 * throw NotSerializableException.
 */
public class QualityInspectorAddBean {


        /**
         * Boxed Long, null until the full constructor or setDbId gives it a value.
         */
        private Long dbId;
        private String TaskDeductionItemId;
        private String TaskId;
        private String ScoreItemID;
        private String CheckItemID;
        private String TaskStandardId;
        /**
         * Holds the standard's content as its own String next to TaskStandardId. Later changes to
         * a QualityInspStandard object do not alter this value.
         */
        private String TaskStandardContent;
        private String CheckScenario;
        private String CheckPlace;
        private String Content;
        /**
         * Float deduction, 0.0 when unset. No range or sign is enforced.
         */
        private float DeductionScore;
        private String ProblemId;
        private String ProblemName;
        /**
         * An int flag rather than a boolean. The class attaches no meaning to particular values,
         * and 0 is also the unset value.
         */
        private int IsNeedRectification;
        private String RectificationExplain;
        /**
         * The time limit and AddDate are plain Strings with no parsing or format check.
         */
        private String RectificationTimeLimit;
        private String AddDate;
        private String AddUserCode;
        private String AddUserName;
        /**
         * EditState is a raw int code with no constants defined here. Like the other int fields,
         * it defaults to 0.
         */
        private int EditState;
        /**
         * Files is left out of both constructors, so it stays null until setFiles is called. The
         * getter hands out the stored list itself.
         */
        private List<QuestionFileBean> Files;

        public List<QuestionFileBean> getFiles() {
                return Files;
        }

        public void setFiles(List<QuestionFileBean> files) {
                Files = files;
        }

        public String getTaskStandardId() {
                return TaskStandardId;
        }

        public void setTaskStandardId(String taskStandardId) {
                TaskStandardId = taskStandardId;
        }

        public String getCheckItemID() {
                return CheckItemID;
        }

        public void setCheckItemID(String checkItemID) {
                CheckItemID = checkItemID;
        }

        public String getScoreItemID() {
                return ScoreItemID;
        }

        public void setScoreItemID(String scoreItemID) {
                ScoreItemID = scoreItemID;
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

        public void setDbId(Long dbId) {
                this.dbId = dbId;
        }

        public String getAddDate() {
                return AddDate;
        }

        public void setAddDate(String addDate) {
                AddDate = addDate;
        }

        public String getRectificationTimeLimit() {
                return RectificationTimeLimit;
        }

        public void setRectificationTimeLimit(String rectificationTimeLimit) {
                RectificationTimeLimit = rectificationTimeLimit;
        }

        public String getRectificationExplain() {
                return RectificationExplain;
        }

        public void setRectificationExplain(String rectificationExplain) {
                RectificationExplain = rectificationExplain;
        }

        public int getIsNeedRectification() {
                return IsNeedRectification;
        }

        public void setIsNeedRectification(int isNeedRectification) {
                IsNeedRectification = isNeedRectification;
        }

        public String getProblemName() {
                return ProblemName;
        }

        public void setProblemName(String problemName) {
                ProblemName = problemName;
        }

        public String getProblemId() {
                return ProblemId;
        }

        public void setProblemId(String problemId) {
                ProblemId = problemId;
        }

        public float getDeductionScore() {
                return DeductionScore;
        }

        public void setDeductionScore(float deductionScore) {
                DeductionScore = deductionScore;
        }

        public String getContent() {
                return Content;
        }

        public void setContent(String content) {
                Content = content;
        }

        public String getCheckPlace() {
                return CheckPlace;
        }

        public void setCheckPlace(String checkPlace) {
                CheckPlace = checkPlace;
        }

        public String getCheckScenario() {
                return CheckScenario;
        }

        public void setCheckScenario(String checkScenario) {
                CheckScenario = checkScenario;
        }

        public String getTaskStandardContent() {
                return TaskStandardContent;
        }

        public void setTaskStandardContent(String taskStandardContent) {
                TaskStandardContent = taskStandardContent;
        }

        public int getEditState() {
                return EditState;
        }

        public void setEditState(int editState) {
                EditState = editState;
        }

        public String getAddUserName() {
                return AddUserName;
        }

        public void setAddUserName(String addUserName) {
                AddUserName = addUserName;
        }

        public String getAddUserCode() {
                return AddUserCode;
        }

        public void setAddUserCode(String addUserCode) {
                AddUserCode = addUserCode;
        }

        public String getTaskDeductionItemId() {
                return TaskDeductionItemId;
        }

        public void setTaskDeductionItemId(String taskDeductionItemId) {
                TaskDeductionItemId = taskDeductionItemId;
        }

        /**
         * Takes twenty positional arguments in field order, excluding Files. Long runs of String
         * parameters mean a swapped pair compiles silently. Example: passing problemName where
         * problemId belongs stores the name as the id with no error.
         */
        public QualityInspectorAddBean(Long dbId, String taskDeductionItemId, String taskId, String scoreItemID, String checkItemID, String taskStandardId, String taskStandardContent, String checkScenario, String checkPlace, String content, float deductionScore, String problemId, String problemName, int isNeedRectification, String rectificationExplain, String rectificationTimeLimit, String addDate, String addUserCode, String addUserName, int editState) {
                // The this. qualifier is needed only for dbId, whose parameter shares the field's
                // name. The other parameters are lowercase, so they do not shadow the capitalized
                // fields.
                this.dbId = dbId;
                TaskDeductionItemId = taskDeductionItemId;
                TaskId = taskId;
                ScoreItemID = scoreItemID;
                CheckItemID = checkItemID;
                TaskStandardId = taskStandardId;
                TaskStandardContent = taskStandardContent;
                CheckScenario = checkScenario;
                CheckPlace = checkPlace;
                Content = content;
                DeductionScore = deductionScore;
                ProblemId = problemId;
                ProblemName = problemName;
                IsNeedRectification = isNeedRectification;
                RectificationExplain = rectificationExplain;
                RectificationTimeLimit = rectificationTimeLimit;
                AddDate = addDate;
                AddUserCode = addUserCode;
                AddUserName = addUserName;
                EditState = editState;
        }

        public QualityInspectorAddBean() {
        }
}
