/*
 * Runs the screen for creating a temporary inspection task as a passive view driven by
 * TemporaryTaskPresenter. Clicks, text changes and radio changes are forwarded to the presenter,
 * which calls back through the TaskLevelView methods here to fill in text, open pick dialogs, show
 * the rate editor, or send the task-level and save requests. The responsible users are picked in
 * LiableUserQueryActivity, started for a result under request code LiableUserQuery and returned in
 * an extra keyed by LiableUserBean, and the list is handed to presenter.onLiableUsersSelected. The
 * presenter's initData runs on every resume, and each lifecycle step is also reported to the
 * ActivityInfo tracing agent.
 */
package tw.pelrolio.android.ui.inspectionPlan.temporary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;
import tw.pelrolio.android.databinding.ActivityAddInspectionBinding;
import tw.pelrolio.android.databinding.DialogSelectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.TemporaryTaskPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.TemporaryTaskPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskLevelView;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class AddInspectionActivity extends BaseActivity implements TaskLevelView {

    private ActivityAddInspectionBinding binding;
    private TemporaryTaskPresenter presenter;
    /**
     * Extra key shared with LiableUserQueryActivity.returnSelectedUsers; it has the same simple
     * name as the imported bean class, so in onActivityResult the generic type argument means the
     * class while the getSerializable argument means this field.
     */
    public static String LiableUserBean = "LiableUserBean";
    /**
     * Request code for the user picker, matched in onActivityResult; request codes are scoped to
     * the activity that starts the request, so the picker's own scan request, also using 1, does
     * not clash with it.
     */
    public final int LiableUserQuery = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and initialised, because the
        // view callbacks the presenter can reach, such as initActionBar and initListener,
        // dereference it.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_add_inspection);
        // The presenter receives this activity as its view, so it is created once per onCreate and
        // every listener below goes through this instance.
        presenter = new TemporaryTaskPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("创建临时任务");
    }

    @Override
    public void initListener() {
        // Tapping the level field only asks the presenter; getTaskLevel and setTaskLevelList below
        // are the view hooks it can use to fetch the levels and show the single-choice picker.
        binding.tvTaskLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.loadTaskLevels();
            }
        });

        binding.tvCheckRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.selectCheckRoles();
            }
        });

        // Keeps the trailing icons in step with the field: blank text shows the "more" arrow and
        // hides the clear button, any other text does the reverse, so it follows text set by the
        // presenter too, including after clearCheckRoles.
        binding.tvCheckRole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())) {
                    binding.ivCheckRoleClear.setVisibility(View.GONE);
                    binding.ivCheckRoleMore.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCheckRoleClear.setVisibility(View.VISIBLE);
                    binding.ivCheckRoleMore.setVisibility(View.GONE);
                }
            }
        });

        binding.tvLiableUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.openLiableUserQuery();
            }
        });

        // Same icon rule as the check-role field, applied to the responsible-user field and its
        // clear and more icons.
        binding.tvLiableUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())) {
                    binding.ivLiableUserClear.setVisibility(View.GONE);
                    binding.ivLiableUserMore.setVisibility(View.VISIBLE);
                } else {
                    binding.ivLiableUserClear.setVisibility(View.VISIBLE);
                    binding.ivLiableUserMore.setVisibility(View.GONE);
                }
            }
        });

        binding.tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.showRateEditor();
            }
        });

        // Each of the four radio groups becomes a "1" or "0" string for the presenter; any checked
        // id other than the group's "true" button, including -1 when a group is cleared, sends
        // "0".
        binding.rgScan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_scan_true) {
                    presenter.setTypeId("1");
                } else {
                    presenter.setTypeId("0");
                }
            }
        });

        binding.rgPicture.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_picture_true) {
                    presenter.setModeId("1");
                } else {
                    presenter.setModeId("0");
                }
            }
        });

        binding.rgMatter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_matter_true) {
                    presenter.setPeriodId("1");
                } else {
                    presenter.setPeriodId("0");
                }
            }
        });
        binding.rgIncident.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_incident_true) {
                    presenter.setScoreId("1");
                } else {
                    presenter.setScoreId("0");
                }
            }
        });

        // Only the trimmed project name is read from the screen here; the presenter holds the
        // remaining fields and is the one to call saveTask.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.save(binding.tvProjectName.getText().toString().trim());
            }
        });

        // The clear button is visible only while the field is non-blank (see the watcher above),
        // so clearing resets the presenter's selection and the watcher then swaps the icon back.
        binding.ivCheckRoleClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.clearCheckRoles();
            }
        });

        binding.ivLiableUserClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                presenter.clearLiableUsers();
            }
        });
    }

    @Override
    public void setTextProjectName(String text) {
        binding.tvProjectName.setText(text);
    }

    @Override
    public void setTextLiableUserName(String text) {
        binding.tvLiableUser.setText(text);
    }

    @Override
    public void setTvTaskLevelText(String text) {
        binding.tvTaskLevel.setText(text);
    }

    @Override
    public void setTvCheckRoleText(String text) {
        binding.tvCheckRole.setText(text);
    }

    @Override
    public void setTvRateText(String text) {
        binding.tvRate.setText(text);
    }

    @Override
    public void getTaskLevel(String buildingId) {
        // Fetches the task levels for a building through BaseActivity.addRequest and passes the
        // response data to presenter.setTaskLevels; a failed request has an empty handler, so
        // nothing is shown to the user.
        addRequest(PropertyRequests.getTaskLevelInfo(buildingId), new RequestObserver<BaseResponse<List<TaskLevelInfoBean>>>() {

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<TaskLevelInfoBean>> response) {
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<List<TaskLevelInfoBean>> response) {
                presenter.setTaskLevels(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String errorMsg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void toLiableUserQUeryActivity() {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top of the task is reused instead
        // of a second one being stacked; the chosen users return through onActivityResult under
        // LiableUserQuery.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LiableUserQueryActivity.class);
        startActivityForResult(intent, LiableUserQuery);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRateEditDialog() {
        // Builds a one-field dialog for the point coverage rate; the numeric input type asks the
        // keyboard for digits, but the confirm handler below still validates the text itself.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final DialogSelectBinding dialogBinding = (DialogSelectBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_select, null, false);
        dialogBinding.tvTitle.setText("请输入点位覆盖率(0-100)");
        dialogBinding.etContent.setHint("请输入点位覆盖率(0-100)");
        dialogBinding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        alertDialog.setView(dialogBinding.getRoot());
        final AlertDialog dialog = alertDialog.create();
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                dialog.dismiss();
            }
        });
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AddInspectionActivity.class);
                String rate = dialogBinding.etContent.getText().toString().trim();
                // Blank input gets its own prompt. Otherwise the text is parsed: "85" is accepted,
                // "150" fails the 0-100 check, and "99999999999" overflows int, is mapped to -1
                // and is rejected the same way. The dialog stays open after any rejection because
                // only the success branch dismisses it.
                if (!CommonUtils.isBlank(rate)) {
                    int value;
                    try {
                        value = Integer.parseInt(rate);
                    } catch (NumberFormatException e) {
                        value = -1;
                    }
                    if (value > 100 || value < 0) {
                        showMsg("请输入0-100数字");
                    } else {
                        // The raw trimmed text goes to the presenter, not the parsed int, so "007"
                        // passes the check as 7 but is stored as "007".
                        presenter.setRate(rate);
                        dialog.dismiss();
                    }
                } else {
                    showMsg("请输入点位覆盖率(0-100)");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void setTaskLevelList(List<TaskLevelInfoBean> list, List<TaskLevelInfoBean> selectList) {
        // Single-choice picker that labels each level by its LevelName field and preselects
        // selectList; the chosen result goes back to presenter.onTaskLevelsSelected.
        SelectDialog
                .builder(this)
                .setItems(list)
                .setSelected(selectList)
                .setDisplayFields("LevelName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<TaskLevelInfoBean>() {
                    @Override
                    public void onSelected(List<TaskLevelInfoBean> result) {
                        presenter.onTaskLevelsSelected(result);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setCheckRolesList(List<TaskLevelInfoBean.CheckRolesBean> list, List<TaskLevelInfoBean.CheckRolesBean> selectList) {
        // Multi-choice picker for check roles labelled by RoleName; the full chosen list goes to
        // presenter.onCheckRolesSelected, which replaces the earlier selection with it.
        SelectDialog
                .builder(this)
                .setItems(list)
                .setSelected(selectList)
                .setDisplayFields("RoleName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<TaskLevelInfoBean.CheckRolesBean>() {
                    @Override
                    public void onSelected(List<TaskLevelInfoBean.CheckRolesBean> result) {
                        presenter.onCheckRolesSelected(result);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void saveTask(String buildingTaskId, String buildingId, String taskName, String typeId, String modeId, String periodId, String scoreId, String rate, String elementRequirements, String spareTaskId) {
        // Sends the new task with every value as a string. The response arrives as raw text and is
        // parsed here into BaseResponseBean rather than through a typed observer, and request
        // failures have an empty handler.
        addRequest(PropertyRequests.addTask(buildingTaskId, buildingId, taskName, typeId, modeId, periodId, scoreId, rate, elementRequirements, spareTaskId), new RequestObserver<String>() {

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                handleResponse(response);
            }

            protected void handleResponse(String response) {
                Gson gson = new Gson();
                final BaseResponseBean bean = (BaseResponseBean) gson.fromJson(response, new com.google.gson.reflect.TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data field is shown as a message whether or not the save succeeded;
                // only when the result flag is true does the screen close, after a 1000 ms delay
                // that lets the message be seen first.
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String errorMsg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with an intent and a non-empty list reaches the presenter;
        // cancelling the picker or confirming with nothing selected leaves the current responsible
        // users unchanged.
        switch (requestCode) {
            case LiableUserQuery:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The unchecked cast relies on LiableUserQueryActivity putting a List of
                        // LiableUserBean under this key as a Serializable.
                        List<LiableUserBean> beanList = (List<LiableUserBean>) data.getExtras().getSerializable(LiableUserBean);
                        if (!CommonUtils.isListEmpty(beanList)) {
                            presenter.onLiableUsersSelected(beanList);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so menu handling stops here; only the toolbar home arrow
        // acts, closing the screen.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, AddInspectionActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * onActivityResult is delivered before onResume, so a user list just returned from the picker
     * is already passed to the presenter when initData runs.
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        presenter.initData();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    /**
     * The finish report to the tracing agent comes after super.finish, so it is also sent for the
     * delayed finish after a successful save.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    /**
     * The start trace is keyed by the simple class name, while the other trace calls here use the
     * fully qualified name.
     */
    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
