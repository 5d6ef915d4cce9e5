/*
 * Runs the home screen. init sends the user back to login when no UserInfo is stored, and
 * otherwise starts the update check and news loading. switchTab restyles the bottom tabs.
 * checkBaseInfo asks for the base dictionary again when it is marked or empty. locateAndShowClock
 * saves a location in a field, and updateLocation reads that field, so locateAndShowClock must
 * have delivered a location first. updateLocation then reports the position and turns push on or
 * off depending on clockState.
 */
package tw.pelrolio.android.ui.Main.presenter;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.NewsRepository;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract.HomeView;
import tw.pelrolio.android.ui.Main.presenter.IMainPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.LocationFetcher;
import tw.pelrolio.android.util.LocationHelper;

public class MainPresenter implements IMainPresenter {
    private final HomeView view;
    private final UserRepository userStore;
    private final NewsRepository newsStore;
    private final BaseInfoBeanModel baseInfoModel;
    /**
     * Set only by the callback in locateAndShowClock, and read by updateLocation.
     */
    private BDLocation location;

    public MainPresenter(HomeView view) {
        this.view = view;
        this.userStore = SessionManager.getInstance();
        this.newsStore = tw.pelrolio.android.session.NewsRepository.getInstance();
        this.baseInfoModel = new BaseInfoBeanModel();
    }

    @Override
    public void init() {
        // The location check runs only for builds whose VERSION_TYPE starts with "longtai".
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            view.checkLocationEnable();
        }
        view.initListener();
        view.initViewPager();
        if (userStore.getUserInfo() == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
        } else {
            view.checkUpdate();
            view.loadNews();
            LocationHelper.getInstance();
        }
    }

    @Override
    public void saveNewsList(List<NewsInfoBean> newsList) {
        // A null list is turned into an empty one, so saveAllNews always gets a list.
        List<NewsInfoBean> newsList1 = (newsList == null) ? new ArrayList<>() : newsList;
        newsStore.saveAllNews(newsList1);
    }

    @Override
    public void switchTab(int checkedId) {
        // 0 highlights the home tab with a dark status bar, and 1 highlights the user tab with a
        // light one. Other ids skip the styling but still reach switchView.
        switch (checkedId) {
            case 0: {
                view.setTvMainHomeTextColor(R.color.text_home_color);
                view.setTvMainHomeDrawable(R.mipmap.main_home_new);
                view.setTvMainUserTextColor(R.color.main_bottom_normal_new);
                view.setTvMainUserDrawable(R.mipmap.main_user_normal_new);
                view.setStatusBarLightMode(false);
                break;
            }
            case 1: {
                view.setTvMainHomeTextColor(R.color.main_bottom_normal_new);
                view.setTvMainHomeDrawable(R.mipmap.main_home_normal_new);
                view.setTvMainUserTextColor(R.color.text_home_color);
                view.setTvMainUserDrawable(R.mipmap.main_user_new);
                view.setStatusBarLightMode(true);
                break;
            }
        }
        view.switchView(checkedId);
    }

    @Override
    public void checkBaseInfo() {
        view.run(new Runnable() {
            @Override
            public void run() {
                // A marked dictionary is deleted and requested again. If the list then reads
                // empty, getBaseInfo is called a second time in the same run.
                if (baseInfoModel.isBaseDic()) {
                    baseInfoModel.deleteAll();
                    view.getBaseInfo();
                }

                if (CommonUtils.isListEmpty(baseInfoModel.getBaseDicList())) {
                    view.getBaseInfo();
                }

            }
        });
    }

    @Override
    public void saveBaseInfo(BaseInfoBean bean) {
        baseInfoModel.saveBaseInfoBean(bean);
    }

    @Override
    public void loadClockState() {
        view.getLastClockState();
    }

    @Override
    public void locateAndShowClock(final int clockState) {
        LocationFetcher.getInstance().requestLocation(new LocationFetcher.SingleLocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                MainPresenter.this.location = location;
                view.toShowClock(clockState, location.getAddrStr());
            }
        });
    }

    @Override
    public void updateLocation(int clockState) {
        // The last argument is 0 when clockState is 1 and 1 otherwise. For example, clockState 2
        // sends 1.
        view.getUpdateLocation(location.getLocationDescribe(), location.getAddrStr(),
                location.getLongitude(), location.getLatitude(), 1 == clockState ? 0 : 1);

        // clockState 1 removes the alias and stops push. Any other state resumes push and sets an
        // alias.
        if (1 == clockState) {
            JPushInterface.deleteAlias(App.getApplication(), 222);
            JPushInterface.stopPush(App.getApplication());
        } else {
            UserInfo userInfo = userStore.getUserInfo();
            JPushInterface.resumePush(App.getApplication());
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
                // The alias is the user code on "longtai" builds and the mobile number elsewhere.
                // A blank number sets no alias.
                JPushInterface.setAlias(App.getApplication(), 2222, userInfo.getUserCode());
            } else {
                if (!CommonUtils.isBlank(userInfo.getMobileTel())) {
                    JPushInterface.setAlias(App.getApplication(), 2222, userInfo.getMobileTel());
                }
            }
        }
    }

}
