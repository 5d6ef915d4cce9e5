/*
 * Screen for entering a receivable service fee: view events go to a presenter, and the presenter
 * calls back into this class to fill fields, open pick lists and run network requests. Each
 * request method pairs an InspectionPlanApi call with a RequestObserver that shows progress in
 * onStart, hides it in onFinish and shows failure messages. On success it parses the reply string
 * with Gson as a BaseResponseBean and, on a true result, parses the data field's string form into
 * a typed value for the presenter. Customer choice goes through SelectCustActivity and returns
 * under request code 23.
 */
package tw.pelrolio.android.ui.CoustInput;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.ListSelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.CoustInput.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.CoustInput.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.databinding.ActivityCoustInputBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.SelectCustActivity;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.CoustInput.contract.CoustInputContract;
import tw.pelrolio.android.ui.CoustInput.presenter.CoustInputPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

@Instrumented
public class CoustInputActivity extends BaseActivity implements CoustInputContract.CoustInputView {
    /**
     * Assigned in onCreate before the presenter is created; every view method reads widgets
     * through it.
     */
    private ActivityCoustInputBinding binding;
    /**
     * Created and started in onCreate; every listener and request callback forwards to it, so
     * those calls rely on onCreate having run.
     */
    private CoustInputContract.CoustInputPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is built and started, so any view method the
        // presenter calls from start finds the widgets ready.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coust_input);

