/*
 * Shows online-user statistics as four numbers on one screen. onCreate builds an
 * OnlineUserPresenter around this activity and calls its init. initActionBar and getUserOnline are
 * UserStatView callbacks that no code in this class calls. getUserOnline parses the reply with
 * Gson into a BaseResponseBean. If its result flag is set, the data is parsed again into a
 * UserSearchBean and passed to presenter.showUserDetail. Otherwise the data text is shown as a
 * message. The four setTv methods write the strings the presenter supplies into their text views.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityUserSearchBinding;
import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.UserSearchView;
import tw.pelrolio.android.ui.Search.presenter.impl.OnlineUserPresenter;
import tw.pelrolio.android.ui.Search.view.UserStatView;

@Instrumented
public class UserSearchActivity extends BaseActivity implements UserStatView {
    private ActivityUserSearchBinding binding;
    /**
     * Typed by the UserSearchView interface from the presenter2 package. It holds the
     * OnlineUserPresenter created in onCreate.
     */
    private UserSearchView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is set before the presenter is built and initialised, so callbacks reached from
        // init find it ready.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_user_search);

        presenter=new OnlineUserPresenter(this);
        presenter.init();

        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator( LayoutToDrawable());
        binding.titleBar.titleText.setText("在线用户查询");
    }

    @Override
    public void getUserOnline() {
        addRequest(PropertyRequests.userOnlineStatistics(), new RequestObserver() {
            @Override
            protected void onSuccess(Object t) {
                handleResponse((String)t);
            }

            protected void handleResponse(String json) {
                // First pass: only the result flag and the data field are used from this bean.
                BaseResponseBean bean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    // Second pass: the data field is turned back into text with toString and
                    // parsed as a UserSearchBean. The parse is correct only if that toString
                    // yields JSON Gson can read.
                    UserSearchBean userSearchBean = new Gson().fromJson(bean.getData().toString(), new TypeToken<UserSearchBean>() {
                    }.getType());
                    presenter.showUserDetail(userSearchBean);
                } else {
                    // Both branches call toString on getData, so they rely on the reply carrying a
                    // data field.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Only the progress view is cleared: this screen has no refresh layout to stop.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvSumText(String arg) {
        binding.sumText.setText(arg);
    }

    @Override
    public void setTvLoginSumText(String arg) {
        binding.loginSumText.setText(arg);
    }

    @Override
    public void setTvErpSumText(String arg) {
        binding.erpSumText.setText(arg);
    }

    @Override
    public void setTvAppSumText(String arg) {
        binding.appSumText.setText(arg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,UserSearchActivity.class);
        // Unlike the sibling screens, this returns true for every item and never calls the
        // superclass, so items other than home are consumed without any action.
        boolean returnValue = true;
        if(item.getItemId() == android.R.id.home){
            // Outside any inner class, this is the same call as finish(), which also records the
            // finish trace.
            UserSearchActivity.this.finish();
        }
        return returnValue;
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after the activity has been asked to finish.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // The start hooks use the simple class name, while pause and resume use the fully
        // qualified one.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop hook runs after super.onStop and takes no class name.
        ActivityInfo.stopActivity();
    }
}
