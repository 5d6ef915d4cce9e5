/*
 * Contract for the check-in form screen. Hint setters label each empty input, and text setters
 * fill in chosen values. Pickers are shown for people, points and problems. The same isDispatch
 * boolean is passed both to the confirmation prompt and to exit.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

public interface CheckInFormView
{
    void setTvContentPointTextHint(String hint);

    void setEtContentTermTextHint(String hint);

    void setEtContentSampleTextHint(String hint);

    void setTvContentPenaltyPersonTextHint(String hint);

    void setEtContentPenaltyTextHint(String hint);

    void setTvContentTypeTextHint(String hint);

    void setTvContentPersonTextHint(String hint);

    void setEtContentCheckTextHint(String hint);

    void setEtContentAdviceTextHint(String hint);

    void setEtContentTermText(String text);

    void setEtContentPenaltyText(String text);

    void setTvContentPersonText(String text);

    void setTvContentTypeText(String text);

    void setTvContentPenaltyPersonText(String text);

    void setTvContentPointText(String text);

    void showConfirmCheckIn(boolean isDispatch);

    void showMsg(String msg);

    void showPersonList(List<Person> personList, boolean isMutiple);

    /**
     * Receives both the full point list and the already selected subset, so the picker can show
     * the current selection.
     */
    void showPointList(List<QualityDetailPoint> points, List<QualityDetailPoint> selectedPoints);

    void showProblemList(List<Problem> problemList);

    void setMoreViewVisible(int visibility);

    void exit(boolean isDispatch);

    void initActionBar();
}
