/*
 * Declares the screen for reading a public meter. It repeats CustMeterView's field setters and
 * submit-button state, and adds a place label, loading of the meter plan and an area picker
 * dialog. It has no BaseHostDelegate parent and declares its own showMsg for messages.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

/**
 * Function:公共表界面
 */

public interface PublicMeterView {
    void initActionBar();

    void showMsg(String msg);

    void initOnclic();

    void setBtSubmitEnable(boolean enable);

    void setBtSubmitColor(int color);

    void setTvPlaceText(String text);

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

    void getPublicMeterHistory(String custId);

    /**
     * Takes only the room bean; no customer id goes with it, unlike
     * CustMeterView.toTableRoomActivity.
     */
    void toTableRoomActivity(MeterReaderRoomBean bean);

    /**
     * 获取表计划信息
     */
    void getMeterList();

    /**
     * 显示表区域弹框
     */
    void showMeterDialog(List<MeterAreaBean> areas);

}
