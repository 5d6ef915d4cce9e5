/*
 * Declares the task point execution screen contract, extending BaseHostDelegate. It fetches
 * execution info by id and sets up the action bar and tabs with a currency task flag. It fills
 * must and other check point titles, tab counts and the score, and routes to related screens.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskPointExecutionView extends BaseHostDelegate {

    void initActionBar(boolean currency);

    void getTaskPointExecutionInfo(String id);

    void setTvTitleRight(String title);

    void toCurrencyPointActivity(String taskPointId);

    void exit();

    void initTabLayoutBar(boolean isCurrencyTask);

    void setTvMustTitleText(String name);

    void setTvunMustTitleText(String name);

    /**
     * Takes a tab position and a count, both as ints.
     */
    void setTabSumView(int position, int defaultNum);

    void setTvMustCheckPointText(String name);

    void setTvOtherCheckPointText(String defaultName);

    void initListener();

    void toSelectInquiryActivity(String taskPointId);

    void setFragmentData(String taskPointId, boolean isTemporaryTask, boolean isChange);

    void setLlScoreVisible(int visibility);

    void setTvScoreText(String executeScore);

    void temporaryTaskComplete(String taskPointId);

    void delayExit(int time);

    /**
     * The currency flag comes first here, while setFragmentData starts with the task point id.
     */
    void setHistoryFragmentData(boolean isCurrencyTask, String taskPointId, boolean isTemporaryTask);

    void saveDialog();
}
