/*
 * The presenter reads the launching intent and handles tab selection. The view sets up its
 * toolbar, tabs and listeners and shows a fragment built from a bundle.
 */
package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.content.Intent;
import android.os.Bundle;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface SpaceTabContract {
    interface TabPresenter {
        void parseIntent(Intent intent);
        void selectTab(int tabIndex);
    }

    interface TabView extends BaseHostDelegate {
        void initActionBar();
        void initTablayout();
        void initListener();
        void setFragment(Bundle bundle);

    }
}
