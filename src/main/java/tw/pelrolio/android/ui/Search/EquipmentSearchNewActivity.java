/*
 * Equipment search screen: the user enters a keyword and a code, the code either typed or filled
 * in by a scan. Results page into a list as the user scrolls to the bottom or pulls up. Clicks and
 * scan results go to NewEquipmentSearchPresenterImpl. search, a view method taking paging values,
 * sends PropertyRequests.searchEquipments through addRequest and hands the response data back to
 * presenter.showSearchResults. setEquipmentSearchList replaces the adapter rows and
 * addEquipmentSearchList appends to them. Scans use request code 2 in both toScanView calls and in
 * onActivityResult. Tapping a row opens the detail screen with that row's equipment id.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.EquipmentSearchAdapter;
import tw.pelrolio.android.databinding.ActivityEquipmentSearchNewBinding;
import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.NewEquipmentSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.view.NewEquipmentSearchView;

@Instrumented
public class EquipmentSearchNewActivity extends BaseActivity implements View.OnClickListener, EquipmentSearchAdapter.OnItemClickListener, NewEquipmentSearchView {

    /**
     * Typed as the presenter2 NewEquipmentSearchView interface. Searching, scanning, refreshing
     * and paging on this screen are routed through it.
     */
    private tw.pelrolio.android.ui.Search.presenter2.NewEquipmentSearchView presenter;

    private ActivityEquipmentSearchNewBinding binding;
    /**
     * Created in initRecyclerView. setEquipmentSearchList and addEquipmentSearchList dereference
     * it, so they need initRecyclerView to have run first.
     */
    private EquipmentSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_search_new);
        // The scan icon and the search button share this activity's onClick, which tells them
        // apart by view id.
        binding.ivEquipmentScan.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        presenter = new NewEquipmentSearchPresenterImpl(this);
        // The binding and click listeners are set before init, so any view method init calls finds
        // them ready.
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.tvTitle.setText("设备查询");
        binding.tvScan.setText("扫码");
        binding.tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchNewActivity.class);
                // Uses the same request code 2 as the scan icon, so both scan entry points land in
                // the single branch of onActivityResult.
                presenter.toScanView(2);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new EquipmentSearchAdapter(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside nestedScrollView, and that view's scroll listener, not the
        // RecyclerView, decides when to fetch another page.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For a 2000 px child in an 800 px view, that is scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // The listener fires on every scroll change, so canLoadMore is what keeps
                    // repeated events at the bottom from each requesting a page.
                    if (presenter.canLoadMore()) {
                        presenter.loadMore();
                    }
                }

            }
        });

    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // refreshListener is a field initialised when the activity object is constructed, so it is
        // non-null by the time this runs.
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    @Override
    public void toScanView(int i) {
        // The request code passes through unchanged. onActivityResult acts only on code 2, so any
        // other value would drop the scan.
        startActivityForResult(new Intent(EquipmentSearchNewActivity.this,
                        CaptureActivity.class),
                i);
    }

    @Override
    public void setEtScanResultText(String s) {
        binding.etScanResult.setText(s);
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二维码
        if (requestCode == 2) {
            //处理扫描结果
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                // The scanned text is read from the "result" extra. If there are no extras, null
                // is still passed on to onScanResult.
                String scanResult = bundle != null ? bundle.getString("result") : null;

                presenter.onScanResult(scanResult);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentSearchNewActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home://返回键
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void search(String code, String name, int pageIndex, int pageSize) {
        // The observer shows progress in onStart, hides it in onFinish, and on failure shows msg
        // as a message.
        addRequest(PropertyRequests.searchEquipments(code, name, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // The result is cast without a check to a response wrapping a list of
                // NewEquipmentSearchBean. Any other object type would throw ClassCastException
                // here.
                setSearchResults((BaseResponse<List<NewEquipmentSearchBean>>) result);
            }

            protected void setSearchResults(BaseResponse<List<NewEquipmentSearchBean>> response) {
                // Only the list inside the response is passed on to the presenter.
                presenter.showSearchResults(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsgIsNull, String msg) {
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
    public void setEquipmentSearchList(List<NewEquipmentSearchBean> list) {
        // Replaces the current rows, as for a new search or a refresh.
        adapter.setData(list);
    }

    @Override
    public void addEquipmentSearchList(List<NewEquipmentSearchBean> list) {
        // Appends to the existing rows, as for a further page.
        adapter.addData(list);
    }

    @Override
    public void onItemClick(NewEquipmentSearchBean bean) {
        Intent intent = new Intent(this, EquipmentSearchDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Sent under the key the detail activity defines. That screen passes its Intent to its
        // presenter in handleIntent.
        intent.putExtra(EquipmentSearchDetailActivity.EQUIPMENT_ID, bean.getEquipmentId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchNewActivity.this);
        switch (v.getId()) {
            case R.id.btn_search:
                // Passes the keyword first, then the code field, whose text may have come from a
                // scan or from typing.
                presenter.search(binding.etKeyword.getText().toString(), binding.etScanResult.getText().toString());
                break;
            case R.id.iv_equipment_scan:
                // Same code 2 as the toolbar scan text, so the result is handled the same way.
                presenter.toScanView(2);
                break;
            default:
                break;
        }
    }

    /**
     * Created at construction time, before onCreate. Pull-down calls refresh, and pull-up calls
     * the same loadMore the scroll listener uses.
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
    public void finish() {
        // super.finish runs before ActivityInfo records the finish. The up arrow comes through
        // here.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // As on the detail screen, ActivityInfo calls run before super on pause, around super on
        // resume and start, and after super on stop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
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
