/*
 * Shows a searchable equipment list with pull-to-refresh and paging, and hands the chosen row back
 * to the screen that opened it. onCreate inflates the layout and gives the launching intent to a
 * FixingPresenter. From then on the presenter drives the screen through the EquipmentFixingView
 * methods implemented here. Search edits, the clear button, refresh gestures, row taps, the
 * toolbar home button and the back key are all forwarded to the presenter. The presenter asks for
 * pages through getEquipment, gets the parsed rows back through appendFixingList, and pushes them
 * into the adapter with setFixngList or addFixngList. A finished selection leaves through
 * setResult.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentFixingAdapter;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.databinding.ActivityActivityEquipmentBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentFixingView;
import tw.pelrolio.android.ui.Equipment.contract.FixingView;
import tw.pelrolio.android.ui.Equipment.maintenance.FixingPresenter;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;

@Instrumented
public class EquipmentNameActivity extends BaseActivity implements EquipmentFixingView {

    /**
     * Assigned in onCreate before the presenter is created, because every view callback below
     * reads it.
     */
    private ActivityActivityEquipmentBinding binding;

    /**
     * Intent extra keys exposed to other screens; of these, only FixingBean is read or written in
     * this class, as the key of the result extra.
     */
    public static final String mRegionalId = "mRegionalId";
    public static final String mSpaceId = "mSpaceId";
    public static final String FixingBean = "FixingBean";
    public static final String CommId = "commid";
    /**
     * Created lazily by initRecycleview; setFixngList and addFixngList dereference it, so they
     * rely on that setup having run first.
     */
    private EquipmentFixingAdapter adapter;
    private FixingView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is built on the next line, since callbacks
        // triggered from handleIntent touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_equipment);
        presenter = new FixingPresenter(this);
        // The presenter reads the launching intent here; nothing else in onCreate configures
        // views, so toolbar, list, search and refresh setup happen only through the init view
        // methods.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutToolbar.tvTitle.setText("设备列表");
    }

    @Override
    public void initRecycleview() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A second call keeps the existing adapter and its rows; only the layout manager and click
        // listener are replaced.
        if (adapter == null) {
            adapter = new EquipmentFixingAdapter(this);
        }
        adapter.setListener(new EquipmentFixingAdapter.OnFixingClickListener() {
            @Override
            public void onFixingClick(EquipmentFixingBean bean) {
                // A tap does not return the row directly; the bean goes to the presenter, and
                // setResult is the view method that delivers a bean to the caller.
                presenter.showFixingResult(bean);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initOncliclisner() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text written by setEdText, so the presenter
                // setting the field also starts a search.
                presenter.search(s.toString());
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentNameActivity.class);
                // Clearing is delegated to the presenter, which updates the field through
                // setEdText and the button through setBtnClearVisible.
                presenter.clearSearch();
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        // The sun style only changes how the pull indicator looks; the listener below carries the
        // behaviour.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down asks the presenter to reload from the start; load-more asks for the
                // next page. Both end up in getEquipment.
                presenter.loadData();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentNameActivity.class);
        // Home is routed through the presenter rather than finishing here; the presenter closes
        // the page through exti.
        if (item.getItemId() == android.R.id.home) {
            presenter.exitPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press on key-down stops the default handling from finishing the
        // activity, so leaving always goes through the presenter.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getEquipment(String userName, String project, int beginPage, int pageCount, final String name, final String encoding) {
        // Page request for the list: beginPage and pageCount select the slice, and name and
        // encoding narrow it. Results reach the presenter through appendFixingList, and failures
        // are reported to it as a null list.
        addRequest(PropertyRequests.getEquipmentList(userName, project, beginPage, pageCount, name, encoding),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The observer delivers the raw response body, which is JSON text.
                        handleSuccess((String) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        // The null tells the presenter the page failed; the message is shown
                        // afterwards.
                        presenter.appendFixingList(null);
                        showMsg(msg);
                    }

                    protected void handleSuccess(String result) {
                        Gson gson = new Gson();
                        // Parsed in two steps: first the envelope, then the text of its data field
                        // a second time as a list of EquipmentFixingBean.
                        BaseResponseBean responseBean = gson.fromJson(result,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (responseBean.isResult()) {
                            List<EquipmentFixingBean> subLists = gson.fromJson(responseBean.getData().toString(),
                                    new TypeToken<List<EquipmentFixingBean>>() {
                                    }.getType());
                            presenter.appendFixingList(subLists);
                        } else {
                            // When the envelope reports failure, its data field holds the text
                            // shown to the user.
                            showMsg(responseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onFinish() {
                        // Both indicators are stopped because the observer cannot tell whether a
                        // pull or a load-more started the request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    public void setList(List<EquipmentFixingBean> list) {
    }

    @Override
    public void setFixngList(List<EquipmentFixingBean> list) {
        // Replaces the adapter's rows, for a first page or a new search.
        adapter.setBeans(list);
    }

    @Override
    public void addFixngList(List<EquipmentFixingBean> list) {
        // Appends rows below the existing ones, for a following page.
        adapter.addBeans(list);
    }

    @Override
    public void setTvtitleText(String name) {
        binding.layoutToolbar.tvTitle.setText(name);
    }

    /**
     * The intent goes back to whoever started this activity. The ReportPublicActivity component
     * set on it is never used to start anything. The caller reads the item under the FixingBean
     * key with RESULT_OK.
     */
    @Override
    public void setResult(EquipmentFixingBean bean) {
        Intent intent = new Intent(this, ReportPublicActivity.class);
        intent.putExtra(FixingBean, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void exti() {
        // Called by the presenter when it decides the page should close.
        finish();
    }

    @Override
    public void setBtnClearVisible(int visibility) {
        binding.btnClear.setVisibility(visibility);
    }

    @Override
    public void setEdText(String substring) {
        binding.etSearch.setText(substring);
    }

    /**
     * 隐藏键盘
     */
    public void hideEdtext() {
        // The soft keyboard is dismissed using the search field's window token, so it hides
        // whichever input the field's window shows.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
    }

    @Override
    public void setNoContent(int visibility) {
        binding.layoutNoContent.llNoContent.setVisibility(visibility);
    }

    /**
     * Unlike getEquipment, the response arrives already typed as a BaseResponse holding the list,
     * and a blocking progress overlay is shown while the request runs.
     */
    public void getFixing(String commId, String projectId) {
        addRequest(PropertyRequests.getFixingList(commId, projectId),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResponse((BaseResponse<List<EquipmentFixingBean>>) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        // A failed request is reported to the presenter as a null list, with no
                        // message shown.
                        presenter.showFixingList((List<EquipmentFixingBean>) null);
                    }

                    protected void handleResponse(BaseResponse<List<EquipmentFixingBean>> response) {
                        presenter.showFixingList(response.getData());
                    }

                    @Override
                    protected void onStart() {
                        // The overlay is raised on start and cleared in onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so the list is
        // always refreshed on return to the page.
        presenter.loadData();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is traced after the activity is marked finishing.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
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
