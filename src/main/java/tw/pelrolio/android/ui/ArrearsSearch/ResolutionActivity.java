/*
 * Form that splits one fee between an original customer and a new one, each side with its own
 * start, end and ought dates and an amount. The presenter owns the logic: onCreate hands it the
 * launch Intent, and it fills and locks the form through the setTv and setEd methods here, opens
 * the way dialog and starts customer picking. Customer choice goes to SelectCustActivity, and the
 * picked ArrearsCustBean comes back through onActivityResult to applyCust. On submit the presenter
 * gets the raw field texts, and toSubmit posts them, with the customer and fee values, to the
 * server.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Base.SelectBean;
import tw.pelrolio.android.databinding.ActivityResolutionBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsPaymentContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsSplitPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

/**费用拆分界面
 **/

@Instrumented
public class ResolutionActivity extends BaseActivity implements ArrearsPaymentContract.ArrearsPaymentView {
    private ActivityResolutionBinding binding;
    /**
     * Receives every user action except date picks, which go through showSelectDate straight to
     * their text views.
     */
    private ArrearsPaymentContract.ArrearsPaymentPresenter presenter;
    public static final String mCustId = "mCustId";//客户id
    public static final String mCustName = "mCustName";//客户名字
    public static final String mFeesBean = "mFeesBean";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resolution);
        // binding is set before the presenter sees the Intent, because every setter it can call
        // writes through binding.
        presenter = new ArrearsSplitPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutTitle.tvTitle.setText("费用拆分");
    }

    /**
     * minDate and maxDate are final so the anonymous listeners can capture them; all six date
     * fields share this one range.
     */
    @Override
    public void initListener(final String minDate, final String maxDate) {
        binding.tvWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                // Tapping the way field makes the presenter open showWayDialog with the split
                // ways.
                presenter.chooseWay();
            }
        });
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                // false targets the original user field and true the new user field; the choice
                // returns later through onActivityResult and applyCust.
                presenter.chooseCust(false);
            }
        });
        binding.tvNewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                presenter.chooseCust(true);
            }
        });
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                // The date goes through showSelectDate with the target view instead of the
                // presenter; submit later reads whatever text that view holds.
                showSelectDate(ResolutionActivity.this, binding.tvStartTime, minDate, maxDate, TimeSelector.DateType.YMD);
            }
        });
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                // Same range and YMD format as the start date; this code sets no order between
                // start and end.
                showSelectDate(ResolutionActivity.this, binding.tvEndTime, minDate, maxDate, TimeSelector.DateType.YMD);
            }
        });
        binding.tvOughtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                showSelectDate(ResolutionActivity.this, binding.tvOughtTime, minDate, maxDate, TimeSelector.DateType.YMD);
            }
        });
        binding.tvNewStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                // The new side's three dates use the same minDate and maxDate as the original
                // side.
                showSelectDate(ResolutionActivity.this, binding.tvNewStartTime, minDate, maxDate, TimeSelector.DateType.YMD);
            }
        });
        binding.tvNewEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                showSelectDate(ResolutionActivity.this, binding.tvNewEndTime, minDate, maxDate, TimeSelector.DateType.YMD);
            }
        });
        binding.tvNewOughtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                showSelectDate(ResolutionActivity.this, binding.tvNewOughtTime, minDate, maxDate, TimeSelector.DateType.YMD);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ResolutionActivity.class);
                // The eight values are passed as raw text in a fixed order: old start, end, ought
                // date and amount, then the same four for the new side. That order must match
                // submit. Fields left blank arrive as empty strings.
                presenter.submit(
                        binding.tvStartTime.getText().toString(),
                        binding.tvEndTime.getText().toString(),
                        binding.tvOughtTime.getText().toString(),
                        binding.edAmount.getText().toString(),
                        binding.tvNewStartTime.getText().toString(),
                        binding.tvNewEndTime.getText().toString(),
                        binding.tvNewOughtTime.getText().toString(),
                        binding.edNewAmount.getText().toString()
                );
            }
        });

    }

    @Override
    public void showWayDialog(List<SelectBean> selectBeanList) {
        // Opens a single-choice dialog over the given ways, labelling each SelectBean by its Name
        // field.
        SelectDialog.builder(this)
                .setItems(selectBeanList)
                .setDisplayFields("Name")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<SelectBean>() {
                    @Override
                    public void onSelected(List<SelectBean> selectedItems) {
                        // The selected items go back unchanged; the presenter decides what the
                        // choice sets on the form.
                        presenter.applyWay(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toSelectCustActivity() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP stops a second picker from stacking when one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ResolutionActivity.this, SelectCustActivity.class);
        // Request code 0x17 must match the case in onActivityResult, or the picked customer is
        // dropped.
        startActivityForResult(intent, 0x17);
    }

    @Override
    public void setTvFeeObjectText(String cust_name) {
        // The setters from here on are the presenter's only way to write the form; none of them
        // checks its input.
        binding.tvFeeObject.setText(cust_name);
    }

    @Override
    public void setTvFeeDateText(String date) {
        binding.tvFeeDate.setText(date);
    }

    @Override
    public void setTvFeeAmount(String money) {
        binding.tvFeeAmount.setText(money);
    }

    @Override
    public void setTvWay(String way) {
        binding.tvWay.setText(way);
    }

    @Override
    public void setTvStartTime(String date) {
        binding.tvStartTime.setText(date);
    }

    @Override
    public void setTvEndTime(String date) {
        binding.tvEndTime.setText(date);
    }

    @Override
    public void setTvOughtTime(String date) {
        binding.tvOughtTime.setText(date);
    }

    @Override
    public void setEdAmount(String money) {
        binding.edAmount.setText(money);
    }

    @Override
    public void setEdAmountEnable(boolean enable) {
        // The amount fields change only enabled, while the user fields below change both clickable
        // and enabled together.
        binding.edAmount.setEnabled(enable);
    }

    @Override
    public void setTvUser(String user) {
        binding.tvUser.setText(user);
    }

    @Override
    public void setTvUserEnable(boolean enable) {
        // Both flags move together, so the text view and its tap listener are locked or opened as
        // one.
        binding.tvUser.setClickable(enable);
        binding.tvUser.setEnabled(enable);
    }

    @Override
    public void setTvNewStartTime(String date) {
        binding.tvNewStartTime.setText(date);
    }

    @Override
    public void setTvNewEndTime(String date) {
        binding.tvNewEndTime.setText(date);
    }

    @Override
    public void setTvNewOughtTime(String date) {
        binding.tvNewOughtTime.setText(date);
    }

    @Override
    public void setEdNewAmount(String money) {
        binding.edNewAmount.setText(money);
    }

    @Override
    public void setEdNewAmountEnable(boolean enable) {
        binding.edNewAmount.setEnabled(enable);
    }

    @Override
    public void setTvNewUser(String user) {
        binding.tvNewUser.setText(user);
    }

    @Override
    public void setTvNewUserEnable(boolean enable) {
        binding.tvNewUser.setClickable(enable);
        binding.tvNewUser.setEnabled(enable);
    }

    /**
     * Posts the split as one request. The message from data is shown whatever the result. Only a
     * true result closes the screen, after 1000 ms, which leaves the message on screen for a
     * second. No setResult is called, so the caller gets RESULT_CANCELED even after a successful
     * split.
     */
    @Override
    public void toSubmit(String oldCustId, String oldCustName, String fee, String startTime, String endTime, String oughtTime, String amount, String newStartTime, String newEndTime, String newOughtTime, String newAmount) {

        RequestObserver<String> observer = new RequestObserver<String>() {

            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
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
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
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
        };

        // The argument order matches splitCostInsert one for one: customer id and name, fee, then
        // the old and new groups of dates and amount.
        addRequest(PropertyRequests.splitCostInsert(oldCustId, oldCustName, fee, startTime, endTime, oughtTime, amount, newStartTime, newEndTime, newOughtTime, newAmount), observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ResolutionActivity.class);
        // Only the up arrow closes the form; the true return consumes every other item too.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and missing data stop here, so applyCust only runs after the picker
        // returned RESULT_OK with an Intent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 0x17:
                // SelectCustActivity stores the bean under mSelectCustBean, read back here as a
                // Parcelable; it can still be null if the extra is missing.
                ArrearsCustBean bean = data.getParcelableExtra(SelectCustActivity.mSelectCustBean);
                presenter.applyCust(bean);
                break;
        }
    }

    @Override
    public void finish() {
        // Both the up arrow and the delayed close after a successful submit pass through here and
        // report to the APM agent.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // pauseActivity is reported before super.onPause, while onStop reports stopActivity only
        // after super.onStop.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume sits between the start and end of the APM resume span.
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
