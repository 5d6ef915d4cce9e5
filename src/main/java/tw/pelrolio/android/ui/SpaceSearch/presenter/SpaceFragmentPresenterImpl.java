/*
 * Keeps the chosen tab index and the space id, and hands both to the view in a Bundle whenever the
 * tab changes. parseIntent must run first: it reads the id, has the view set up its action bar,
 * tabs and listeners, and then shows the first fragment with tab 0.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.content.Intent;
import android.os.Bundle;

import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceTabContract;

public class SpaceFragmentPresenterImpl implements SpaceTabContract.TabPresenter {
    private final SpaceTabContract.TabView view;
    private String spaceId;
    private int select;

    public SpaceFragmentPresenterImpl(SpaceTabContract.TabView view) {
        this.view = view;
        select = 0;
    }


    @Override
    public void selectTab(int select) {
        this.select = select;
        updateFragment();
    }


    @Override
    public void parseIntent(Intent readIntent) {
        spaceId = readIntent.getStringExtra("mSpaceId");
        view.initActionBar();
        view.initTablayout();
        view.initListener();
        updateFragment();
    }

    private void updateFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("mSpaceId", spaceId);
        bundle.putInt("mSelect", select);
        view.setFragment(bundle);
    }
}
