/*
 * Drives room selection within one building unit. init reads the building and unit from the intent
 * and loads floors: rooms found in the local repository give a sorted list of distinct floors, and
 * the lowest floor is selected; when there are none, the view is asked to fetch the rooms
 * remotely. Selecting a floor turns its rooms into RoomSignBeans deduplicated by RoomID.
 * roomSignList holds the current floor's rooms, whether loaded locally or set from a remote
 * result, and is passed along when a room is picked.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.session.MeterReaderRoomRepository;
import tw.pelrolio.android.ui.MeterReader.presenter.RoomSignSelectPresenter;
import tw.pelrolio.android.ui.MeterReader.view.RoomSignView;
import tw.pelrolio.android.util.CommonUtils;

public class RoomSignPresenter implements RoomSignSelectPresenter {
    private RoomSignView view;
    private MeterReaderRoomRepository dataService;
    /**
     * Parsed from a string extra, so a missing or non-numeric "BuildSum" throws in init.
     */
    private int buildSum;
    private String unitSum;
    private List<RoomSignBean> roomSignList = new ArrayList<>();
    /**
     * Stays 0 until a floor is selected, so the remote request made from loadFloors passes floor
     * 0.
     */
    private int floorNum;
    public RoomSignPresenter(RoomSignView view){
        this.view = view;
        dataService = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
    }
    @Override
    public void init(Intent intent) {
        buildSum = Integer.parseInt(intent.getStringExtra("BuildSum"));
        unitSum = intent.getStringExtra("UnitSum");
        view.initActionBar();
        view.initListView();
        loadFloors();
    }
    /**
     * 去重
     * RoomID
     */
    private List<RoomSignBean> removeDuplicateRooms(List<RoomSignBean> roomList){
        List<RoomSignBean> meterReaderRoomList = new ArrayList<>(roomList);
        for (int i = 0; i < meterReaderRoomList.size() - 1; i++) {
            for (int j = meterReaderRoomList.size() - 1; j > i; j--) {
                if (meterReaderRoomList.get(j).getRoomID().equals(meterReaderRoomList.get(i).getRoomID())) {
                    meterReaderRoomList.remove(j);
                }
            }
        }
        return meterReaderRoomList;
    }

    /**
     * 获取楼层列表
     */
    private void loadFloors(){
        List<MeterReaderRoomBean> roomList = dataService.findRoomsByUnit(buildSum,unitSum);
        if (CommonUtils.isListEmpty(roomList)){
            //通过接口获取房间信息
            view.getRoomSign(buildSum,unitSum,floorNum);
        }else{
            List<MeterReaderRoomBean> meterReaderRoomList = new ArrayList<>(roomList);
            // Same first-occurrence deduplication as removeDuplicateRooms, but keyed by floor
            // number string.
            for (int i = 0; i < meterReaderRoomList.size() - 1; i++) {
                for (int j = meterReaderRoomList.size() - 1; j > i; j--) {
                    if (meterReaderRoomList.get(j).getFloorSNum().equals(meterReaderRoomList.get(i).getFloorSNum())) {
                        meterReaderRoomList.remove(j);
                    }
                }
            }
            int[] floors = new int[meterReaderRoomList.size()];
            for (int i = 0; i < meterReaderRoomList.size(); i++) {
                floors[i] = Integer.parseInt(meterReaderRoomList.get(i).getFloorSNum());
            }
            // Sorted ascending so floors[0] is the lowest; for example, floors "3","1","2" give
            // [1,2,3] and floor 1 is selected.
            Arrays.sort(floors);
            view.setFloors(floors);
            if (floors.length > 0) {
                setSelectedIndex(floors[0]);
            }
        }
    }

    @Override
    public void setSelectedIndex(int selItem) {
        floorNum = selItem;
        List<MeterReaderRoomBean> list = dataService.findRooms(buildSum,unitSum,selItem);
        // Only null triggers a remote fetch; an empty list is shown as an empty floor.
        if (list == null ){
            //通过接口获取房间信息
            view.getRoomSign(buildSum,unitSum,floorNum);
        }else{
            List<RoomSignBean> roomSignBeanList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RoomSignBean roomSignBean = new RoomSignBean();
                roomSignBean.setRoomID(list.get(i).getRoomID());
                roomSignBean.setRoomSign(list.get(i).getRoomSign());
                roomSignBean.setCustID(list.get(i).getOwnerCustID());
                roomSignBean.setCustName(list.get(i).getOwnerCustName());
                roomSignBeanList.add(roomSignBean);
            }
            roomSignList = removeDuplicateRooms(roomSignBeanList);
            view.setRoomSignList(roomSignList);
        }
    }

    @Override
    public void loadRoomSign(RoomSignBean roomSign) {
        if (roomSign != null) {
            view.setRoomSignBean(roomSign,roomSignList);
        }
    }

    @Override
    public void setRoomSignList(List<RoomSignBean> list) {
        // A null result becomes an empty list, so loadRoomSign never passes null to the view.
        if(list == null ){
            roomSignList = new ArrayList<>();
        }else{
            roomSignList = list;
        }
        view.setRoomSignList(roomSignList);
    }

}
