package tw.pelrolio.android.ui.Quality.view;

/**
 * Read-only task detail: each setter fills one field of the quality check task with plain text.
 */
public interface FormPointView
{
    void setTaskNoText(String text);

    void setTaskStatusText(String text);

    void setTaskTypeText(String text);

    void setTaskLevelText(String text);

    void setCheckWayText(String text);

    void setCheckStandardText(String text);

    void setTaskPointText(String text);

    void setTaskTimeText(String text);

    void setDwCountText(String text);

    void setDwCountDoneText(String text);

    void setPointCoverageText(String text);

    void setPointCoverageDoneText(String text);
}
