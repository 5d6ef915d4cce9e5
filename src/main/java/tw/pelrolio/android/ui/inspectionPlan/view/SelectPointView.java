/*
 * Declares a point selection screen contract: setup, messages, navigation by line type and code,
 * and a delayed exit.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

public interface SelectPointView {

    void initActionBar();

    void initListener();

    void showMsg(String msg);

    void toSelectPointActivity(String lineType, String lineCode);

    void delayExit(int time);
}
