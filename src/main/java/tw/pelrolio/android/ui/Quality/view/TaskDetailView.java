/*
 * Contract for the task detail screen. Text setters fill each task field, and setBtnDelVisible
 * toggles the delete button with an int flag. exit and showMsg close the screen or report a
 * message.
 */
package tw.pelrolio.android.ui.Quality.view;

public interface TaskDetailView {

    void initActionBar();

    void setBtnDelVisible(int visible);

    void setTvTaskType(String text);

    void setTvTaskTerm(String text);

    void setTvTaskSampleText(String text);

    void setTvTaskPenalty(String text);

    void setTvTaskPoints(String text);

    void setTvTaskPerson(String text);

    void setTvTaskCheck(String text);

    void setTvTaskConclusion(String text);

    void setTvTaskAdvice(String text);

    void setTvTaskPenaltyPerson(String text);

    void exit();

    void showMsg(String msg);

}
