/*
 * Drives a meter-reading screen for one room or public area, acting as the passive view of a
 * RoomSignPresenter that is given the launching intent in onCreate and fills labels, the submit
 * button and dialogs through the set and to methods here. A room can be found in two ways. One is
 * an in-place search dialog whose keystrokes go to the presenter and whose results reach the list
 * through setRoomList. The other is a picker activity started for result with request code 8.
 * Meter history is fetched per room, parsed from raw JSON and passed to the presenter, and
 * changDialog then lets the user choose one meter. onResume asks the presenter to refresh each
 * time, so returning from any child screen reloads what is shown.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meter.MeterRoomListAdapter;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.ActivityMeterReaderRoomBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.RoomSignPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.RoomSignPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.CustMeterView;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.SelectDialog;

@Instrumented
public class MeterReaderRoomActivity extends BaseActivity implements CustMeterView {

    public static final String ROOM_SIGN = "ROOM_SIGN";
    public static final String TYPE      = "type";

    private RoomSignPresenter    presenter;
    private ActivityMeterReaderRoomBinding binding;
    /**
     * Created on the first toSelectRoom and reused by later dialogs. setRoomList writes into it,
     * and toSelectRoom creates it before any search text can be typed.
     */
    private RoomSignAdapter      roomSignAdapter;
    /**
     * Created on the first changDialog and reused, so each later dialog works on the list most
     * recently passed in.
     */
    private MeterRoomListAdapter roomListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end calls bracket the whole creation, so the recorded time includes
        // layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before presenter.init, so any view callback the presenter makes
        // during init finds the views already bound.
        binding = DataBindingUtil.setContentView(this , R.layout.activity_meter_reader_room);
        presenter = new RoomSignPresenterImpl(this);
        presenter.init(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(boolean isRoom){
        setSupportActionBar(binding.toolbar);
        // The toolbar's own title is cleared so that only titleText shows the heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        if (isRoom){
            binding.titleText.setText("房间表抄表");
        }else{
            binding.titleText.setText("公区表抄表");
        }
        binding.switchButton.setText("切换房屋");
    }

    @Override
    public void initOncliclisner() {
        binding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                presenter.chooseRoom();
            }
        });
        binding.choiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                presenter.showMeterChoices();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                presenter.openMeterTable();
            }
        });
        // VERSION_TYPE is a string resource that differs by build. Only the value compared here
        // shows the previous/next room stepping. Any other value sets both buttons to GONE.
        if (App.getApplication().getString(R.string.VERSION_TYPE).equals("kaimei")) {
            binding.prevButton.setVisibility(View.VISIBLE);
            binding.nextButton.setVisibility(View.VISIBLE);
        } else {
            binding.prevButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
        }
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                // true steps to the previous household and false to the next, the same meaning
                // showNoticeDialog gives its move flag.
                presenter.switchRoom(true);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                presenter.switchRoom(false);
            }
        });
    }

    /**
     * Opens a searchable room dialog. The adapter is emptied first, so every opening starts with a
     * blank list instead of the last search's results.
     */
    public void toSelectRoom(){
        if (roomSignAdapter == null) {
            roomSignAdapter = new RoomSignAdapter(this);
        }
        roomSignAdapter.setItems(null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater     factory    = LayoutInflater.from(this);
        final View         view       = factory.inflate(R.layout.dialog_select_roomsign, null);
        final EditText     editText   = (EditText  ) view.findViewById(R.id.et_text);
        final ImageView    clear      = (ImageView ) view.findViewById(R.id.iv_clean);
        final ListView     listView   = (ListView  ) view.findViewById(R.id.lv_list);
        builder.setCancelable(true);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its listeners are attached. The row listener captures the
        // final dialog reference so that a tap can dismiss it.
        dialog.show();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the text is non-blank. A query of only spaces
                // hides the icon but is still sent to the presenter.
                if (CommonUtils.isBlank(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
                // Each change in the text goes to the presenter as a search, so typing a number
                // one digit at a time sends one query per digit.
                presenter.searchRoomSign(s.toString());
            }
        });
        listView.setAdapter(roomSignAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(v, position, MeterReaderRoomActivity.class);
                // The position indexes the adapter's current items. The chosen room goes to the
                // presenter before the dialog closes.
                presenter.loadRoomSign(roomSignAdapter.getRoomSignAt(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getRoomSign(String roomNumber) {
        addRequest(PropertyRequests.getTopRoomList(roomNumber), new RequestObserver() {
            @Override protected void onStart() {}
            @Override protected void onFinish() {}

            @Override protected void onSuccess(Object data) {
                // The cast assumes this request delivers a BaseResponse wrapping a list of
                // RoomSignBean.
                handleResponse((BaseResponse<List<RoomSignBean>>) data);
            }
            @Override protected void onFailure(Throwable throwable, boolean errorNetwork, String message) {
                showMsg(message);
            }

            private void handleResponse(BaseResponse<List<RoomSignBean>> response) {
                presenter.setRoomSignList(response.getData());

            }
        });
    }

    /**
     * Fills the search dialog's list. roomSignAdapter is created by toSelectRoom.
     */
    public void setRoomList(List<RoomSignBean> roomList){
        roomSignAdapter.setItems(roomList);
    }

    @Override
    public void btSwitchVisible(int visible){
        binding.choiceButton.setVisibility(visible);
    }

    @Override
    public void getCustMeterHistory(String roomId) {
        addRequest(PropertyRequests.getCustMeterHistory(roomId), new RequestObserver() {
            @Override protected void onStart() {setProgressVisible(true);}
            @Override protected void onFinish() {setProgressVisible(false);}

            @Override protected void onSuccess(Object data) {
                handleHistory((String) data);
            }
            @Override protected void onFailure(Throwable throwable, boolean errorNetwork, String message) {
                showMsg(message);
            }

            // The body is a raw JSON string rather than a BaseResponse. "Result" decides the
            // branch; "data" holds the meter array on success or a message to show on failure. A
            // missing key throws JSONException, which is printed and reported to the user with a
            // short message.
            private void handleHistory(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean success = jsonObject.getBoolean("Result");
                    // getString returns a JSON array value as its text. For example,
                    // {"Result":true,"data":[{...},{...}]} yields the text of the two-element
                    // array, which Gson then turns into a list of two beans.
                    String data = jsonObject.getString("data");
                    if (success) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds MeterReaderRoomBean objects instead of generic maps.
                        Type stringStringMap = new TypeToken<List<MeterReaderRoomBean>>() {}.getType();
                        Gson                      gson = new Gson();
                        List<MeterReaderRoomBean> roomMeter = gson.fromJson(data, stringStringMap);
                        presenter.setRoomMeters(roomMeter);

                    } else {
                        // When Result is false, the data value itself is shown to the user as the
                        // message.
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg("数据解析失败");
                }
            }
        });
    }

    @Override
    public void changDialog(List<MeterReaderRoomBean> rooms){
        if (roomListAdapter == null){
            roomListAdapter = new MeterRoomListAdapter(this);
        }
        // The adapter receives the new list through both setRooms and resetRooms before the dialog
        // is built. The filter calls below work on whatever these two calls store.
        roomListAdapter.setRooms(rooms);
        roomListAdapter.resetRooms(rooms);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater     factory    = LayoutInflater.from(this);
        final View         view       = factory.inflate(R.layout.dialog_select_roomsign, null);
        final EditText     editText   = (EditText  ) view.findViewById(R.id.et_text);
        final ImageView    clear      = (ImageView ) view.findViewById(R.id.iv_clean);
        final ListView     listView   = (ListView  ) view.findViewById(R.id.lv_list);
        builder.setCancelable(true);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isBlank(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
                // Filtering stays inside the adapter. No network request is made per keystroke,
                // unlike the room search.
                roomListAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(roomListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(v, position, MeterReaderRoomActivity.class);
                // The position refers to the row as the adapter currently presents it. The meter
                // is passed on before the dialog is dismissed.
                presenter.showRoomMeter(roomListAdapter.getRoom(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setTvRoomNumberText(String roomNumber){
        binding.roomNumberText.setText(roomNumber);
    }

    @Override
    public void setTvUserNameText(String userName){
        binding.userNameText.setText(userName);
    }
    @Override
    public void setTvNumberText(String temp){
        binding.numberText.setText(temp);
    }

    @Override
    public void setTvNameText(String temp){
        binding.nameText.setText(temp);
    }

    @Override
    public void setTvStyleText(String temp) {
        binding.styleText.setText(temp);
    }

    @Override
    public void setTvStartCountText(String temp) {
        binding.startCountText.setText(temp);
    }

    @Override
    public void setTvEndCountText(String temp) {
        binding.endCountText.setText(temp);
    }

    @Override
    public void setTvRatioText(String temp) {
        binding.ratioText.setText(temp);
    }

    @Override
    public void setTvLossText(String temp) {
        binding.lossText.setText(temp);
    }

    @Override
    public void setTvOldWatchLevelText(String temp) {
        binding.oldWatchLevelText.setText(temp);
    }

    @Override
    public void setTvLevelText(String temp) {
        binding.levelText.setText(temp);
    }

    @Override
    public void setTvSourceText(String temp) {
        binding.sourceText .setText(temp);
    }

    @Override
    public void setTvPersonText(String temp) {
        binding.personText .setText(temp);
    }

    @Override
    public void setTvTotalText(String temp) {
        binding.totalText.setText(temp);
    }

    @Override
    public void setTvMaterDataText(String temp) {
        binding.materDataText.setText(temp);
    }

    @Override
    public void setTvPriceText(String temp) {
        binding.priceText.setText(temp);
    }

    @Override
    public void setTvAmountText(String temp) {
        binding.amountText .setText(temp);
    }

    @Override
    public void setTvMeterHintText(String temp) {
        binding.meterHintText.setText(temp);
    }

    @Override
    public void setTvFreezeText(String temp) {
        binding.freezeText .setText(temp);
    }

    @Override
    public void selectRoomType() {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setTitle("请选择");
        dialog.showWithOptions("切换房屋", "切换楼层");
        dialog.setOnSelectListener(new SelectDialog.SelectListener() {

            @Override
            public void onSelect(String s) {
                presenter.onDialogAction(s);
            }
        });
    }

    @Override
    public void toRoomSignSelect(RoomSignBean bean) {
        Intent intent = new Intent(this, MeterRoomSignSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MeterRoomSignSelectActivity.BuildSum, bean.getBuildSNum());
        intent.putExtra(MeterRoomSignSelectActivity.UnitSum, bean.getUnitSNum());
        intent.putExtra(MeterRoomSignSelectActivity.FloorSum, bean.getFloorSNum());
        startActivityForResult(intent, 8);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean bean,String custId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, TableRoomActivity.class);
        intent.putExtra("RoomBean",bean);
        intent.putExtra("custId",custId);
        startActivityForResult(intent, 4);
    }

    @Override
    public void toHouseSelectActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void toMeterHouseSelectActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterBuildSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void setBtSubmitEnable(boolean bool){
        binding.submitButton.setEnabled(bool);
    }

    @Override
    public void setBtSubmitColor(int color){
        binding.submitButton.setBackground(ContextCompat.getDrawable(this, color));
    }

    @Override
    public void setBtSubmitText(String text){
        binding.submitButton.setText(text);
    }

    @Override
    public void showNoticeDialog(final boolean move) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.build()
                .reset()
                .setTitle("提示")
                .setMessage("房屋还有表计未抄录，确认切换" + (move ? "上一户" : "下一户") + "?")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, MeterReaderRoomActivity.class);
                        presenter.moveToRoom(move);
                    }
                })
                .show();
    }

    @Override protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // refresh runs on every resume. That includes the first one right after onCreate and each
        // return from a child activity.
        presenter.refresh();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {CrashTrail.getInstance().onOptionsItemSelectedEnter(item, MeterReaderRoomActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the picker returns RESULT_OK with a bean and a room list under code 8. In the
        // build checked at the inner branch, both the bean and the list go to the presenter. In
        // other builds only the bean is loaded, and the list is not read.
        switch (requestCode) {
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    // A confirmed result from the table screen closes this screen too, returning
                    // to whatever launched it.
                    finish();
                }
                break;
            case 8:
                // Cancelled results, or results with no data intent, are ignored, and the
                // presenter keeps its current room.
                if (resultCode == RESULT_OK && data != null) {
                    if (App.getApplication().getString(R.string.VERSION_TYPE).equals("kaimei")){
                        RoomSignBean bean = data.getParcelableExtra(MeterRoomSignSelectActivity.mRoomSignBean);
                        presenter.loadRoomSign(bean);
                        ArrayList<RoomSignBean> roomList = data.getParcelableArrayListExtra(MeterRoomSignSelectActivity.mRoomList);
                        presenter.setRoomSignList(roomList);
                    }else{
                        RoomSignBean bean = data.getParcelableExtra(MeterRoomSignSelectActivity.mRoomSignBean);
                        presenter.loadRoomSign(bean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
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
        // Unlike the other lifecycle hooks, the stop trace is recorded after the superclass call.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
