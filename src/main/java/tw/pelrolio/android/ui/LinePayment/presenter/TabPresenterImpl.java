/*
 * Sets up a four-tab pager screen and keeps the tab titles in step with the selected page. start
 * initialises the action bar, pager, cursor and listeners in that order. onTabChanged gives the
 * title at the chosen position pager_title_color and the other three text_color, then asks the
 * view to switch to that page.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.LinePayment.contract.TabContract;

public class TabPresenterImpl implements TabContract.TabPresenter {
    private TabContract.TabView view;

    public TabPresenterImpl(TabContract.TabView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initViewPager();
        view.initCursorPos();
        view.initListener();
    }

    /**
     * Positions 0 to 3 map to the LineStop, Serve, ElseHouse and PaymentHouse titles in that
     * order. Any other position leaves every colour unchanged, but switchView is still called with
     * it.
     */
    @Override
    public void onTabChanged(int position) {
        switch (position) {
            case 0:
                view.setTvLineStopTextColor(R.color.pager_title_color);
                view.setTvServeTextColor(R.color.text_color);
                view.setTvElseHouseTextColor(R.color.text_color);
                view.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 1:
                view.setTvLineStopTextColor(R.color.text_color);
                view.setTvServeTextColor(R.color.pager_title_color);
                view.setTvElseHouseTextColor(R.color.text_color);
                view.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 2:
                view.setTvLineStopTextColor(R.color.text_color);
                view.setTvServeTextColor(R.color.text_color);
                view.setTvElseHouseTextColor(R.color.pager_title_color);
                view.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 3:
                view.setTvLineStopTextColor(R.color.text_color);
                view.setTvServeTextColor(R.color.text_color);
                view.setTvElseHouseTextColor(R.color.text_color);
                view.setTvPaymentHouseTextColor(R.color.pager_title_color);
                break;
        }
        view.switchView(position);
    }
}
