/*
 * Collects one prepaid cost entry for a room and returns it to the screen that launched it. Right
 * after the binding is set, the launch intent is handed to CostAddPresenterImpl. Taps, watched
 * edits of the count and amount fields, and the two month toggles then go to the presenter. The
 * presenter calls back here to load the cost item list, open a single-choice picker, request a
 * computed CostAmountBean and fill the fields. setAddFees ends the flow by returning the bean with
 * RESULT_OK under mCostAmountBean, the key CostPrestoreActivity reads for request code 24.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.taltarix.baseview.dialog.ListSelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.ArrearsSearch.CostBean;
import tw.pelrolio.android.databinding.ActivityCostPrestoreAddBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.CostFeesContract;
import tw.pelrolio.android.ui.LinePayment.presenter.CostAddPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DebouncedTextWatcher;

@Instrumented
public class CostPrestoreAddActivity extends BaseActivity implements CostFeesContract.CostFeesView {
    private CostFeesContract.CostFeesPresenter presenter;
    private ActivityCostPrestoreAddBinding binding;

    /**
     * Intent extra keys shared with CostPrestoreActivity: mRoomBean carries the room in and
     * mCostAmountBean carries the finished entry out, so changing either value breaks that
     * hand-off.
     */
    public final static String mRoomBean = "mRoomBean";
    public final static String mCostAmountBean = "mCostAmountBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cost_prestore_add);
        this.presenter = new CostAddPresenterImpl(this);
        // The launch intent, holding the room that CostPrestoreActivity put under mRoomBean, goes
        // to the presenter through a method named onActivityResult, though no result is involved.
        // The binding must already be set because the presenter may call the view setters.
        presenter.onActivityResult(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(this.LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("预存收款");
    }

    @Override
    public void initListener() {
        // Only the amount field gets the numeric filter; the count field edNum has none here.
        binding.edCostAmount.setFilters(new InputFilter[]{new AmountInputFilter()});

        binding.tvCostName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CostPrestoreAddActivity.class);
                // Tapping the cost-name field is what calls presenter.start(), so the presenter is
                // not started in onCreate.
                presenter.start();
            }
        });

        // The no and yes options map to changeMonths(false) and changeMonths(true) respectively;
        // swapping the views swaps their meaning.
        binding.tvOptionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CostPrestoreAddActivity.class);
                presenter.changeMonths(false);
            }
        });

        binding.tvOptionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CostPrestoreAddActivity.class);
                presenter.changeMonths(true);
            }
        });

        // The watcher is given 800L as its delay and passes the text it reports to
        // presenter.onInputChanged.
        new DebouncedTextWatcher(binding.edNum, 800L, new DebouncedTextWatcher.TextChangeListener() {
            @Override
            public void onTextSettled(String text) {
                presenter.onInputChanged(text);
            }
        });

        // Text from the amount field goes to presenter.onCostNameSelected, so that presenter
        // method is the one that reacts to amount edits.
        new DebouncedTextWatcher(binding.edCostAmount, 800L, new DebouncedTextWatcher.TextChangeListener() {
            @Override
            public void onTextSettled(String text) {
                presenter.onCostNameSelected(text);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CostPrestoreAddActivity.class);
                presenter.onSubmit();
            }
        });
    }

    @Override
    public void getCoust(String communityid, String housetypeid) {
        // communityid and housetypeid go straight into the cost item request. On acceptance the
        // body is parsed as a list of CostBean and handed to the presenter; otherwise the body
        // text is shown.
        addRequest(InspectionPlanApi.getPreCostItem(communityid, housetypeid),
                new RequestObserver<String>() {
                    @Override
                    protected void onSuccess(boolean request, String result) {
                        super.onSuccess(request, result);
                        if (request) {
                            // The anonymous TypeToken subclass keeps the List<CostBean> element
                            // type, which a plain List.class would lose to erasure.
                            List<CostBean> list = new Gson().fromJson(result,
                                    new com.google.gson.reflect.TypeToken<List<CostBean>>() {
                                    }.getType());
                            presenter.onCostsLoaded(list);
                        } else {
                            showMsg(result);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean request, String result) {
                        showMsg(result);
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
    public void showCostDialog(List<CostBean> list) {
        // The single-choice list is labelled by each bean's CostName field; the listener still
        // receives a List, which the presenter gets unchanged.
        ListSelectDialog.builder(this)
                .setData(list)
                .setShowField("CostName")
                .setMultiSelect(false)
                .setOnSelectListener(new ListSelectDialog.OnSelectListener<CostBean>() {
                    @Override
                    public void onSelected(List<CostBean> data) {
                        presenter.onCostsShown(data);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvCostNameText(String text) {
        binding.tvCostName.setText(text);
    }

    @Override
    public void getCostAmount(String ComAreaId, String id, String MonthCounts, long nReceivedTotal, String remark) {
        // The month count travels as a String and the received total as a long. The server
        // computes the amount, and the parsed CostAmountBean goes to
        // presenter.onCostAmountSelected.
        addRequest(InspectionPlanApi.calcPreCostAmount(ComAreaId, id, MonthCounts, nReceivedTotal, remark),
                new RequestObserver<String>() {
                    @Override
                    protected void onSuccess(boolean request, String result) {
                        super.onSuccess(request, result);
                        if (request) {
                            // CostAmountBean is not generic, so its class is enough for Gson here,
                            // unlike the list in getCoust.
                            CostAmountBean amountBean = new Gson().fromJson(result,
                                    CostAmountBean.class);
                            presenter.onCostAmountSelected(amountBean);
                        } else {
                            showMsg(result);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean request, String result) {
                        showMsg(result);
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
    public void setTvMonthAmountText(String text) {
        binding.tvMonthAmount.setText(text);
    }

    @Override
    public void setEdCostAmountText(String text) {
        binding.edCostAmount.setText(text);
    }

    @Override
    public void setEdNumText(String text) {
        binding.edNum.setText(text);
    }

    @Override
    public void setAddFees(CostAmountBean addFees) {
        // The bean goes back under mCostAmountBean with RESULT_OK. CostPrestoreActivity drops any
        // result that is not RESULT_OK or has no data, so both are needed.
        Intent intent = new Intent();
        intent.putExtra(mCostAmountBean, addFees);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is consumed. Only the home arrow closes the screen, and it returns no
        // result, so the caller's onActivityResult ignores it.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CostPrestoreAddActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    // Rejects the edit when the resulting text is not a number with at most one decimal digit
    public class AmountInputFilter implements InputFilter {
        /**
         * Accepts one or more digits, optionally followed by a point and at most one digit; it
         * also accepts empty text or a lone point. So "12", "12." and "12.5" match, while "12.53"
         * and "1a" do not.
         */
        Pattern pattern = Pattern.compile("([0-9]+(\\.[0-9]?)?)|(\\.)?");

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // dest is the field text as it stands before this edit is applied, so the text the
            // edit would produce is built from it and checked instead.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // matches() requires the whole candidate text to fit the pattern, not just a part of
            // it.
            Matcher matcher = pattern.matcher(result);
            if (!matcher.matches()) {
                // An empty return replaces the inserted characters with nothing. For example, with
                // "12.5" in the field, typing "3" at the end builds "12.53", which fails, so the
                // field stays "12.5".
                return "";
            }
            // Returning null tells the framework to keep the edit as typed.
            return null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The tracing agent's pause mark comes before super.onPause. The resume and start traces
        // wrap the super call with a begin mark and an end mark, and stop is reported after
        // super.onStop.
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
