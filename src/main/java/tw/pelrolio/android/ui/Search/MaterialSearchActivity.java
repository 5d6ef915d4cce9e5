/*
 * Provides a material lookup screen. The user narrows the lookup by picking a warehouse, a
 * supplies name and a supplies number, each chosen from its own searchable dialog, and then runs a
 * paged search whose results fill a list. The activity acts as the view for a presenter. The
 * activity forwards clicks, dialog text and list picks to the presenter. It also issues the
 * network requests the presenter asks for and hands every response back to the presenter's show
 * methods. The set and add methods here are the entry points the presenter uses to push lists and
 * text back into the screen. More pages load either when the scroll view reaches its bottom or on
 * a pull-up gesture, and both paths go through presenter.canLoadMore().
 */
package tw.pelrolio.android.ui.Search;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.MaterialInfoAdapter;
import tw.pelrolio.android.adapter.search.MaterialSuppliesAdapter;
import tw.pelrolio.android.adapter.search.SuppliesNameAdapter;
import tw.pelrolio.android.adapter.search.WareHouseAdapter;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.MaterialPresenterImpl;
import tw.pelrolio.android.ui.Search.view.MaterialSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Description：物料查询
 */
@ContentView(R.layout.layout_search_meterial)
@Instrumented
public class MaterialSearchActivity extends BaseActivity implements MaterialSearchView {

    /**
     * Its vertical offset drives two things: which of the two title TextViews shows text, and
     * whether pull-to-refresh is allowed.
     */
    @ViewInject(R.id.appbar)
    AppBarLayout appBarLayout;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbar;
    /**
     * Shows the results heading once the app bar is half or fully collapsed; it is blank while the
     * bar is fully expanded.
     */
    @ViewInject(R.id.toolbar_title_close)
    private TextView resultTitle;
    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;

    @ViewInject(R.id.nsv_main)
    private NestedScrollView nestedScrollView;

    @ViewInject(R.id.tv_warehouse_name)
    private TextView warehouseNameText;
    @ViewInject(R.id.tv_supplies_name)
    private TextView suppliesNameText;
    @ViewInject(R.id.tv_supplies_num)
    private TextView suppliesNumText;

    /**
     * Holds the search results; it scrolls as part of nestedScrollView rather than on its own.
     */
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    /**
     * Wraps the page for pull-down refresh and pull-up load-more; every search request ends both
     * of its indicators when it finishes.
     */
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;

    /**
     * The three picker adapters are created on first use inside their dialog methods and then
     * kept, so a reopened dialog starts with the last list it showed.
     */
    private WareHouseAdapter warehouseNameAdapter;
    private SuppliesNameAdapter suppliesNameAdapter;
    private MaterialSuppliesAdapter suppliesNumAdapter;
    private MaterialInfoAdapter materialInfoAdapter;

    /**
     * Assigned once in initPresenter; every user action and network response is routed through it.
     */
    private tw.pelrolio.android.ui.Search.presenter2.MaterialSearchView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing calls bracket the whole creation work so the trace measures the full setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Injection sets the content view from @ContentView, fills the @ViewInject fields and
        // binds the @Event click method; it must run before initPresenter so the fields are
        // non-null before any presenter call reaches them.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        presenter = new MaterialPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        // The action bar title is blanked because the custom TextViews show the titles. The up
        // arrow it enables is handled in onOptionsItemSelected, which finishes the activity.
        setSupportActionBar(toolbar);
        // Get the ActionBar here to configure the way it behaves.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The collapsing layout's own title is turned off so it does not draw over the two custom
        // title TextViews.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        toolbarTitle.setText("物料查询");
        resultTitle.setText("查询结果");

