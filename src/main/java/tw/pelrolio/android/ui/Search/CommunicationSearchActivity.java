/*
 * Screen for looking up contact details by keyword and calling a found number. The activity hands
 * itself to a CommunicationPresenterImpl and calls init(). search sends the network request and
 * returns the data, or a null list on failure, to presenter.showCommunicationList. Pull-to-refresh
 * calls presenter.reload(), while reaching the bottom of the NestedScrollView calls
 * presenter.release() whenever hasMore() is true. Each lifecycle method also reports to the
 * ActivityInfo tracer.
 */
package tw.pelrolio.android.ui.Search;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CommunicationInfoAdapter;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.databinding.CommunicationSearchBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.CommunicationPresenterImpl;
import tw.pelrolio.android.ui.Search.presenter.CommunicationPresenter;
import tw.pelrolio.android.ui.Search.view.CommunicationInfoView;
import tw.pelrolio.android.util.DensityUtil;

/**
 * The activity is both the view its presenter drives and the adapter's phone-click listener, so
 * taps on a number in the list land in onPhoneClick.
 */
@Instrumented
public class CommunicationSearchActivity extends BaseActivity implements CommunicationInfoAdapter.OnPhoneClickListener, CommunicationInfoView {
    /**
     * Null until onCreate inflates the layout, so every view method that reads it needs onCreate
     * to have run first.
     */
    private CommunicationSearchBinding binding;
    private CommunicationInfoAdapter adapter;
    private CommunicationPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing brackets all of onCreate, so setup, including the presenter's init, is measured.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must be assigned before presenter.init(), since view methods such as initActionBar and
        // initRecyclerView read views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_communication);
        presenter = new CommunicationPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.collapsingToolbar.setTitleEnabled(false);
        binding.collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        binding.collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        binding.tvTitle.setText("通讯查询");
        binding.tvResultTitle.setText("查询结果");
        // Switches titles by how far the bar has collapsed; verticalOffset is 0 when fully
        // expanded and grows negative as it collapses. Fully expanded shows only the page title,
        // fully collapsed only the results title, half to full collapse both, and below half
        // nothing changes. With a scroll range of 200, offset -120 gives 120 >= 100 and shows
        // both, while offset -60 leaves the titles as they were.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset==0){
                    // Each branch compares first so setText runs only when the shown text differs,
                    // not on every offset event.
                    if (!"".equals(binding.tvResultTitle.getText().toString()) ||
                            !"通讯查询".equals(binding.tvTitle.getText().toString())) {
                        binding.tvResultTitle.setText("");
                        binding.tvTitle.setText("通讯查询");
                    }
                }else if(Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange()){
                    if (!"查询结果".equals(binding.tvResultTitle.getText().toString()) ||
                            !"".equals(binding.tvTitle.getText().toString())) {
                        binding.tvResultTitle.setText("查询结果");
                        binding.tvTitle.setText("");
                    }
                }else if(Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange()/2) {
                    if (!"查询结果".equals(binding.tvResultTitle.getText().toString()) ||
                            !"通讯查询".equals(binding.tvTitle.getText().toString())) {
                        binding.tvResultTitle.setText("查询结果");
                        binding.tvTitle.setText("通讯查询");
                    }
                }
                // Pull-to-refresh is allowed only when the bar is fully expanded; every other
                // offset disables it, so a pull never starts mid-collapse.
                if(verticalOffset == 0){
                    binding.refreshLayout.setRefreshEnable(true);
                }else if(Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange()){
                    binding.refreshLayout.setRefreshEnable(false);
                }else{
                    binding.refreshLayout.setRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new CommunicationInfoAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, which is why
        // paging is detected on the scroll view and not on the list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY exactly equals content height minus viewport height, the
                // very bottom; with content 2000 and viewport 800 that is scrollY 1200.
                if(scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                    if(presenter.hasMore()){
                        presenter.release();
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CommunicationSearchActivity.class);
                presenter.search(binding.etKeyword.getText().toString());
                DensityUtil.hideSoftInput(CommunicationSearchActivity.this);
            }
        });
    }

    @Override
    public void search(String keyword, int start) {
        // The observer shows progress in onStart and, in onFinish, hides it and ends both the
        // refresh and load-more animations.
        addRequest(PropertyRequests.searchUserSimpleInfo(keyword), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The unchecked cast assumes the response holds a list of CommunicationInfoBean;
                // the data goes to the presenter, not straight to the adapter.
                handleResponse((BaseResponse<List<CommunicationInfoBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<CommunicationInfoBean>> response) {
                presenter.showCommunicationList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean timeout, String msg) {
                // The cast fixes which showCommunicationList signature the null binds to; the
                // error message is shown after.
                presenter.showCommunicationList((List<CommunicationInfoBean>) null);
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setCommunicationInfoList(List<CommunicationInfoBean> list) {
        adapter.setList(list);
    }

    public void addCommunicationInfoList(List<CommunicationInfoBean> list) {
        adapter.addList(list);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more in the refresh layout is off; further pages come from the scroll listener in
        // initRecyclerView.
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Initialised with the instance, before onCreate, so it exists when initMaterialRefresh
     * registers it; the last two callbacks only defer to the base listener.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.reload();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CommunicationSearchActivity.class);
        // The toolbar's up arrow closes the screen; other items fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhoneClick(String phone) {
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Without CALL_PHONE the system would refuse ACTION_CALL, so the number is copied to the
        // clipboard and a message asks the user to dial it; the permission is not requested here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
            showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
            return;
        }
        startActivity(call);
    }

    @Override
    public void finish() {
        // This and the lifecycle overrides below report each stage to the ActivityInfo tracer
        // around the matching base call.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume tracing starts before and ends after super.onResume(), timing the base call;
        // onStart does the same with the simple class name.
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
