/*
 * Declares a presenter with one setup call, used to initialize the action bar.
 */
package tw.pelrolio.android.ui.User.presenter;

/**
 * P层接口
 */

public interface ActionBarPresenter {
    void init();
}
