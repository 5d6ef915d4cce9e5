/*
 * Declares a single loadData call with no behaviour of its own.
 */
package tw.pelrolio.android.ui.Report.presenter2;

public interface ActionView {

    void loadData();
}