        // Example with a total scroll range of 300. An offset of 0 shows only the page title. From
        // -150 to -299 both titles show. At -300 or beyond only the results heading shows. From -1
        // to -149 no branch matches, so the titles keep whatever the last matched branch set. Each
        // branch calls setText only when the current text differs, because this callback fires on
        // every scroll step.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset=0 完全展开,verticalOffset=-appBarLayout.getTotalScrollRange()时，完全折叠
                if (verticalOffset == 0) {
                    // 展开状态
                    if (!"".equals(resultTitle.getText().toString()) || !"物料查询".equals(toolbarTitle.getText().toString())) {
                        resultTitle.setText("");
                        toolbarTitle.setText("物料查询");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // 折叠状态
                    if (!"查询结果".equals(resultTitle.getText().toString()) || !"".equals(toolbarTitle.getText().toString())) {
                        resultTitle.setText("查询结果");
                        toolbarTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                    if (!"查询结果".equals(resultTitle.getText().toString()) || !"物料查询".equals(toolbarTitle.getText().toString())) {
                        resultTitle.setText("查询结果");
                        toolbarTitle.setText("物料查询");
                    }

                }

                // Pull-to-refresh is enabled only when the bar is fully expanded. Otherwise a
                // downward drag inside a collapsed bar would start a refresh instead of expanding
                // the bar.
                if (verticalOffset == 0) {
                    refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    refreshLayout.setRefreshEnable(false);
                } else {
                    refreshLayout.setRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The results adapter is built once here. The presenter later replaces its list with
        // setMaterialInfoList or appends to it with addMaterialInfoList.
        materialInfoAdapter = new MaterialInfoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(materialInfoAdapter);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling. That is
        // why load-more detection listens to the scroll view and not to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is the bottom test. The maximum scrollY is the content height minus the
                // viewport height; for example, content of 2400 px in a 1600 px view is at the
                // bottom when scrollY is 800. The test uses exact equality, and repeated hits at
                // the bottom are filtered by canLoadMore.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (presenter.canLoadMore()) {
                        presenter.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        // Registers refreshListener, which turns pull gestures into presenter search and load-more
        // calls.
        refreshLayout.setSunStyle(true);
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    @Override
    public void setWareHouseNameList(List<MaterialWareHouseBean> list) {
        // warehouseNameAdapter exists only after toSelectWareHouseName has run, so this call
        // relies on that dialog having been opened first.
        warehouseNameAdapter.setList(list);
    }

    @Override
    public void toSelectSuppliesNum() {
        // Each call inflates and shows a new dialog but reuses one adapter. Results loaded by an
        // earlier search therefore appear until the next response replaces them.
        if (suppliesNumAdapter == null) {
            suppliesNumAdapter = new MaterialSuppliesAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_supplies_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,MaterialSearchActivity.class);
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field to blank, starts a presenter search
                // with the current text. The clear icon is shown only when the text is not blank.
                if (CommonUtils.isBlank(s.toString())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
                presenter.searchSuppliesNum(s.toString());
            }
        });

        listView.setAdapter(suppliesNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view,position,MaterialSearchActivity.class);
                // The picked entry goes to the presenter before the dialog closes; the presenter
                // can then fill the supplies number field through setTvSuppliesNumText.
                presenter.showNumDetail(suppliesNumAdapter.getEntry(position));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void setTvWareHouseNameText(String value) {
        warehouseNameText.setText(value);
    }

    @Override
    public void setTvSuppliesNameText(String value) {
        suppliesNameText.setText(value);
    }

    @Override
    public void setTvSuppliesNumText(String value) {
        suppliesNumText.setText(value);
    }

    @Override
    public void toSelectWareHouseName() {
        if (warehouseNameAdapter == null) {
            warehouseNameAdapter = new WareHouseAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_warehouse_name, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,MaterialSearchActivity.class);
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Same flow as the supplies number dialog, but the typed text drives the warehouse
                // search. The warehouse picked here is what the presenter passes as wareHouseName
                // to the supplies lookups.
                presenter.searchWareHouse(s.toString());
            }
        });

        listView.setAdapter(warehouseNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view,position,MaterialSearchActivity.class);
                presenter.showWareHouseDetail(warehouseNameAdapter.getEntry(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getWareHouseName(String content) {
        // The response already comes typed as a list of warehouse beans, so its data goes straight
        // to the presenter. A failure shows only the error message and leaves the list unchanged.
        addRequest(PropertyRequests.getWareHouseName(content), new RequestObserver<BaseResponse<List<MaterialWareHouseBean>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable tr, boolean isNetWorkError, String errMsg) {
                showMsg(errMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MaterialWareHouseBean>> result) {
                presenter.showWareHouseList(result.getData());
            }
        });
    }

    @Override
    public void getSuppliesNum(String wareHouseName, String content) {
        // The "Num" and "Name" keys pick which supplies field the shared getSuppliesInfo request
        // looks up. Both lookups are limited to the given warehouse and filtered by the typed
        // content.
        addRequest(PropertyRequests.getSuppliesInfo("Num", wareHouseName, content), new RequestObserver<BaseResponse<JsonElement>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable tr, boolean isNetWorkError, String errMsg) {
                showMsg(errMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<JsonElement> result) {
                Gson parser = new Gson();
                // The data comes back as a raw JsonElement and is converted here. The anonymous
                // TypeToken subclass keeps the generic element type that erasure would otherwise
                // lose. A null data element makes Gson return null, which is passed on as is.
                List<MaterialSuppliesNumBean> list = (List<MaterialSuppliesNumBean>) parser.fromJson(result.getData(), new com.google.gson.reflect.TypeToken<List<MaterialSuppliesNumBean>>() {
                }.getType());
                presenter.showNumList(list);
            }
        });
    }

