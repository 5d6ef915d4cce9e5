/*
 * Declares the operations a customer meter-reading screen offers to its controller: one setter per
 * displayed text field, the submit button's state, navigation to house, table-room and room-sign
 * screens, and history and room-sign requests keyed by a customer id. Because it extends
 * BaseHostDelegate, an implementor must also meet that interface's contract.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface CustMeterView extends BaseHostDelegate {

    void initActionBar(boolean b);


    void setTvMeterHintText(String text);

    void setTvNameText(String text);

    void setTvPersonText(String text);

    void setTvSourceText(String text);

    void setTvMaterDataText(String text);

    void setTvOldWatchLevelText(String text);

    void setTvStartCountText(String text);

    void setTvEndCountText(String text);

    void setTvPriceText(String text);

    void setTvRatioText(String text);

    void setTvLevelText(String text);

    void setTvFreezeText(String text);

    void setTvStyleText(String text);

    void setTvTotalText(String text);

    void setTvLossText(String text);

    void setTvAmountText(String text);

    void setTvNumberText(String text);

    void setBtSubmitEnable(boolean enable);

    void setBtSubmitText(String text);

    void setBtSubmitColor(int color);

    void toHouseSelectActivity();

    void toMeterHouseSelectActivity();

    /**
     * Like getCustMeterHistory, this returns void, so whatever it fetches cannot be handed back as
     * a return value and has to reach the screen some other way.
     */
    void getRoomSign(String custId);

    /**
     * 弹出房间选择
     */
    void selectRoomType();

    void initOncliclisner();

    void setTvUserNameText(String text);

    void setTvRoomNumberText(String text);

    void getCustMeterHistory(String custId);

    /**
     * Takes the chosen room bean together with the customer id, unlike the PublicMeterView
     * variant, which takes only the bean.
     */
    void toTableRoomActivity(MeterReaderRoomBean bean, String custId);

    void toRoomSignSelect(RoomSignBean bean);

    /**
     * 设置切换按钮可见性
     */
    void btSwitchVisible(int visibility);

    /**
     * 改变抄表步骤弹出框
     */
    void changDialog(List<MeterReaderRoomBean> list);

    /**
     * 显示公告
     */
    void showNoticeDialog(boolean isEmpty);
}
