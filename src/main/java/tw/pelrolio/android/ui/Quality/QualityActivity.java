/*
 * Filter screen for quality-control tasks. onCreate binds the layout and hands the launch intent
 * to QualityPresenterImpl. The View2 methods here let the presenter set the title, listeners, type
 * buttons, dates and the chosen user and role. Clicks and radio changes are forwarded to the
 * presenter, and the user and role lists are fetched and parsed here and passed back. Choices are
 * made in single-select dialogs. The search button sends the typed task number and dates to the
 * presenter, and toQualityListActivity opens the list screen with every filter value as an extra.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.SearchFilterBinding;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskChangeContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.MyRadioGroup;

/**
 * <pre>
 * 质控任务筛选
 * </pre>
 */
@Instrumented
public class QualityActivity extends BaseActivity implements TaskChangeContract.View2 {

    private TaskChangeContract.Presenter presenter;
    private SearchFilterBinding binding;
    /**
     * Its value is the key toQualityListActivity uses for the task type extra, not the one it uses
     * for the title.
     */
    public static final String mTitle = "mTaskType";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    	ActivityInfo.startTraceActivity(QualityActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before handleIntent runs, since any View2 call made from there
        // reaches the views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality);
        presenter = new QualityPresenterImpl(this);
        // onCreate gives the presenter only the launch intent; any further setup of the screen
        // comes back through the View2 callbacks.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(QualityActivity.this.getClass().getName());
    }

    @Override
    public void initActionBar(String title) {
        // setSupportActionBar comes first so that the following getSupportActionBar calls
        // configure this bound toolbar.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText(title);
    }

