/*
 * Declares the public-meter area flow: requesting or reloading meter areas, receiving them,
 * picking one, receiving its meter rooms, refreshing and opening the reading table.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterAreaPresenter {
    void init();
    //请求电表
    void loadMeterAreas();
    //刷新操作
    void reloadMeterList();
    void refresh();
    void onMeterAreasLoaded(List<MeterAreaBean> beans);

    void onMeterAreaSelected(MeterAreaBean bean);

    void onMeterRoomsLoaded(List<MeterReaderRoomBean> beans) ;

    void onTableClick();
}
