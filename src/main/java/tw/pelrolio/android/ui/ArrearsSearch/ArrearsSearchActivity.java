/*
 * Drives the arrears search form. onCreate inflates the layout through data binding, creates an
 * ArrearsSearchPresenter bound to this view and asks it to load statistics; the statistics request
 * and its parsing live in getArrearsStatistics. Taps on the customer, room and parking fields go
 * to the presenter, and the contract's view methods toSelectCustActivity, toSelectRoom and
 * toCarPortActivity open picker screens under request codes 23, 8 and 22. onActivityResult routes
 * each picker's result back to the matching presenter method. The search button sends the date
 * range and two check-box flags to the presenter, and toArrearsSearchFruitActivity opens the
 * results screen with an ArrearsSearchBean.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ActivityArrearsSearchBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsStatisticsContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsSearchPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

@Instrumented
public class ArrearsSearchActivity extends BaseActivity implements ArrearsStatisticsContract.ArrearsStatisticsView {

    /**
     * Assigned once in onCreate; every view access in this class goes through it, so nothing here
     * may read it before setContentView has returned.
     */
    private ActivityArrearsSearchBinding binding;
    /**
     * Created in onCreate with this activity as its view; each listener below forwards user
     * actions to it rather than acting on them directly.
     */
    private ArrearsStatisticsContract.ArrearsStatisticsPresenter presenter;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Opening the APM trace before super.onCreate lets the measurement cover base-class setup,
        // inflation and the first presenter call, which end at the matching endTraceActivity.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must run before the presenter is created and loadStatistics is issued, so any view
        // setter reached from those calls finds the binding already set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_search);
        presenter = new ArrearsSearchPresenter(this);
        presenter.loadStatistics();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The action bar's own title is blanked so that only the text set into tvTitle of the
        // included toolbar layout shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow drawable comes from BaseActivity; tapping it arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("欠费查询");

        // Default range: the start date is fixed at 1900/01/01, written in the same yyyy/MM/dd
        // pattern the date pickers use, and the end date comes from
        // DateUtils.getNextMonthFirstDay().
        binding.tvStartDate.setText("1900/01/01");
        binding.tvEndDate.setText(DateUtils.getNextMonthFirstDay());
    }

    @Override
    public void initListener() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler first records the tapped view with the APM crash trail before
                // doing its work.
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                // Dates are sent exactly as shown in the text views. The two check boxes are sent
                // as 1 or 0 from their checked state.
                presenter.search(binding.tvStartDate.getText().toString(),
                    binding.tvEndDate.getText().toString(),
                    binding.cbHasPayCharge.isChecked() ? 1 : 0,
                    binding.cbHasComplaint.isChecked() ? 1 : 0);
            }
        });
        binding.tvCustName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                presenter.onCustClick();
            }
        });
        binding.tvSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                presenter.onRoomClick();
            }
        });
        binding.tvPark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                presenter.onParkClick();
            }
        });
        binding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                // The picker writes the chosen date straight into tvStartDate as yyyy/MM/dd; the
                // search button later reads that text unchanged.
                new DatePickDialogView(ArrearsSearchActivity.this)
                    .dateTimePicKDialog(binding.tvStartDate, true, false, "yyyy/MM/dd")
                    .show();
            }
        });
        binding.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                new DatePickDialogView(ArrearsSearchActivity.this)
                    .dateTimePicKDialog(binding.tvEndDate, true, false, "yyyy/MM/dd")
                    .show();
            }
        });
        // Runs on every change, programmatic setText included, so setTextCustName with an empty
        // builder also hides the clear icon; blank text gives GONE, anything else VISIBLE.
        binding.tvCustName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivCustClear.setVisibility(CommonUtils.isBlank(binding.tvCustName.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivCustClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                // Clearing empties the field and then passes null to showCustInfo, the same entry
                // point onActivityResult uses for a picked customer.
                setTextCustName(new StringBuilder());
                presenter.showCustInfo(null);
            }
        });
        // Same visibility rule as the customer field: the room clear icon shows only while
        // tvSelectRoom holds non-blank text.
        binding.tvSelectRoom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivRoomClear.setVisibility(CommonUtils.isBlank(binding.tvSelectRoom.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivRoomClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ArrearsSearchActivity.class);
                // Passes null to onRoomSelected, the same method request code 8 feeds with a
                // picked room.
                setTvSelectRoomText("");
                presenter.onRoomSelected(null);
            }
        });
    }

    @Override
    public void toArrearsSearchFruitActivity(ArrearsSearchBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsSearchFruitActivity.class);
        intent.putExtra(ArrearsSearchFruitActivity.ArrearsSearch, bean);
        startActivity(intent);
    }

    @Override
    public void toSelectCustActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectCustActivity.class);
        // Request code 23 is matched in onActivityResult, which reads a Parcelable ArrearsCustBean
        // under mSelectCustBean.
        startActivityForResult(intent, 23);
    }

    @Override
    public void setTextCustName(StringBuilder sb) {
        binding.tvCustName.setText(sb.toString());
    }

    /**
     * Not part of the view contract; runs the carpark request while holding the progress indicator
     * visible from onStart until onFinish.
     */
    public void getParkingPlate() {
        addRequest(InspectionPlanApi.searchCarpark(), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                handleResult(s);
            }

            protected void handleResult(String s) {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, @Nullable String msg) {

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
    public void toCarPortActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CarPortActivity.class);
        // Request code 22 is matched in onActivityResult, which reads a Serializable
        // CarPortBean.ParkBean under mParkBean.
        startActivityForResult(intent, 22);
    }

    @Override
    public void setTvParkText(String text) {
        binding.tvPark.setText(text);
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        // Request code 8 is matched in onActivityResult, which reads a Parcelable RoomSignBean
        // under JhRoomSignBean.
        startActivityForResult(intent, 8);
    }

    @Override
    public void setTvSelectRoomText(String text) {
        binding.tvSelectRoom.setText(text);
    }

    @Override
    public void setCdViewVisible(int visibility) {
        binding.cdView.setVisibility(visibility);
    }

    @Override
    public void getArrearsStatistics() {
        addRequest(InspectionPlanApi.getArrearageStatistics(), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                handleResult(s);
            }

            protected void handleResult(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    ArrearsSearchFruitBean arrearsSearchFruitBean = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<ArrearsSearchFruitBean>() {
                    }.getType());
                    presenter.showStatistics(arrearsSearchFruitBean);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, @Nullable String msg) {
                // Transport failures show the observer's message; the progress indicator is still
                // hidden by onFinish.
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
    public void setTvNumberNumText(SpannableStringBuilder spannableStringBuilder) {
        binding.tvNumberNum.setText(spannableStringBuilder);
    }

    @Override
    public void setTvSumNumText(SpannableStringBuilder spannableStringBuilder) {
        binding.tvSumNum.setText(spannableStringBuilder);
    }

    @Override
    public void setTvPenaltyNumText(SpannableStringBuilder spannableStringBuilder) {
        binding.tvPenaltyNum.setText(spannableStringBuilder);
    }

    @Override
    public void setTvTotalNumText(SpannableStringBuilder spannableStringBuilder) {
        binding.tvTotalNum.setText(spannableStringBuilder);
    }

    @Override
    public void showRoomListDialog(List<RoomSignBean> beanList) {
        SelectDialog.builder(this)
            .setItems(beanList)
            .setDisplayFields("RoomName")
            .setMultiSelect(false)
            .setListener(new SelectDialog.OnSelectListener<RoomSignBean>() {
                @Override
                public void onSelected(List<RoomSignBean> beans) {
                    presenter.onRoomsLoaded(beans);
                }
            }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when the result is OK and data came back
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Each case matches a request code passed to startActivityForResult above: 8 for a room,
        // 22 for a parking space, 23 for a customer. Unknown codes are ignored.
        switch (requestCode) {
            case 8:
                RoomSignBean jhRoomSignBean = data.getParcelableExtra("JhRoomSignBean");
                presenter.onRoomSelected(jhRoomSignBean);
                break;
            case 22:
                // The cast throws ClassCastException if the picker returns any other Serializable
                // under mParkBean.
                CarPortBean.ParkBean parkBean = (CarPortBean.ParkBean) data.getSerializableExtra("mParkBean");
                presenter.onParkSelected(parkBean);
                break;
            case 23:
                ArrearsCustBean mSelectCustBean = (ArrearsCustBean) data.getParcelableExtra("mSelectCustBean");
                presenter.showCustInfo(mSelectCustBean);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ArrearsSearchActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so each menu event is treated as consumed whether or not it
        // was the up button.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The APM agent is told about the finish only after super.finish has run.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Trace calls come before super on pause, resume and start, and after super on stop, so
        // each trace brackets the framework's own handling.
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
