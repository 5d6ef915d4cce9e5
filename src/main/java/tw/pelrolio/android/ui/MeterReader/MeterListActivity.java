/*
 * Lists the meter-reading rooms stored on the device that still await upload, and lets the user
 * send one reading or all of them to the server through PropertyRequests.updateCustMeter. onCreate
 * must set the binding and the repository before the toolbar, the RecyclerView and the first load,
 * since each of these steps uses them. The meterRooms field is the list that the adapter shows and
 * that "submit all" reads. Each accepted reading is deleted from the repository, and the list is
 * then reloaded on the UI thread, so submitted rooms drop out of view.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meter.MeterRoomAdapter;
import tw.pelrolio.android.databinding.ActivityMeterListBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.core.MeterReaderRoomRepository;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Acts as the adapter's RoomActionListener, so row taps and per-row submit requests come back to
 * click and commitMeter.
 */
@Instrumented
public class MeterListActivity extends BaseActivity implements MeterRoomAdapter.RoomActionListener{

    private ActivityMeterListBinding binding;
    private MeterRoomAdapter adapter;
    /**
     * Local store of readings not yet uploaded; rows are read from it and deleted from it after a
     * successful upload.
     */
    private MeterReaderRoomRepository dataManager; // 抄表房间数据管理
    /**
     * Replaced, not mutated, on every load, so a list captured earlier by submitAllMeters keeps
     * its own snapshot.
     */
    private List<MeterReaderRoomBean> meterRooms;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meter_list);
        dataManager = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
        initToolbar();
        initRecyclerView();
        // The adapter must already exist here, because loadMeterRooms hands it the list.
        loadMeterRooms();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initToolbar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("抄表提交");
        binding.titleBar.tvRight.setText("全部提交");
        // The right-hand title text works as the "submit all" button, behind a confirmation
        // dialog.
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MeterListActivity.class);
                // The "cancel" button gets a null listener, so it only closes the dialog.
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(Objects.requireNonNull(tw.pelrolio.android.ui.MeterReader.MeterListActivity.this));
                customAlertDialog.build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("您确定要全部提交？")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, MeterListActivity.class);
                                // Passes the current field value, so the rooms submitted are the
                                // ones loaded most recently.
                                submitAllMeters(meterRooms);
                            }
                        }).show();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new MeterRoomAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void loadMeterRooms() {
        meterRooms = dataManager.findRoomsToUpload();
        // A null result from the repository is treated like an empty list, so the size check and
        // the adapter never see null.
        if (meterRooms == null) meterRooms = new ArrayList<>();
        // The empty view is shown only when there are no rows: for example, 0 rooms makes it
        // VISIBLE and 3 rooms makes it GONE.
        binding.emptyLayout.emptyView.setVisibility(meterRooms.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.setRooms(meterRooms);
    }

    /************************* RoomActionListener  ***************************/
    @Override
    public void click(RoomSignBean signBean) {
        Intent intent = new Intent();
        // SINGLE_TOP means that if MeterReaderRoomActivity is already on top of the task, it is
        // reused and not stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterReaderRoomActivity.class);
        // RoomSignBean goes in as an extra, so it must be a type that Intent.putExtra accepts
        // (Serializable or Parcelable).
        intent.putExtra("ROOM_SIGN", signBean);
        startActivity(intent);
    }

    @Override
    public void commitMeter(final MeterReaderRoomBean bean) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(Objects.requireNonNull(tw.pelrolio.android.ui.MeterReader.MeterListActivity.this));
        customAlertDialog.build()
                .reset()
                .setTitle("提示")
                .setMessage("您确定要提交？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, MeterListActivity.class);
                        submitMeter(bean);
                    }
                }).show();
    }

    private void submitMeter(final MeterReaderRoomBean bean) {
        // Blank optional fields are replaced before sending: a blank start degree or extra dosage
        // becomes "0", blank new-meter degrees become "", and a blank meter date becomes today
        // formatted as yyyy-MM-dd. The end reading is sent as it is.
        addRequest(PropertyRequests.updateCustMeter(
                bean.getMeterID(),
                bean.getOwnerCustID(),
                CommonUtils.isBlank(bean.getStartDegree()) ? "0" : bean.getStartDegree(),
                bean.getThisEnd(),
                CommonUtils.isBlank(bean.getNewStartDegree()) ? "" : bean.getNewStartDegree(),
                CommonUtils.isBlank(bean.getNewEndDegree()) ? "" : bean.getNewEndDegree(),
                CommonUtils.isBlank(bean.getThisExtraDosage()) ? "0" : bean.getThisExtraDosage(),
                CommonUtils.isBlank(bean.getMeterDate())
                        ? DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
                        : bean.getMeterDate(),
                ""), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                // A reply can arrive with isResult false. In that case the server's data string is
                // shown as the message, and the local record is kept.
                if (response.isResult()) {
                    showMsg("提交成功");
                    // The record is deleted only after the server accepts it, so a failed upload
                    // can be tried again from the list.
                    saveMeterAndRefresh(bean.getMeterID(), bean.getOwnerCustID());
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }

    private void submitAllMeters(List<MeterReaderRoomBean> rooms) {
        // An empty or null list becomes a new empty list, so the loop below simply runs zero
        // times.
        if (CommonUtils.isListEmpty(rooms)) rooms = new ArrayList<>();
        // The list is copied into a final local so the anonymous Runnable can capture it.
        final List<MeterReaderRoomBean> tempRooms = rooms;
        post(new Runnable() {
            @Override
            public void run() {
                // One request is queued per room. Each reply is handled on its own, so one room
                // can succeed while another fails.
                for (final MeterReaderRoomBean bean : tempRooms) {
                    addRequest(PropertyRequests.updateCustMeter(
                            bean.getMeterID(),
                            bean.getOwnerCustID(),
                            CommonUtils.isBlank(bean.getStartDegree()) ? "0" : bean.getStartDegree(),
                            bean.getThisEnd(),
                            CommonUtils.isBlank(bean.getNewStartDegree()) ? "" : bean.getNewStartDegree(),
                            CommonUtils.isBlank(bean.getNewEndDegree()) ? "" : bean.getNewEndDegree(),
                            CommonUtils.isBlank(bean.getThisExtraDosage()) ? "0" : bean.getThisExtraDosage(),
                            CommonUtils.isBlank(bean.getMeterDate())
                                    ? DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
                                    : bean.getMeterDate(),
                            ""
                    ), new BaseObserver<BaseResponse<String>>() {
                        @Override
                        protected void onSuccess(BaseResponse<String> response) {
                            if (response.isResult()) {
                                // Unlike the single submit, failures and rejected replies here
                                // show nothing. Only successes delete and reload.
                                saveMeterAndRefresh(bean.getMeterID(), bean.getOwnerCustID());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

                        }

                        @Override
                        protected void onStart() {
                            // Every request turns the same progress indicator on and off by
                            // itself.
                            setProgressVisible(true);
                        }

                        @Override
                        protected void onFinish() {
                            setProgressVisible(false);
                        }
                    });
                }
            }
        });
        // Runs right after post returns, so the message appears before any request reply is
        // handled.
        showMsg("提交完成");
    }

    // 保存本房间抄表
    private void saveMeterAndRefresh(String meterID, String houstCode) {
        // Deletes by meter and owner together, so a reading is matched by both IDs.
        dataManager.deleteRoomsByMeterAndOwner(meterID, houstCode);
        // Reloading touches views, so it is sent to the UI thread in case the caller is on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMeterRooms();
            }
        });
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Reloads on every resume, so readings saved or changed in MeterReaderRoomActivity show up
        // when the user comes back.
        loadMeterRooms();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, MeterListActivity.class);
        boolean ret = false;
        switch (item.getItemId()) {
            // The toolbar's home/up arrow closes this screen through exit, and the event is
            // reported as handled.
            case android.R.id.home:
                ret = true;
                exit();
                break;
            default:
                // Any other menu item goes to the base class, and its return value is passed back.
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }


    @Override
    public void finish() {
        super.finish();
        // The tracing call runs after the base finish, for both the up arrow and any other caller.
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
        // The order differs from onStart: the base onStop runs first, then the tracing call.
        ActivityInfo.stopActivity();
    }



}
