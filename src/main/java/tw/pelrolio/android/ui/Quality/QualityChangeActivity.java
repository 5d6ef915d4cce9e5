/*
 * Screen for handing over a task to new roles and responsible users, built as the view half of a
 * view/presenter pair. onCreate binds the layout and creates a ChangeTaskRolePresenter with this
 * activity, then passes it the launching Intent. From then on, taps go to the presenter. The
 * presenter calls back into this class to fetch roles, fetch users for a role, open the selection
 * dialogs, fill the text fields or submit the handover. Each network reply is parsed here and
 * handed back through the presenter's onRolesLoaded, onUsersLoaded, onRolesAdded and onUsersAdded
 * callbacks. Every lifecycle override wraps its super call with ActivityInfo tracing calls.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.taltarix.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ChangeDutyBinding;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskRoleContract;
import tw.pelrolio.android.ui.Quality.presenter.ChangeTaskRolePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @Description 变更任务
 */
@Instrumented
public class QualityChangeActivity extends BaseActivity implements TaskRoleContract.View2 {

    /**
     * Set in onCreate. Every listener, dialog callback and setter below dereferences it, so none
     * of them can run before setContentView.
     */
    private ChangeDutyBinding binding;

    /**
     * Created with this activity as its view. All user actions and parsed network results are
     * routed through this one instance.
     */
    private TaskRoleContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls bracket the whole creation, including the presenter's
        // handling of the Intent.
        com.wiseapm.agent.android.harvest.ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter exists, so any view method the presenter
        // calls during handleIntent already finds the layout bound.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_change);
        presenter = new ChangeTaskRolePresenter(this);
        presenter.handleIntent(getIntent());
        com.wiseapm.agent.android.harvest.ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // Blanks the toolbar's own title so that only titleText, set below, shows a heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up-indicator drawable comes from BaseActivity's LayoutToDrawable. Pressing it
        // arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("变更任务");
    }

    @Override
    public void initListener() {
        // Tapping the new-role field calls presenter.chooseRoles(); the presenter decides whether to
        // load roles or show the dialog.
        binding.newDutyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view,QualityChangeActivity.class);
                presenter.chooseRoles();
            }
        });
        binding.newLiableUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view,QualityChangeActivity.class);
                presenter.chooseUsers();
            }
        });
        binding.changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view,QualityChangeActivity.class);
                presenter.submit();
            }
        });
        // Keeps the clear icon in step with the field. For example, setTvRolesText("") leaves the
        // text blank and hides cleanDutyImage, while any non-blank role text shows it.
        binding.newDutyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.cleanDutyImage.setVisibility(CommonUtils.isBlank(binding.newDutyText.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });
        // Same rule for the user field: cleanUserImage is visible only while newLiableUserText
        // holds non-blank text.
        binding.newLiableUserText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.cleanUserImage.setVisibility(CommonUtils.isBlank(binding.newLiableUserText.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });
        // The clear icons do not edit the fields themselves. They ask the presenter, which owns
        // the selection, to clear it.
        binding.cleanDutyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view,QualityChangeActivity.class);
                presenter.clearRoles();
            }
        });
        binding.cleanUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view,QualityChangeActivity.class);
                presenter.clearUsers();
            }
        });
    }

    @Override
    public void getNewDutyList() {
        // addRequest runs the role request. The observer shows the progress indicator in onStart
        // and hides it in onFinish, whether the request succeeds or fails.
        addRequest(
                InspectionPlanApi.getCommunityRoles(), new RequestObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        // The reply is expected to be raw JSON text; any other object type here
                        // throws ClassCastException.
                        String object = (String) response;
                        handleResponse(object);
                    }

                    protected void handleResponse(String response) {
                        String result = response;
                        // Parsing happens in two passes. First the envelope goes into
                        // BaseResponseBean, then its data is turned back into text with toString
                        // and parsed again as a list of RoleBean.
                        BaseResponseBean baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (baseResponse.isResult()) {
                            List<RoleBean> roles = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<List<RoleBean>>() {
                            }.getType());
                            presenter.onRolesLoaded(roles);
                        } else {
                            // When the envelope reports failure, its data field is shown as the
                            // message, so the reply's data carries the error text.
                            showMsg(baseResponse.getData().toString());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable tr, boolean fromCache, String msg) {
                        // Transport or server failure shows the observer's message; the presenter
                        // is not notified.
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
                }
        );
    }

    @Override
    public void showRolesDialog(final List<RoleBean> list, ArrayList<RoleBean> selectedItems) {
        // Opens a multi-select list labelled by each item's RoleName field, with selectedItems
        // pre-checked. The confirmed choice goes back to presenter.onRolesAdded rather than being
        // written to the field here.
        SelectDialog.builder(this)
                .setItems(list)
                .setSelected(selectedItems)
                .setDisplayFields("RoleName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<RoleBean>() {
                    @Override
                    public void onSelected(List<RoleBean> selectedItems) {
                        presenter.onRolesAdded(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showUserDialog(final List<RegisterUserBean> list, ArrayList<RegisterUserBean> selectedItems) {
        // Same pattern for users, labelled by UserName. The chosen list is passed to
        // presenter.onUsersAdded.
        SelectDialog.builder(this)
                .setItems(list)
                .setSelected(selectedItems)
                .setDisplayFields("UserName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<RegisterUserBean>() {
                    @Override
                    public void onSelected(List<RegisterUserBean> selectedItems) {
                        presenter.onUsersAdded(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toChangeTaskRole(String taskType, String taskId, String userCodes, String roleCodes) {
        // The four arguments are built by the presenter and sent to handoverTask unchanged.
        addRequest(
                InspectionPlanApi.handoverTask(taskType, taskId, userCodes, roleCodes), new RequestObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        String object = (String) response;
                        handleResponse(object);
                    }

                    protected void handleResponse(String response) {
                        String result = response;
                        BaseResponseBean baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        // The data text is shown for success and failure alike, so the user sees
                        // the server's message either way.
                        showMsg(baseResponse.getData().toString());
                        if (baseResponse.isResult()) {
                            // On success the screen closes after 1000 ms, leaving the message
                            // visible for one second first.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable tr, boolean fromCache, String msg) {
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
                }
        );
    }

    /**
     * Setting the text fires the TextWatcher above, so this call also updates the clear icon's
     * visibility.
     */
    @Override
    public void setTvRolesText(String text) {
        binding.newDutyText.setText(text);
    }

    @Override
    public void setTvUserText(String text) {
        binding.newLiableUserText.setText(text);
    }

    /**
     * Loads users for the given role name with the same envelope-then-data parsing as the role
     * request. The parsed list goes to presenter.onUsersLoaded.
     */
    @Override
    public void getUserInfo(String roleName) {
        addRequest(
                InspectionPlanApi.getCommunityUsersWithRoles(roleName), new RequestObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        String object = (String) response;
                        handleResponse(object);
                    }

                    protected void handleResponse(String response) {
                        String result = response;
                        BaseResponseBean baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (baseResponse.isResult()) {
                            List<RegisterUserBean> users = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<List<RegisterUserBean>>() {
                            }.getType());
                            presenter.onUsersLoaded(users);
                        } else {
                            showMsg(baseResponse.getData().toString());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable tr, boolean fromCache, String msg) {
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
                }
        );
    }

    /**
     * Goes through the overridden finish below, so a closing from the presenter or the delayed
     * runnable is also reported to ActivityInfo.
     */
    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setOldDutyText(String text) {
        binding.oldDutyText.setText(text);
    }

    @Override
    public void setOldLiableUserText(String text) {
        binding.oldLiableUserText.setText(text);
    }

    /**
     * Returns true for every item, so each menu event counts as consumed; only the home arrow does
     * anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,QualityChangeActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void finish() {
			// super.finish runs first, and only then is the finish reported to ActivityInfo.
			super.finish();
			ActivityInfo.finishActivity(this.getClass().getName());
		}

    @Override
    public void onPause() {
        // The pause is reported before the superclass handles it.
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace brackets super.onResume, with the start call before it and
        // endResumeTrace after it.
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        com.wiseapm.agent.android.harvest.ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // The start trace keys on the simple class name, while the other tracing calls use the
        // fully qualified name.
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        com.wiseapm.agent.android.harvest.ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // Stop is reported only after the superclass has stopped the activity.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
