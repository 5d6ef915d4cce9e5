/*
 * Runs a two-tab customer search screen. The activity is the view half of a presenter pair:
 * initContent binds the layout and then builds the presenter, and setup is handed to it through
 * initPage. The two tabs are a classify search, which sends four checkbox flags plus the search
 * text, and an exact search. Results fill a RecyclerView that pages in more rows when the outer
 * scroll view reaches its bottom. Four picker dialogs each fetch a keyword-filtered list and pass
 * the tapped entry to the presenter. Each network call goes through addRequest with a
 * RequestObserver whose onStart and onFinish handle the progress overlay and the refresh
 * animations.
 */
package tw.pelrolio.android.ui.Search;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustInfoAdapter;
import tw.pelrolio.android.adapter.search.CustomerSearchAdapter;
import tw.pelrolio.android.adapter.search.PlateAdapter;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.adapter.search.TelephoneAdapter;
import tw.pelrolio.android.databinding.CustomerSearchBinding;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.customer.CustomerSearchView;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.presenter.CustomerSearchPresenter;

/**
 * Acts as both the click listener for result rows and the view the presenter drives, so presenter
 * calls arrive here as plain method calls on the UI widgets.
 */
@Instrumented
public class CustomerSearchActivity extends BaseActivity implements CustomerSearchAdapter.CustomerClickListener, CustomerSearchView{

    /**
     * Index of the selected tab, 0 or 1. switchView multiplies it by tabWidth to find where the
     * indicator starts its slide.
     */
    private int currentTab = 0;
    /**
     * Half the screen width in pixels, set by initCursorPos. It stays 0 until then, so any slide
     * before that call goes from 0 to 0.
     */
    private int tabWidth;
    /**
     * Created in initRecyclerView. setCustomerList, addCustomerList and setTestData dereference
     * it, so that method must run first.
     */
    private CustomerSearchAdapter customerAdapter;

    /**
     * The four picker adapters are created in initAdapter. toSelectRoomSign, toSelectTelephone and
     * toSelectPlate rebuild theirs if it is null, but toSelectCust and setCustList use this one
     * without a check.
     */
    private CustInfoAdapter custInfoAdapter;
    private RoomSignAdapter roomSignAdapter;
    private TelephoneAdapter telephoneAdapter;
    private PlateAdapter plateAdapter;
     /**
      * Set by initContent before the presenter exists. Almost every view method reads it.
      */
     private CustomerSearchBinding binding;

    private CustomerSearchPresenter presenter;

    /**
     * Gates the search field's text watcher. While false, edits to the field do not reach
     * presenter.querySelected. Each type button sets it back to true before asking the presenter
     * to change type.
     */
    private boolean textWatchEnabled = true;

    /**
     * The base onCreate and all page setup sit between the start and end trace calls, so their
     * time is measured as activity creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        initContent();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initContent() {
        // The binding has to exist before the presenter is built and initPage runs, because the
        // view methods the presenter can call read binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_customer);
        presenter = new CustomerSearchPresenterImpl(this);
        presenter.initPage();
    }


    /**
     * 页面初始化
     */
    @Override
    public void initActionBar() {
        // The toolbar becomes the support action bar. Its own title is blanked so that only the
        // two bound title TextViews show text, and the home icon comes from a layout drawn into a
        // drawable.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The collapsing toolbar's built-in title is turned off. The offset listener below
        // switches titles by writing titleClassify and titleResult directly.
        binding.collapsingToolbar.setTitleEnabled(false);
        binding.collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        binding.collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        binding.titleClassify.setText("客户查询");
        binding.titleResult.setText("查询结果");
        // The offset i is 0 when fully expanded and grows more negative as the bar collapses. With
        // a total scroll range of 400: i=0 takes the expanded branch, i=-400 the collapsed one,
        // and i=-250 the middle one (250 >= 200). i=-100 matches no title branch, so the titles
        // stay as they were.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // 展开状态
                if (i == 0) {
                    // Text is rewritten only when it differs from the expanded pair, so repeated
                    // offset callbacks at 0 do not reset the views on every frame.
                    if (!"".equals(binding.titleResult.getText().toString()) || !"客户查询".equals(binding.titleClassify.getText().toString())) {
                        binding.titleResult.setText("");
                        binding.titleClassify.setText("客户查询");
                    }

                }

                // 折叠状态
                else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    // Fully collapsed shows only the result title, with the classify title
                    // blanked.
                    if (!"查询结果".equals(binding.titleResult.getText().toString()) || !"".equals(binding.titleClassify.getText().toString())) {
                        binding.titleResult.setText("查询结果");
                        binding.titleClassify.setText("");
                    }
                }
                // 中间状态
                else if (Math.abs(i) >= appBarLayout.getTotalScrollRange() / 2) {
                    if (!"查询结果".equals(binding.titleResult.getText().toString()) || !"报事查询".equals(binding.titleClassify.getText().toString())) {
                        binding.titleResult.setText("查询结果");
                        binding.titleClassify.setText("客户查询");
                    }
                }


