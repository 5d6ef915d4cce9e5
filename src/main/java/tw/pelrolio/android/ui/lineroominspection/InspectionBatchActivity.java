/*
 * Shows the batches of an inspection task in a four-column grid, lets the user filter them by
 * status labels and choose a unit, and opens the room selection, inspection detail or
 * rectification detail screens. The activity is the passive side of a presenter: onCreate builds
 * InspectionListPresenter and hands it the launching intent, and the LineRoomSelectView methods
 * below are the calls through which the presenter sets the title, builds the grid, wires
 * listeners, fills labels and toggles panels. Room clicks come back from the adapter and go to the
 * presenter, which can ask this activity to download room standards; the parsed standards go back
 * to the presenter. Unit choices made in SelectBuildingActivity return through onActivityResult,
 * and the presenter reloads its selection on every onResume.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.lineroom.InspectionAdapter;
import tw.pelrolio.android.databinding.ActivityInspectionBatchBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionBatchBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomSelectContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.InspectionListPresenter;
import tw.pelrolio.android.ui.lineroominspection.request.InspectionStandardApi;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 检查进度界面 批次选择
 */
@Instrumented
public class InspectionBatchActivity extends BaseActivity implements InspectionAdapter.InspectionListener, LineRoomSelectContract.LineRoomSelectView {
    /**
     * Intent extra key constants. IsInspection is the key under which both selectUnit methods send
     * the public-area flag to SelectBuildingActivity.
     */
    public static final String TaskId = "taskId";
    public static final String IsInspection = "IsInspection";

