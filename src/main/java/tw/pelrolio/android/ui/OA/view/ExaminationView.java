/*
 * View side of the approval container: it builds the action bar and the page content.
 */
package tw.pelrolio.android.ui.OA.view;

public interface ExaminationView {
    void initActionBar();

    void initView();
}
