/*
 * Shows one information desktop passed in the fragment arguments: its name, the user's name and up
 * to six statistic tiles, and opens the desktop's web page on tap. On every resume, initData reads
 * the session user and the AppDesktopBean. bindDesktop then fills the header and fetches
 * statistics only if none are held yet, and bindClicks sets the tile-tap and refresh handlers.
 * Both statistic requests feed the same parsing path into showStatistics. It stores the list in
 * the statistics field that hasStatistics checks, so a later resume skips the fetch once a list is
 * held.
 */
package tw.pelrolio.android.ui.Main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.StatisticsBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.databinding.FragmentStaffBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.util.CommonUtils;

public class StaffFragment extends BaseNewFragment {
    private FragmentStaffBinding binding;
    /**
     * Last list passed to showStatistics. It stays null until the first successful fetch, and
     * hasStatistics reads it to decide whether bindDesktop fetches again.
     */
    private List<StatisticsBean> statistics;
    private AppDesktopBean desktopBean;
    /**
     * Desktop code set by bindDesktop, and empty when no desktop was passed. It is used as the
     * request key and as the guard for opening the web page.
     */
    private String appCode;
    private UserRepository userStore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void bindClicks() {
        binding.layoutDesktop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, StaffFragment.class);
                // An empty code means no desktop is configured, so a tap does nothing instead of
                // building a URL from a null desktopBean.
                if (!CommonUtils.isBlank(appCode)) {
                    openWebPage();
                }
            }
        });
        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, StaffFragment.class);
                // Refresh always goes to the server, unlike bindDesktop, which skips the fetch
                // when statistics are already held.
                loadDesktopStats(appCode);
            }
        });
    }

    private void openWebPage() {
        UserInfo userInfo = userStore.getUserInfo();
        if (userInfo == null) {
            showMsg("请先登录账号");
            return;
        }
        String corpId = getActivity().getResources().getString(R.string.login_corp);
        String organCode = userInfo.getOrganCode();
        String commId = String.valueOf(userInfo.getCommID());
        String userCode = userInfo.getUserCode();
        // For a six-character CommID, the last two characters of the organ code are dropped. For
        // example, CommID 100001 with organ code ABCDEF sends OrganCode=ABCD.
        if (!CommonUtils.isBlank(commId) && commId.length() == 6) {
            int length = organCode.length();
            organCode = organCode.substring(0, length - 2);
        }
        String base = App.getApplication().getResources().getString(R.string.service);
        String url = base + "/HM/M_Main/" + desktopBean.getUrl() + "?CorpID=" + corpId +
                "&OrganCode=" + organCode + "&CommID=" + commId + "&UserCode=" + userCode;
        // SINGLE_TOP reuses the web activity if it is already on top, so repeated taps do not
        // stack copies.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    private void initData() {
        userStore = SessionManager.getInstance();
        // getArguments() must be non-null. The desktop is read from the key AppDeskTopBean and may
        // be missing, in which case the header shows the not-configured title and the code is
        // empty.
        desktopBean = (AppDesktopBean) getArguments().getSerializable("AppDeskTopBean");
        bindDesktop(desktopBean, desktopBean == null ? null : desktopBean.getStatistics());
    }

    @SuppressLint("SetTextI18n")
    private void bindDesktop(AppDesktopBean app, StatisticsBean ds) {
        // With no logged-in user, the name shown is blank rather than the call failing.
        UserInfo ui = userStore.getUserInfo();
        String userName = ui == null ? "" : ui.getUserName();
        appCode = app == null ? "" : app.getCode();
        String title = app == null ? "暂未配置信息桌面" : app.getName();
        binding.tvDesktopName.setText(title);
        binding.tvUserName.setText(userName);
        // Statistics are fetched only when none are held, so returning to this screen does not
        // repeat the request.
        if (!hasStatistics())
            loadStatistics(appCode);
    }

    //获取统计数据
    public void loadStatistics(String code) {
        // Failures are ignored here, so a failed fetch leaves the tiles unchanged and the held
        // list still empty, and the next resume tries again.
        addRequest(PropertyRequests.getDesktopStatistics(code), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean logicFail, String reason) {

            }

            @Override
            protected void onFinish() {

            }

            protected void handleResponse(String response) {
                // The response is parsed twice: first into the common envelope, then the string
                // form of its data into the statistic list. A false result shows that data as a
                // message instead.
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<StatisticsBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<StatisticsBean>>() {
                    }.getType());
                    showStatistics(list);
                } else {
                    String message = bean.getData().toString();
                    showMsg(message);
                }
            }
        });
    }

    //刷新统计数据
    public void loadDesktopStats(String code) {
        // Same envelope handling as loadStatistics, but through the refresh request. A successful
        // reply replaces the held list and redraws the tiles.
        addRequest(PropertyRequests.refreshDesktopStatistics(code), new RequestObserver() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean logicFail, String reason) {
            }

            @Override
            protected void onFinish() {
            }

            protected void handleResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<StatisticsBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<StatisticsBean>>() {
                    }.getType());
                    showStatistics(list);
                } else {
                    String message = bean.getData().toString();
                    showMsg(message);
                }
            }
        });
    }

    /**
     * Fills slots 1 to 6 by list position, and items beyond the sixth are ignored. All slots are
     * hidden first, so a shorter list leaves no earlier slots showing. The list must not be
     * null.
     */
    public void showStatistics(List<StatisticsBean> list) {
        statistics = list;
        binding.layoutStat1.setVisibility(View.GONE);
        binding.layoutStat2.setVisibility(View.GONE);
        binding.layoutStat3.setVisibility(View.GONE);
        binding.layoutStat4.setVisibility(View.GONE);
        binding.layoutStat5.setVisibility(View.GONE);
        binding.layoutStat6.setVisibility(View.GONE);
        // Index starts at 1 to match the slot numbers. The switch has no default, so items past
        // the sixth draw nothing.
        for (int index = 1; index <= statistics.size(); index++) {
            StatisticsBean s = list.get(index - 1);
            Log.e("chakanshuuju1", index + s.getName());
            switch (index) {
                case 1:
                    binding.layoutStat1.setVisibility(View.VISIBLE);
                    binding.tvStatName1.setText(s.getName());
                    binding.tvStatValue1.setText(s.getValue());
                    binding.tvStatUnit1.setText(s.getUnit());
                    break;
                case 2:
                    binding.layoutStat2.setVisibility(View.VISIBLE);
                    binding.tvStatName2.setText(s.getName());
                    binding.tvStatValue2.setText(s.getValue());
                    binding.tvStatUnit2.setText(s.getUnit());
                    break;
                case 3:
                    binding.layoutStat3.setVisibility(View.VISIBLE);
                    binding.tvStatName3.setText(s.getName());
                    binding.tvStatValue3.setText(s.getValue());
                    binding.tvStatUnit3.setText(s.getUnit());
                    break;
                case 4:
                    binding.layoutStat4.setVisibility(View.VISIBLE);
                    binding.tvStatName4.setText(s.getName());
                    binding.tvStatValue4.setText(s.getValue());
                    binding.tvStatUnit4.setText(s.getUnit());
                    break;
                case 5:
                    binding.layoutStat5.setVisibility(View.VISIBLE);
                    binding.tvStatName5.setText(s.getName());
                    binding.tvStatValue5.setText(s.getValue());
                    binding.tvStatUnit5.setText(s.getUnit());
                    break;
                case 6:
                    binding.layoutStat6.setVisibility(View.VISIBLE);
                    binding.tvStatName6.setText(s.getName());
                    binding.tvStatValue6.setText(s.getValue());
                    binding.tvStatUnit6.setText(s.getUnit());
                    break;
            }
        }

    }

    //是否具备统计状态
    public boolean hasStatistics() {
        // The result is false only when CommonUtils.isListEmpty reports the held list as empty,
        // and true otherwise.
        boolean ok = true;
        if (CommonUtils.isListEmpty(statistics)) {
            ok = false;
        } else if (CommonUtils.isListEmpty(statistics)) {
            if (statistics.size() == 0) {
                ok = false;
            }
        }
        return ok;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data and click handlers are set up on every resume rather than once, so a changed login
        // or desktop shows after returning to the fragment. bindClicks replaces the earlier
        // listeners on the same views.
        initData();
        bindClicks();
    }
}