    /**
     * Assigned in onCreate before the presenter exists, so any view method the presenter triggers
     * from handleIntent can already reach the views.
     */
    private ActivityInspectionBatchBinding binding;
    /**
     * Created only in initRecycleView, yet setList and both standard-download callbacks
     * dereference it, so initRecycleView must run before any of them.
     */
    private InspectionAdapter adapter;
    /**
     * Holds the selection state; this activity keeps no list data of its own and forwards clicks,
     * results and resume events here.
     */
    private LineRoomSelectContract.LineRoomSelectPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls bracket the whole creation, including presenter setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_batch);
        presenter = new InspectionListPresenter(this);
        // Gives the presenter the launching intent so it can read its extras and drive setup
        // through the view callbacks.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar(String title) {
        // The toolbar's own title is blanked and the title text goes into the custom tvTitle view
        // instead; the up arrow uses a drawable that LayoutToDrawable builds.
        setSupportActionBar(binding.llTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.llTitle.tvTitle.setText(title);
    }

    @Override
    public void initRecycleView(boolean mIsRoomMode, boolean mIsPublicAreaMode) {
        adapter = new InspectionAdapter(this, this);
        // Room mode and public-area mode arrive from the presenter and are copied into the adapter
        // once, when the grid is built.
        adapter.setRoomMode(mIsRoomMode);
        adapter.setPublicAreaMode(mIsPublicAreaMode);
        // Four columns; GridSpanSizeLookup receives both adapter and manager so it can decide, per
        // position, how many of the four columns an item occupies.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        // With a fixed size the RecyclerView does not re-measure itself when its items change, so
        // new list contents never resize the view.
        binding.recyclerView.setHasFixedSize(true);//设置固定大小
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // llSelectUnit confirms the current unit choice; each status label below sends its own
        // fixed label string to searchUnits, so that string is the filter key the presenter
        // matches on. Every click is first reported to CrashTrail with this class.
        binding.llSelectUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.confirmSelection();
            }
        });
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("全部");

            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("已完");
            }
        });
        binding.tvUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("未完");
            }
        });
        binding.tvReform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("整改");
            }
        });
        binding.tvRectify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("应整改");
            }
        });
        binding.tvNotRectify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("未整改");
            }
        });
        binding.tvRectifyIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("整改中");
            }
        });
        binding.tvStayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("待验收");
            }
        });
        binding.tvEndCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("已验收");
            }
        });
        binding.tvOverdue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionBatchActivity.class);
                presenter.searchUnits("已逾期");
            }
        });
    }


    /**
     * Receives a View visibility constant (VISIBLE, INVISIBLE or GONE) chosen by the presenter.
     */
    @Override
    public void setLLSelectUnitVisible(int visible) {
        binding.llSelectUnit.setVisibility(visible);
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void setList(List<InspectionBatchBean> list) {
        // Replaces the grid contents; how batches map to grid items is left to the adapter.
        adapter.setBatches(list);
    }

    @Override
    public void seTvAllText(String content) {
        binding.tvAll.setText(content);
    }

    @Override
    public void setTvFinishText(String content) {
        binding.tvFinish.setText(content);
    }

    @Override
    public void setTvUnfinishedText(String content) {
        binding.tvUnfinished.setText(content);
    }

    @Override
    public void setTvReformText(String content) {
        binding.tvReform.setText(content);
    }

    /**
     * Like setLLSelectUnitVisible, these panel setters take a View visibility constant.
     */
    @Override
    public void setLlInspectionVisible(int visible) {
        binding.llInspection.setVisibility(visible);
    }

    @Override
    public void setLlReformVisible(int visible) {
        binding.llReform.setVisibility(visible);
    }

    @Override
    public void setTvRectifyText(String content) {
        binding.tvRectify.setText(content);
    }

    @Override
    public void setTvNotRectifyText(String content) {
        binding.tvNotRectify.setText(content);
    }

    @Override
    public void setTvRectifyInText(String content) {
        binding.tvRectifyIn.setText(content);
    }

    @Override
    public void setTvStayCheckText(String content) {
        binding.tvStayCheck.setText(content);
    }

    @Override
    public void setTvEndCheckText(String content) {
        binding.tvEndCheck.setText(content);
    }

    @Override
    public void setTvOverdueText(String content) {
        binding.tvOverdue.setText(content);
    }

    /**
     * Both toSelectRoomActivity overloads open SelectRoomActivity and tell it which kind of room
     * it got only by the extra key, mInspectionRoomBean or mRectifyRoomBean. SINGLE_TOP reuses the
     * screen if it is already on top.
     */
    @Override
    public void toSelectRoomActivity(InspectionRoomBean room) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectRoomActivity.class);
        intent.putExtra("mInspectionRoomBean", room);
        startActivity(intent);
    }

    @Override
    public void toSelectRoomActivity(RectifyRoomBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectRoomActivity.class);
        intent.putExtra("mRectifyRoomBean", bean);
        startActivity(intent);
    }

    @Override
    public void selectUnitInspection(boolean mIsPublicAreaMode, LineRoomInspectionBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectBuildingActivity.class);
        intent.putExtra(IsInspection, mIsPublicAreaMode);
        intent.putExtra("LineRoomInspectionBean", bean);
        startActivityForResult(intent, 17);
    }

    @Override
    public void selectUnitRectification(boolean mIsPublicAreaMode, LineRoomRectifyBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectBuildingActivity.class);
        intent.putExtra(IsInspection, mIsPublicAreaMode);
        intent.putExtra("LineRoomRectifyBean", bean);
        startActivityForResult(intent, 18);
    }

    @Override
    public void setTvUnitText(String content) {
        binding.tvUnit.setText(content);
    }

    @Override
    public void onInspectionClick(InspectionRoomBean room) {
        // The adapter's room clicks are forwarded unchanged; this activity takes no action of its
        // own on them.
        presenter.selectInspectionRoom(room);
    }

    @Override
    public void onRectifyClick(RectifyRoomBean bean) {
        presenter.selectRectifyRoom(bean);
    }

    @Override
    public void toLineRoomInspectionDetailActivity(InspectionRoomBean mInspectionRoomBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LineRoomInspectionDetailActivity.class);
        intent.putExtra("mInspectionRoomBean", mInspectionRoomBean);
        startActivity(intent);
    }

    @Override
    public void toLineInspectionReformDetailActivity(RectifyRoomBean mInspectionRoomBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LineInspectionReformDetailActivity.class);
        intent.putExtra("mRectifyRoomBean", mInspectionRoomBean);
        startActivity(intent);
    }

    @Override
    public void onInspectionStandard(final InspectionRoomBean room, String unitPropertyCode) {
        //下载该房间所有区域的巡检标准：
        addRequest(InspectionStandardApi.getTaskStandardPage(room.getTaskId(), room.getBuildSNum(), room.getUnitSNum(), room.getFloorsNum(), unitPropertyCode), new BaseObserver() {

            @Override
            protected void onSuccess(Object o) {
                // The success payload is cast to String, so the observer expects the raw response
                // body text here.
                handleSuccess((String) o);
            }

            protected void handleSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    // Result and data are both read before branching, so a response lacking either
                    // key throws JSONException, which is only printed and leaves the download
                    // label untouched. On a false Result the data string is shown as the message.
                    boolean res1 = res.getBoolean("Result");
                    String data = res.getString("data");
                    if (res1) {
                        adapter.updateDownloadState("标准已下载");
                        //解析
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds RoomObjectStandardBean objects rather than plain maps before the
                        // list goes to the presenter.
                        List<RoomObjectStandardBean> standards = gson.fromJson(data, new TypeToken<List<RoomObjectStandardBean>>() {
                        }.getType());
                        presenter.selectRoomObjects(standards);
                    } else {
                        adapter.updateDownloadState("下载失败点击重试");
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, String errorMsg) {
                // A network or server failure gets the same retry label as a false Result, and the
                // observer's error message is shown.
                adapter.updateDownloadState("下载失败点击重试");
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator, so it is
                // hidden again after success and failure alike.
                InspectionBatchActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                InspectionBatchActivity.this.setProgressVisible(false);
            }
        });
    }

    @Override
    public void onRectifyStandard(RectifyRoomBean room, String unitPropertyCode) {
        //下载该房间所有区域的巡检标准：
        addRequest(InspectionStandardApi.getRectifyStandardPage(room.getTaskId(), room.getBuildSNum(), room.getUnitSNum(), room.getFloorsNum(), unitPropertyCode), new BaseObserver() {

            @Override
            protected void onSuccess(Object o) {
                handleSuccess((String) o);
            }

            protected void handleSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    boolean res1 = res.getBoolean("Result");
                    String data = res.getString("data");
                    if (res1) {
                        adapter.updateDownloadState("标准已下载");
                        //解析
                        Gson gson = new Gson();
                        List<RectifyRoomStandardBean> description = gson.fromJson(data, new TypeToken<List<RectifyRoomStandardBean>>() {
                        }.getType());
                        presenter.selectRectifyRooms(description);
                    } else {
                        adapter.updateDownloadState("下载失败点击重试");
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, String errorMsg) {
                adapter.updateDownloadState("下载失败点击重试");
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                InspectionBatchActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                InspectionBatchActivity.this.setProgressVisible(false);
            }
        });
    }

    @Override
    public void showDialog() {
        // Informational only: the right button is given no listener, so the dialog triggers no
        // presenter action.
        new CustomAlertDialog(this).build().reset().setTitle("提示").setMessage("该房屋已完成，无法查看详情").setRightButton("确定", null).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionBatchActivity.class);
        // Only the toolbar up arrow is handled, by finishing; the method returns true for every
        // item, so nothing falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Runs on every resume, including the return from the room, detail and building screens,
        // so the presenter can refresh the grid and labels after work done there.
        presenter.loadSelection();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
            case 18:
                // A cancelled result or one without data is ignored. Example: returning from
                // request 18 with RESULT_OK and an intent holding SelectRoomBean passes that
                // object to handleSerializable, while RESULT_CANCELED leaves the current selection
                // unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    Serializable mUnitSelect = data.getSerializableExtra("SelectRoomBean");
                    presenter.handleSerializable(mUnitSelect);
                }
        }
    }

    @Override
    public void finish() {
        // exit and the up arrow both go through this override, so the finish trace is recorded
        // after super.finish in either case.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause trace is logged before the superclass pauses, while the stop trace comes after
        // super.onStop.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, unlike the other lifecycle traces, which use
        // the full name.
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
