/*
 * Declares two setup steps, for the action bar and a switch, that a report screen implements.
 */
package tw.pelrolio.android.ui.Report.view;

public interface ReportSwitchView {
    void initActionBar();

    void initSwitch();
}
