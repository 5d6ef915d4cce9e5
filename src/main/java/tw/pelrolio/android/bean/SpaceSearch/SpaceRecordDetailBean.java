/*
 * Groups one task's header with its list of check lines. The outer object only holds a
 * TaskInfoBean and a list of LinesBean, and each nested class is a plain holder with getters and
 * setters. Nothing here fills, validates or links the two parts, so either may be null until set,
 * and an empty list is kept as it is.
 */
package tw.pelrolio.android.bean.SpaceSearch;

import java.util.List;

public class SpaceRecordDetailBean {

    private TaskInfoBean TaskInfo;

    /**
     * The list is stored and returned by reference, so changes made through the list returned by
     * getLines() show up in this object.
     */
    private List<LinesBean> Lines;

    public TaskInfoBean getTaskInfo() {
        return TaskInfo;
    }

    public void setTaskInfo(TaskInfoBean TaskInfo) {
        this.TaskInfo = TaskInfo;
    }

    public List<LinesBean> getLines() {
        return Lines;
    }

    public void setLines(List<LinesBean> Lines) {
        this.Lines = Lines;
    }

    /**
     * Header fields of the task; the execute begin and end times are strings with no format
     * enforced.
     */
    public static class TaskInfoBean {
        private String TaskId;
        private String TaskNO;
        private String PlanName;
        private String ExecuteBeginTime;
        private String ExecuteEndTime;
        /**
         * Kept as an int rather than a boolean, so callers decide which values count as set; an
         * unset field reads as 0.
         */
        private int IsFireControl;
        private String TaskUserName;

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String TaskId) {
            this.TaskId = TaskId;
        }

        public String getTaskNO() {
            return TaskNO;
        }

        public void setTaskNO(String TaskNO) {
            this.TaskNO = TaskNO;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getExecuteBeginTime() {
            return ExecuteBeginTime;
        }

        public void setExecuteBeginTime(String ExecuteBeginTime) {
            this.ExecuteBeginTime = ExecuteBeginTime;
        }

        public String getExecuteEndTime() {
            return ExecuteEndTime;
        }

        public void setExecuteEndTime(String ExecuteEndTime) {
            this.ExecuteEndTime = ExecuteEndTime;
        }

        public int getIsFireControl() {
            return IsFireControl;
        }

        public void setIsFireControl(int IsFireControl) {
            this.IsFireControl = IsFireControl;
        }

        public String getTaskUserName() {
            return TaskUserName;
        }

        public void setTaskUserName(String TaskUserName) {
            this.TaskUserName = TaskUserName;
        }
    }

    /**
     * One check line; TaskSpaceLineId is the only identifier it carries, and nothing here ties it
     * back to TaskInfo's TaskId.
     */
    public static class LinesBean {
        private String TaskSpaceLineId;
        private String InspectionContent;
        /**
         * CheckType and Result are plain strings with no allowed values defined here.
         */
        private String CheckType;
        private String Result;

        public String getTaskSpaceLineId() {
            return TaskSpaceLineId;
        }

        public void setTaskSpaceLineId(String TaskSpaceLineId) {
            this.TaskSpaceLineId = TaskSpaceLineId;
        }

        public String getInspectionContent() {
            return InspectionContent;
        }

        public void setInspectionContent(String InspectionContent) {
            this.InspectionContent = InspectionContent;
        }

        public String getCheckType() {
            return CheckType;
        }

        public void setCheckType(String CheckType) {
            this.CheckType = CheckType;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }
    }
}
