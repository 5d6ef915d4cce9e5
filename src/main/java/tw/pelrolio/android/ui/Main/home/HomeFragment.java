/*
 * Runs the home screen as the view side of a presenter pattern. `onCreateView` inflates the layout
 * and builds a `MainPresenterImpl` with this fragment as its view, and `onActivityCreated` calls
 * its `init`. The `load...` methods send network requests through `addRequest`, parse the replies
 * with Gson or `JSONObject`, and pass the results to the presenter. The presenter's view methods
 * then fill the screen: a looping, auto-advancing carousel of desktop pages, a scrolling notice
 * ticker, a draggable module list and a project-switch dialog. The `to...` methods open other
 * screens. `onResume` restarts the carousel, refreshes data and posts a push-status notification,
 * and `onPause` stops the carousel.
 */
package tw.pelrolio.android.ui.Main.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.adapter.main.CommunityListAdapter;
import tw.pelrolio.android.adapter.main.DesktopAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.databinding.FragmentMainNewBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.CoustInput.CoustInputActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.DecoratePass.DecoratePassActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Green.GreenActivity;
import tw.pelrolio.android.ui.LinePayment.CostPrestoreActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.PALoginActivity;
import tw.pelrolio.android.ui.Main.contract.MainContract;
import tw.pelrolio.android.ui.Main.presenter.MainPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.Pest.PestActivity;
import tw.pelrolio.android.ui.QrCode.QrCodeActivity;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchNewActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.UserSearchActivity;
import tw.pelrolio.android.ui.SpaceSearch.SpaceSearchActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.TableBoxMeterReadActivity;
import tw.pelrolio.android.ui.Trash.TrashActivity;
import tw.pelrolio.android.ui.Visit.VisitActivity;
import tw.pelrolio.android.ui.Visitor.VisitorCancelActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.ambient.AmbientActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionActivity;
import tw.pelrolio.android.ui.myprocess.MyProcessActivity;
import tw.pelrolio.android.ui.pubLick.PubLickActivity;
import tw.pelrolio.android.ui.secure.SecureActivity;
import tw.pelrolio.android.ui.selfTasks.SelfTasksActivity;
import tw.pelrolio.android.ui.vacant.VacantActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.NoticeSwitcherHelper;

@Instrumented
public class HomeFragment extends BaseNewFragment implements View.OnClickListener, DesktopAdapter.DesktopItemListener, MainContract.MainView {
    /**
     * Data-binding handle for the layout, set in `onCreateView`; every view access below goes
     * through it, so nothing here may run before that.
     */
    private FragmentMainNewBinding binding;
    /**
     * Created in `onCreateView` with this fragment as its view; user actions and request results
     * are forwarded to it.
     */
    private MainContract.MainPresenter presenter;
    private CommunityListAdapter projectAdapter; // 项目列表适配器
    /**
     * Built lazily on the first `onResume` and reused after that, so only its title, text and time
     * change on later resumes.
     */
    private Notification.Builder notificationBuilder;
    /**
     * Built once, on the first `showProjectDialog` call, together with the dialog's custom layout,
     * and reused for every later call.
     */
    private AlertDialog.Builder projectDialogBuilder;
    private AlertDialog projectDialog;
    /**
     * Rebuilt on each permission check and read later by the rationale dialog's button when it
     * asks for the permission.
     */
    private String[] permissions;
    /**
     * Community list given by the presenter through `setCommunities`; its first entry supplies the
     * organisation header in the project dialog.
     */
    private List<Community> communities;
    private Timer timer;
    private NoticeSwitcherHelper noticeSwitcherHelper;
    /**
     * Message bundle kept from the last `showDesktop` call so that a tapped notice title can be
     * matched back to its full notice bean.
     */
    private ERPMessageBean erpMessage;

