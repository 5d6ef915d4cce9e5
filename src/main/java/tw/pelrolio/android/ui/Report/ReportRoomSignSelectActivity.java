/*
 * Lets the user pick one room from a server list and returns it to the calling screen. The
 * presenter is built in onCreate and handed the launch intent. The view callbacks (initActionBar,
 * initListView, getRoomSign, setRoomSignList, setRoomSignBean) are called on the presenter's
 * behalf. getRoomSign sends a request whose RoomObserver passes the result back to the presenter.
 * A tap hands the matching RoomSignBean to the presenter, and setRoomSignBean sets RESULT_OK and
 * closes the screen.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.RoomSignPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter2.RoomSignView;

/**
 * Room choice: lists the rooms of a building, unit and floor (extras BuildSum, UnitSum,
 * FloorSum) or those matching a key (IsFuzzySearch, FuzzySearchKey), and returns the tapped room
 * under "JhRoomSignBean".
 */
public class ReportRoomSignSelectActivity extends BaseActivity implements tw.pelrolio.android.ui.Report.view.RoomSignView {
    /**
     * Public so the caller can read the result extra with this constant rather than repeating the
     * literal.
     */
    public static final String mRoomSignBean = "JhRoomSignBean";

    private RoomSignView presenter;
    private ListView listView;
    private TextView emptyText;
    /**
     * Kept in the same order as the adapter rows, so a clicked row position indexes straight into
     * this list.
     */
    private final List<RoomSignBean> rooms = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple_list);
        // The presenter must exist before initData runs, because the click listener and
        // RoomObserver both call through this field.
        presenter = new RoomSignPresenterImpl(this);
        presenter.initData(getIntent());
    }

    @Override
    public void initActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择房屋");
    }

    @Override
    public void initListView() {
        listView = findViewById(R.id.lv_list);
        emptyText = findViewById(R.id.tv_empty);
        // The adapter starts empty. setRoomSignList uses it, so initListView must run before any
        // room list arrives.
        adapter = new ArrayAdapter<>(this, R.layout.item_report_text_row, R.id.tv_row, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on rooms and the adapter holding the same entries in the same order.
                presenter.showRoomSign(rooms.get(position));
            }
        });
    }

    @Override
    public void getRoomSign(String fuzzySearchKey) {
        // Key search: the response goes through the same RoomObserver as the floor lookup, so both
        // paths fill the list the same way.
        addRequest(PropertyRequests.searchRoomSigns(fuzzySearchKey), new RoomObserver());
    }

    @Override
    public void getRoomSign(String buildSum, String unitSum, String floorSum) {
        // Building and floor are converted to int with number(), but the unit value is sent as the
        // raw string.
        addRequest(PropertyRequests.getFloorRoomList(number(buildSum), unitSum, number(floorSum)), new RoomObserver());
    }

    /**
     * Turns text into an int and falls back to 0 on anything unparsable: " 12 " gives 12, "3A"
     * gives 0, and null becomes "" and so gives 0.
     */
    private static int number(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setRoomSignList(List<RoomSignBean> signs) {
        // Replaces the previous results instead of appending, so a new search never mixes with old
        // rows.
        rooms.clear();
        rooms.addAll(signs);
        List<String> names = new ArrayList<>();
        for (RoomSignBean room : rooms) {
            // Row label is the room sign, plus two spaces and the room name when the name is not
            // null: sign "0101" with name "A" shows "0101  A".
            names.add(room.getRoomSign() + (room.getRoomName() == null ? "" : "  " + room.getRoomName()));
        }
        adapter.clear();
        adapter.addAll(names);
        // The empty-state text shows only when the new list has no rooms.
        emptyText.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRoomSignBean(RoomSignBean sign) {
        Intent data = new Intent();
        data.putExtra(mRoomSignBean, sign);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without calling setResult, so the caller receives
        // RESULT_CANCELED and no room extra.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class RoomObserver extends RequestObserver<BaseResponse<List<RoomSignBean>>> {
        @Override
        protected void onSuccess(BaseResponse<List<RoomSignBean>> response) {
            // A response can arrive successfully but still carry a negative result flag. In that
            // case the message is shown and null is handed to the presenter instead of data.
            if (response.isResult()) {
                presenter.showRoomSigns(response.getData());
            } else {
                showMsg(response.toString());
                presenter.showRoomSigns(null);
            }
        }

        @Override
        protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            // On a transport failure only the message is shown, and the current list stays as it
            // was.
            showMsg(msg);
        }

        @Override
        protected void onStart() {
            // onStart and onFinish bracket each request to show and hide the progress indicator.
            setProgressVisible(true);
        }

        @Override
        protected void onFinish() {
            setProgressVisible(false);
        }
    }
}