    @Override
    public void getSuppliesName(String wareHouseName, String content) {
        addRequest(PropertyRequests.getSuppliesInfo("Name", wareHouseName, content), new RequestObserver<BaseResponse<JsonElement>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable tr, boolean isNetWorkError, String errMsg) {
                showMsg(errMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<JsonElement> result) {
                Gson parser = new Gson();
                // Same conversion as getSuppliesNum, but into supplies name beans, which go to the
                // presenter's showNameList.
                List<MaterialSuppliesNameBean> list = (List<MaterialSuppliesNameBean>) parser.fromJson(result.getData(), new com.google.gson.reflect.TypeToken<List<MaterialSuppliesNameBean>>() {
                }.getType());
                presenter.showNameList(list);
            }
        });
    }

    @Override
    public void setSuppliesNameList(List<MaterialSuppliesNameBean> list) {
        // suppliesNameAdapter is created in toSelectSuppliesName, so this relies on that dialog
        // having been opened first.
        suppliesNameAdapter.setList(list);
    }

    @Override
    public void setSuppliesNumList(List<MaterialSuppliesNumBean> list) {
        // Like the other picker setters, this needs its dialog to have created the adapter first;
        // here that is toSelectSuppliesNum.
        suppliesNumAdapter.setList(list);
    }

    @Override
    public void search(String wareHouseName, String name, String num, int pageIndex) {
        // One request method serves the search button, pull-to-refresh and load-more. Only
        // pageIndex tells a first page from a later one, so the presenter decides whether the
        // result replaces or extends the list.
        addRequest(PropertyRequests.searchMaterial(wareHouseName, name, num, pageIndex), new RequestObserver<BaseResponse<List<MaterialInfoBean>>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both f() and JsonElement() are called after every search, whether it was started by the
                // button, a pull, or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            protected void onFailure(Throwable tr, boolean isNetWorkError, String errMsg) {
                // Passing null on failure lets the presenter react to a failed page the same way
                // it does to an empty result, before the error message is shown.
                presenter.showInfoList(null);
                showMsg(errMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MaterialInfoBean>> result) {
                presenter.showInfoList(result.getData());
            }
        });
    }

    @Override
    public void addMaterialInfoList(List<MaterialInfoBean> list) {
        // Appends a page below the existing rows; setMaterialInfoList replaces all rows instead.
        materialInfoAdapter.addList(list);
    }

    @Override
    public void setMaterialInfoList(List<MaterialInfoBean> list) {
        materialInfoAdapter.setList(list);
    }

    @Override
    public void toSelectSuppliesName() {
        // Same dialog pattern as the other pickers, wired to the supplies name search and to
        // showNameDetail.
        if (suppliesNameAdapter == null) {
            suppliesNameAdapter = new SuppliesNameAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_supplies_name, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MaterialSearchActivity.class);
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
                presenter.searchSuppliesName(s.toString());
            }
        });

        listView.setAdapter(suppliesNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, MaterialSearchActivity.class);
                presenter.showNameDetail(suppliesNameAdapter.getEntry(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * xUtils binds these four view IDs to this private method during injection in onCreate. The
     * search button runs a search, and each of the three fields opens its picker through the
     * presenter.
     */
    @Event({R.id.btn_search, R.id.tv_warehouse_name, R.id.tv_supplies_name, R.id.tv_supplies_num})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                presenter.search();
                break;
            case R.id.tv_warehouse_name:
                presenter.selectWareHouse();
                break;
            case R.id.tv_supplies_name:
                presenter.selectSuppliesName();
                break;
            case R.id.tv_supplies_num:
                presenter.selectSuppliesNum();
                break;
            default:
                break;
        }
    }

    /**
     * Field initializer, so it exists before onCreate and is ready when initMaterialRefresh
     * registers it.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

            if (presenter.hasSelection()) {
                // 下拉刷新 进行查询
                presenter.search();
            } else {
                // When nothing is selected, no request is made, so no onFinish will stop the
                // spinner. It has to be ended here or it would keep spinning.
                materialRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            if (presenter.canLoadMore()) {
                // 上拉加载更多
                presenter.loadMore();
            } else {
                // Same reasoning as the refresh branch. With no loadMore, the JsonElement() call that
                // search()'s onFinish makes has to happen here.
                materialRefreshLayout.finishRefreshLoadMore();
            }
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The crash trail is recorded before the menu item is handled.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,MaterialSearchActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // android.R.id.home is the up arrow enabled in initActionBar; tapping it closes
                // the screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Each lifecycle override pairs a tracing-agent start call with a matching end call around
        // the super call, and logs the callback name.
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    public void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // Reports the restart to the tracing agent after the framework has done its own restart
        // work.
        AppStaticUtils.onAppRestart(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is reported only after super.finish() has run, so the trace records the
        // finish request itself.
        ActivityInfo.finishActivity(getClass().getName());
    }
}
