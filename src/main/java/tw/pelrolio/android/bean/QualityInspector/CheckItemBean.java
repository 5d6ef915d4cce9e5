/*
 * Represents one check item within a scoring item of a task, carrying its own list of
 * QualityInspStandard entries and an in-memory selection flag. It is a plain holder with no
 * persistence or logic. It is linked to other objects only by matching TaskId and ScoreItemID
 * values and by the standardList reference.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.util.List;

public class CheckItemBean {
        /**
         * Boxed Long, so it stays null until a constructor or setDbId supplies a value.
         */
        private Long dbId;
        private String TaskId;
        private String ScoreItemName;
        private String ScoreItemID;
        private String CheckItemName;
        private String CheckItemID;
        /**
         * Sort is a String, so any ordering by it is textual: 10 sorts before 9.
         */
        private String Sort;
        private boolean isChecked;//用来记录是否被勾选

        /**
         * Null on construction, so callers must set it or null-check it before iterating.
         */
        private List<QualityInspStandard> standardList;


        public boolean isChecked() {
                return isChecked;
        }

        public void setChecked(boolean checked) {
                isChecked = checked;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean's
         * contents.
         */
        public List<QualityInspStandard> getStandardList() {
                return standardList;
        }

        public void setStandardList(List<QualityInspStandard> standardList) {
                this.standardList = standardList;
        }

        public String getCheckItemID() {
                return CheckItemID;
        }

        public void setCheckItemID(String checkItemID) {
                CheckItemID = checkItemID;
        }

        public String getCheckItemName() {
                return CheckItemName;
        }

        public void setCheckItemName(String checkItemName) {
                CheckItemName = checkItemName;
        }

        public String getScoreItemID() {
                return ScoreItemID;
        }

        public void setScoreItemID(String scoreItemID) {
                ScoreItemID = scoreItemID;
        }

        public String getScoreItemName() {
                return ScoreItemName;
        }

        public void setScoreItemName(String scoreItemName) {
                ScoreItemName = scoreItemName;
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

        public String getSort() {
                return Sort;
        }

        public void setSort(String sort) {
                Sort = sort;
        }

        /**
         * Fills every field except isChecked, which stays false, and standardList, which stays
         * null until setStandardList is called.
         */
        public CheckItemBean(Long dbId, String taskId, String scoreItemName, String scoreItemID, String checkItemName, String checkItemID, String sort) {
                this.dbId = dbId;
                TaskId = taskId;
                ScoreItemName = scoreItemName;
                ScoreItemID = scoreItemID;
                CheckItemName = checkItemName;
                CheckItemID = checkItemID;
                Sort = sort;
        }

        public CheckItemBean() {
        }
}
