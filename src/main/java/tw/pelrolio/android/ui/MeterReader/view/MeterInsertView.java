/*
 * Declares the operations of a meter-entry screen: text setters for the start, end and current
 * readings, a date callback, photo list handling with camera, picker and editor navigation, and
 * two submit calls. The two submit calls share the same eight string arguments, and
 * custMeterInsUpdate adds a customer id. Like CustMeterView, it extends BaseHostDelegate.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.ArrayList;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface MeterInsertView extends BaseHostDelegate {
    void initActionBar(boolean create);

     void setTvNameText(String text);


     void setTvTableEndText(String text);


    void setTvStartCountText(String text);

     void setTvEndCountText(String text);


    void setTvRatioText(String text);

     void setTvLossText(String text);


     void setTvDataText(String text);


    void setTvStyleText(String text);

     void setMeterDataText(String text);


    void setTvTableStartText(String text);

     void setTvThisEndText(String text);

     void setTvThisEndHint(String text);


     void initOnclick();

     void showTime(String timeId, String date);

    /**
     * Takes a raw ArrayList, so the element type of the file list is not checked at compile time.
     */
    void setFileList(ArrayList files);

    void getSubmitFile(String[] files);

    void initRecyclerView();

    void toSelectView(int selectCount);

    /**
     * 到照片编辑界面
     */
    void toPictureEdView(String path);

    void showSelectCamera();

    /**
     * 公用抄表数据提交
     */
    void publicMeterInsUpdate(String submitPrice, String currentPrice, String rate,
                              String penalty, String amrDataChose, String reason,
                              String history, String path);

    /**
     * 走字抄表数据提交
     */
    void custMeterInsUpdate(String submitPrice, String currentPrice, String rate, String penalty,
                            String amrDataChose, String reason, String history, String path,
                            String custId);

    /**
     * 退出界面
     */
    void exit();



    void toCameraView(int select);
}
