/*
 * Holds one supervision task summary as plain fields with getters and setters. It has no
 * persistence annotations, no serialization and no logic of its own. Numbers are primitives, so an
 * unset int reads 0 and an unset float reads 0.0, while unset Strings read null.
 */
package tw.pelrolio.android.bean.Quality;

public class SuperviseBean {

        private String TaskId;
        private String TaskNO;
        private String PlanName;
        /**
         * Kept as a raw int, and the class defines no constants for its values. Callers must agree
         * on the codes themselves, and 0 is also what a never-set object reports.
         */
        private int TaskStatue;
        private String TaskSource;
        private String FrequencyTitle;
        /**
         * Begin and end times are plain Strings. No format is enforced here, and nothing in the
         * class compares or orders them.
         */
        private String TaskBeginTime;
        private String TaskEndTime;
        /**
         * A float score, so any arithmetic on it carries float rounding. It reads 0.0 when never
         * set.
         */
        private float CompositeScore;
        private String TaskRoleName;
        private String TaskUserName;
        /**
         * CanHandover and CanClose are int flags rather than booleans. The class only stores them
         * and gives no meaning to particular values.
         */
        private int CanHandover;
        private int CanClose;

        public String getTaskId() {
                return TaskId;
        }

        public void setTaskId(String taskId) {
                TaskId = taskId;
        }

        public String getTaskNO() {
                return TaskNO;
        }

        public void setTaskNO(String taskNO) {
                TaskNO = taskNO;
        }

        public String getPlanName() {
                return PlanName;
        }

        public void setPlanName(String planName) {
                PlanName = planName;
        }

        public int getTaskStatue() {
                return TaskStatue;
        }

        public void setTaskStatue(int taskStatue) {
                TaskStatue = taskStatue;
        }

        public String getTaskSource() {
                return TaskSource;
        }

        public void setTaskSource(String taskSource) {
                TaskSource = taskSource;
        }

        public String getFrequencyTitle() {
                return FrequencyTitle;
        }

        public void setFrequencyTitle(String frequencyTitle) {
                FrequencyTitle = frequencyTitle;
        }

        public String getTaskBeginTime() {
                return TaskBeginTime;
        }

        public void setTaskBeginTime(String taskBeginTime) {
                TaskBeginTime = taskBeginTime;
        }

        public String getTaskEndTime() {
                return TaskEndTime;
        }

        public void setTaskEndTime(String taskEndTime) {
                TaskEndTime = taskEndTime;
        }

        public float getCompositeScore() {
                return CompositeScore;
        }

        public void setCompositeScore(float compositeScore) {
                CompositeScore = compositeScore;
        }

        public String getTaskRoleName() {
                return TaskRoleName;
        }

        public void setTaskRoleName(String taskRoleName) {
                TaskRoleName = taskRoleName;
        }

        public String getTaskUserName() {
                return TaskUserName;
        }

        public void setTaskUserName(String taskUserName) {
                TaskUserName = taskUserName;
        }

        public int getCanHandover() {
                return CanHandover;
        }

        public void setCanHandover(int canHandover) {
                CanHandover = canHandover;
        }

        public int getCanClose() {
                return CanClose;
        }

        public void setCanClose(int canClose) {
                CanClose = canClose;
        }
}
