/*
 * Contract for a view that sets up its own action bar on request.
 */
package tw.pelrolio.android.ui.User.contract;

public interface ActionBarView {
    void initActionBar();
}
