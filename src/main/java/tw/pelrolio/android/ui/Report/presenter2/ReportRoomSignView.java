/*
 * Declares the callbacks for a room picker: searching by key, choosing a floor, showing builds and
 * units, and setting the room.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

/**
 * 描述:房间标记页面接口
 *
 */
public interface ReportRoomSignView {
    void initView();
    void searchRoomSign(String key);
    void selectFloor(String floor);

    void showBuildList(List<BuildBean> builds);
    void showBuild(BuildBean build);
    /**
     * Implementations must handle a null bean here.
     */
    void setRoomSign( @Nullable RoomSignBean roomSign);
    void showUnit(UnitBean unit);
}