        // The presenter gets this activity as its view, so its callbacks land on the methods
        // below.
        presenter = new CoustInputPresenterImpl(this);
        presenter.start();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator((LayoutToDrawable()));
        // The bar's own title is blanked, and the screen name goes into the toolbar's TextView
        // instead.
        binding.includeToolbar.tvTitle.setText("应收输入");
    }

    @Override
    public void initListener() {
        // Each click handler first reports the click to CrashTrail and then forwards it. The
        // customer and house fields share onSelectClick and differ only in the label string they
        // pass.
        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.presenter.onSelectClick("选择客户");
            }
        });

        binding.tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.presenter.onSelectClick("选择房屋");
            }
        });

        // The button and its surrounding layout both clear the customer, so a tap on either has
        // the same effect.
        binding.btnClearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.presenter.clearCustomer();
            }
        });

        binding.layoutClearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.presenter.clearCustomer();
            }
        });

        // Asks the presenter to load fee projects. This class opens a project list only when the
        // presenter calls showFeeProjectDialog.
        binding.tvServiceFeeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.presenter.loadFeeProjects();
            }
        });

        binding.tvServiceFeeStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.presenter.showStandardDialog();
            }
        });

        binding.tvFeeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                // All four date fields open the same picker with the same fixed string and YMD
                // type, each passing itself as the target field. Text set on the start and end
                // fields reaches the presenter through the watchers below.
                CoustInputActivity.this.showSelectDate(CoustInputActivity.this, CoustInputActivity.this.binding.tvFeeDate, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        });

        binding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.showSelectDate(CoustInputActivity.this, CoustInputActivity.this.binding.tvStartDate, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        });

        binding.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.showSelectDate(CoustInputActivity.this, CoustInputActivity.this.binding.tvEndDate, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        });

        binding.tvDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                CoustInputActivity.this.showSelectDate(CoustInputActivity.this, CoustInputActivity.this.binding.tvDueDate, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        });

        // Only afterTextChanged acts, and it passes the whole text, which may be empty. The reset
        // to 1 in setEtNumEnable also arrives here.
        binding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CoustInputActivity.this.presenter.onQuantityChange(s.toString());
            }
        });

        // Fires on any text change, initFeeDate included, so the presenter sees a start date even
        // without a user pick.
        binding.tvStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CoustInputActivity.this.presenter.onStartDateChange(s.toString());
            }
        });

        binding.tvEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CoustInputActivity.this.presenter.onEndDateChange(s.toString());
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CoustInputActivity.class);
                // Reads the four fields at click time and passes them as raw strings. No checks
                // happen here, so an empty field reaches the presenter as an empty string.
                CoustInputActivity.this.presenter.submitServiceFee(
                        CoustInputActivity.this.binding.tvFeeDate.getText().toString(),
                        CoustInputActivity.this.binding.tvDueDate.getText().toString(),
                        CoustInputActivity.this.binding.etRemark.getText().toString(),
                        CoustInputActivity.this.binding.etDueAmount.getText().toString());
            }
        });
    }

    /**
     * Fills all four date fields with one value. Setting the start date and then the end date
     * fires their watchers in that order, so the presenter gets onStartDateChange before
     * onEndDateChange.
     */
    @Override
    public void initFeeDate(String date) {
        binding.tvFeeDate.setText(date);
        binding.tvStartDate.setText(date);
        binding.tvEndDate.setText(date);
        binding.tvDueDate.setText(date);
    }

    public void toSelectResourceActivity(String code) {

    }

    @Override
    public void getPOSAuthCode() {
        // On a true result, the string form of the data field is passed on as the auth code. On a
        // false result nothing happens and no message is shown. The progress indicator is shown in
        // onStart and hidden in onFinish. The other requests below follow the same pattern, except
        // that addServiceFee shows the server's reason for a false result.
        addRequest(InspectionPlanApi.posLogin(),
                new RequestObserver() {
                    // The observer is raw, so data arrives as Object and is cast to String; a
                    // value of any other type throws ClassCastException.
                    @Override
                    protected void onSuccess(Object data) {
                        parseAuthCode((String) data);
                    }

                    protected void parseAuthCode(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            CoustInputActivity.this.presenter.onAuthCodeLoaded(
                                    baseResponseBean.getData().toString()
                            );
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorToast, String msgString) {
                        // Shows the given message whatever the errorToast flag says.
                        CoustInputActivity.this.showMsg(msgString);
                    }

                    @Override
                    protected void onStart() {
                        CoustInputActivity.this.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        CoustInputActivity.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void toSelectCustActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a copy of the target that is already on top from being stacked again.
        // The pick comes back through onActivityResult under code 23.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectCustActivity.class);
        startActivityForResult(intent, 23);
    }

    @Override
    public void setTvUserNameText(String name) {
        binding.tvUserName.setText(name);
    }

    @Override
    public void getCustomerHouses(String custCode) {
        // Houses for the given customer code; on a true result they are handed to setHouses as a
        // list.
        addRequest(InspectionPlanApi.searchRoomSign(custCode),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseHouses((String) data);
                    }

                    protected void parseHouses(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            // The data field is turned back into text and parsed a second time,
                            // now as a list of houses.
                            List<SelectHouseBean> houses = gson.fromJson(
                                    baseResponseBean.getData().toString(),
                                    new TypeToken<List<SelectHouseBean>>() {
                                    }.getType());
                            CoustInputActivity.this.presenter.setHouses(houses);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorToast, String msgString) {
                        CoustInputActivity.this.showMsg(msgString);
                    }

                    @Override
                    protected void onStart() {
                        CoustInputActivity.this.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        CoustInputActivity.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void showHouseDialog(List<SelectHouseBean> houses) {
        // Single choice shown by the RoomSign field. The whole result list, which may be empty,
        // goes to selectFirstHouse, while the other two dialogs check for an empty list first.
        ListSelectDialog.builder(this)
                .setData(houses)
                .setShowField("RoomSign")
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<SelectHouseBean>() {
                    @Override
                    public void onSelected(List<SelectHouseBean> result) {
                        CoustInputActivity.this.presenter.selectFirstHouse(result);
                    }
                })
                .build().show();
    }

    @Override
    public void setTvHouseText(String houseName) {
        binding.tvHouse.setText(houseName);
    }

    @Override
    public void getFeeProject(long residentId, long houseId, String authCode, int submitFlag) {
        // IDs, auth code and submitFlag are passed through exactly as the presenter supplies them.
        addRequest(InspectionPlanApi.getPosCostList(residentId, houseId, authCode, submitFlag),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseFeeProjects((String) data);
                    }

                    protected void parseFeeProjects(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            List<ReportServiceFeeProjectBean> feeProjects =
                                    gson.fromJson(baseResponseBean.getData().toString(),
                                            new TypeToken<List<ReportServiceFeeProjectBean>>() {
                                            }.getType());
                            CoustInputActivity.this.presenter.onFeeProjectsLoaded(feeProjects);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorToast, String msgString) {
                        CoustInputActivity.this.showMsg(msgString);
                    }

                    @Override
                    protected void onStart() {
                        CoustInputActivity.this.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        CoustInputActivity.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void setTvServiceFeeProjectText(String projectName) {
        binding.tvServiceFeeProject.setText(projectName);
    }

    @Override
    public void showFeeProjectDialog(List<ReportServiceFeeProjectBean> feeProjects) {
        ListSelectDialog.builder(this)
                .setData(feeProjects)
                .setShowField("CostName")
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<ReportServiceFeeProjectBean>() {
                    @Override
                    public void onSelected(List<ReportServiceFeeProjectBean> result) {
                        // An empty selection is ignored; otherwise only the first item counts,
                        // since multi-select is off.
                        if (result.size() != 0) {
                            CoustInputActivity.this.presenter.selectProject(result.get(0));
                        }
                    }
                })
                .build().show();
    }

    @Override
    public void getFeeStandardSetting(long residentId, long houseId, String projectId, String authCode, int submitFlag) {
        // Same request pattern as the project list, with the chosen project id added.
        addRequest(InspectionPlanApi.getPosCostStandList(residentId, houseId, projectId, authCode, submitFlag),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseFeeStandards((String) data);
                    }

                    protected void parseFeeStandards(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            List<ReportFeeStandardSettingBean> feeStandards =
                                    gson.fromJson(baseResponseBean.getData().toString(),
                                            new TypeToken<List<ReportFeeStandardSettingBean>>() {
                                            }.getType());
                            CoustInputActivity.this.presenter.onFeeStandardsLoaded(feeStandards);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorToast, String msgString) {
                        CoustInputActivity.this.showMsg(msgString);
                    }

                    @Override
                    protected void onStart() {
                        CoustInputActivity.this.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        CoustInputActivity.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void exit() {
        // Goes through the finish override below, so the finish trace call also runs.
        finish();
    }

    @Override
    public void showSelectStandard(List<ReportFeeStandardSettingBean> feeStandards) {
        ListSelectDialog.builder(this)
                .setData(feeStandards)
                .setShowField("StanName")
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<ReportFeeStandardSettingBean>() {
                    @Override
                    public void onSelected(List<ReportFeeStandardSettingBean> result) {
                        if (result.size() != 0) {
                            CoustInputActivity.this.presenter.selectStandard(result.get(0));
                        }
                    }
                })
                .build().show();
    }

    @Override
    public void setTvServiceFeeStandardText(String stanName) {
        binding.tvServiceFeeStandard.setText(stanName);
    }

    @Override
    public void setEtServiceFeeStandardFormulaText(String calculateFormula) {
        binding.etServiceFeeStandardFormula.setText(calculateFormula);
    }

    @Override
    public void setEtServiceFeeStandardAmountText(String loseTimesText) {
        binding.etServiceFeeStandardAmount.setText(loseTimesText);
    }

    @Override
    public void setEtDueAmountEnable(boolean enable) {
        binding.etDueAmount.setEnabled(enable);
    }

    @Override
    public void setEtNumEnable(boolean enable) {
        // Enabling or disabling also resets the count to 1, which fires the etNum watcher and so
        // reports a quantity of 1 to the presenter.
        binding.etNum.setEnabled(enable);
        binding.etNum.setText("1");
    }

    @Override
    public void setEtDueAmountText(String amountText) {
        binding.etDueAmount.setText(amountText);
    }

    @Override
    public void getCalcFeeAmount(long residentId, long houseId, String projectId, String standardId, String startTime, String endTime, String amounts, int submitFlag) {
        // All inputs pass through unchanged; the presenter decides which dates, amounts and ids to
        // send.
        addRequest(InspectionPlanApi.calcPosCostAmount(residentId, houseId, projectId, standardId, startTime, endTime, amounts, submitFlag),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseCalcFee((String) data);
                    }

                    protected void parseCalcFee(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            // A true result carries one object here, so the data's string form is
                            // parsed with the class itself rather than a list TypeToken.
                            ReportDealServiceCalcFeeBean feeBean =
                                    gson.fromJson(baseResponseBean.getData().toString(),
                                            ReportDealServiceCalcFeeBean.class);
                            CoustInputActivity.this.presenter.onCalcFeeLoaded(feeBean);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorToast, String msgString) {
                        CoustInputActivity.this.showMsg(msgString);
                    }

                    @Override
                    protected void onStart() {
                        CoustInputActivity.this.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        CoustInputActivity.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void addServiceFee(long residentId, long houseId, String projectId, String standardId, String startTime, String endTime, String amounts, int submitFlag, String requestAmount, String paymentMethod, String authCode, String remarkText) {
        // Passes all twelve values to addPosCost in the same order they arrive.
        addRequest(InspectionPlanApi.addPosCost(residentId, houseId, projectId, standardId, startTime, endTime, amounts, submitFlag, requestAmount, paymentMethod, authCode, remarkText),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        parseAddResult((String) data);
                    }

                    protected void parseAddResult(String result) {
                        Gson gson = new Gson();
                        BaseResponseBean baseResponseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            // Only a true result reaches the presenter. A false one shows the
                            // server's reason, and onFinish still hides the progress.
                            CoustInputActivity.this.presenter.onServiceFeeAdded();
                        } else {
                            CoustInputActivity.this.showMsg(baseResponseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorToast, String msgString) {
                        CoustInputActivity.this.showMsg(msgString);
                    }

                    @Override
                    protected void onStart() {
                        CoustInputActivity.this.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        CoustInputActivity.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CoustInputActivity.class);
        // Only the home arrow finishes. Returning true for every item marks all of them as
        // handled, and super is never called.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; request code 23 matches the one
        // used in toSelectCustActivity.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 23:
                    // getParcelableExtra returns null when the key is absent, and that null is
                    // passed to the presenter as is.
                    ArrearsCustBean bean = data.getParcelableExtra("mSelectCustBean");
                    presenter.setCustomer(bean);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();

        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The monitoring call comes before super here, as in the fragments.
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
        // Start uses the simple class name, while the other trace calls use the full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());

        super.onStart();

        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // Stop calls super first and the monitoring call after it, the reverse of the order in
        // pause.
        super.onStop();

        ActivityInfo.stopActivity();
    }
}
