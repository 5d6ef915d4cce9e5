/*
 * Hosts the form for creating a duty record and acts as the view side of AddDutyContract, with
 * AddOnDutyPresenter as the other side. Taps on the form are forwarded to the presenter. getPost,
 * getUser and getSave are view-side requests, and each fetched list or dialog pick goes back
 * through a presenter setter. Posts and classes are picked one at a time, users several at once.
 * Form text is written only through the setTv methods, and lifecycle methods are bracketed by
 * ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.PostBean;
import tw.pelrolio.android.bean.OnDuty.UserBean;
import tw.pelrolio.android.databinding.CourseFormBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.contract.AddDutyContract;
import tw.pelrolio.android.ui.OnDuty.presenter.AddOnDutyPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

@Instrumented
public class AddOnDutyActivity extends BaseActivity
                               implements AddDutyContract.AddDutyView {
    /**
     * Set in onCreate before the presenter exists; every view method here reads it, so none may
     * run earlier.
     */
    private CourseFormBinding binding;
    /**
     * Typed as the contract's PickerCallback, so only that interface's calls (the choose, set and
     * save methods) are reachable from here.
     */
    private AddDutyContract.PickerCallback presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after presenter.init, so the measured
        // span covers layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(
                getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(
                true);

        // The binding is assigned before presenter.init runs, because any view method the
        // presenter calls during init reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_on_duty);
        presenter = new AddOnDutyPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(
                getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked and the text goes in titleBar.titleText instead; the
        // home-up arrow uses the drawable from LayoutToDrawable and is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("创建值班信息");
    }

    @Override
    public void initListener(){
        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click first reports the tapped view to CrashTrail, then hands the action to
                // the presenter; the activity keeps no selection state of its own.
                CrashTrail.getInstance().onClickEventEnter(view, AddOnDutyActivity.class);

                presenter.choosePost();
            }
        });

        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AddOnDutyActivity.class);

                presenter.chooseUsers();
            }
        });

        binding.tvClasses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AddOnDutyActivity.class);

                presenter.chooseClasses();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AddOnDutyActivity.class);

                presenter.save();
            }
        });
    }

    @Override
    public void setTvTitleText(String tvTitleText) {
        binding.tvTitle.setText(tvTitleText);
    }

    @Override
    public void setTvNameText(String tvNameText) {
        binding.tvName.setText(tvNameText);
    }

    @Override
    public void setTvPointText(String tvPointText) {
        binding.tvPoint.setText(tvPointText);
    }

    @Override
    public void setTvUserNameText(String tvUserNameText) {
        binding.tvUserName.setText(tvUserNameText);
    }

    @Override
    public void setTvDataText(String tvDataText) {
        binding.tvData.setText(tvDataText);
    }

    @Override
    public void setTvClassesText(String tvClassesText) {
        binding.tvClasses.setText(tvClassesText);
    }

    @Override
    public void setTvStartTimeText(String tvStartTimeText) {
        binding.tvStartTime.setText(tvStartTimeText);
    }

    @Override
    public void getPost() {
        // Fetches the duty templates. On success they go to presenter.setPosts; on a false result
        // flag the data text is shown as the message. onStart and onFinish show and hide progress
        // around the request.
        addRequest(InspectionPlanApi.getDutyTemplate(), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String)response);
            }

            protected void handleResponse(String response){
                BaseResponseBean baseResponseBean = new Gson().fromJson(response,
                        new TypeToken<BaseResponseBean>() {}.getType());
                if (baseResponseBean.isResult()) {
                    // The data is read back as text and parsed with a TypeToken for List<PostBean>
                    // so the elements are typed.
                    List<PostBean> postList = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<PostBean>>() {}.getType());
                    presenter.setPosts(postList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showPostDialog(List<PostBean> postList, ArrayList<PostBean> selectList) {
        // Single-select over the fetched posts, pre-checked from selectList; rows show RoleName
        // with DutyPoint as the hint. Those field names are plain strings, so the compiler does
        // not tie them to PostBean. The chosen list goes to presenter.setPostSelection.
        SelectDialog.builder(this)
                .setItems(postList)
                .setSelected(selectList)
                .setDisplayFields("RoleName")
                .setHintField("DutyPoint")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<PostBean>() {
                    @Override
                    public void onSelected(List<PostBean> selectedList) {
                        presenter.setPostSelection(selectedList);
                    }
                })
                .build().show();
    }

    @Override
    public void getUser(String id) {
        // Fetches the users for the given template id, with the same envelope handling as getPost;
        // the typed list goes to presenter.setUsers.
        addRequest(InspectionPlanApi.getTemplateDutyUsers(id), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String)response);
            }

            protected void handleResponse(String response){
                BaseResponseBean baseResponseBean = new Gson().fromJson(response,
                        new TypeToken<BaseResponseBean>() {}.getType());
                if (baseResponseBean.isResult()) {
                    List<UserBean> userList = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<UserBean>>() {}.getType());
                    presenter.setUsers(userList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showUserDialog(List<UserBean> userList, ArrayList<UserBean> selectedList) {
        // Multi-select, unlike the post and class dialogs, so setUserSelection can receive several
        // users, each labelled by UserName.
        SelectDialog.builder(this)
                .setItems(userList)
                .setSelected(selectedList)
                .setDisplayFields("UserName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<UserBean>() {
                    @Override
                    public void onSelected(List<UserBean> selectedList) {
                        presenter.setUserSelection(selectedList);
                    }
                })
                .build().show();
    }

    @Override
    public void showClassesDialog(List<ClassesBean> userList, ArrayList<ClassesBean> selectedList) {
        // Single-select over ClassesBean rows labelled by TypeName; the selected list goes
        // straight to presenter.setClasses.
        SelectDialog.builder(this)
                .setItems(userList)
                .setSelected(selectedList)
                .setDisplayFields("TypeName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<ClassesBean>() {
                    @Override
                    public void onSelected(List<ClassesBean> selectedList) {
                        presenter.setClasses(selectedList);
                    }
                })
                .build().show();
    }

    @Override
    public void getSave(String id, String userIds, String date) {
        // Sends the new record built from the template id, the user-ids string and the date, all
        // supplied by the caller.
        addRequest(InspectionPlanApi.addDutyRecord(id, userIds, date), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String)response);
            }

            protected void handleResponse(String response){
                BaseResponseBean baseResponseBean = new Gson().fromJson(response,
                        new TypeToken<BaseResponseBean>() {}.getType());
                // The data text is shown as the message whether or not the result flag is set.
                // Only a true flag closes the screen, 1000 ms later, so the message appears before
                // finish runs.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, AddOnDutyActivity.class);

        // Only the home-up arrow finishes the screen, but true is returned for every item, so no
        // item is passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // Overridden so the trace records that the activity has ended; both the delayed close in
        // getSave and the home-up arrow pass through here.
        super.finish();
        ActivityInfo.finishActivity(
                getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause. Resume is opened before super.onResume and
        // closed after it, and onStart follows the same open, super, close pattern.
        ActivityInfo.pauseActivity(
                getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(
                getClass().getName(),
                getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(
                getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(
                getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(
                getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop is reported after super.onStop, the reverse of the order used in onPause.
        ActivityInfo.stopActivity();
    }

}
