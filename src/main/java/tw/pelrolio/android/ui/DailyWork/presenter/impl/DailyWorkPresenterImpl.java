/*
 * Drives the daily-work grid. start sets up the bar and grid, and resume reloads the tiles from
 * MainMenuRepository's singleton each time the screen returns. A tapped tile is routed by its
 * tagIcon resource id. Customer query and meter reading do not open a page directly: they ask the
 * view for a server check, and the answer comes back through handleCustSearch or handleMeterRead,
 * which either open the page or show a message.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.core.MainRepository;
import tw.pelrolio.android.session.MainMenuRepository;
import tw.pelrolio.android.ui.DailyWork.presenter.DailyWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.view.DailyWorkView;

/**
 * 日常工作：功能格子来自主菜单仓库，按格子的图标打开对应的页面；抄表、客户查询先问服务器是否有权限
 */
public class DailyWorkPresenterImpl implements DailyWorkPresenter {
    /**
     * Meter kinds handed to getCanMeterRead and read back later as handleMeterRead's type.
     */
    static final int METER_INDOOR = 1;
    static final int METER_PUBLIC = 2;

    private final DailyWorkView view;
    private final MainRepository repository;

    public DailyWorkPresenterImpl(DailyWorkView view) {
        this.view = view;
        this.repository = MainMenuRepository.getInstance();
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void resume() {
        view.setDailyWorkEntity(repository.getMainItems());
    }

    @Override
    public void onItemClick(MainInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Tiles are matched by icon resource, not by position or title, so a tile whose icon
        // matches none of these branches does nothing.
        int icon = bean.tagIcon;
        if (icon == R.mipmap.customer_query) {
            view.getCanSearchtCust();
        } else if (icon == R.mipmap.parking_query) {
            view.toParkSearchActivity();
        } else if (icon == R.mipmap.meter_read_indoor) {
            view.getCanMeterRead(METER_INDOOR);
        } else if (icon == R.mipmap.meter_read_public) {
            view.getCanMeterRead(METER_PUBLIC);
        } else if (icon == R.mipmap.report_query) {
            view.toReportSearchActivity(false);
        } else if (icon == R.mipmap.complaints_query) {
            view.toReportSearchActivity(true);
        } else if (icon == R.mipmap.equipment_query) {
            view.toEquipmentSearchActivity();
        }
    }

    @Override
    public void handleMeterRead(int result, int type) {
        // Only a result of exactly 1 grants access. Any type other than METER_INDOOR, not just
        // METER_PUBLIC, goes to the area page.
        if (result != 1) {
            view.showMsg("没有抄表权限");
        } else if (type == METER_INDOOR) {
            view.toMeterReaderRoomActivity();
        } else {
            view.toMeterAreaActivity();
        }
    }

    @Override
    public void handleCustSearch(int result) {
        if (result == 1) {
            view.toCustomerSearchActivity();
        } else {
            view.showMsg("没有客户查询权限");
        }
    }
}
