/*
 * Lets the user pick a room and then a unit, in either inspection or rectify mode, and returns the
 * chosen unit to the caller. RoomListPresenter receives the launch Intent; the view methods it can
 * call set the title, build both lists in the given mode and fill them with InspectionRoomBean or
 * RectifyRoomBean items. A room click goes to the presenter, while a unit click ends the screen
 * with RESULT_OK and the bean stored under the "SelectRoomBean" key.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.lineroom.RoomSelectAdapter;
import tw.pelrolio.android.adapter.lineroom.UnitSelectAdapter;
import tw.pelrolio.android.databinding.ActivitySelectBuildingBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.UnitListContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.RoomListPresenter;

/**
 * SelectBuildingActivity
 * 选择楼栋单元界面
 */

@Instrumented
public class SelectBuildingActivity extends BaseActivity implements RoomSelectAdapter.OnRoomSelectListener, UnitSelectAdapter.OnUnitSelectListener, UnitListContract.UnitListView {

    /**
     * Result key for the chosen bean. In the putExtra calls below, this name resolves to the field
     * and not to the bean class with the same name, so the key used is "SelectRoomBean".
     */
    public static final String InspectionRoomBean = "SelectRoomBean";
    public static final String IsInspection = "IsInspection";
    /**
     * Two of these keys have values that differ from their names, so callers must use the
     * constants rather than the names.
     */
    public static final String LineRoomInspection = "LineRoomInspectionBean";
    public static final String LineRoomRectifyBean = "LineRoomRectifyBean";

    private ActivitySelectBuildingBinding binding;
    private UnitListContract.UnitListPresenter presenter;
    private RoomSelectAdapter inspectionAdapter;
    private UnitSelectAdapter unitAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_building);
        presenter = new RoomListPresenter(this);
        // The binding is set before the presenter handles the Intent, because initActionBar,
        // initRecycleView and the list setters all write through it.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("选择楼栋单元");
    }

    @Override
    public void initRecycleView(boolean isInspection) {
        inspectionAdapter = new RoomSelectAdapter(this, this);
        inspectionAdapter.setInspectionMode(isInspection);
        binding.inspectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.inspectionRecycler.setHasFixedSize(true);
        binding.inspectionRecycler.setAdapter(inspectionAdapter);

        unitAdapter = new UnitSelectAdapter(this,this);
        unitAdapter.setInspectionMode(isInspection);
        binding.unitRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.unitRecycler.setHasFixedSize(true);
        binding.unitRecycler.setAdapter(unitAdapter);


    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvRoomNameText(final String name) {
        binding.roomNameText.setText(name);
    }

    @Override
    public void setInspectionList(List<InspectionRoomBean> beanList) {
        // Room lists go to inspectionAdapter and unit lists go to unitAdapter, whichever bean type
        // they hold.
        inspectionAdapter.setInspectionRooms(beanList);
    }

    @Override
    public void setRectifyList(List<RectifyRoomBean> beanList) {
        inspectionAdapter.setRectifyRooms(beanList);
    }

    @Override
    public void setInspectionUnitList(List<InspectionRoomBean> beanList) {
        unitAdapter.setInspectionUnits(beanList);
    }

    @Override
    public void setRectifyUnitList(List<RectifyRoomBean> beanList) {
        unitAdapter.setRectifyUnits(beanList);
    }

    @Override
    public void onInspectionClick(InspectionRoomBean mBean) {
        // Choosing a room does not close the screen; the presenter handles it.
        presenter.selectInspectionRoom(mBean);
    }

    @Override
    public void onRectifyClick(RectifyRoomBean mBean) {
        presenter.selectRectifyRoom(mBean);
    }

    @Override
    public void onInspectionUnitClick(InspectionRoomBean mBean) {
        // Ends the screen with the unit under the SelectRoomBean key, so the caller gets RESULT_OK
        // and reads the unit from that key.
        Intent mIntent = new Intent();
        mIntent.putExtra(InspectionRoomBean, mBean);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onRectifyUnitClick(RectifyRoomBean mBean) {
        // Rectify units use the same key, so the caller reads whichever bean type it asked for
        // from one extra.
        Intent mIntent = new Intent();
        mIntent.putExtra(InspectionRoomBean, mBean);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Overload that takes an extra parameter; it returns mBean with RESULT_OK under the same key
     * as the unit clicks and closes the screen.
     */
    public void setResult(String roomId, InspectionRoomBean mBean) {
        Intent mIntent = new Intent();
        mIntent.putExtra(InspectionRoomBean, mBean);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelectBuildingActivity.class);
        // Only the home arrow closes the screen, but every item returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                //返回键处理事件
                finish();
                break;
        }
        return true;
    }

    @Override
    public void finish() {
        // The trace calls wrap the lifecycle super calls in the same order as in
        // ReformQuestionDetailActivity.
        super.finish();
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