    /**
     * Pages behind the carousel, replaced each time `showDesktop` runs; for looping it holds
     * wrap-around copies of the last and first desktops at its ends.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private final Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Advances by one page; the page-change listener added in `showDesktop` turns arrival
            // at an end copy into a jump back to the matching real page.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            // Drops any pending advance before scheduling the next one, so a message sent from
            // elsewhere can't start a second, faster loop.
            pageHandler.removeMessages(1);
            pageHandler.sendEmptyMessageDelayed(1, 5000);
        }
    };

    /**
     * A long press on a project row passes that row's community to the presenter and returns true,
     * which consumes the event so no click follows.
     */
    AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Community community = projectAdapter.getCommunity(position);
            presenter.onProjectLongClick(community);
            return true;
        }
    };

    /**
     * Gives the carousel a card look: the centred page is full size, and pages shrink linearly to
     * 80% as they move one page width away.
     */
    static class CardPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Positions beyond -1 or 1 are off screen, so they just keep the minimum 0.8 scale.
            if (position < -1) { // 左边页
                page.setScaleX(0.80f);
                page.setScaleY(0.80f);
            } else if (position <= 1) { // 当前页及相邻页
                // Linear blend from 1.0 at the centre to 0.8 at one page away: for position 0.5,
                // (1 - 0.5) * 0.2 + 0.8 gives 0.9.
                float scale = (1 - Math.abs(position)) * (1 - 0.80f) + 0.80f;
                page.setScaleX(scale);
                if (position > 0) { // 右边页
                    // Nudges side pages by twice their scale in pixels towards the centre, for
                    // example -1.8 px for a right-hand page at scale 0.9.
                    page.setTranslationX(-scale * 2);
                } else if (position < 0) {
                    page.setTranslationX(scale * 2);
                }
                page.setScaleY(scale);
            } else { // 右边页
                page.setScaleX(0.8f);
                page.setScaleY(0.8f);
            }
        }
    }

    /**
     * Tapping a project row first records the tap with `CrashTrail`, then hands the chosen
     * community to the presenter.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CrashTrail.getInstance().onItemClickEnter(view, position, HomeFragment.class);
            presenter.onProjectClick(projectAdapter.getCommunity(position));
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_new, container, false);
        // The presenter must exist before `onActivityCreated` calls `init` on it.
        presenter = new MainPresenterImpl(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bonus line is shown only when `VERSION_TYPE` starts with "longtai";
        // `loadGrantRateAmount` fills its text.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            binding.tvBonus.setVisibility(View.VISIBLE);
        }

        // Runs after the binding exists; views that the presenter fills, such as the switcher,
        // must already be inflated.
        presenter.init();

        // `ViewSwitcher` builds its two child views from this factory when the factory is set, so
        // this has to come before `NoticeSwitcherHelper` starts rotating text.
        binding.noticeSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // 动态添加进viewSwitcher的view
                final TextView textView = new TextView(getActivity());
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(lp);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                        // The title text is the only link back to the notice, so matching is done
                        // by title in `openNoticeByTitle`.
                        openNoticeByTitle(textView.getText().toString());
                    }
                });
                return textView;

            }
        });
        // Wraps the switcher after its factory is set; `showNotifies` feeds it titles and starts
        // the rotation.
        noticeSwitcherHelper = new NoticeSwitcherHelper(binding.noticeSwitcher);

    }

    @Override
    public void setProjectName(String projectName) {
        binding.tvProjectName.setText(projectName);
        // Setting a new project name means a project was chosen, so an open switch dialog is
        // closed; the null check covers the case where the dialog was never built.
        if (null != projectDialog) {
            projectDialog.dismiss();
        }
    }

    @Override
    public void setProjectId(String projectId) {
        binding.tvProjectId.setText(projectId);
    }

    @Override
    public void initView() {
        // "ruibang" builds hide the extra entry area.
        if (getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            binding.extraEntry.setVisibility(View.GONE);
        }
        // "xinghe" builds hide the secondary menu and its title; the else branch shows them again
        // for every other build.
        if (App.getApplication().getString(R.string.VERSION_TYPE).contains("xinghe")) {
            binding.secondaryMenuTitle.setVisibility(View.GONE);
            binding.secondaryMenu.setVisibility(View.GONE);
        } else {
            binding.secondaryMenuTitle.setVisibility(View.VISIBLE);
            binding.secondaryMenu.setVisibility(View.VISIBLE);
        }

        // 界面初始化和点击事件
        binding.scrollView.smoothScrollTo(0, 20);
        // Pull-to-refresh is enabled only when the scroll view is at the top (scrollY 0), so a
        // downward drag in scrolled content scrolls instead of starting a refresh.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                binding.refreshLayout.setEnabled(binding.scrollView.getScrollY() == 0);
                binding.refreshLayout.setRefreshEnable(binding.scrollView.getScrollY() == 0);
            }
        });

        binding.refreshLayout.setSunStyle(true);
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull reloads through the presenter; the request callbacks end the refresh
                // animation through `finishRefresh` in their `onFinish`.
                presenter.refresh();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }
    /** 注册监听事件 */
    @Override
    public void initListener() {
        // 切换机构时的点击
        binding.btnSwitchOrgan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, HomeFragment.class);
                // Asks for confirmation first, because switching organisation clears all local
                // data; only the right-hand confirm button calls `presenter.switchOrgan`.
                new CustomAlertDialog(Objects.requireNonNull(getContext())).build().reset()
                        .setTitle("请仔细阅读以下内容")
                        .setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构？")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                                presenter.switchOrgan();
                            }
                        })
                        .show();
            }
        });
        // 重新加载桌面
        binding.emptyLayout.btnRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, HomeFragment.class);
                // The retry button on the empty view reloads the desktop with the progress
                // indicator shown.
                loadAppDesktop(true);
            }
        });

        // 消息的点击
        binding.tvMessageCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                presenter.onMessageClick();
            }
        });

        binding.btnClockIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                // Clocking in or out proceeds only when location permission is already granted;
                // otherwise the check shows a rationale dialog and the user has to tap again after
                // granting.
                if (checkLocationPermission()) {
                    presenter.clockIn();
                }
            }
        });

        binding.btnClockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                if (checkLocationPermission()) {
                    presenter.clockOut();
                }
            }
        });

        binding.btnComingSoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                showMsg("功能暂未开放");
            }
        });
    }

    /**
     * 申请必要的定位权限
     */
    private boolean checkLocationPermission() {
        // Returns true only when fine location is already granted. Otherwise it returns false at
        // once and shows a non-cancelable explanation dialog, whose confirm button sends the
        // system permission request.
        boolean b = false;
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Checked against the application context, so the result does not depend on this fragment
        // being attached.
        if (ContextCompat.checkSelfPermission(App.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 未获得权限
            new CustomAlertDialog(getContext()).build().reset()
                    .setTitle("权限申请说明")
                    .setMessage("该功能需要获取您的位置权限，用于打卡操作")
                    .setCancelable(false)
                    .setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                            // Request code 1 tags this request in the host activity's
                            // permission-result callback.
                            ActivityCompat.requestPermissions(getActivity(), permissions, 1);
                        }
                    })
                    .show();


        } else {
            b = true;
        }
        return b;
    }

    @Override
    public void showTipDialog(String msg) {
         // A simple one-button message dialog with an empty title; `requireNonNull` fails fast if
         // the fragment is no longer attached to an activity.
         new CustomAlertDialog(Objects.requireNonNull(getActivity())).build().reset()
                .setTitle("")
                .setMessage(msg)
                .setLeftButton("确定", null)
                .show();

    }



    /**
     * Fetches the project list and passes it to the presenter with the same `showDialog` flag,
     * which decides both the progress indicator here and whether the presenter opens the dialog.
     */
    @Override
    public void loadCommunityList(final boolean showDialog) {
        // 查询项目列表
        addRequest(PropertyRequests.getCommunityList(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // The observer's result arrives as `Object` and is cast to the typed response
                // before its data is read.
                handleResponse((BaseResponse) result);
            }
            protected void handleResponse(BaseResponse<List<Community>> response) {
                // The presenter receives the raw data list, whatever it is, and decides what to do
                // with it.
                presenter.setCommunityList(response.getData(), showDialog);
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }
            @Override
            protected void onStart() {
                // The progress indicator appears only for user-visible loads; `onFinish` always
                // hides it, on success or failure.
                setProgressVisible3(showDialog);
            }
            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    /**
     * Shows the project switcher. The adapter, builder and dialog are each created once and
     * reused, while the list is replaced on every call so each showing reflects the latest data.
     */
    @Override
    public void showProjectDialog(List<Community> data) {
        if (null == projectAdapter) {
            projectAdapter = new CommunityListAdapter(getActivity(), data);
        }
        // Runs on every call, including the first, so a reused dialog still shows the newest list.
        projectAdapter.setList(data);

        if (communities == null) {
            communities = new ArrayList();
        }
        // The custom layout is inflated and wired only at first build, so the header text below is
        // fixed from the communities held at that moment.
        if (null == projectDialogBuilder) {
            // 自定义切换项目对话框
            projectDialogBuilder = new AlertDialog.Builder(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_switch_project, null);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView head_office = (TextView) view.findViewById(R.id.head_office);
            view.findViewById(R.id.tv_back).setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            // Needs `setCommunities` to have supplied a non-empty list before the first call,
            // because the header reads entry 0.
            head_office.setText(communities.get(0).getOrganName());
            projectDialogBuilder.setView(view);
            projectDialogBuilder.setCancelable(false);
            ListView lv = (ListView) view.findViewById(R.id.lv_list);
            lv.setAdapter(projectAdapter);
            // Row taps and long presses use the fragment-level listeners, which read the community
            // back from `projectAdapter` by position.
            lv.setOnItemClickListener(onItemClickListener);
            lv.setOnItemLongClickListener(onItemLongClickListener);
            head_office.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    presenter.onProjectLongClick(communities.get(0));
                    return true;
                }
            });
        }

        // The dialog is created from the builder only once; later calls just show the same
        // instance again.
        if (null == projectDialog) {
            projectDialog = projectDialogBuilder.create();
        }
        projectDialog.show();
    }

    /**
     * Loads the desktop configuration as a raw JSON string. On success the scroll content is shown
     * and the parsed desktops and modules go to the presenter; on a false result the server's
     * `data` text is shown as a message along with the empty view.
     */
    @Override
    public void loadAppDesktop(boolean showDialog) {
        // 获取桌面配置
        addRequest(PropertyRequests.getAppPermissions(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }

            protected void handleResult(String result) {
                try {
                    JSONObject jb = new JSONObject(result);
                    // `optBoolean` yields false when "Result" is missing, so a reply without that
                    // key takes the failure branch.
                    boolean isSuccess = jb.optBoolean("Result");
                    if (isSuccess) {
                        binding.emptyLayout.emptyView.setVisibility(View.GONE);
                        binding.scrollView.setVisibility(View.VISIBLE);

                        // The `data` field holds a nested JSON string, which is parsed again to
                        // reach the three sub-fields.
                        JSONObject json = new JSONObject(jb.optString("data"));
                        String appDesktop = json.optString("AppDesktops");
                        String appModel = json.optString("AppModules");
                        String eRPMessages = json.optString("ERPMessage");
                        List<AppDesktopBean> appDeskTopBeanList = new Gson().fromJson(appDesktop, new TypeToken<List<AppDesktopBean>>() {
                        }.getType());
                        List<AppModuleBean> appModelList = new Gson().fromJson(appModel, new TypeToken<List<AppModuleBean>>() {
                        }.getType());
                        ERPMessageBean ERPMessage = new Gson().fromJson(eRPMessages, new TypeToken<ERPMessageBean>() {
                        }.getType());
                        // Desktops and messages are handed over before the module list, which is
                        // the order the presenter receives them in.
                        presenter.setDesktop(appDeskTopBeanList, ERPMessage);

                        presenter.setModuleList(appModelList);

                    } else {
                        // In the failure case `data` carries the server's message, not an object.
                        showMsg(jb.optString("data"));
                        binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so the visible views stay as they were
                    // before the request.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {

                presenter.onLoadDesktopFailed(errorMsg);
            }
            @Override
            protected void onStart() {
                setProgressVisible3(showDialog);
            }
            @Override
            protected void onFinish() {
                setProgressVisible3(false);
                // Ends both refresh animations here because this request is also the one started
                // by pull-to-refresh.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Fills the header from the message bundle and rebuilds the carousel. With more than one
     * desktop the pages are laid out so that swiping past either end lands on a copy, and the page
     * listener then jumps silently to the real page.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDesktop(List<AppDesktopBean> appDeskTopBeanList, ERPMessageBean erpMessageBean) {
        this.erpMessage = erpMessageBean;
        // `erpMessage` is stored before the notices are shown, because tapping a ticker title
        // looks up its notice in it.
        showNotifies(erpMessage.getNotifies());
        binding.tvMessageCount.setText("" + erpMessageBean.getUnreadMessageCount());

        pageFragments = new ArrayList<>();
        pageFragments.clear();
        // For desktops [A, B, C] the loop adds C and A at i=0, B at i=1, then C and A at i=2,
        // giving [C, A, B, C, A]; with [A, B] it gives [B, A, B, A].
        if (appDeskTopBeanList != null && appDeskTopBeanList.size() > 1) {
            for (int i = 0; i < appDeskTopBeanList.size(); i++) {
                if (i == 0) {
                    pageFragments.add(createDesktopFragment(appDeskTopBeanList.get(appDeskTopBeanList.size() - 1)));
                    pageFragments.add(createDesktopFragment(appDeskTopBeanList.get(0)));
                } else if (i == appDeskTopBeanList.size() - 1) {
                    pageFragments.add(createDesktopFragment(appDeskTopBeanList.get(appDeskTopBeanList.size() - 1)));
                    pageFragments.add(createDesktopFragment(appDeskTopBeanList.get(0)));
                } else {
                    pageFragments.add(createDesktopFragment(appDeskTopBeanList.get(i)));
                }
            }
        }
        // A single desktop gets one page with no wrap-around copies.
        if (appDeskTopBeanList != null && appDeskTopBeanList.size() == 1) {
            pageFragments.add(createDesktopFragment(appDeskTopBeanList.get(0)));
        }
        // A new adapter is built over the new page list on every call.
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getActivity().getSupportFragmentManager(), binding.viewPager, pageFragments);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setPageTransformer(true, new CardPageTransformer());
        // With a page limit of 2, neighbouring cards stay laid out, and the negative margin of -80
        // px pulls them into view so the scaled side cards peek in at the edges.
        binding.viewPager.setOffscreenPageLimit(2);// 限制预加载缓存
        binding.viewPager.setPageMargin(-80);
        binding.viewPager.setCurrentItem(0);
        // Clears any running loop and sends one message straight away, so the pager moves at once
        // from the leading copy at index 0 to the first real desktop at index 1.
        pageHandler.removeMessages(1);
        pageHandler.sendEmptyMessage(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageSelected(int position) {
                CrashTrail.getInstance().onPageSelectedEnter(position, HomeFragment.class);
                // In [C, A, B, C, A], reaching index 0 (copy of C) jumps to index 3, size minus 2,
                // and reaching index 4 (copy of A) jumps to index 1; passing false skips the
                // animation so the jump goes unseen.
                if (position == 0) {
                    binding.viewPager.setCurrentItem(pageFragments.size() - 2, false);
                } else if (position == pageFragments.size() - 1) {
                    binding.viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setEmptyViewVisible(int visibility) {
        binding.emptyLayout.emptyView.setVisibility(visibility);
    }

    @Override
    public void setContentVisible(int visibility) {
        binding.scrollView.setVisibility(visibility);
    }

    /**
     * Each carousel page is a `StaffFragment` that receives the desktop's code under "funCode" and
     * the whole bean under "AppDeskTopBean".
     */
    public Fragment createDesktopFragment(AppDesktopBean appDesktopBean) {
        StaffFragment itemFragment = new StaffFragment();
        Bundle bundle = new Bundle();
        bundle.putString("funCode", appDesktopBean.getCode());
        bundle.putSerializable("AppDeskTopBean", appDesktopBean);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    /**
     * Builds the module list with drag-to-reorder: the drag callback wraps the adapter, the touch
     * helper attaches to the `RecyclerView`, and the adapter is told about the helper so items can
     * be dragged.
     */
    @Override
    public void showModuleList(List<MainBean> mainList) {
        DesktopAdapter desktopAdapter = new DesktopAdapter(mainList, getContext(), this); //  布局的点击事件传到主页面
        /*将适配器传入拖拽回调中*/
        com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback callback = new com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback(desktopAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Sideways swipe directions are set on the callback; drag reordering is switched on
        // separately by `enableDragItem`.
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        /*依附到 RecyclerView*/
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        /*适配器中 传入ItemTouchHelper*/
        desktopAdapter.enableDragItem(itemTouchHelper);
        /*拖动事件的监听*/
        desktopAdapter.setOnItemDragListener(dragListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off because the list sits inside the page's scroll view, which
        // should handle the scrolling.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(desktopAdapter);
    }
    // 客户查询
    @Override
    public void toCustomerSearch() {
        // Each `to...` method builds an explicit intent for one screen; `FLAG_ACTIVITY_SINGLE_TOP`
        // makes an instance already at the top receive the intent rather than a duplicate being
        // stacked.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CustomerSearchActivity.class);
        startActivity(intent);
    }
    @Override
    public void toSecure() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SecureActivity.class);
        startActivity(intent);
    }
    @Override
    public void toAmbient() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AmbientActivity.class);
        startActivity(intent);
    }
    // 绿化管理
    @Override
    public void toGreen() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GreenActivity.class);
        startActivity(intent);
    }
    // 虫害防治
    @Override
    public void toPest() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PestActivity.class);
        startActivity(intent);
    }
    //垃圾管理
    @Override
    public void toTrash() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), TrashActivity.class);
        startActivity(intent);
    }
    // 欠款查询
    @Override
    public void toArrearsSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ArrearsSearchActivity.class);
        startActivity(intent);
    }
    @Override
    public void toCostPrestore() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CostPrestoreActivity.class);
        startActivity(intent);
    }
    @Override
    public void toVisit() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitActivity.class);
        startActivity(intent);
    }
    @Override
    public void toEquipmentPatrolTypeThree() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        // `EquipmentPatrolActivity` serves three task types chosen by the "taskType" string; this
        // entry passes "3", and the TypeOne and TypeTwo variants pass "1" and "2".
        intent.putExtra("taskType", "3");
        startActivity(intent);
    }
    @Override
    public void toOnDuty(boolean mIsOnDuty) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnDutyActivity.class);
        // The duty state is passed through under the "mIsOnDuty" key.
        intent.putExtra("mIsOnDuty", mIsOnDuty);
        startActivity(intent);
    }
    @Override
    public void toQuality(String mTaskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityActivity.class);
        // The quality screen's task type is passed under "mTaskType", exactly as the presenter
        // supplied it.
        intent.putExtra("mTaskType", mTaskType);
        startActivity(intent);
    }
    @Override
    public void toSelfTasks() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelfTasksActivity.class);
        startActivity(intent);
    }
    @Override
    public void toVisitorCancel() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitorCancelActivity.class);
        startActivity(intent);
    }
    @Override
    public void toCommunicationSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CommunicationSearchActivity.class);
        startActivity(intent);
    }
    @Override
    public void toTableBoxMeterRead() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), TableBoxMeterReadActivity.class);
        startActivity(intent);
    }
    @Override
    public void toOnLineSMS() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnLineSMSActivity.class);
        startActivity(intent);
    }
    /**
     * Registers the push alias for this device with JPush, first resuming the push service if it
     * was stopped.
     */
    @Override
    public void setPushAlias(String alias) {
        // Uses the application context so the call does not depend on this fragment's attachment.
        if(JPushInterface.isPushStopped(App.getApplication())){
            JPushInterface.resumePush(App.getApplication());
        }
        // 2222 is passed as the sequence argument that JPush expects alongside the alias.
        JPushInterface.setAlias(App.getApplication(), 2222, alias);
    }
    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }
    /**
     * Sends the location update and always shows the server's `data` text. On success in a
     * "longtai" build, a type of 1 also reports whether push is connected, or offers to register
     * the alias again.
     */
    @Override
    public void updateLocation(String userId, String communityCode, double longitude, double latitude, int type) {
        addRequest( PropertyRequests.updateLocation(userId,communityCode,longitude,latitude,type), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }

            protected void handleResult(String result) {
                // The raw reply string is turned into a `BaseResponseBean` by Gson before its
                // fields are read.
                BaseResponseBean resultBean =  new Gson().fromJson(result,BaseResponseBean.class);
                // The message is shown before the result check, so both success and failure
                // replies reach the user.
                showMsg(resultBean.getData().toString());
                if (resultBean.isResult()) {
                    // The push-alias follow-up applies only to "longtai" builds, and only for type
                    // 1 updates.
                    if (getString(R.string.VERSION_TYPE).startsWith("longtai") ) {
                        if (type == 1) {
                            UserInfo info = SessionManager.getInstance().getUserInfo();
                            // When push is connected, the success message shows the user code;
                            // otherwise a yes/no dialog offers to register the alias again.
                            if(AppConfig.getInstance().isPushConnected()){
                                showMsg("推送别名获取成功("+info.getUserCode()+")");
                            }else{
                                new CustomAlertDialog(getActivity()).build().reset()
                                        .setTitle("提示")
                                        .setMessage("推送别名获取失败,是否重新获取？")
                                        .setSingleButton("否", null)
                                        .setRightButton("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CrashTrail.getInstance().onClickEventEnter(v, HomeFragment.class);
                                                if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
                                                    // The retry registers the alias again from the
                                                    // session's user info captured above, using the user
                                                    // code or, when the blank check passes, the mobile
                                                    // number.
                                                    setPushAlias(info.getUserCode());
                                                }else{
                                                    if(!CommonUtils.isBlank(info.getMobileTel())){
                                                        setPushAlias(info.getMobileTel());
                                                    }
                                                }
                                            }
                                        })
                                        .show();
                            }

                        }

                    }

                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);

            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // `onStart` shows nothing for this request, and `onFinish` still hides any
                // progress indicator another request may have left visible.
                setProgressVisible3(false);
            }
        });

    }


    @Override
    public void toSpaceSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SpaceSearchActivity.class);
        startActivity(intent);
    }
    @Override
    public void toLineRoomInspection() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LineRoomInspectionActivity.class);
        startActivity(intent);
    }




    /**
     * Opens a mini program through `DCUniMPSDK` with the given app id and parameters; any
     * exception it throws is logged and reported with a short toast instead of propagating.
     */
    @Override
    public void startUniMP(String appId, JSONObject params) {
        //小程序打开方式
        try {
            DCUniMPSDK.getInstance().startApp(getActivity(), appId,params);

        } catch (Exception e) {
            // Catches every `Exception`, so a start failure never leaves this method.
            e.printStackTrace();
            showMsg("小程序打开失败");
        }
    }

    @Override
    public void toCoustInput() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CoustInputActivity.class);
        startActivity(intent);
    }

    /**
     * Fetches the monthly bonus amount and writes it into `tvBonus`, which `onActivityCreated`
     * makes visible only for "longtai" builds.
     */
    @Override
    public void loadGrantRateAmount() {
            addRequest(PropertyRequests.grantRateAmount(), new RequestObserver() {
                @SuppressLint("SetTextI18n")
                @Override
                protected void onSuccess(Object result) {
                    handleResult((String) result);
                }

                @SuppressLint("SetTextI18n")
                protected void handleResult(String result) {
                    super.onSuccess(result);
                    BaseResponseBean resultBean = new Gson().fromJson(result, BaseResponseBean.class);
                    if (resultBean.isResult()) {
                        // Only a successful result changes the text; the amount is inserted with
                        // `toString` exactly as the server sent it.
                        binding.tvBonus.setText("我的多经奖金：本月奖金"+resultBean.getData().toString()+"元");

                    }
                }

                // Failures are silent here; the bonus line simply keeps its previous text.
                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                }
            });
    }



    @Override
    public void toParkSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ParkSearchActivity.class);
        startActivity(intent);
    }
    @Override
    public void toPubLick() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PubLickActivity.class);
        startActivity(intent);
    }
    @Override
    public void toVacant() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VacantActivity.class);
        startActivity(intent);
    }
    @Override
    public void toMeterArea() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterAreaActivity.class);
        startActivity(intent);
    }
    @Override
    public void toMeterReaderRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterReaderRoomActivity.class);
        startActivity(intent);
    }
    /**
     * Stores the list that `showProjectDialog` reads for its header.
     */
    @Override
    public void setCommunities(List<Community> communities) {
        this.communities = communities;
    }
    /**
     * Fetches badge data for the given main code and passes the `data` string to the presenter
     * only when "Result" is true.
     */
    @Override
    public void loadAppDesktopBadge(String mainCode) {
        addRequest(PropertyRequests.getAppDesktopBadge(mainCode), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }
            protected void handleResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Unlike the opt calls in `loadAppDesktop`, `getBoolean` and `getString` throw
                    // when a key is missing, which lands in the catch and drops the reply.
                    boolean r = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (r) {
                        //处理数据
                        presenter.setBadge(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {

            }
            @Override
            protected void onStart() {

            }
            @Override
            protected void onFinish() {
                // Ends the refresh animations even when the request fails or the reply is dropped.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 跳转到登录页
     */
    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The login screen depends on `VERSION_TYPE`: "pa" and "pa_test" use `PALoginActivity`,
        // "pms" uses `LoginNewActivity`, and every other value uses `LoginActivity`.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
            case "pa":
            case "pa_test":
                intent.setClass(getActivity(), PALoginActivity.class);
                break;
            case "pms":
                intent.setClass(getActivity(), LoginNewActivity.class);
                break;
            default:
                intent.setClass(getActivity(), LoginActivity.class);
                break;
        }
        startActivity(intent);
        // The host activity is finished so Back cannot return from the login screen to this one.
        getActivity().finish();
    }

    /**
     * Opens the web screen in login mode by setting "mIsLogin" to true alongside the URL.
     */
    @Override
    public void toWebLogin(String url) {
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mIsLogin", true);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void toWeb(String url) {
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    /**
     * Opens the web screen with a fixed detail title and the "IS_EFOS" flag set.
     */
    @Override
    public void toWebDetail(String url) {
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("URL_Title", "详情");
        intent.putExtra("Url", url);
        intent.putExtra("IS_EFOS", true);
        startActivity(intent);
    }

    @Override
    public void toNews() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), NewsActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMyProcess() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyProcessActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentPatrolTypeOne() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        // Same screen as `toEquipmentPatrolTypeThree`, with "taskType" set to "1".
        intent.putExtra("taskType", "1");
        startActivity(intent);

    }

    @Override
    public void toEquipmentPatrolTypeTwo() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "2");
        startActivity(intent);
    }

    /**
     * Fetches the work list and always reports back to the presenter: the data on success, or null
     * for a missing response or a failed request.
     */
    @Override
    public void loadWorkList() {
        addRequest(PropertyRequests.getWorkList(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((BaseResponse) result);
            }
            protected void handleResponse(BaseResponse<List<NewsInfoBean>> response) {
                // A null response and a failed request both reach the presenter as null, so it
                // handles a single "no data" case.
                if (response == null) {
                    presenter.setWorkList(null);
                } else {
                    presenter.setWorkList(response.getData());
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                // Failures are not shown to the user; the presenter is just given null.
                presenter.setWorkList(null);
            }
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });

    }

    @Override
    public void toReportDeal() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPointSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentSearchNewActivity.class);
        startActivity(intent);
    }
    /**
     * The "isComplaints" flag chooses the search mode of the shared report search screen.
     */
    @Override
    public void toReportSearch(boolean isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSearchActivity.class);
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }

    @Override
    public void toReport(boolean isIndoor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // One entry point serves both report screens: indoor when true, public otherwise.
        intent.setClass(getActivity(), isIndoor ? ReportIndoorActivity.class : ReportPublicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportOrderPool() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportOrderPoolActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportClose() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportCloseActivity.class);
        startActivity(intent);
    }

    @Override
    public void dismissProjectDialog() {
        // Assumes the dialog was already created by `showProjectDialog`.
        projectDialog.dismiss();
    }

    @Override
    public void toReportWarning() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionPlan() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), InspectionPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityInspector() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityInspectorActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQrCode() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QrCodeActivity.class);
        startActivity(intent);

    }

    @Override
    public void toMaterialSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MaterialSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toDecoratePlan() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toDecoratePass() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePassActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserSearchActivity.class);
        startActivity(intent);
    }


    /**
     * Finds the first notice whose title equals the tapped text and opens it in the web screen
     * with the bean and its level. Without a match, for example for the single-space placeholder,
     * nothing happens.
     */
    private void openNoticeByTitle(String title) {
        List<ERPMessageBean.NotifiesBean> notifiesBeans = erpMessage.getNotifies();
        // A null list is treated as empty, so the loop below finds nothing and the tap is ignored.
        if (notifiesBeans == null) {
            notifiesBeans = new ArrayList<>();
        }
        for (ERPMessageBean.NotifiesBean item : notifiesBeans) {
            // Titles are the match key, so when two notices share a title, the first one in the
            // list is opened.
            if (title.equals(item.getTitle())) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(getActivity(), MyWebViewActivity.class);
                intent.putExtra("param_internal_main_notice_bean", item);
                intent.putExtra("level", item.getLevel());
                startActivity(intent);
                // Stops after the first match so only one screen is opened.
                return;
            }
        }
    }

    /**
     * Loads notice titles into the ticker and starts it; an empty or null list still gives the
     * ticker one entry to show.
     */
    public void showNotifies(List<ERPMessageBean.NotifiesBean> dataList) {
        List<String> list = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) {
            // A single space stands in when there are no notices, so the switcher has text to
            // display.
            list.add(" ");

        } else {
            for (ERPMessageBean.NotifiesBean item : dataList) {
                list.add(item.getTitle());
            }
        }

        // The texts must be set before `start` so the rotation begins with the new titles.
        noticeSwitcherHelper.setTexts(list);
        noticeSwitcherHelper.start();
    }

    /**
     * Restarts the carousel, refreshes data, resumes push when stopped, and posts or updates a
     * persistent notification that reports the push connection state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The carousel restarts only after `showDesktop` has set an adapter; the first advance
        // then comes 5000 ms later.
        if (binding.viewPager.getAdapter() != null) {
            pageHandler.removeMessages(1);
            pageHandler.sendEmptyMessageDelayed(1, 5000);
        }
        // Refreshes on every resume, so returning from any opened screen reloads the home data.
        presenter.refresh();

        if(JPushInterface.isPushStopped(getActivity().getApplicationContext())){
            JPushInterface.resumePush(getActivity().getApplicationContext());
        }

        // The builder is configured once; later resumes change only its title, text and timestamp
        // below.
        if(null == notificationBuilder){
            notificationBuilder = new Notification.Builder(getActivity());
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setTicker(getString(R.string.app_name));
            notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);//设置该通知优先级
            notificationBuilder.setOngoing(false);
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("消息推送服务正在运行中");
            notificationBuilder.setWhen(System.currentTimeMillis());
        }

        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // `areNotificationsEnabled` exists only from API 24 (N), so older devices skip the
        // warning.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            boolean newService = manager.areNotificationsEnabled();
            if(!newService){
                 showMsg("检测到通知服务被禁用,可能无法接收到消息推送");
            }
        }

        // The text follows JPush's current connection state: a running message when connected, a
        // reconnecting message otherwise.
        if(JPushInterface.getConnectionState(getActivity().getApplicationContext())){
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("服务正在运行中");
        }else{
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("服务连接失败,正在重新连接...");
        }
        notificationBuilder.setWhen(System.currentTimeMillis());
        Notification notification = notificationBuilder.build();
        // `FLAG_NO_CLEAR` keeps the user from clearing the notification from the shade.
        notification.flags = Notification.FLAG_NO_CLEAR;// 通知不可清除
        // The fixed id 10001 makes each resume replace the same notification instead of adding a
        // new one.
        manager.notify(10001,notification);// 更新通知状态
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing message 1 ends the carousel loop while the fragment is not visible; `onResume`
        // starts it again.
        pageHandler.removeMessages(1);
        // Also stops the optional timer; `cancelTimer` accepts a null timer.
        cancelTimer();
    }



    @Override
    public void onDestroy() {
        // The host activity must be `MainActivity`, since it is cast to that type to clear its
        // shared subscription.
        super.onDestroy();
        ((MainActivity)getActivity()).subscription.clear();
    }

    /**
     * 停止定时器间隔任务
     */
    private void cancelTimer() {
        // The timer is cancelled and dropped, so calling this again is harmless.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Taps on module items in `DesktopAdapter` arrive here and go straight to the presenter.
     */
    @Override
    public void onClick(MainInfoBean model) {
        presenter.onModuleClick(model);
    }

    /**
     * Handles the project dialog's back and cancel views, which were given this fragment as their
     * click listener in `showProjectDialog`; any other view id is ignored.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view, HomeFragment.class);
        // Dispatches by view id so one listener can serve both dialog controls.
        switch (view.getId()) {
            case R.id.tv_back:
                presenter.onBackClick();
                break;
            case R.id.tv_cancel:
                presenter.onCancelClick();
                break;
            default:
                break;
        }
    }

    /**
     * Drag callbacks for the module list only write log lines; the reordering itself is done by
     * the adapter and the touch helper.
     */
    com.chad.library.adapter.base.listener.OnItemDragListener dragListener = new com.chad.library.adapter.base.listener.OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            //拖拽开始
            Log.e("拖拽功能", "drag start" + pos);
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            //拖拽结束
            Log.e("拖拽功能", "drag end" + pos);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {
            Log.e("拖拽功能", "move from: " + viewHolder.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }
    };

    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pager's child views when the view hierarchy is torn down.
        binding.viewPager.removeAllViews();
    }
}
