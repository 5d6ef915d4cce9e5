/*
 * Declares calls to set up from an Intent and to show room signs either as a list or singly; both
 * of these calls accept null.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView {
    void showRoomSigns(@Nullable List<RoomSignBean> list);
    void showRoomSign(@Nullable RoomSignBean roomSignBean);

    void initData(Intent intent);
}
