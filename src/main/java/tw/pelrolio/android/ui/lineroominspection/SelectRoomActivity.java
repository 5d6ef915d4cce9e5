/*
 * Lists either RoomObjectStandardBean items or RectifyRoomStandardBean items for one room,
 * depending on the mode flag given to initRecycleView, and lets the user mark the room complete.
 * The activity is the view side of RoomSelectContract. onCreate builds a RoomDetailPresenter and
 * hands it the launch intent, and the presenter then drives the screen through the view methods
 * here. Row taps come back through the adapter listener and open a detail screen. The complete
 * button and the confirm dialog both report to the presenter, and every resume asks the presenter
 * to load rooms again.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.lineroom.RoomStandardAdapter;
import tw.pelrolio.android.databinding.ActivitySelectRoomBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomSelectContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.RoomDetailPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 功能：选择房屋页面
 */
@Instrumented
public class SelectRoomActivity extends BaseActivity implements RoomStandardAdapter.OnRoomStandardListener, RoomSelectContract.RoomSelectView {
    public static final String mInspectionRoomBean = "mInspectionRoomBean";
    public static final String mRectifyRoomBean = "mRectifyRoomBean";
    /**
     * Set in onCreate by DataBindingUtil; every view method reaches its widgets through it, so
     * none may run before setContentView.
     */
    private ActivitySelectRoomBinding binding;
    /**
     * Null until initRecycleView runs. setList, setRectifyList and the complete button's click
     * handler all dereference it, so initRecycleView must come before any of them.
     */
    private RoomStandardAdapter adapter;
    /**
     * Typed by the contract but built as RoomDetailPresenter, which receives this activity as its
     * view.
     */
    private RoomSelectContract.RoomSelectActions presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start is recorded before super.onCreate and the end after handleIntent, so the
        // traced span covers all of the setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_room);
        // The presenter must exist before handleIntent. onCreate itself never calls initActionBar,
        // initListener or initRecycleView; those are declared on the view for the presenter to
        // call.
        presenter = new RoomDetailPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar(String mRoomName) {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that the room name appears only in the custom
        // tvTitle view set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText(mRoomName);
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelectRoomActivity.class);
                // hasPendingRooms is read when the click happens, so it reflects whatever list the
                // adapter holds at that moment. The activity only reports the flag; the presenter
                // decides what follows.
                presenter.onCompleteToggled(adapter.hasPendingRooms());
            }
        });
    }

    @Override
    public void initRecycleView(boolean isInspectionMode) {
        adapter = new RoomStandardAdapter(this, this);
        adapter.setInspectionMode(isInspectionMode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that content changes never alter the view's own bounds, so
        // it can skip relaying out the view on each list update.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setNnoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE and is passed
        // straight through; setBtnCompleteVisible works the same way.
        binding.noContent.noContentLayout.setVisibility(visible);
    }

    @Override
    public void setBtnCompleteVisible(int visible) {
        binding.btnComplete.setVisibility(visible);
    }

    @Override
    public void setList(List<RoomObjectStandardBean> dataList) {
        adapter.setRoomStandards(dataList);
    }

    @Override
    public void setRectifyList(List<RectifyRoomStandardBean> dataList) {
        adapter.setRectifyStandards(dataList);
    }

    @Override
    public void showDialog() {
        // Only the confirm button reaches the presenter's completeRoom. The cancel button is given
        // a null listener, so what it does on tap is left to CustomAlertDialog.
        new CustomAlertDialog(this).build().reset()
                .setTitle("提示")
                .setMessage("是否完成该房屋")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, SelectRoomActivity.class);
                        presenter.completeRoom();
                    }
                }).show();
    }

    @Override
    public void onRoomDetail(RoomObjectStandardBean bean) {
        Intent intent = new Intent();
        // With SINGLE_TOP, if the detail activity is already on top of the task, that instance
        // receives the intent through onNewIntent and no second copy is stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LineRoomInspectionDetailActivity.class);
        // The bean goes under the key "RoomObjectBean", which the detail screen must read by the
        // same name. putExtra only accepts it because the bean type is Parcelable or Serializable.
        intent.putExtra("RoomObjectBean", bean);
        startActivity(intent);
    }

    @Override
    public void onRectifyRoomDetail(RectifyRoomStandardBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LineInspectionReformDetailActivity.class);
        // Same pattern as onRoomDetail, but rectify rows open a different screen and use the key
        // "mRectifyStandardBean".
        intent.putExtra("mRectifyStandardBean", bean);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), this.getClass().getName());
        super.onResume();
        // Runs on every resume, not only the first one, so the rooms are loaded again each time
        // the user returns from a detail screen started above.
        presenter.loadRooms();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelectRoomActivity.class);
        // Only the toolbar's home arrow finishes the activity. The method returns true for every
        // item, so no item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // exit and the home arrow both end up here, so the finish is reported to ActivityInfo
        // whichever of them closes the screen.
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
        // The start and end marks surround super.onStart so the traced span covers the framework's
        // own start work.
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
