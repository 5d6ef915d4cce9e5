/*
 * Shows the meters of one house and lets the reader step between houses and between meters. init
 * takes the starting house from the intent. loadRoomSign then gets that house's meters, from the
 * repository cache in the kaimei build or otherwise by asking the view, and setRoomMeters shows
 * the first meter. moveToRoom steps through the house list that setRoomSignList supplies.
 * switchRoom first shows a notice while any meter in the house still lacks a reading. The reading
 * table opens only when both selectedRoomSign and selectedMeter are set.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.core.MeterReaderRoomRepository;
import tw.pelrolio.android.ui.MeterReader.presenter.RoomSignPresenter;
import tw.pelrolio.android.ui.MeterReader.view.CustMeterView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class RoomSignPresenterImpl implements RoomSignPresenter {

    private final CustMeterView view;
    private final MeterReaderRoomRepository dataStore;
    private RoomSignBean selectedRoomSign;
    /**
     * Houses used for previous and next navigation. The list starts empty, and setRoomSignList
     * never stores null.
     */
    private List<RoomSignBean> roomSignList = new ArrayList<>();
    /**
     * Meters of the current house. setRoomMeters replaces it only with a non-empty list, while
     * loadRoomSign stores any non-null cached list.
     */
    private List<MeterReaderRoomBean> roomMeters;
    private MeterReaderRoomBean selectedMeter;
    /**
     * Taken from the "type" extra, which defaults to true, and used only to set up the action bar.
     */
    private boolean typeFlag;
    private String versionType;


    public RoomSignPresenterImpl(CustMeterView view) {
        this.view = view;
        dataStore = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
        versionType = App.getApplication().getString(R.string.VERSION_TYPE);
    }

    @Override
    public void init(Intent intent) {
        typeFlag = intent.getBooleanExtra("type", true);
        // ROOM_SIGN may be absent, which leaves selectedRoomSign null until a house is chosen.
        selectedRoomSign = intent.getParcelableExtra("ROOM_SIGN");
        view.initActionBar(typeFlag);
        view.initOncliclisner();
    }

    @Override
    public void refresh() {
        if (selectedRoomSign != null) {
            loadRoomSign(selectedRoomSign);
        }
    }

    @Override
    public void searchRoomSign(String name) {
        view.getRoomSign(name);
    }

    @Override
    public void loadRoomSign(RoomSignBean bean) {
        if (bean != null) {
            selectedRoomSign = bean;
            if (versionType.equals("kaimei")) {
                List<MeterReaderRoomBean> list = dataStore.findRoomsByRoomId(selectedRoomSign.getRoomID());
                // An empty cached list still counts as cached; only null sends the request to the
                // view. With an empty list, setRoomMeters shows no meter and hides the switch
                // button.
                if (list != null) {
                    roomMeters = list;
                    setRoomMeters(list);
                } else {
                    view.getCustMeterHistory(selectedRoomSign.getRoomID());
                }
            } else {
                view.getCustMeterHistory(selectedRoomSign.getRoomID());
            }
        }
    }

    @Override
    public void setRoomSignList(List<RoomSignBean> list) {
        roomSignList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void setRoomMeters(List<MeterReaderRoomBean> meterReaderRoomBeans) {
        if (meterReaderRoomBeans == null) {
            meterReaderRoomBeans = new ArrayList<>();
        }
        // An empty list leaves the shown meter as it was; only the switch button's visibility is
        // updated.
        if (meterReaderRoomBeans.size() > 0) {
            roomMeters = meterReaderRoomBeans;
            showRoomMeter(meterReaderRoomBeans.get(0));
        }
        // The switch button appears only when the house has two or more meters.
        if (meterReaderRoomBeans.size() <= 1) {
            view.btSwitchVisible(View.GONE);
        } else {
            view.btSwitchVisible(View.VISIBLE);
        }
    }

    @Override
    public void showMeterChoices() {
        // With fewer than two meters there is nothing to choose from, so no dialog opens.
        if (roomMeters == null || roomMeters.size() <= 1)
            return;
        view.changDialog(roomMeters);
    }

    @Override
    public void chooseRoom() {
        // With a house selected, the view offers a choice of what to switch. Without one, the
        // kaimei build opens its own house picker.
        if (selectedRoomSign != null) {
            view.selectRoomType();
        } else {
            if (versionType.equals("kaimei")) {
                view.toMeterHouseSelectActivity();
            } else {
                view.toHouseSelectActivity();
            }
        }
    }

    @Override
    public void onDialogAction(String s) {
        // s must be non-null. Any text other than 切换房屋 opens the house picker.
        if (s.equals("切换房屋")) {
            view.toRoomSignSelect(selectedRoomSign);
        } else {
            view.toHouseSelectActivity();
        }
    }

    @Override
    public void openMeterTable() {
        if (selectedRoomSign == null) {
            view.showMsg("请选择房屋");
        } else if (selectedMeter == null) {
            view.showMsg("没有房间表可操作");
        } else {
            // The house's customer ID is passed along with the meter.
            view.toTableRoomActivity(selectedMeter, selectedRoomSign.getCustID());
        }
    }

    @Override
    public void switchRoom(final boolean prev) {
        if (!CommonUtils.isListEmpty(roomMeters)) {
            boolean needUpdate = false;
            // A meter with a blank thisEnd counts as not yet read. One such meter makes the view
            // show a notice dialog, which receives the direction, instead of moving at once.
            for (MeterReaderRoomBean bean : roomMeters) {
                if (CommonUtils.isBlank(bean.getThisEnd())) {
                    needUpdate = true;
                    break;
                }
            }

            if (needUpdate) {
                //选择对话框
                view.showNoticeDialog(prev);
            } else {
                moveToRoom(prev);
            }
        } else {
            view.showMsg("请先选择房间表");
        }
    }

    @Override
    public void moveToRoom(boolean prev) {
        if (prev) {
            //prev
            if (!CommonUtils.isListEmpty(roomSignList)) {
                // Finds selectedRoomSign's index by room ID, keeping the last match. If the house
                // is not in the list, current stays 0. selectedRoomSign must be non-null here, and
                // an empty list does nothing.
                long current = 0;
                for (int i = 0; i < roomSignList.size(); i++) {
                    if (selectedRoomSign.getRoomID().equals(roomSignList.get(i).getRoomID())) {
                        current = i;
                    }
                }
                // Example with three houses: at index 0, prev shows the top message; at index 2,
                // it loads index 1.
                if (current > 0) {
                    selectedRoomSign = roomSignList.get((int) (current - 1));
                    loadRoomSign(selectedRoomSign);
                } else {
                    view.showMsg("到顶了");
                }

            }
        } else {
            //next
            if (!CommonUtils.isListEmpty(roomSignList)) {
                long current = 0;
                for (int i = 0; i < roomSignList.size(); i++) {
                    if (selectedRoomSign.getRoomID().equals(roomSignList.get(i).getRoomID())) {
                        current = i;
                    }
                }

                // Example with three houses: at index 2, next shows the bottom message. A house
                // missing from the list counts as index 0, so next moves to index 1.
                if (current < roomSignList.size() - 1) {
                    selectedRoomSign = roomSignList.get((int) (current + 1));
                    loadRoomSign(selectedRoomSign);
                } else {
                    view.showMsg("到底了");
                }

            }
        }
    }

    @Override
    public void showRoomMeter(MeterReaderRoomBean meter) {
        // Nothing is shown unless both a house and a meter are present. The meter becomes
        // selectedMeter, which openMeterTable passes on.
        if (selectedRoomSign != null && meter != null) {
            selectedMeter = meter;
            //设置Room--------------------------------------------------------------
            view.setTvRoomNumberText("房屋编号：" + selectedRoomSign.getRoomSign());
            view.setTvUserNameText("客户名称：" + meter.getOwnerCustName());
            view.setTvNumberText("编号：" + meter.getMeterSign());
            view.setTvNameText("名称：" + meter.getMeterName());
            String type = "";
            if (!CommonUtils.isBlank(meter.getMeterType())) {
                // Type codes 1, 2 and 3 map to the water, electricity and gas labels; any other or
                // blank code leaves the text empty.
                switch (meter.getMeterType()) {
                    case "1":
                        type = "水";
                        break;
                    case "2":
                        type = "电";
                        break;
                    case "3":
                        type = "气";
                        break;
                }
            }
            view.setTvStyleText("类型：" + type);
            view.setTvStartCountText("起数：" + meter.getStartDegree());
            view.setTvEndCountText("止数：" + meter.getEndDegree());
            view.setTvRatioText("变比：" + meter.getRatio());
            view.setTvLossText("损耗：" + meter.getExtraDosage());
            view.setTvOldWatchLevelText("旧表用量：" + meter.getOldDosage());
            view.setTvLevelText("用量：" + meter.getDosage());
            view.setTvSourceText("抄表来源：" + meter.getMeterSource());
            view.setTvPersonText("抄表人：" + (CommonUtils.isBlank(meter.getMeterPerson()) ? "" : meter.getMeterPerson()));
            view.setTvTotalText("合计用量：" + meter.getTotalDosage());
            String lt = "";
            String date = "";
            try {
                // Slash-separated or dash-separated list dates are both shown in the dash form.
                // The suffix is same-day, N days ago, or over 30 days. A failure leaves the parts
                // not yet computed empty.
                boolean valid = meter.getListDate().contains("/");
                date = DateUtils.formatMillis(DateUtils.parseTimeMillis(meter.getListDate(), valid ? "yyyy/MM/dd HH:mm" : "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                long dayDiff = DateUtils.getDayDiff(date, DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

                if (dayDiff > 30) {
                    lt = "大于30天";
                } else if (dayDiff == 0) {
                    lt = "当天";
                } else {
                    lt = dayDiff + "天前";
                }
            } catch (Exception e) {

            }

            view.setTvMaterDataText("抄表日期：" + date + " (" + lt + ")");
            view.setTvPriceText("单价：￥" + meter.getPrice());
            view.setTvAmountText("金额：￥" + meter.getAmount());
            view.setTvMeterHintText("异常提示：" + meter.getMeterHint());
            view.setTvFreezeText("是否冻结：" + ("0".equals(meter.getIsAudit()) ? "否" : "是"));

            // Only builds whose version type does not start with kaimei set the submit state here.
            // They enable it for any isAudit except "1", null included.
            if (!versionType.startsWith("kaimei")) {
                view.setBtSubmitEnable(!"1".equals(meter.getIsAudit()));
                view.setBtSubmitColor(!"1".equals(meter.getIsAudit()) ? R.drawable.color_job : R.drawable.color_hint);
            }
            // A meter waiting for upload shows 修改 (modify) rather than 开始抄表 (start reading).
            view.setBtSubmitText(meter.isWaitUpload() ? "修改" : "开始抄表");
        }
    }

}