    @Override
    public void initListener() {
        // Tapping the user or role field only notifies the presenter; these listeners do no
        // fetching themselves.
        binding.userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CrashTrail.getInstance().onClickEventEnter(v, QualityActivity.class);
                presenter.loadUsers();
            }
        });

        binding.rolesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CrashTrail.getInstance().onClickEventEnter(v, QualityActivity.class);
                presenter.loadRoles();
            }
        });

        binding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CrashTrail.getInstance().onClickEventEnter(v, QualityActivity.class);
                // The picker writes its result straight into the TextView using the "yyyy-MM-dd "
                // pattern. The on-screen text is therefore the only store of the start date, and
                // the search button reads it back.
                new DatePickDialogView(QualityActivity.this)
                        .dateTimePicKDialog(binding.startTimeText, true, false, "yyyy-MM-dd ").show();
            }
        });

        binding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CrashTrail.getInstance().onClickEventEnter(v, QualityActivity.class);
                new DatePickDialogView(QualityActivity.this)
                        .dateTimePicKDialog(binding.endTimeText, true, false, "yyyy-MM-dd ").show();
            }
        });

        binding.stateGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int i) {
                // The checked id is resolved to its RadioButton through findViewById, and the
                // label text is passed on instead of the id, so the presenter must match the
                // button wording.
                RadioButton button = (RadioButton) findViewById(i);
                presenter.onUserSelected(button.getText().toString());
            }
        });

        binding.typeGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int i) {
                RadioButton button = (RadioButton) findViewById(i);
                presenter.onDutySet(button.getText().toString());
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CrashTrail.getInstance().onClickEventEnter(v, QualityActivity.class);
                // Only the task number and the two date texts are sent here. User, role, state and
                // type have already reached the presenter through their own callbacks.
                presenter.submitChange(binding.taskNoEdit.getText().toString(),
                        binding.startTimeText.getText().toString(),
                        binding.endTimeText.getText().toString());
            }
        });
    }

    @Override
    public void setTvStartTimeText(String startDate) {
        binding.startTimeText.setText(startDate);
    }

    @Override
    public void setTvEndTimeText(String endDate) {
        binding.endTimeText.setText(endDate);
    }

    @Override
    public void getUserInfo() {
        // No progress indicator is shown for this request, because onStart and onFinish are empty.
        // A transport failure shows the observer's message.
        addRequest(InspectionPlanApi.getCommunityUsersSimpleInfo(), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String data) {
                // The reply is first parsed as a generic BaseResponseBean. On success, its data is
                // turned back into text with toString and parsed again as a list of
                // RegisterUserBean. On failure, that same data text is shown as the message.
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (response.isResult()) {
                    List<RegisterUserBean> beans = new Gson().fromJson(response.getData().toString(),
                            new TypeToken<List<RegisterUserBean>>() {
                            }.getType());
                    // Hands the parsed list back to the presenter instead of showing a dialog from
                    // here.
                    presenter.onUsersLoaded(beans);
                } else {
                    showMsg(response.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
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
    public void getCommunityRoles() {
        // Uses the same two-stage parse as getUserInfo, producing RoleBean items for
        // presenter.onRolesLoaded, and likewise shows no progress indicator.
        addRequest(InspectionPlanApi.getCommunityRoles(), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String data) {
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    List<RoleBean> roles = new Gson().fromJson(response.getData().toString(),
                            new TypeToken<List<RoleBean>>() {
                            }.getType());
                    presenter.onRolesLoaded(roles);
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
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
    public void showUserDialog(List<RegisterUserBean> users, ArrayList<RegisterUserBean> registerUser) {
        // A single-select dialog that lists users by their UserName field, with registerUser
        // preselected. The chosen list goes to presenter.onUsersAdded.
        SelectDialog.<RegisterUserBean>builder(this)
                .setItems(users)
                .setSelected(registerUser)
                .setDisplayFields("UserName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<RegisterUserBean>() {
                    @Override
                    public void onSelected(List<RegisterUserBean> selected) {
                        presenter.onUsersAdded(selected);
                    }
                })
                .build().show();
    }


    @Override
    public void showRolesDialog(List<RoleBean> roles, ArrayList<RoleBean> selectedRoles) {
        // The same dialog for roles, labelled by RoleName, with the choice passed to
        // presenter.onRolesAdded.
        SelectDialog.<RoleBean>builder(this)
                .setItems(roles)
                .setSelected(selectedRoles)
                .setDisplayFields("RoleName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<RoleBean>() {
                    @Override
                    public void onSelected(List<RoleBean> selected) {
                        presenter.onRolesAdded(selected);
                    }
                })
                .build().show();
    }

    @Override
    public void setTvUserText(String userText) {
        binding.userText.setText(userText);
    }

    @Override
    public void setTvRolesText(String rolesText) {
        binding.rolesText.setText(rolesText);
    }

    @Override
    public void toQualityListActivity(String title,
                                      String taskType,
                                      String taskState,
                                      String taskNO,
                                      String userCode,
                                      String roleCode,
                                      String startTime,
                                      String endTime) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an existing QualityListActivity already at the top of the task is
        // reused instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityListActivity.class);
        // Extra keys are string literals, so the list screen must read exactly these names. The
        // two dates use keys without the m prefix.
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskType", taskType);
        intent.putExtra("mTaskState", taskState);
        intent.putExtra("mTaskNO", taskNO);
        intent.putExtra("mUserCode", userCode);
        intent.putExtra("mRoleCode", roleCode);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivity(intent);
    }

    @Override
    public void setType1Text(String type1Text) {
        binding.type1Button.setText(type1Text);
    }

    @Override
    public void setType2Text(String type2Text) {
        binding.type2Button.setText(type2Text);
    }

    /**
     * The int is a View visibility constant such as VISIBLE or GONE, passed through unchanged.
     */
    @Override
    public void setLlType2Visible(int visible) {
        binding.typeLayout2.setVisibility(visible);
    }

    @Override
    public void setType3Text(String type3Text) {
        binding.type3Button.setText(type3Text);
    }

    @Override
    public void setType3Visible(int visible) {
        binding.type3Button.setVisibility(visible);
    }

    @Override
    public void setType4Visible(int visible) {
        binding.type4Button.setVisibility(visible);
    }

    @Override
    public void setLLTypeVisible(int visible) {
        // The type layout and typeView are always shown or hidden together.
        binding.typeLayout.setVisibility(visible);
        binding.typeView.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityActivity.class);
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the close to the trace agent after the framework finish call.
        ActivityInfo.finishActivity(QualityActivity.this.getClass().getName());
    }
    
    @Override
	public void onPause() {
		ActivityInfo.pauseActivity(QualityActivity.this.getClass().getName());
		super.onPause();
	}

	@Override
	public void onResume() {
		// Resume tracing brackets super.onResume, with resumeActivity before it and endResumeTrace
		// after it.
		ActivityInfo.resumeActivity(QualityActivity.this.getClass().getName(),
				QualityActivity.this.getClass().getName());
		super.onResume();
		ActivityInfo.endResumeTrace(QualityActivity.this.getClass().getName());
	}

	@Override
	public void onStart() {
		ActivityInfo.onStartTrace(QualityActivity.this.getClass().getSimpleName());
		super.onStart();
		ActivityInfo.endStartTrace(QualityActivity.this.getClass().getSimpleName());
	}
	
	@Override
	public void onStop() {
		// super.onStop runs before stopActivity, the reverse of onPause, where the trace call
		// comes first.
		super.onStop();
		ActivityInfo.stopActivity();
	}
}
