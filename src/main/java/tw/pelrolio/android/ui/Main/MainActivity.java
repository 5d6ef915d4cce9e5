/*
 * Hosts the main screen: a pager with a home fragment and a user fragment that can't be swiped,
 * switched by two tab buttons. It runs the server requests behind the HomeView methods for a
 * MainPresenter that onCreate creates and initialises. Tab taps, the clock button and onResume
 * call into that presenter. Each request hands its parsed result to the presenter or shows a
 * message. When VERSION_TYPE starts with "longtai", a continuous location feed starts five seconds
 * after creation and each fix is uploaded; onDestroy stops the feed using the stored callback.
 */
package tw.pelrolio.android.ui.Main;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.baidu.location.BDLocation;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.databinding.MainPagerBinding;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.service.JPushJobService;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.HomeView;
import tw.pelrolio.android.ui.Main.presenter.IMainPresenter;
import tw.pelrolio.android.ui.Main.presenter.MainPresenter;
import tw.pelrolio.android.ui.Main.home.HomeFragment;
import tw.pelrolio.android.ui.Main.home.UserFragment;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DensityUtil;
import tw.pelrolio.android.util.LocationFetcher;
import tw.pelrolio.android.util.UpdateChecker;

@Instrumented
public class MainActivity extends BaseActivity implements HomeView {

    private MainPagerBinding binding;

