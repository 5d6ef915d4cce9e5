/*
 * Runs a point lookup screen. The user types a keyword or scans a code, and the matches are listed
 * in a RecyclerView that loads further pages. Taps, pull-to-refresh, pull-up and reaching the
 * bottom of the scroll view are all forwarded to the presenter object. The activity offers search,
 * setPointSearchList and addPointSearchList, so a requested page can either replace or extend the
 * rows. Scanning starts CaptureActivity with request code 2, and onActivityResult returns the
 * decoded text to the presenter. Tapping a row opens a detail activity chosen by the VERSION_TYPE
 * string resource.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.PointSearchAdapter;
import tw.pelrolio.android.databinding.LayoutSearchPointBinding;
import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.NewPointSearchContract;
import tw.pelrolio.android.ui.Search.presenter.PointSearchPresenterImpl;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class PointSearchActivity extends BaseActivity implements PointSearchAdapter.ItemClickListener, NewPointSearchContract.Presenter {
    /**
     * Assigned in onCreate before the presenter is built, so whatever presenter.init calls back
     * finds the layout in place.
     */
    private LayoutSearchPointBinding binding;
    /**
     * Named presenter but typed as NewPointSearchContract.View; the activity passes itself in,
     * since it implements NewPointSearchContract.Presenter.
     */
    private NewPointSearchContract.View presenter;
    private PointSearchAdapter pointAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_point);
        presenter = new PointSearchPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.collapsingToolbar.setTitleEnabled(false);
        binding.collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        binding.collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.tvTitle.setText("点位查询");
        // 滚到底部时加载新数据
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The test passes only when the scroll offset equals the content height minus the
                // viewport height, that is, exactly at the bottom. With 2400 px of content in a
                // 1600 px view, that is scrollY 800. hasMore stops requests past the last page.
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())
                {
                    if (presenter.hasMore())
                    {
                        presenter.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // Row taps come back to this activity's onItemClick.
        pointAdapter = new PointSearchAdapter(this);
        ////为Adapter实现监听函数并注入
        pointAdapter.setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                        this, R.drawable.main_recyclerview_divider));
        ////将Adapter注入
        binding.recyclerView.setAdapter(pointAdapter);

        // 滚到底部时加载新数据
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // NestedScrollView holds a single scroll-change listener, so whichever of this and
                // the initActionBar registration runs later is the one in effect. Both apply the
                // same bottom test.
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())
                {
                    if (presenter.hasMore())
                    {
                        presenter.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        // refreshListener is a field set when the object is constructed, so it already exists when
        // this method runs.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);

    }

    @Override
    public void initListener() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PointSearchActivity.class);
                // Sends the typed text and the scan field as they stand at tap time. The scan
                // field may have been filled by setEtScanResultText after a scan.
                presenter.search(binding.etSearch.getText().toString(),binding.etScanResult.getText().toString());
            }
        });

        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PointSearchActivity.class);
                // The scanner opens only when requestCameraPermission returns true. Request code 2
                // is the one onActivityResult checks.
                if (CommonUtils.requestCameraPermission(PointSearchActivity.this))
                    presenter.toScanView(2);
            }
        });
    }

    @Override
    public void toScanView(int requestCode) {
        Intent intent = new Intent(PointSearchActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);

    }

    @Override
    public void setEtScanResultText(String text) {
        binding.etScanResult.setText(text);
    }

    @Override
    public void search(String SysPointID, String PointID, int pageIndex, int pageSize) {
        // The paging values go straight into the request, and the returned page goes to
        // presenter.showPointSearchList. The progress indicator shows while the request runs, and
        // a failure only shows the error text.
        addRequest(PropertyRequests.searchPoints(SysPointID, PointID, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<List<NewPointSearchBean>>) response);
            }

            @Override
            protected void onFailure(Throwable e,boolean isNetWorkError,String err) {
                showMsg(err);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
            protected void handleSuccess(BaseResponse<List<NewPointSearchBean>> listBaseResponse) {
                presenter.showPointSearchList(listBaseResponse.getData());
            }
        });
    }

    @Override
    public void setPointSearchList(List<NewPointSearchBean> list) {
        // setItems replaces the rows shown, while addPointSearchList below appends after the
        // existing rows.
        pointAdapter.setItems(list);
    }

    @Override
    public void addPointSearchList(List<NewPointSearchBean> list) {
        pointAdapter.appendItems(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 2 that carries data is handled, so a cancelled
        // scan leaves the scan field as it was. The decoded text is read from the "result" extra.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            presenter.onScanResult(scanResult);
        }

    }

    /**
     * Pull-to-refresh goes to presenter.refresh. The pull-up gesture goes to loadMore, the same
     * call the bottom-of-scroll check makes.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.refresh();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PointSearchActivity.class);
        boolean retValue = false;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }

        return retValue;
    }

    @Override
    public void onItemClick(NewPointSearchBean bean) {
        // If VERSION_TYPE starts with either listed prefix, only PointID is passed, to
        // NewPointSearchDetailActivity. Otherwise SysPointID and PointID both go to
        // PointSearchDetailActivity. SINGLE_TOP reuses the detail activity when it is already on
        // top instead of stacking a copy.
        if (getString(R.string.VERSION_TYPE).startsWith("longtai") ||getString(R.string.VERSION_TYPE).startsWith("zhuguang"))
        {
            Intent intent = new Intent(this, NewPointSearchDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("PointID", bean.getPointId());
            this.startActivity(intent);
        }else {
            Intent intent = new Intent(this, PointSearchDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("SysPointID", bean.getSysPointId());
            intent.putExtra("PointID", bean.getPointId());
            this.startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // As on the parking screen, the finish trace follows super.finish, and the lifecycle
        // traces below bracket their super calls in the same order.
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
