/*
 * Lets the user pick a floor and then a room within one building and unit, and returns the choice
 * to its caller. The activity is the RoomSignView of a RoomSignSelectPresenter, which is given the
 * launching intent in onCreate and feeds floors and room lists back through setFloors and
 * setRoomSignList. A floor tap sends that floor number to the presenter, and getRoomSign fetches
 * the rooms on a floor. A room tap goes to presenter.loadRoomSign. setRoomSignBean puts the chosen
 * room and the whole list into a RESULT_OK intent and finishes.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meter.NumberAdapter;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.databinding.ActivityRoomSignSelectMeterBinding;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.RoomSignSelectPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.RoomSignPresenter;
import tw.pelrolio.android.ui.MeterReader.view.RoomSignView;

@Instrumented
public class MeterRoomSignSelectActivity extends BaseActivity implements RoomSignView {

	/**
	 * These extra keys are shared with MeterReaderRoomActivity. The first two name the result
	 * extras, and the last three name the building, unit and floor values passed in by the caller.
	 */
	public static final String mRoomSignBean = "JhRoomSignBean";
	public static final String mRoomList = "mRoomList";
	public static final String BuildSum = "BuildSum";
	public static final String UnitSum = "UnitSum";
	public static final String FloorSum = "FloorSum";
    private RoomSignSelectPresenter presenter;
    private ActivityRoomSignSelectMeterBinding binding;
	private RoomSignAdapter selectAdapter;
	private NumberAdapter floorAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		initStatusBar(true);
		// The binding is assigned before presenter.init, so callbacks such as initListView can
		// reach the bound lists.
		binding = DataBindingUtil.setContentView(this , R.layout.activity_roomsign_select_meter);
		presenter = new RoomSignPresenter(this);
		presenter.init(getIntent());
		ActivityInfo.endTraceActivity(getClass().getName());
	}

    @Override
	public void initActionBar() {
		setSupportActionBar(binding.toolbarLayout.toolbar);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
		binding.toolbarLayout.actionText.setText("选择楼层房屋");
	}

    @Override
	public void initListView() {
		// selectAdapter holds the rooms of the chosen floor, and setRoomSignList replaces its
		// items as a whole.
		selectAdapter = new RoomSignAdapter(this);
		binding.roomSignList.setAdapter(selectAdapter);
		binding.roomSignList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				CrashTrail.getInstance().onItemClickEnter(v, position, MeterRoomSignSelectActivity.class);
				RoomSignBean bean = selectAdapter.getRoomSignAt(position);
				// The presenter decides what a room tap leads to. The result is only returned once
				// setRoomSignBean is called.
				presenter.loadRoomSign(bean);
			}
		});
		floorAdapter = new NumberAdapter(this);
		binding.floorList.setAdapter(floorAdapter);
		binding.floorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				CrashTrail.getInstance().onItemClickEnter(v, position, MeterRoomSignSelectActivity.class);
				// The floor number itself is sent, not the list position. For example, with floors
				// {3, 5, 7} a tap on the second row sends 5.
				int floor = floorAdapter.getNumber(position);
				presenter.setSelectedIndex(floor);
			}
		});
	}

	@Override
	public void setFloors(int[] floors) {
		floorAdapter.setNumbers(floors);
	}

	@Override
	public void getRoomSign(int bid, String uid, int fid) {
		addRequest(PropertyRequests.getFloorRoomList(bid, uid, fid), new BaseObserver() {
            @Override protected void onStart() {setProgressVisible(true);}
            @Override protected void onFinish() {setProgressVisible(false);}

			@Override protected void onSuccess(Object data) {
                handleRoomSigns((BaseResponse<List<RoomSignBean>>) data);
			}
			@Override protected void onFailure(Throwable e, boolean errorNetwork, String message) {
                // On failure, null is passed to the presenter in place of a list, before the
                // message is shown.
                presenter.setRoomSignList(null);
                showMsg(message);
			}

			private void handleRoomSigns(BaseResponse<List<RoomSignBean>> response) {
                presenter.setRoomSignList(response.getData());
			}
		});
	}

    @Override
	public void setRoomSignBean(RoomSignBean roomSign, List<RoomSignBean> roomList) {
		Intent intent = new Intent();
		intent.putExtra(mRoomSignBean, roomSign);
		intent.putParcelableArrayListExtra(mRoomList,(ArrayList) roomList);
		// The result is set before finish, so the caller's onActivityResult sees RESULT_OK
		// together with this intent.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void setRoomSignList(List<RoomSignBean> roomSigns) {
		selectAdapter.setItems(roomSigns);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {CrashTrail.getInstance().onOptionsItemSelectedEnter(item, MeterRoomSignSelectActivity.class);
		int itemID = item.getItemId();
		// Home finishes without setting a result, so the caller receives RESULT_CANCELED and
		// ignores it. Other items fall through to the superclass.
		if (itemID == android.R.id.home) {
		    finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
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