    private IMainPresenter presenter;

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing calls bracket the setup, so the traced span covers layout inflation and
        // presenter initialisation.
        ActivityInfo.startTraceActivity(MainActivity.this.getClass() .getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_main_new);
        presenter = new MainPresenter(this);
        presenter.init();
        // For "ruibang" and "longtai" builds the download button is hidden along with its
        // half-round backdrop, so the clock flow started from it can't be reached.
        if(getString(R.string.VERSION_TYPE).startsWith("ruibang")||getString(R.string.VERSION_TYPE).startsWith("longtai")){
            binding.ivDownload.setVisibility(View.GONE);
            binding.ivHalfRound.setVisibility(View.GONE);
        }
        if(getString(R.string.VERSION_TYPE).startsWith("longtai")){
            // The feed starts five seconds after creation rather than while the screen is still
            // being built.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLocation();
                }
            }, 5000); //5秒
        }
        ActivityInfo.endTraceActivity(MainActivity.this.getClass() .getName());
    }

    /**
     * Kept so onDestroy can pass the same callback object to stopLocation.
     */
    private LocationFetcher.ContinuousLocationCallback locationCallback;

  /**
     * 获取定位后上传给后台
     */
    private void requestLocation() {
        // The callback is stored in the field as it is created, so the one instance is both
        // registered and later unregistered.
        LocationFetcher.getInstance().startLocation(locationCallback = new LocationFetcher.ContinuousLocationCallback() {
            @Override
            public void onLocation(BDLocation locationInfo) {
                // Each fix is uploaded with its description and address, then longitude before
                // latitude, matching the order of uploadLocation's parameters.
                uploadLocation(locationInfo.getLocationDescribe(),locationInfo.getAddrStr(),locationInfo.getLongitude(),locationInfo.getLatitude());
            }
        });
    }

    /**
     * 上传当前位置
     * @param locationDescribe  地址description
     * @param addrStr  地址
     * @param longitude  经度
     * @param latitude  纬度
     */
    private void uploadLocation( String locationDescribe, String addrStr,double longitude,double latitude) {
        // Fire-and-forget: every observer hook is empty, so neither a success nor a failure is
        // shown to the user.
        addRequest(PropertyRequests.updateCurrentLocation(locationDescribe, addrStr,longitude,latitude), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object bean) {
                handleSuccess((String) bean);
            }

            protected void handleSuccess(String beans) {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void checkLocationEnable() {
        // Runtime permission checks apply only from Android 6.0 (API 23) on; below that, the
        // permission is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The dialog only tells the user what to change. It does not request the
                // permission, and its button just closes it.
                new CustomAlertDialog(this).build().reset()
                        .setTitle("提示")
                        .setMessage("请调整定位服务权限为“使用App时允许”，便于跨区分派工单！")
                        .setLeftButton("确定", null)
                        .show();
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MainActivity.class);
                // Tab index 0 is the home fragment and index 1 is the user fragment, matching the
                // order in which initViewPager adds them.
                presenter.switchTab(0);
            }
        });
        binding.tvExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MainActivity.class);
                presenter.switchTab(1);
            }
        });
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MainActivity.class);
                // Leads through the presenter to getLastClockState, which fetches the current
                // sign-in state before the clock dialog is shown.
                presenter.loadClockState();
            }
        });
    }

    @Override
    public void initViewPager() {
        // The list is created only once. Each call appends two new fragments, so the list holds
        // exactly two only when this runs once.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        HomeFragment homeFragment = new HomeFragment();
        UserFragment userFragment = new UserFragment();
        fragments.add(homeFragment);
        fragments.add(userFragment);

        FragmentPageAdapter myPagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), binding.myViewpager, fragments);
        binding.myViewpager.setAdapter(myPagerAdapter);
        // With the limit equal to the fragment count (2), both pages stay alive instead of being
        // rebuilt when switched.
        binding.myViewpager.setOffscreenPageLimit(fragments.size());
        // Swiping is turned off, so pages change only through switchView.
        binding.myViewpager.setPagingEnabled(false);
        // The home tab is selected at start-up, which also applies its colours and icons.
        presenter.switchTab(0);
    }

    @Override
    public void setTvMainHomeTextColor(int homeTextColor) {
        binding.tvHome.setTextColor(ContextCompat.getColor(this, homeTextColor));
    }

    @Override
    public void setTvMainHomeDrawable(int homeDrawable) {
        Drawable drawable = ContextCompat.getDrawable(this, homeDrawable);
        // setCompoundDrawables draws a drawable with the bounds it already has, so each tab icon
        // is given a 25dp square first.
        drawable.setBounds(0, 0, DensityUtil.dp2px(this, 25),
                DensityUtil.dp2px(this, 25));
        binding.tvHome.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setTvMainUserTextColor(int userTextColor) {
        binding.tvExit.setTextColor(ContextCompat.getColor(this, userTextColor));
    }

    @Override
    public void setTvMainUserDrawable(int userDrawable) {
        Drawable drawable = ContextCompat.getDrawable(this, userDrawable);
        drawable.setBounds(0, 0, DensityUtil.dp2px(this, 25),
                DensityUtil.dp2px(this, 25));
        binding.tvExit.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Logging out goes back through SplashActivity, and this screen is finished so back does
        // not return to it.
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void switchView(int i) {
        // Changes page with the smooth-scroll animation.
        binding.myViewpager.setCurrentItem(i, true);
    }

    @Override
    public void getBaseInfo() {
        addRequest(PropertyRequests.getBaseInfo(), new RequestObserver() {
            @Override
            protected void onStart() {
                // The start message appears before the request has any result.
                showMsg("初始化数据任务中");
            }

            @Override
            protected void onSuccess(Object bean) {
                handleSuccess((String) bean);
            }

            protected void handleSuccess(String beans) {
                // Result decides the outcome. On success, data is turned back into a string and
                // parsed as BaseInfoBean for the presenter to store.
                BaseResponseBean res = new Gson().fromJson(beans, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (res.isResult()) {
                    showMsg("数据初始化成功");
                    BaseInfoBean info = new Gson().fromJson(res.getData().toString(), new TypeToken<BaseInfoBean>() {
                    }.getType());
                    presenter.saveBaseInfo(info);
                } else {
                    // On a rejected result, data holds the server's message, which is shown as it
                    // is.
                    showMsg(res.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {
                showMsg("数据初始化失败");
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setStatusBarLightMode(boolean isStatusLightMode) {
        initStatusBar(isStatusLightMode);
    }


    @Override
    public void loadNews() {
        addRequest(PropertyRequests.getWorkList(), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object bean) {
                // This request's observer receives an already-parsed BaseResponse rather than a
                // raw string.
                handleSuccess((BaseResponse<List<NewsInfoBean>>) bean);
            }

            protected void handleSuccess(BaseResponse<List<NewsInfoBean>> res) {
                // Both a null response and a failed request store null, so the presenter gets one
                // "no list" signal either way.
                if (res == null) presenter.saveNewsList(null);
                else presenter.saveNewsList(res.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {
                presenter.saveNewsList(null);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getLastClockState() {
        addRequest(PropertyRequests.getOnlineState(), new RequestObserver() {
            @Override
            protected void onStart() {
                // The button stays disabled until onFinish, so repeated taps can't stack requests.
                binding.ivDownload.setEnabled(false);
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object bean) {
                handleSuccess((String) bean);
            }

            protected void handleSuccess(String beans) {
                JSONObject o;
                try {
                    o = new JSONObject(beans);
                    // optBoolean gives false when "Result" is missing, and optInt gives 0 when
                    // "data" is missing or not a number.
                    boolean result = o.optBoolean("Result");
                    int state = o.optInt("data");
                    if (result) {
                        presenter.locateAndShowClock(state);
                    } else {
                        // On a false result, data is read as text and shown as the server's
                        // message.
                        showMsg(o.optString("data"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged: no message appears, and onFinish still
                    // re-enables the button.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {
                showMsg(errorMessage);
            }

            @Override
            protected void onFinish() {
                // Runs after success and failure alike, undoing both changes made in onStart.
                binding.ivDownload.setEnabled(true);
                setProgressVisible(false);
            }
        });


    }

    @Override
    public void toShowClock(final int state, String orgName) {

        final Dialog bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvOrgName.setText(orgName);
        // A state of 1 labels the button "签退"; 0 or any other value labels it "签到".
        dialogBinding.tvClock.setText(1 == state ? "签退" : "签到");
        bottomDialog.setContentView(dialogBinding.getRoot());
        Window window = bottomDialog.getWindow();
        // The dialog is shown, and its buttons wired, only when it has a window; otherwise nothing
        // appears.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with no padding or margin, placed at the bottom, so it reads as an action
            // sheet.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);
            bottomDialog.show();

            dialogBinding.tvClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, MainActivity.class);
                    bottomDialog.dismiss();
                    // The progress indicator shown here is hidden by getUpdateLocation's onFinish.
                    setProgressVisible(true);
                    presenter.updateLocation(state);
                }
            });

            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, MainActivity.class);
                    bottomDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void getUpdateLocation(String description, String address, double lat, double lng, int state) {
        // Latitude comes before longitude here, the reverse of uploadLocation's order.
        addRequest(PropertyRequests.updateLocation(description, address, lat, lng, state), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object bean) {
                handleSuccess((String) bean);
            }

            protected void handleSuccess(String beans) {
                BaseResponseBean res = new Gson().fromJson(beans, BaseResponseBean.class);
                // Whatever the Result flag, data is shown as the server's message.
                showMsg(res.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {
                showMsg(errorMessage);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void checkUpdate() {
        new UpdateChecker(this).check();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(MainActivity.this.getClass() .getName(), MainActivity.this.getClass() .getName());
        super.onResume();
        // Runs on every return to the screen, not only after creation.
        presenter.checkBaseInfo();
        JPushJobService.scheduleJob(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled only exists from Android 7.0 (API 24), so older versions are
        // treated as enabled.
        boolean isEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notificationManager.areNotificationsEnabled();
        if(!isEnabled){
            showMsg("检测到通知服务被禁用,可能无法接收到消息推送");
        }
        ActivityInfo.endResumeTrace(MainActivity.this.getClass() .getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(MainActivity.this.getClass() .getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(MainActivity.this.getClass() .getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(MainActivity.this.getClass() .getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(MainActivity.this.getClass() .getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    protected void onDestroy() {
        // Stops the location feed with the same callback that requestLocation registered; if
        // requestLocation never ran, the field is still null here.
        LocationFetcher.getInstance().stopLocation(locationCallback);
        super.onDestroy();
    }
}
