/*
 * Form for adding a status entry to one piece of equipment, whose id comes from the EQUIPMENT_ID
 * extra and is handed to EquipmentStatusPresenterImpl2 in onCreate. The presenter works through
 * the DeviceStatusView callbacks: initDatePicker and initDialog build the date picker and the
 * bottom status sheet, picks from them go back to presenter.setDate and presenter.selectStatus,
 * and display text returns through setDateTextView and setStatusTextView. The submit button hands
 * the typed description to presenter.addStatus, and addStatus here sends the request and closes
 * the screen once the server reports success.
 */
package tw.pelrolio.android.ui.Search;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityEquipmentAddStatusBinding;
import tw.pelrolio.android.databinding.DialogAddStatusBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.FilterView;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentStatusPresenterImpl2;
import tw.pelrolio.android.ui.Search.view.DeviceStatusView;

/**
 * 设备运行新增状态
 */
@Instrumented
public class EquipmentAddStatusActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, DeviceStatusView {

    private FilterView presenter;
    /**
     * Null until initDatePicker runs; onClick shows it without a check, so that callback must come
     * before the begin-time field is tapped.
     */
    private DatePickerDialog dateDialog;
    /**
     * Likewise null until initDialog builds it, and shown from onClick when the status field is
     * tapped.
     */
    private Dialog statusDialog;
    private ActivityEquipmentAddStatusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Set before the presenter exists, since its callbacks such as iniView and
        // setStatusTextView use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_add_status);
        presenter = new EquipmentStatusPresenterImpl2(this);
        // getStringExtra returns null when the extra is missing, and that null is what the
        // presenter then receives.
        presenter.init(getIntent().getStringExtra("EQUIPMENT_ID"));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("新增状态");
    }

    @Override
    public void iniView() {
        // All three views share this activity's onClick, which tells them apart by id.
        binding.tvEquipmentStatus.setOnClickListener(this);
        binding.tvBeginTime.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initDatePicker(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear follows DatePickerDialog's zero-based months, so 0 is January; onDateSet
        // receives months the same way.
        dateDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, this, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void initDialog() {
        // ActionSheetDialogStyle with bottom gravity gives a sheet anchored to the lower edge of
        // the screen.
        statusDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogAddStatusBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_add_status, null, false);
        View root = mBinding.getRoot();
        statusDialog.setContentView(root);
        Window dialogWindow = statusDialog.getWindow();
        // If the dialog has no window, none of the option listeners are attached, so taps inside
        // the sheet do nothing.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With bottom gravity, y lifts the sheet 20 pixels above the bottom edge.
            lp.y = 20;
            dialogWindow.setAttributes(lp);//将属性设置给窗体
            // The six options pass fixed indices 0 to 5 to selectStatus, which decides what each
            // index stands for; every option closes the sheet after the pick.
            mBinding.tvStatus0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    presenter.selectStatus(0);
                    statusDialog.dismiss();
                }
            });
            mBinding.tvStatus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    presenter.selectStatus(1);
                    statusDialog.dismiss();
                }
            });
            mBinding.tvStatus2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    presenter.selectStatus(2);
                    statusDialog.dismiss();
                }
            });
            mBinding.tvStatus3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    presenter.selectStatus(3);
                    statusDialog.dismiss();
                }
            });
            mBinding.tvStatus4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    presenter.selectStatus(4);
                    statusDialog.dismiss();
                }
            });
            mBinding.tvStatus5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    presenter.selectStatus(5);
                    statusDialog.dismiss();
                }
            });
            // Cancel closes the sheet without changing the current selection.
            mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, EquipmentAddStatusActivity.class);
                    statusDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setDateTextView(String str) {
        binding.tvBeginTime.setText(str);
    }

    @Override
    public void setStatusTextView(String str) {
        binding.tvEquipmentStatus.setText(str);
    }


    @Override
    public void addStatus(String Equipment_ID, String Status, String occuorTime, String describe) {
        // onStart and onFinish wrap the request with the progress indicator, so it is hidden again
        // after both success and failure.
        addRequest(PropertyRequests.addEquipmentStatus(Equipment_ID, Status, occuorTime, describe), new RequestObserver() {

            @Override
            protected void onSuccess(Object response) {
                // The cast is unchecked: at runtime only the BaseResponse type is verified, and
                // the data is taken to be a String message.
                handleResponse((BaseResponse<String>) response);
            }
            protected void handleResponse(BaseResponse<String> response) {
                // In both branches the server's data text is shown; only a true result closes the
                // form, so a rejected entry stays on screen to be retried.
                if (response.isResult()) {
                    showMsg(response.getData());
                    exit();
                } else {
                    showMsg(response.getData());
                }
            }
            @Override
            protected void onFailure(Throwable t, boolean isNetwork, String message) {
                showMsg(message);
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
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from the picker and is passed to the presenter unchanged.
        presenter.setDate(year, month, dayOfMonth);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        // One listener for the three form views; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.tv_begin_time:
                dateDialog.show();
                break;
            case R.id.tv_equipment_status:
                statusDialog.show();
                break;
            case R.id.btn_add:
                // Only the description is read here; date and status reached the presenter earlier
                // through setDate and selectStatus.
                presenter.addStatus(binding.etDescribe.getText().toString());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentAddStatusActivity.class);
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes the screen without sending anything.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lifecycle overrides report to ActivityInfo: pause before the superclass runs, start and
     * resume bracketed by begin and end calls, finish and stop after the superclass.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
