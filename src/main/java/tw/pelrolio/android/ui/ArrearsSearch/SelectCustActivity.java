/*
 * Lists customers, narrows them by name as the user types, and hands the tapped customer back to
 * the caller. The presenter starts loading in onCreate and asks for data through getSelectCust,
 * which queries by name and passes the parsed list to showCustList. The list reaches the adapter
 * through setList. onSelect returns the bean under mSelectCustBean with RESULT_OK, which
 * ResolutionActivity reads in onActivityResult.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.SelectCustAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.databinding.ActivitySelectCustBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.CustSelectContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.CustSelectPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DebouncedTextWatcher;

//人员选择搜索界面

@Instrumented
public class SelectCustActivity extends BaseActivity implements SelectCustAdapter.SelectCustAdapterListener, CustSelectContract.CustSelectView {
    private ActivitySelectCustBinding binding;
    private CustSelectContract.CustSelectPresenter presenter;
    private SelectCustAdapter adapter;
    //输出参数
    public static final String mSelectCustBean = "mSelectCustBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_cust);
        // Built with this activity as its view, so getSelectCust and setList are how it reaches
        // the screen.
        presenter = new CustSelectPresenter(this);
        presenter.loadCustList();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutTitle.tvTitle.setText("人员选择");
    }

    @Override
    public void initRecycleView() {
        // Taps on a row come back to onSelect through SelectCustAdapterListener.
        adapter = new SelectCustAdapter(this, this);
        binding.rvCust.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCust.setHasFixedSize(true);
        binding.rvCust.setAdapter(adapter);
    }

    @Override
    public void initListenre() {
        // search once the input has been still for 800 ms
        new DebouncedTextWatcher(binding.etSearch, 800L, new DebouncedTextWatcher.TextChangeListener() {
            @Override
            public void onTextSettled(String text) {
                presenter.searchCust(text);
            }
        });
    }

    /**
     * Queries customers by name. The reply is parsed as BaseResponseBean (a TypeToken of a plain
     * class acts like passing the class), then its data text is parsed again as
     * List<ArrearsCustBean>. Unlike the other two screens, a false result shows no message and
     * leaves the list as it was, and onSuccess does not call super.onSuccess.
     */
    @Override
    public void getSelectCust(String name) {

        RequestObserver<String> observer = new RequestObserver<String>() {

            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {

                }.getType());
                if (baseResponseBean.isResult()) {
                    List<ArrearsCustBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<ArrearsCustBean>>() {

                    }.getType());
                    presenter.showCustList(list);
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

        addRequest(InspectionPlanApi.searchCustName(name), observer);


    }

    @Override
    public void setList(List<ArrearsCustBean> list) {
        // Hands the whole new list to the adapter; how it replaces the old rows is up to setItems.
        adapter.setItems(list);
    }

    @Override
    public void onSelect(ArrearsCustBean bean) {
        // The Intent only carries the extra; ResolutionActivity reads it with getParcelableExtra,
        // so the bean travels as a Parcelable.
        Intent intent = new Intent();
        intent.putExtra(mSelectCustBean, bean);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelectCustActivity.class);
        // The up arrow closes without a result, so ResolutionActivity returns early on
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // Both onSelect and the up arrow pass through here and report the close to the APM agent.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // pauseActivity is reported before super.onPause, and stopActivity only after
        // super.onStop.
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
