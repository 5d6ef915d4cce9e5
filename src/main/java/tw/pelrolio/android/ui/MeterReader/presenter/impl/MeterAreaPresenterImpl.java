package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.core.MeterReaderRoomRepository;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterAreaPresenter;
import tw.pelrolio.android.ui.MeterReader.view.PublicMeterView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class MeterAreaPresenterImpl implements MeterAreaPresenter {

    private PublicMeterView view;
    private MeterReaderRoomRepository dataStore;
    private MeterReaderRoomBean selectedRoom;
    private MeterAreaBean selectedArea;
    private String versionType;

    public MeterAreaPresenterImpl(PublicMeterView view) {
        this.view = view;
        dataStore = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
        // Read once at construction. Every "kaimei" branch below tests this value.
        versionType = App.getApplication().getString(R.string.VERSION_TYPE);
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initOnclic();
    }

    @Override
    public void loadMeterAreas() {
        //判断是否本地数据
        if (!CommonUtils.isListEmpty(dataStore.findAreas()) && versionType.equals("kaimei")) {
            onMeterAreasLoaded(dataStore.findAreas());
        } else {
            view.getMeterList();
        }
    }

    @Override
    public void reloadMeterList() {
        view.getMeterList();
    }

    @Override
    public void refresh() {
        // With no area picked yet, refresh reloads the area list. Otherwise it repeats the area
        // selection, which in the kaimei build prefers the cached meter.
        if (selectedArea == null) {
            loadMeterAreas();
        } else {
            onMeterAreaSelected(selectedArea);
        }
    }

    @Override
    public void onMeterAreasLoaded(List<MeterAreaBean> beans) {
        if (null == beans) {
            beans = new ArrayList<>();
        }
        // sortMeterAreas sorts the given list in place and returns it. The list saved here and the
        // list shown below are therefore the same object, ordered by meter sign.
        if (versionType.equals("kaimei")) {
            dataStore.saveAreas(sortMeterAreas(beans));
        }
        view.showMeterDialog(sortMeterAreas(beans));
    }

    @Override
    public void onMeterAreaSelected(MeterAreaBean bean) {
        if (bean != null) {
            selectedArea = bean;
            // The cached meter is looked up by the area's meter ID. The view fetches the meter
            // history only when nothing is cached.
            if (versionType.equals("kaimei")) {
                //优先使用本地保存的表数据
                MeterReaderRoomBean room = dataStore.findRoom(selectedArea.getMeterID());
                if (room != null) {
                    showRoomMeter(room);
                } else {
                    view.getPublicMeterHistory(bean.getMeterID());
                }
            } else {
                view.getPublicMeterHistory(bean.getMeterID());
            }
        }
    }

    @Override
    public void onMeterRoomsLoaded(List<MeterReaderRoomBean> beans) {
        if (null == beans) {
            beans = new ArrayList<>();
        }
        // Only the first meter of the result is cached and shown. An empty result shows a message
        // and keeps the previous selectedRoom.
        if (beans.size() > 0) {
            MeterReaderRoomBean room = beans.get(0);
            if (versionType.equals("kaimei")) {
                dataStore.saveRoomBean(room);
            }
            showRoomMeter(room);
        } else {
            view.showMsg("当前没有可操作的表");
        }

    }

    private void showRoomMeter(MeterReaderRoomBean meter) {
        if (meter != null) {
            // The location text comes from selectedArea, so an area must be selected before a
            // meter is shown.
            selectedRoom = meter;
            //设置Room--------------------------------------------------------------
            view.setTvPlaceText("位置：" + (CommonUtils.isBlank(selectedArea.getLocation()) ? "未记录位置" : selectedArea.getLocation()));
            view.setTvNumberText("编号：" + meter.getMeterSign());
            view.setTvNameText("名称：" + meter.getMeterName());
            String type = "";
            if (!CommonUtils.isBlank(meter.getMeterType())) {
                // Type codes 1, 2 and 3 map to the water, electricity and gas labels. A blank or
                // other code leaves the type text empty.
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
                // A list date containing a slash is parsed as yyyy/MM/dd HH:mm and anything else
                // as yyyy-MM-dd HH:mm; both are shown in the dash form. The day difference to now
                // picks the suffix: over 30 gives the fixed over-30-days label, 0 gives the
                // same-day label, and 5 gives 5天前. A null or unparsable date is swallowed, and any
                // part not yet computed stays empty.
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

            // Only an isAudit of "0" counts as not frozen: it enables the submit button with the
            // job color. Any other value, null included, disables it with the hint color.
            view.setBtSubmitEnable("0".equals(meter.getIsAudit()));
            view.setBtSubmitColor("0".equals(meter.getIsAudit()) ? R.drawable.color_job : R.drawable.color_hint);
        }
    }

    @Override
    public void onTableClick() {
        // The reading table opens only after a meter has been shown.
        if (selectedRoom == null) {
            view.showMsg("没有表可操作!");
        } else {
            view.toTableRoomActivity(selectedRoom);
        }
    }

    /**
     * Sorts the list in place by meter sign with a Chinese-locale Collator and returns the same
     * list. Null elements sort before non-null ones, and a blank sign compares as the empty
     * string.
     */
    private List<MeterAreaBean> sortMeterAreas(List<MeterAreaBean> beans) {
        Collections.sort(beans, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareAreas((MeterAreaBean) lhs, (MeterAreaBean) rhs);
            }

            public int compareAreas(MeterAreaBean object1, MeterAreaBean object2) {
                if (object1 == null && object2 == null) {
                    return 0;
                } else if (object2 == null) {
                    return 1;
                } else if (object1 == null) {
                    return -1;
                } else {
                    String obj1 = String.valueOf((CommonUtils.isBlank(object1.getMeterSign())) ? "" : object1.getMeterSign());
                    String obj2 = String.valueOf((CommonUtils.isBlank(object2.getMeterSign())) ? "" : object2.getMeterSign());
                    return Collator.getInstance(Locale.CHINA).compare(obj1, obj2);
                }

            }
        });
        return beans;
    }
}
