/*
 * Declares the rectification detail screen contract: a run of text setters that each take one
 * string for a single field, plus return, urge and acceptance actions, messages, a dialog, exit,
 * and posting a runnable after a delay.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

public interface RectificationView {
    void initActionBar();

    void initListener();

    void setBtCheckVisible(int visible);

    void setTvUpdateText(String time);

    void setTvIncidentNumText(String code);

    void setTvInformationText(String content);

    /**
     * Unlike the text setters around it, this one takes an int sum.
     */
    void setLlHandleSum(int sum);

    /**
     * The parameter is named path, although the setter's name refers to incident time.
     */
    void setTvIncidentTimeText(String path);

    void setTvIncidentGenreText(String name);

    void setTvIncidentTypeText(String name);

    void setTvIncidentContentText(String content);

    void setTvIncidentPtText(String content);

    void setTvNameText(String displayName);

    void setTvAreaText(String areaName);

    void setTvTimeLimitText(String name);

    void setTvCompleteTimeText(String time);

    void setTvPlanTimeText(String time);

    void setTvTitleText(String name);

    void setTvStateText(String taskStatus);

    void exit();

    /**
     * Takes the record id, a user id and name, then a remark; acceptance takes only an id and a
     * remark.
     */
    void rectificationReturn(String id, String userId, String userName, String remark);

    void rectificationUrge(String remarkReminder);

    void rectificationAcceptance(String id, String remark);

    void showMsg(String message);

    void showDialog();

    void postDelayed(Runnable runnable, long delayMillis);
}
