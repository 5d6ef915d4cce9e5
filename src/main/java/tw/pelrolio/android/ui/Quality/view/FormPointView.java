package tw.pelrolio.android.ui.Quality.view;

/**
 * Read-only point form: each setter fills one field of a check point with plain text.
 */
public interface FormPointView
{
    void setPointName(String name);

    void setPointPerson(String text);

    void setPointTerm(String text);

    void setPointType(String text);

    void setPointPenalty(String text);

    void setPointAdvice(String text);

    void setPointCheck(String text);

    void setPointSample(String text);

    void setPointConclusion(String text);

    void setPointRemark(String text);

    void setPointPenaltyPerson(String text);

    void setPointScore(String text);
}
