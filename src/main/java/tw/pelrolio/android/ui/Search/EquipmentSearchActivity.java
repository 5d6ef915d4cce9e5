/*
 * Drives an equipment lookup screen in which the user picks a piece of equipment by number or
 * name, or by scanning a code, then runs a search whose result fills five tabbed pages. The
 * activity implements EquipmentSearchView and holds an EquipmentPresenterImpl: clicks, typed text,
 * scan results and network responses go to the presenter, which calls back the view methods here
 * to open dialogs, fire requests, fill lists, restyle tab labels and switch pages. Network calls
 * go through addRequest with a RequestObserver whose success, failure, start and finish hooks feed
 * results back to the presenter. Lifecycle overrides wrap their super calls with ActivityInfo
 * tracing hooks.
 */
package tw.pelrolio.android.ui.Search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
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
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.adapter.search.EquipmentNameAdapter;
import tw.pelrolio.android.adapter.search.EquipmentNumAdapter;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.fragment.EquipmentArchivesFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentDeedsFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentMaintenanceRecordFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentRepairRecordFragment;
import tw.pelrolio.android.ui.Search.fragment.EquipmentStateFragment;
import tw.pelrolio.android.ui.Search.presenter.EquipmentPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentPresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * The layout is bound by the xUtils ContentView annotation, and the ViewInject fields below are
 * filled only when x.view().inject runs in onCreate, so every field with an injected view is null
 * before then.
 */
