/*
 * Form contract for a check-in. The select methods ask the view to show choices, and the set
 * methods hand the picks back. checkIn validates the form before saveCheckIn stores the entered
 * texts.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/** 品质核查登记表单 */
public interface QualityCheckInPresenter {
    /** Intent 带 TaskId，可带 PointId（扫码选中的点位） */
    void init(Intent intent);

    void selectProblemType();

    void selectPoints();

    /** isPenalty 为 true 选处罚人，否则选跟进人 */
    void selectPerson(boolean isPenalty);

    void setProblem(Problem problem);

    void setPoints(List<QualityDetailPoint> points);

    void setPerson(Person person, boolean isPenalty);

    /** 合格、整改、不涉及 */
    void setConclusion(String conclusion);

    /** 检查表单，通过后请界面确认 */
    void checkIn();

    void saveCheckIn(String sample, String check, String advice, String term, String penalty);
}
