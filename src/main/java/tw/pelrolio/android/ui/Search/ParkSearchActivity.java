/*
 * Runs a parking-space lookup screen: the user fills in park number, card number, room sign,
 * customer and phone, and the matching record is shown in the result fields. The activity is the
 * view side of a presenter. Its listeners forward input to the presenter. It also offers
 * getParkNum, getParkCardNum, getRoomSign, search and getUserList, which send requests through
 * addRequest and return each parsed result to the presenter. The presenter in turn drives the
 * setList and setTv...Text methods. Park number suggestions appear in a ListPopupWindow on the
 * park number field, card numbers and room signs in search dialogs, and customers in a
 * single-select dialog. The adapters are shared fields, so a result lands in whichever popup or
 * dialog currently shows that adapter. initAdapter must run before initListPopWindow.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.adapter.search.ParkCardNumAdapter;
import tw.pelrolio.android.adapter.search.ParkNumAdapter;
import tw.pelrolio.android.databinding.LayoutSearchParkBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.ParkSearchView;
import tw.pelrolio.android.ui.Search.presenter.impl.ParkSearchPresenter;
import tw.pelrolio.android.ui.Search.view.ParkNumSearchView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class ParkSearchActivity extends BaseActivity implements ParkNumSearchView {
    /**
     * Generated binding for layout_search_park; it is set in onCreate and read by every setter and
     * listener below.
     */
    private LayoutSearchParkBinding binding;
    private ParkSearchView presenter;
    /**
     * The three adapters are created by initAdapter and kept as fields, so request callbacks and
     * open dialogs work on one instance per list.
     */
    private ParkNumAdapter parkNumAdapter;
    private ParkCardNumAdapter parkCardNumAdapter;
    private RoomSignAdapter roomSignAdapter;
    ////搜索数字停车位号Popup窗口
    private ListPopupWindow parkNumPopup;
    private List<ParkNumBean> parkNumList = new ArrayList<>();

    /**
     * binding is assigned before the presenter is built, so any call the presenter makes back into
     * this activity, from its constructor or from init, finds the layout already in place.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after presenter.init, so the traced span
        // covers layout inflation and the whole presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_park);
        presenter = new ParkSearchPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        // The toolbar must be installed as the action bar first. requireNonNull then fails at once
        // if no action bar exists, and the later calls rely on it. The built-in title is blanked
        // because tvTitle inside the toolbar layout shows the screen title.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("车位查询");
    }

    @Override
    public void initListener() {
        // Runs on every change to the park number field, including text written by
        // setTvParkNumText, so setting the field from code also reaches presenter.searchParkNum.
        binding.tvParkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.searchParkNum(s.toString());
            }
        });
        binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ParkSearchActivity.class);
                presenter.selectRoom();
            }
        });
        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ParkSearchActivity.class);
                presenter.loadUserList();
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ParkSearchActivity.class);
                // The four inputs are read at click time: park number, card number, room sign and
                // phone, in that order.
                presenter.applyFilter(binding.tvParkNum.getText().toString(),
                binding.tvParkCardNum.getText().toString(), binding.tvRoomSign.getText().toString(),
                binding.edPhone.getText().toString());
            }
        });
    }

    @Override
    public void initListPopWindow() {
        // The popup is anchored to the park number field and its height is a third of the display
        // height, e.g. 640 px on a display 1920 px tall.
        parkNumPopup = new ListPopupWindow(this);
        parkNumPopup.setAnchorView(binding.tvParkNum);
        parkNumPopup.setHeight(getWindowManager().getDefaultDisplay().getHeight() / 3);
        // setAdapter keeps the adapter object as it is at this moment. If initAdapter had not run
        // yet, the popup would hold null while setParkNumList fills a different adapter.
        parkNumPopup.setAdapter(parkNumAdapter);
        parkNumPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ParkSearchActivity.class);
                // The popup is closed before the detail is requested. position indexes the
                // adapter's current list, which the latest setParkNumList call put there.
                parkNumPopup.dismiss();
                presenter.showNumDetail(parkNumAdapter.getList().get(position));
            }
        });
    }

    @Override
    public void setTvParkNumText(String text) {
        binding.tvParkNum.setText(text);
    }

    @Override
    public void getParkNum(String keyword) {
        // Each call queues its own request. The response goes to the presenter, not straight to
        // the adapter.
        addRequest(PropertyRequests.queryParkNames(keyword), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The generic cast is not checked at runtime, so a body of another shape only
                // fails when its elements are read.
                handleSuccess((BaseResponse<List<ParkNumBean>>) response);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String err) {
                // On failure only the error text is shown, and the popup keeps the suggestions
                // from the last successful search.
                showMsg(err);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            protected void handleSuccess(BaseResponse<List<ParkNumBean>> listBaseResponse) {
                presenter.showNumList(listBaseResponse.getData());
            }
        });
    }

    @Override
    public void setParkNumList(List<ParkNumBean> list) {
        // Setting the list and then calling show reopens the popup for each result set, even after
        // the user dismissed it. Because of this, parkNumPopup must already exist when a result
        // arrives.
        parkNumAdapter.setList(list);
        parkNumPopup.show();
    }

    @Override
    public void setTvParkCardNumText(String text) {
        binding.tvParkCardNum.setText(text);
    }

    /**
     * Builds a new card-number search dialog on each call. The adapter is only created here if
     * initAdapter has not made one, and it is kept so that results from getParkCardNum reach this
     * dialog's list.
     */
    public void toSelectParkCardNum() {
        if (parkCardNumAdapter==null)
        {
            parkCardNumAdapter = new ParkCardNumAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_card_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView clearButton = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its listeners are attached, which is harmless because nothing
        // fires until the user types or taps.
        dialog.show();

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ParkSearchActivity.class);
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
                // The clear button is hidden for blank text and shown otherwise. Each change,
                // blank or not, is still sent to searchParkCardNum.
                if (CommonUtils.isBlank(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                presenter.searchParkCardNum(s.toString());
            }
        });
        // Because the list uses the shared adapter, setParkCardNumList refreshes it while the
        // dialog is open.
        listView.setAdapter(parkCardNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ParkSearchActivity.class);
                // The entry is read from the adapter's list at tap time, and the dialog closes
                // only after the presenter has it.
                presenter.showCardNumDetail(parkCardNumAdapter.getEntry(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getParkCardNum(String keyword) {
        // Same pattern as getParkNum, but the results go to presenter.showCardNumList instead of
        // showNumList.
        addRequest(PropertyRequests.queryCarNums(keyword), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<List<ParkNumBean>>) response);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String err) {
                showMsg(err);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            protected void handleSuccess(BaseResponse<List<ParkNumBean>> listBaseResponse) {
                presenter.showCardNumList(listBaseResponse.getData());
            }
        });
    }

    @Override
    public void setParkCardNumList(List<ParkNumBean> list) {
        // Only the adapter is updated and no window is opened here. The list lives inside the
        // dialog from toSelectParkCardNum, unlike the park number popup, which setParkNumList
        // shows.
        parkCardNumAdapter.setList(list);
    }

    @Override
    public void setTvRoomSignText(String text) {
        binding.tvRoomSign.setText(text);
    }

    /**
     * Same dialog pattern as toSelectParkCardNum, using the room layout. Text changes go to
     * presenter.searchRoomSign and a picked entry goes to showRoomSignDetail.
     */
    @Override
    public void toSelectRoom() {
        if (roomSignAdapter==null)
        {
            roomSignAdapter = new RoomSignAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView clearButton = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ParkSearchActivity.class);
                editText.setText("");
            }
        });
        ////刷新搜索结果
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
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                presenter.searchRoomSign(s.toString());
            }
        });
        listView.setAdapter(roomSignAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ParkSearchActivity.class);
                presenter.showRoomSignDetail(roomSignAdapter.getRoomSignAt(position));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void getRoomSign(String keyword) {
        // Room suggestions come from getTopRoomList with the typed keyword and go to
        // presenter.showRoomSignList. On failure only the error text is shown.
        addRequest(PropertyRequests.getTopRoomList(keyword), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<List<RoomSignBean>>) response);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String err) {
                showMsg(err);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            protected void handleSuccess(BaseResponse<List<RoomSignBean>> listBaseResponse) {
                presenter.showRoomSignList(listBaseResponse.getData());
            }
        });
    }

    @Override
    public void setRoomList(List<RoomSignBean> list) {
        // The room adapter takes setItems where the other adapters take setList. An open
        // toSelectRoom dialog shows the new items because it holds this same adapter.
        roomSignAdapter.setItems(list);
    }

    @Override
    public void search(String ParkNum, String ParkCardNum, String CarSign, String custName, String custPhone) {
        // The combined lookup shows the progress indicator from onStart to onFinish. Its response
        // is raw text rather than a typed BaseResponse.
        addRequest(PropertyRequests.searchPark(ParkNum, ParkCardNum, CarSign, custName, custPhone), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((String)response);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String err) {
                // Network errors show their own text. Any other failure shows a fixed message
                // saying no data was found.
                if (isNetWorkError)
                    showMsg(err);
                else
                    showMsg("没有查询到数据");
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
            protected void handleSuccess(String  basePage)
            {
                Gson gson = new Gson();
                // The text is parsed twice: first into the BaseResponseBean envelope, then the
                // string form of its data into ParkSearchBean. When the result flag is false, that
                // string form is shown as the message and no result field changes.
                BaseResponseBean baseResponseBean =     gson.fromJson(basePage,new TypeToken<BaseResponseBean>(){}.getType());
                if(baseResponseBean.isResult()){
                    ParkSearchBean parkSearchBean = gson.fromJson(baseResponseBean.getData().toString(), new TypeToken<ParkSearchBean>(){}.getType());
                    presenter.showSearchDetail   (parkSearchBean);
                }else
                {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    /**
     * This and the setters below only copy text into the result fields, so any formatting of the
     * values happens before they are called.
     */
    @Override
    public void setTvCarColorText(String text) {
        binding.tvCarColor.setText(text);
    }

    @Override
    public void setTvCarparkNameText(String text) {
        binding.tvCarparkName.setText(text);
    }

    @Override
    public void setTvParkCarSignText(String text) {
        binding.tvParkCarSign.setText(text);
    }

    @Override
    public void setTvEndTimeText(String text) {
        binding.tvEndTime.setText(text);
    }

    @Override
    public void setTvCustNameText(String text) {
        binding.tvCustName.setText(text);
    }

    @Override
    public void setTvResultRoomSignText(String text) {
        binding.tvResultRoomSign.setText(text);
    }

    @Override
    public void setTvPropertyRightText(String text) {
        binding.tvPropertyRight.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        binding.tvPhone.setText(text);
    }

    @Override
    public void setTvCarSignText(String text) {
        binding.tvCarSign.setText(text);
    }

    @Override
    public void setTvCarTypeText(String text) {
        binding.tvCarType.setText(text);
    }

    @Override
    public void setTvCarBrandsText(String text) {
        binding.tvCarBrands.setText(text);
    }

    @Override
    public void initAdapter() {
        // When this runs before any dialog opens, the null checks in toSelectParkCardNum and
        // toSelectRoom find their adapters already made.
        parkNumAdapter = new ParkNumAdapter(this);
        parkCardNumAdapter =new ParkCardNumAdapter(this);
        roomSignAdapter = new RoomSignAdapter(this);
    }

    @Override
    public void setTvResultParkNumText(String text) {
        binding.tvResultParkNum.setText(text);
    }

    @Override
    public void getUserList() {
        // The customer list is requested with a fixed keyword rather than typed text, and the
        // progress indicator shows while the request runs.
        addRequest(InspectionPlanApi.searchCustName(""), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((String)response);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String err) {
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
            protected void handleSuccess(String basePage)
            {
                Gson gson = new Gson();
                BaseResponseBean baseResponseBean =     gson.fromJson(basePage,new TypeToken<BaseResponseBean>(){}.getType());
                if(baseResponseBean.isResult()){
                    // The string form of the data is parsed as a JSON array of ArrearsCustBean for
                    // presenter.showArrearsList. A false result flag shows that string as the
                    // message instead.
                    List<ArrearsCustBean> Find = gson.fromJson(baseResponseBean.getData().toString(), new TypeToken<List<ArrearsCustBean>>(){}.getType());
                    presenter.showArrearsList(Find);
                }else
                {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void showUserDialog(List<ArrearsCustBean> list) {
        // A new single-select dialog is built on each call, labelled by the CustName field. The
        // picked entries go to presenter.selectCustomer.
        SelectDialog.builder(this)
                .setItems(list)
                .setDisplayFields("CustName")
                .setMultiSelect(false)
                .setListener(new SelectDialog.OnSelectListener<ArrearsCustBean>() {
                    @Override
                    public void onSelected(List<ArrearsCustBean> list) {
                        presenter.selectCustomer(list);
                    }
                }).build().show();
    }
    @Override
    public void setTvUserNameText(String text) {
        binding.tvUserName.setText(text);
    }

    @Override
    public void setEdPhoneText(String text) {
        binding.edPhone.setText(text);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow set in initActionBar arrives as android.R.id.home and closes the screen.
        // Other items go to the base class.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ParkSearchActivity.class);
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
    public void finish() {
        super.finish();
        // The finish trace is recorded only after the base class has finished the activity.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause trace is recorded before the base class pauses, so the base pause work falls
        // inside it.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace opens before super.onResume and closes after it, so time spent in the
        // base class is counted.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, while the other trace calls use the full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The stop is recorded after the base class has stopped the activity.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
