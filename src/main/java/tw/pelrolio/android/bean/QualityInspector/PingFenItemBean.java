/*
 * Groups check items under one scoring item of a task. It is a plain holder with no logic and
 * forms the outer level above CheckItemBean, which in turn holds QualityInspStandard lists.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.util.List;

public class PingFenItemBean {
        /**
         * Boxed Long, null until supplied by the four-argument constructor or setDbId.
         */
        private Long dbId;
        private String TaskId;
        private String ScoreItemName;
        private String ScoreItemID;
        /**
         * Neither constructor fills this list, so it is null until setCheckItems is called. The
         * getter returns the same list, not a copy.
         */
        private List<CheckItemBean> CheckItems;

        public List<CheckItemBean> getCheckItems() {
                return CheckItems;
        }

        public void setCheckItems(List<CheckItemBean> checkItems) {
                CheckItems = checkItems;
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

        public PingFenItemBean(Long dbId, String taskId, String scoreItemName, String scoreItemID) {
                this.dbId = dbId;
                TaskId = taskId;
                ScoreItemName = scoreItemName;
                ScoreItemID = scoreItemID;
        }

        public PingFenItemBean() {
        }
}