                // Pull-to-refresh is allowed only at offset 0. In the collapsed case and every
                // partial case it is disabled, so pulling down while the bar is partly open does
                // not start a refresh.
                if (i == 0) {
                    binding.refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    binding.refreshLayout.setRefreshEnable(false);
                } else {
                    binding.refreshLayout.setRefreshEnable(false);
                }

            }
        });

    }


    @Override
    public void initCursorPos() {
        // Real display metrics give the pixel width. The tab indicator is sized to one of the two
        // tabs, for example 1080 px wide giving tabWidth 540.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp = binding.tabIndicator.getLayoutParams();
        tabWidth = screenW / 2;
        lp.width = tabWidth;
        binding.tabIndicator.setLayoutParams(lp);
    }

    @Override
    public void initListener() {
        // Both tab headers only report an index to the presenter. Any visible change comes back
        // through the presenter's calls to switchView and the colour and visibility setters.
        binding.classifyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
                presenter.switchTab(0);
            }
        });

        binding.exactTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
                presenter.switchTab(1);
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
                // Checkbox states and search text are read at click time, so the request reflects
                // the form exactly as it is when the button is pressed.
                presenter.searchByClassify(binding.custCheckBox.isChecked(), binding.roomCheckBox.isChecked(), binding.telCheckBox.isChecked(), binding.plateCheckBox.isChecked(), binding.searchEdit.getText().toString());
            }
        });
        // Tapping the search field hands control to the presenter's toSelectPage instead of typing
        // being the only input path. The picker dialogs below are the likely result.
        binding.searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
                presenter.toSelectPage();
            }
        });

        binding.typeButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CustomerSearchActivity.class);
                // The flag is raised before changeSelectType, so any text change that call causes
                // will still reach querySelected through the watcher.
                textWatchEnabled=true;
                presenter.changeSelectType(0);
            }
        });
        binding.typeButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CustomerSearchActivity.class);
                textWatchEnabled=true;
                presenter.changeSelectType(1);
            }
        });
        binding.typeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CustomerSearchActivity.class);
                textWatchEnabled=true;
                presenter.changeSelectType(2);
            }
        });
        binding.typeButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CustomerSearchActivity.class);
                textWatchEnabled=true;
                presenter.changeSelectType(3);
            }
        });

    }

    @Override
    public void initMaterialRefresh() {
        // A pull-to-refresh repeats the same classify search as the search button, with the
        // current checkbox states and text. Its load-more callback is empty because paging is
        // driven by the scroll listener in initRecyclerView.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.searchByClassify(binding.custCheckBox.isChecked(), binding.roomCheckBox.isChecked(), binding.telCheckBox.isChecked(), binding.plateCheckBox.isChecked(), binding.searchEdit.getText().toString());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

    }

    @Override
    public void setTvSearchClassifyTextColor(int colorId) {
        // colorId is a colour resource id, resolved here through ContextCompat. Passing a raw ARGB
        // value would fail the resource lookup.
        binding.classifyTab.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void setTvSearchExactTextColor(int colorId) {
        binding.exactTab.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void switchView(int position) {
        // Same-tab clicks are ignored. Otherwise the indicator slides from the old tab's offset to
        // the new one's, for example with tabWidth 540 moving from tab 0 to tab 1 goes from 0 px
        // to 540 px.
        if (position != currentTab) {
            Animation animation = new TranslateAnimation(tabWidth * currentTab, tabWidth * position, 0, 0);
            // currentTab is updated only after its old value has been used for the start offset.
            // Swapping these lines would make every slide start where it ends.
            currentTab = position;
            // A TranslateAnimation does not move the view's layout position. Fill-after keeps the
            // indicator drawn at the end point instead of snapping back to x=0.
            animation.setFillAfter(true);
            animation.setDuration(300);
            binding.tabIndicator.startAnimation(animation);
        }
    }

    @Override
    public void initRecyclerView() {
        customerAdapter = new CustomerSearchAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler is configured with a vertical linear layout, fixed size, default item
        // animations and a drawable divider before the adapter is attached.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(customerAdapter);
        // Nested scrolling is turned off because the list lives inside a NestedScrollView. The
        // outer view does the scrolling, and the bottom check is done on it, not on the recycler.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom means scrollY equals content height minus viewport height, for example
                // 3000 − 1800 = 1200. The match is exact, so a scroll that stops short of that
                // value triggers nothing.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // checkHasMore keeps the bottom callback, which can fire repeatedly, from
                    // requesting beyond the last page. The next page uses the same form values as
                    // the first.
                    if (presenter.checkHasMore())
                        presenter.searchMoreByClassify(binding.custCheckBox.isChecked(), binding.roomCheckBox.isChecked(), binding.telCheckBox.isChecked(), binding.plateCheckBox.isChecked(), binding.searchEdit.getText().toString());
                }
            }
        });
    }

    @Override
    public void onCall(String phoneNo) {
        // Both adapter callbacks are forwarded unchanged. Deciding whether to show the dialog or
        // open details is left to the presenter.
        presenter.callPhone(phoneNo);
    }

    @Override
    public void onCustomerClick(CustomerSearchBean bean) {
        presenter.onCustomerClick(bean);
    }

    public void setTestData(List<CustomerSearchBean> testData) {
        // Replaces the adapter's items, just as setCustomerList does.
        customerAdapter.setItems(testData);
    }

    @Override
    public void showCallDialog(String phoneNo) {
        // Confirmation dialog before dialling. The permission is checked only when the positive
        // button is pressed, not when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearchActivity.this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phoneNo + "?");
        //点击拨打
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
                // Without CALL_PHONE, ACTION_CALL cannot be started. The number is put on the
                // clipboard with a message instead, and the method returns before startActivity.
                if (ActivityCompat.checkSelfPermission(CustomerSearchActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //若无拨打权限，将电话号码存入剪切板
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("报事联系电话", phoneNo);
                    cmb.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;

                } else {
                    startActivity(call);
                    dialog.dismiss();
                }

            }
        });

        //点击取消
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //显示dailog
        AlertDialog a = builder.create();
        // The dialog must be shown before getButton. The button views exist only once the dialog
        // is created by show, so the colour change has to follow it.
        a.show();
        //修改dailog中按钮的字体颜色
        Button possiveBT = a.getButton(a.BUTTON_POSITIVE);
        possiveBT.setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void toCustomerDetail(CustomerSearchBean bean) {
        // Only the customer's id is sent to the detail screen. SINGLE_TOP means an instance
        // already at the top of the task receives the intent instead of a new one being stacked.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CustID", bean.getCustID());
        intent.setClass(CustomerSearchActivity.this, CustomerInfoActivity.class);
        startActivity(intent);
    }

    public void search(boolean custName,boolean roomSign,boolean telephone,boolean plate,int type){
        // Posts the four checkbox flags and a type to the all-customers endpoint. The observer
        // expects the raw response as a String, and any other type fails the cast in onSuccess.
        addRequest(PropertyRequests.getAllCustomerList(custName, roomSign, telephone, plate, type), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
              handleResult((String) response);
            }

            // The response is decoded in two passes: first into BaseResponseBean, then the data
            // field's toString is parsed again as a list of CustomerSearchBean. When result is
            // false, the same data field is shown as the error message.
            protected void handleResult(String response){
                super.onSuccess(response);
                 BaseResponseBean responseBean=new Gson().fromJson(response,BaseResponseBean.class);
                if(responseBean.isResult()){
                    List<CustomerSearchBean> custList=new Gson().fromJson(responseBean.getData().toString()
                            ,new TypeToken<List<CustomerSearchBean>>(){}.getType());

                }else{
                   showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                  showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                  // The progress overlay is tied to the request's start and finish. onFinish also
                  // ends the refresh animation that a pull may have started.
                  setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                  setProgressVisible(false);
                  binding.refreshLayout.finishRefresh();
            }
        });
    }


    public void searchSum(boolean custName,boolean roomSign,boolean telephone,boolean plate,int type){

    }
    @Override
    public void custfinish() {
        // Ends both the pull-to-refresh and the load-more animations, so neither spinner is left
        // running whichever one started.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void initAdapter() {
        // Each picker adapter gets this activity as its context. This must run before toSelectCust
        // or setCustList, which do not null-check.
        custInfoAdapter = new CustInfoAdapter(this);
        roomSignAdapter = new RoomSignAdapter(this);
        telephoneAdapter = new TelephoneAdapter(this);
        plateAdapter = new PlateAdapter(this);
    }

    @Override
    public void initEdContent() {
        // Every edit to the search field sends its full current text to presenter.querySelected,
        // unless textWatchEnabled is false. Programmatic setText calls go through the same path.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(textWatchEnabled){
                    presenter.querySelected(binding.searchEdit.getText().toString());
                }else{
                    Log.e("xxx","ccc");
                }
            }
        });

    }

    @Override
    public void setTvClean() {
        // Clearing the field goes through the text watcher, so with the flag set the presenter
        // receives an empty query.
        binding.searchEdit.setText("");
    }

    @Override
    public void getCustomerList(int type, String custName, String telephone, String address, String roomSign, String plate, String certificate, String pageIndex, String lastTimestamp) {
        // Paged customer search. pageIndex and lastTimestamp are passed as strings for the server
        // to continue from. On success the raw data string goes to presenter.parseCustomers, so
        // parsing and the choice between replacing and appending happen there.
        addRequest(PropertyRequests.getCustomerList(type, custName, telephone, address, roomSign, plate, certificate, pageIndex, lastTimestamp), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((String) response);
            }

            protected void handleResult(String response) {
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                // A false result carries its message in the data field, which is shown to the user
                // instead of being parsed.
                if (responseBean.isResult()) {
                    presenter.parseCustomers(responseBean.getData().toString());
                } else {
                     showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // onFinish stops both refresh animations whether the request succeeded or failed,
                // so a failed page load does not leave a spinner running.
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    public void exactSearch(int type, String where) {
        // Exact search. Unlike getCustomerList, this observer receives an already typed
        // BaseResponse holding a list of CustomerSearchBean and hands its data straight to
        // presenter.showCustomers, with no result check here.
        addRequest(PropertyRequests.getCustomerListByWhere(type,where), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((BaseResponse<List<CustomerSearchBean>>) response);
            }

            protected void handleResult(BaseResponse<List<CustomerSearchBean>> response) {
                presenter.showCustomers(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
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
    public void addCustomerList(List<CustomerSearchBean> list) {
        // addItems appends a further page to the current rows. setCustomerList below replaces
        // them, as for a fresh search.
        customerAdapter.addItems(list);
    }

    @Override
    public void setCustomerList(List<CustomerSearchBean> list) {
        customerAdapter.setItems(list);
    }

    public void setTvSelectContentHintText(String hintText) {
        // Changes only the placeholder. The field's text and the watcher are not touched.
        binding.searchEdit.setHint(hintText);
    }

    @Override
    public void toSelectCust() {
        // Starts an unfiltered fetch with an empty key before the dialog is built. The reply
        // arrives later and fills custInfoAdapter through the presenter, so the list can appear
        // empty at first.
        getSelectCustList(1,"");
        final AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearchActivity.this);
        // All four pickers reuse the same dialog layout: a filter field, a clear icon and a list.
        // Only the adapter and the fetch call differ.
        View view = LayoutInflater.from(CustomerSearchActivity.this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(custInfoAdapter);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        //点击清除
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
                // Clearing goes through the filter watcher below, which sends a new request with
                // an empty key.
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
              // Every change to the filter text fires a new request. Replies replace the adapter's
              // contents in whatever order they arrive.
              getSelectCustList(1,s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, CustomerSearchActivity.class);
                // The entry is read from the adapter at the tapped position and given to the
                // presenter before the dialog closes, so the list must still match what was shown.
                presenter.onCustSelected(custInfoAdapter.getCustInfoAt(position));
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void toSelectRoomSign() {
        // Built lazily here so the dialog works even if initAdapter has not run.
        if(roomSignAdapter==null)
            roomSignAdapter=new RoomSignAdapter(this);
        // Same flow as the customer picker, with type 2, the room-sign fetch and roomSignAdapter.
        getSelectRoomSign(2,"");

        final AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearchActivity.this);
        View view = LayoutInflater.from(CustomerSearchActivity.this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(roomSignAdapter);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        //点击清除
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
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
                getSelectRoomSign(2,s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, CustomerSearchActivity.class);
                presenter.onRoomSelected(roomSignAdapter.getRoomSignAt(position));
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public void toSelectTelephone() {
        // Same flow again with type 3 and the telephone adapter.
        if(telephoneAdapter==null)
            telephoneAdapter=new TelephoneAdapter(this);
        getSelectTelephone(3,"");

        final AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearchActivity.this);
        View view = LayoutInflater.from(CustomerSearchActivity.this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(telephoneAdapter);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        //点击清除
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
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
               getSelectTelephone(3,s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, CustomerSearchActivity.class);
                presenter.onTelephoneSelected(telephoneAdapter.getTelephoneAt(position));
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void toSelectPlate() {
        // Same flow with type 4, the parking-plate fetch and plateAdapter. The tapped entry is
        // read with getEntry instead of a typed getter.
        if(plateAdapter==null)
            plateAdapter=new PlateAdapter(this);
        getSelectPlate(4,"");

        final AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearchActivity.this);
        View view = LayoutInflater.from(CustomerSearchActivity.this).inflate(R.layout.dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(plateAdapter);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        //点击清除
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerSearchActivity.class);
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
               getSelectPlate(4,s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, CustomerSearchActivity.class);
                presenter.onPlateSelected(plateAdapter.getEntry(position));
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getSelectCustList(int type, String key) {
        // Only key reaches the request, and type is not passed on. The empty onStart and onFinish
        // mean no progress overlay appears while the user types in a picker.
        addRequest(PropertyRequests.searchCustomersByName(key), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The observer expects an already typed BaseResponse. The data list goes to the
                // presenter, which decides how it reaches the adapter.
                handleResult((BaseResponse<List<CustInfoBean>>) response);
            }

            protected void handleResult(BaseResponse<List<CustInfoBean>> response) {
                presenter.showCustList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                // A failed lookup only shows the error text. The picker keeps whatever list it
                // already had.
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

    }

    @Override
    public void getSelectRoomSign(int type, String key) {
        // Room-sign lookup by key. It works like the customer lookup, with its result going to
        // showRoomSignList.
        addRequest(PropertyRequests.searchRoomSigns(key), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((BaseResponse<List<RoomSignBean>>) response);
            }

            protected void handleResult(BaseResponse<List<RoomSignBean>> response) {
                presenter.showRoomSignList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getSelectTelephone(int type, String key) {
        // Mobile number lookup by key, passed to presenter.showTelephoneList.
        addRequest(PropertyRequests.searchMobiles(key), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((BaseResponse<List<TelephoneBean>>) response);
            }

            protected void handleResult(BaseResponse<List<TelephoneBean>> response) {
                presenter.showTelephoneList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

    }

    @Override
    public void getSelectPlate(int type, String key) {
        // Parking plate lookup by key, passed to presenter.showPlateList.
        addRequest(PropertyRequests.searchParkingPlates(key), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((BaseResponse<List<PlateBean>>) response);
            }

            protected void handleResult(BaseResponse<List<PlateBean>> response) {
                presenter.showPlateList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setCustList(List<CustInfoBean> list) {
      // Replaces the customer picker's list. It needs custInfoAdapter from initAdapter, because
      // nothing here creates it.
      custInfoAdapter.setItems(list);
    }

    @Override
    public void setRoosmign(List<RoomSignBean> list) {
        // Replaces the room-sign picker's list.
        roomSignAdapter.setItems(list);
    }

    @Override
    public void setTelephone(List<TelephoneBean> list) {
        telephoneAdapter.setItems(list);
    }

    @Override
    public void setPlate(List<PlateBean> list) {
        // The plate adapter's replace method is setList, not setItems as on the other three
        // adapters.
        plateAdapter.setList(list);
    }

    @Override
    public void setTvContentText(String text) {
        // Writing the text fires the field's watcher. With textWatchEnabled true, this also sends
        // the text to presenter.querySelected.
        binding.searchEdit.setText(text);
    }

    @Override
    public void setResuleText(String text) {
        binding.resultText.setText(text);
    }

    @Override
    public void setLlSearchClassifyVisible(int flag) {
        // flag is passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        binding.classifyLayout.setVisibility(flag);
    }

    @Override
    public void setLlSearchExactVisible(int flag) {
        binding.exactLayout.setVisibility(flag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,CustomerSearchActivity.class);
        // The toolbar's up arrow closes this screen through the finish override below. Other menu
        // items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     *页面生命周期监听
     *
     */
    @Override
    public void onStart() {
        // Each lifecycle hook wraps its super call in the tracing agent's start and end calls, or
        // reports the event after it, and logs the hook name.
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
        Log.e("onRestart","onRestart");
        // Restart is reported to the agent after the base restart has completed.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }

    @Override
    public void finish() {
        // The finish is reported to the tracing agent only after the base finish has run.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
}
