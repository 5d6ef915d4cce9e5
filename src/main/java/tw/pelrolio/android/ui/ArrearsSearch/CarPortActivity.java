/*
 * Lets the user pick a car park and then one of its parking spaces, and returns the chosen space
 * to the screen that opened it. The presenter is created in onCreate with this activity as its
 * view and is asked to load the car parks. It reaches the screen through the contract methods
 * here, which run the HTTP requests, parse the replies with Gson and hand typed lists back through
 * onCarPortsLoaded, onParksLoaded and onCarListChanged. setCarList and setCarPortList fill two
 * lists, car parks and spaces, each with its own adapter. Tapping a car park loads its spaces, and
 * tapping a space ends the screen with RESULT_OK.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.CarPortAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.databinding.ActivityCarportBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.CarParkContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.CarParkPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 选择车位界面
 */

@Instrumented
public class CarPortActivity extends BaseActivity implements CarPortAdapter.CarPortClickListener, CarParkContract.CarParkView {
    private ActivityCarportBinding binding;
    private CarParkContract.CarParkPresenter presenter;
    /**
     * Intent extra key under which onCarParkClick stores the chosen ParkBean; the caller reads the
     * result back with the same key.
     */
    public static final String mParkBean = "mParkBean";
    /**
     * carAdapter backs rvCarport with car parks and parkAdapter backs rvPark with spaces; both
     * send their taps to this activity as CarPortClickListener.
     */
    private CarPortAdapter carAdapter;
    private CarPortAdapter parkAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The APM trace brackets the whole setup, so endTraceActivity has to stay the last step.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carport);
        // Built with this activity as its view, so the contract methods below are the presenter's
        // only way back to the screen.
        presenter = new CarParkPresenter(this);
        presenter.loadCarParks();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutTitle.toolbar);
        // Clears the default toolbar title so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutTitle.tvTitle.setText("选择车位");
    }

    @Override
    public void initRecycleView() {
        carAdapter = new CarPortAdapter(this, this);
        binding.rvCarport.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip relayout of the list container.
        binding.rvCarport.setHasFixedSize(true);
        binding.rvCarport.setAdapter(carAdapter);

        // Same adapter class and listener as the car park list; setPorts and setParks decide what
        // each instance shows.
        parkAdapter = new CarPortAdapter(this, this);
        binding.rvPark.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPark.setHasFixedSize(true);
        binding.rvPark.setAdapter(parkAdapter);
    }

    @Override
    public void initListenre() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Fires after every edit, so each keystroke sends a search; trimming drops
                // surrounding spaces, e.g. " gate " searches "gate".
                presenter.searchParking(s.toString().trim());
            }
        });
    }

    /**
     * Requests all car parks. onSuccess parses the reply once as BaseResponseBean, and only when
     * isResult() is true turns its data back into text and parses it again as List<CarPortBean>.
     * The anonymous TypeToken keeps the element type that erasure would lose. A false result shows
     * the data text as a message instead. onStart and onFinish show and hide the progress
     * indicator around the request, and a failure shows the observer's message.
     */
    @Override
    public void getCarparkList() {

        RequestObserver<String> observer = new RequestObserver<String>() {

            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    List<CarPortBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<CarPortBean>>() {

                    }.getType());
                    presenter.onCarPortsLoaded(list);
                } else {
                    showMsg(baseResponseBean.getData().toString());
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

        addRequest(InspectionPlanApi.getCarparkList(), observer);
    }

    /**
     * Replaces the car parks shown in rvCarport.
     */
    @Override
    public void setCarList(List<CarPortBean> carports) {
        carAdapter.setPorts(carports);
    }

    /**
     * Replaces the spaces shown in rvPark.
     */
    @Override
    public void setCarPortList(List<CarPortBean.ParkBean> parkBeanList) {
        parkAdapter.setParks(parkBeanList);
    }

    /**
     * Same request pattern as getCarparkList, but fetches the spaces of car park id and passes
     * them to onParksLoaded.
     */
    @Override
    public void getCarParkList(long id) {
        RequestObserver<String> observer = new RequestObserver<String>() {

            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    List<CarPortBean.ParkBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<CarPortBean.ParkBean>>() {

                    }.getType());
                    presenter.onParksLoaded(list);
                } else {
                    showMsg(baseResponseBean.getData().toString());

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

        addRequest(InspectionPlanApi.getParkingsWithCarpark(id), observer);
    }

    @Override
    public void onCarPortClick(long id) {
        // The tapped car park's id goes straight to the presenter, which asks for that car park's
        // spaces.
        presenter.loadParkingByCust(id);
    }

    @Override
    public void onCarParkClick(CarPortBean.ParkBean parkBean) {
        // The Intent has no target; it only carries the extra back through setResult to the
        // caller's onActivityResult.
        Intent intent = new Intent();
        intent.putExtra(mParkBean, parkBean);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * Same pattern as getCarparkList; the found items are parsed as car parks, not spaces, and go
     * to onCarListChanged.
     */
    @Override
    public void getSearchParking(String name) {
        RequestObserver<String> observer = new RequestObserver<String>() {

            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    List<CarPortBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<CarPortBean>>() {

                    }.getType());
                    presenter.onCarListChanged(list);
                } else {
                    showMsg(baseResponseBean.getData().toString());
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

        addRequest(InspectionPlanApi.searchParking(name), observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CarPortActivity.class);
        // Only the toolbar up arrow closes the screen, and it sets no result, so the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass.
        return true;
    }

    @Override
    public void finish() {
        // Every close path, including onCarParkClick and the up arrow, passes through here and
        // reports to the APM agent after the platform finish.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // pauseActivity is reported before super.onPause, while onStop reports stopActivity only
        // after super.onStop returns.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // resumeActivity and endResumeTrace mark the two ends of the resume span, so
        // super.onResume must stay between them.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // The start hooks take the simple class name, unlike the other hooks, which pass the full
        // name.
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