@ContentView(R.layout.layout_search_equipment)
@Instrumented
public class EquipmentSearchActivity extends BaseActivity implements EquipmentSearchView {

    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;
    @ViewInject(R.id.appbarlayout)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.equi_viewpager)
    private ViewPager viewPager;

    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView titleText;
    @ViewInject(R.id.toolbar_title_close)
    private TextView titleCloseText;
    /**
     * Shows the scanned code passed to setTvScanResultText and, after a search, the equipment
     * number taken from the result.
     */
    @ViewInject(R.id.tv_equipment_id)
    private TextView equipmentIdText;
    @ViewInject(R.id.tv_equipment_num)
    private TextView equipmentNumText;
    @ViewInject(R.id.tv_equipment_archives)
    private TextView archivesText;
    @ViewInject(R.id.tv_equipment_deeds)
    private TextView deedsText;
    @ViewInject(R.id.tv_equipment_maintenance_record)
    private TextView maintenanceRecordText;
    @ViewInject(R.id.tv_equipment_repair_record)
    private TextView repairRecordText;

    /**
     * Created in initPresenter, after view injection; every callback in this class that reaches
     * the presenter relies on it being set.
     */
    private EquipmentPresenter presenter;
    /**
     * Page order is fixed by initViewpager: 0 archives, 1 state, 2 deeds, 3 maintenance record, 4
     * repair record, and the tab indexes used in onClic and selectTab follow that order.
     */
    private List<Fragment> fragments;
    private FragmentPageAdapter fragmentAdapter;
    private EquipmentNumAdapter numAdapter;
    private EquipmentNameAdapter nameAdapter;
    private EquipmentArchivesFragment archivesFragment;
    private EquipmentDeedsFragment deedsFragment;
    private EquipmentMaintenanceRecordFragment recordFragment;
    private EquipmentRepairRecordFragment repairFragment;
    /**
     * Despite its name, this holds the EquipmentStateFragment, which is page 1, and it is styled
     * through stateText.
     */
    private EquipmentStateFragment maintenanceFragment;
    @ViewInject(R.id.tv_equipment_state)
    private TextView stateText;

    /**
     * Index of the page last requested through switchView; it starts at 0 to match the pager's
     * default page.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        // super.onCreate must run before injection, and injection before initPresenter, because
        // presenter.init may call initActionBar or initViewpager, which use the injected toolbar,
        // pager and labels.
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        presenter = new EquipmentPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        // The injected toolbar becomes the support action bar, so getSupportActionBar is non-null
        // on the following lines; its own title is blanked and the two TextViews serve as titles
        // instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow is the home item that onOptionsItemSelected turns into finish().
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The collapsing layout's built-in title is disabled so that only titleText and
        // titleCloseText show, swapped by the offset listener below.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        titleText.setText("设备查询");
        titleCloseText.setText("查询结果");
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses,
        // down to minus getTotalScrollRange.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    // Text is compared before it is set so the labels are rewritten only when
                    // their state changes, not on every scroll frame.
                    if (!"".equals(titleCloseText.getText().toString()) || !"设备查询".equals(titleText.getText().toString())) {
                        titleCloseText.setText("");
                        titleText.setText("设备查询");
                    }
                } else {
                    // Fully collapsed: only the results title stays visible.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (!"查询结果".equals(titleCloseText.getText().toString()) || !"".equals(titleText.getText().toString())) {
                            titleCloseText.setText("查询结果");
                            titleText.setText("");
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                        // From half to almost fully collapsed, both titles show. With a scroll
                        // range of 400, an offset of -250 gives 250 >= 200 and both show; at -100
                        // neither branch matches and the labels keep whatever they last held.
                        if (!"查询结果".equals(titleCloseText.getText().toString()) || !"设备查询".equals(titleText.getText().toString())) {
                            titleCloseText.setText("查询结果");
                            titleText.setText("设备查询");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViewpager() {
        // The list is created once and appended to here, so the pages added below take indexes 0
        // to 4.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        archivesFragment = new EquipmentArchivesFragment();
        deedsFragment = new EquipmentDeedsFragment();
        recordFragment = new EquipmentMaintenanceRecordFragment();
        repairFragment = new EquipmentRepairRecordFragment();
        maintenanceFragment = new EquipmentStateFragment();
        fragments.add(archivesFragment);
        fragments.add(maintenanceFragment);
        fragments.add(deedsFragment);
        fragments.add(recordFragment);
        fragments.add(repairFragment);
        // FragmentPageAdapter also receives the pager; it serves the fragments in list order.
        fragmentAdapter = new FragmentPageAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CrashTrail.getInstance().onPageSelectedEnter(position, EquipmentSearchActivity.class);
                // A swipe is reported to the presenter as a tab selection, so the label styling
                // follows swipes as well as label clicks.
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps all five pages alive off-screen, so the fragments that setEquipmentSearchBean
        // updates do not need to be on screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Styles the first tab at start-up; any switchView(0) that follows is a no-op because
        // currentTab already starts at 0.
        presenter.selectTab(0);
    }

    /**
     * color is a color resource ID resolved through ContextCompat, while the background setters
     * below take a drawable resource ID.
     */
    @Override
    public void setTvArchivesTextColor(int color) {
        archivesText.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvArchivesBackgrund(int id) {
        archivesText.setBackgroundResource(id);
    }

    @Override
    public void setTvDeedsTextColor(int color) {
        deedsText.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvDeedsBackgrund(int id) {
        deedsText.setBackgroundResource(id);
    }

    @Override
    public void setTvRecordTextColor(int color) {
        maintenanceRecordText.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvRecordBackgrund(int id) {
        maintenanceRecordText.setBackgroundResource(id);
    }

    @Override
    public void setTvRepairRecordTextColor(int color) {
        repairRecordText.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvRepairRecordBackgrund(int id) {
        repairRecordText.setBackgroundResource(id);
    }

    @Override
    public void switchView(int total) {
        // Repeating the current index does nothing; otherwise the index is stored and the pager
        // scrolls to that page with animation.
        if (total != currentTab) {
            currentTab = total;
            viewPager.setCurrentItem(total, true);
        }

    }

    /**
     * One handler for every clickable label, the scan icon and the search button; each tab label
     * maps to the page index it shows in the fragment list.
     */
    @Event(value = {R.id.tv_equipment_archives, R.id.tv_equipment_deeds, R.id.tv_equipment_repair_record,
            R.id.tv_equipment_maintenance_record, R.id.iv_equipment_scan, R.id.tv_equipment_num, R.id.tv_equipment_id,
            R.id.btn_search,R.id.tv_equipment_state})
    private void onClic(View v) {
        switch (v.getId()) {
            case R.id.tv_equipment_id:
                presenter.selectEquipmentNum();
                break;
            case R.id.tv_equipment_num:
                presenter.selectEquipmentName();
                break;
            case R.id.tv_equipment_archives:
                presenter.selectTab(0);
                break;
            case R.id.tv_equipment_deeds:
                presenter.selectTab(2);
                break;
            case R.id.tv_equipment_maintenance_record:
                presenter.selectTab(3);
                break;
            case R.id.tv_equipment_repair_record:
                presenter.selectTab(4);
                break;
            case R.id.tv_equipment_state:
                presenter.selectTab(1);
                break;
            case R.id.iv_equipment_scan:
                // The scanner opens only when the camera permission check returns true.
                if (CommonUtils.requestCameraPermission(this))
                    presenter.toScanView(2);
                break;
            case R.id.btn_search:
                // After search is started, the first page is reselected so the result is shown
                // from the archives tab.
                presenter.search();
                presenter.selectTab(0);
                break;
        }
    }

    @Override
    public void toScanView(int selectedTab) {
        // The tab number doubles as the request code; onClic passes 2, and onActivityResult
        // handles only code 2.
        startActivityForResult(new Intent(this, CaptureActivity.class), selectedTab);
    }

    @Override
    public void setTvScanResultText(String content) {
        equipmentIdText.setText(content);
    }

    @Override
    public void toSelectEquipmentNum() {
        // The adapter is created once and reused by every dialog opened later, so the last loaded
        // list stays until new data arrives; setEquipmentNumList depends on this having run.
        if (numAdapter == null) {
            numAdapter = new EquipmentNumAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A fresh dialog view is inflated on each call; the clear icon, the text field and the
        // list live only in that dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_equipment_num, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_text);
        final ImageView clean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_list);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchActivity.class);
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
                // The clear icon shows only while the field has non-blank text, and it empties the
                // field when tapped.
                if (CommonUtils.isBlank(s.toString())) {
                    clean.setVisibility(View.GONE);
                } else {
                    clean.setVisibility(View.VISIBLE);
                }
                // Each edit, including the clear, starts a new number lookup through the
                // presenter, which can lead back to getEquipmentNum and then setEquipmentNumList.
                presenter.searchEquipmentNum(s.toString());
            }
        });
        listView.setAdapter(numAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, EquipmentSearchActivity.class);
                // The tapped item is read from the adapter by position, handed to the presenter,
                // and the dialog then closes.
                presenter.showNumDetail(numAdapter.getEquipmentItem(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toSelectEquipmentName() {
        // Same flow as toSelectEquipmentNum, with the same dialog layout, but it works on the name
        // adapter and the presenter's name lookup.
        if (nameAdapter == null) {
            nameAdapter = new EquipmentNameAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_equipment_num, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_text);
        final ImageView clean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_list);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentSearchActivity.class);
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
                    clean.setVisibility(View.GONE);
                } else {
                    clean.setVisibility(View.VISIBLE);
                }
                presenter.searchEquipmentName(s.toString());
            }
        });
        listView.setAdapter(nameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, EquipmentSearchActivity.class);
                presenter.showNameDetail(nameAdapter.getEquipmentItem(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getEquipmentNum(String code) {
        addRequest(PropertyRequests.searchEquipmentNum(code), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // The success result is taken as a BaseResponse whose data is the list of matching
                // numbers.
                handleNumResponse((BaseResponse) result);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // On failure the presenter receives null rather than an empty list.
                presenter.showNumList(null);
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
    public void getEquipmentName(String key) {
        addRequest(PropertyRequests.searchEquipmentByName(key), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // Unlike the number lookup, the name lookup delivers its result as a raw JSON
                // string that is parsed here.
                parseNameResponse((String) result);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // Failure passes null on, as for the number lookup.
                presenter.showNameList(null);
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
    public void setEquipmentNumList(List<EquipmentNumBean> list) {
        // numAdapter is created only by toSelectEquipmentNum, so this must not run before that
        // dialog has been opened; setEquipmentNameList has the same rule for nameAdapter.
        numAdapter.setData(list);
    }

    @Override
    public void setEquipmentNameList(List<EquipmentNumBean> list) {
        nameAdapter.setData(list);
    }

    @Override
    public void setTvEquipmentNumText(String text) {
        equipmentNumText.setText(text);
    }

    /*
    *
    * 解析响应消息
    * */
    private void handleNumResponse(BaseResponse<List<EquipmentNumBean>> result) {
        presenter.showNumList(result.getData());
    }

    /*
    *
    * 解析响应消息
    * */
    protected void parseNameResponse(String result) {
        Gson gson = new Gson();
        // Parsing happens in two passes: first into BaseResponseBean for the result flag, then its
        // data rendered with toString and parsed again as a list of EquipmentNumBean.
        BaseResponseBean response = gson.fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());
        // When the result flag is false nothing is passed to the presenter, so the name list keeps
        // its previous contents.
        if (response.isResult()) {
            List<EquipmentNumBean> list = gson.fromJson(response.getData().toString(), new TypeToken<List<EquipmentNumBean>>() {
            }.getType());
            presenter.showNameList(list);
        }
    }

    @Override
    public void search(String code) {
        // Only the full search shows a progress indicator, turned on in onStart and off in
        // onFinish.
        addRequest(PropertyRequests.searchEquipment(code), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleSearchResponse((BaseResponse) result);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // Failure clears the results through the presenter and shows the request's message
                // to the user.
                presenter.showSearchResults(null);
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
    public void setEquipmentSearchBean(EquipmentSearchBean result) {
        // The first tab is reselected, then the result goes to the deeds, maintenance record,
        // repair and state pages; initViewpager must already have run, or these fragment fields
        // are null.
        presenter.selectTab(0);
        deedsFragment.showEquipment(result);
        recordFragment.showEquipment(result);
        repairFragment.showEquipment(result);
        maintenanceFragment.applySearch(result);
        // The ID label is overwritten with the number of the equipment found, replacing any typed
        // or scanned code.
        equipmentIdText.setText(result.getEquipment().getEquipmentNO());
    }

    @Override
    public void setTvStateTextColor(int color) {
        stateText.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvStateBackground(int id) {
        stateText.setBackgroundResource(id);
    }

    /*
    *
    * 解析响应消息
    * */
    private void handleSearchResponse(BaseResponse<List<EquipmentSearchBean>> result) {
        // As with the number lookup, the response data is passed on as a list of search beans.
        presenter.showSearchResults(result.getData());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the scanner started by toScanView, is handled; a cancelled scan or
        // a null intent is ignored.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        assert bundle != null;
                        // The scanned text is read from the "result" extra and handed to the
                        // presenter, which decides how to show it.
                        String result = bundle.getString("result");
                        presenter.onScanResult(result);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentSearchActivity.class);
         boolean returnv = false;
        int itemId = item.getItemId();
        // android.R.id.home is the up arrow set in initActionBar; it closes the screen, and any
        // other item goes to the superclass.
        if (itemId == android.R.id.home) {
            this.finish();
            returnv =  true;

        } else {
            returnv = super.onOptionsItemSelected(item);
        }


        return returnv;
    }

    @Override
    public void onStart() {
        // Each lifecycle override reports to ActivityInfo around its super call, and the order of
        // those hook calls matches how each one brackets the superclass work.
        ActivityInfo.onStartTrace(getClass().getName());

        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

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
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        // The finish hook runs after super.finish, so it is reached on both the up arrow and any
        // other call to finish.
        ActivityInfo.finishActivity(getClass().getName());
    }
}
