/*
 * Callbacks for the single-report handling screen, extending BaseHostDelegate. The presenter fills
 * the report's fields through String setters such as setTvIncidentDateText and setTvAreaText, and
 * shows or hides sections with int visibility setters. Dispatch data goes out through
 * dispatchSingle, and candidate workers come in through setDealUserList. Each method returns void.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 报事单个处理的mvpview
 */
public interface ReportSingleView extends BaseHostDelegate {
	void initActionBar(String title);

	void initListener();

	void initRecyclerView();

	void setTvIncidentDateText(String time);

	void setLLScheduleVisible(int visible);

	void setTvFunctionText(String function);

	void setEquipmentText(String equipment);

	void setTvAreaText(String AreaName);

	void setLlPublicAreaVisible(int visible);

	void setTvReportUserNameText(String name);

	void setTvReserveTimeText(String time);

	void setTvReportContactText(String contact);

	void setTvPositionText(String position);

	void setTvFeesText(String fees);

	void setTvReportCategoryText(String category);

	void setRgReportCompliantVisible(int visible);

	void setRbReportResponsible1Checked(boolean responsible1);

	void setRbReportResponsible2Checked(boolean responsible2);

	void setEtReportContentText(String edContent);

	void setFileList(List<FileTypeBean> list);

	void setPowerVisibe(int visible);

	void hintDialog(String s);

	void showHintDialog();

	void getReportDetail(String resourceKey, String methodKey);

	void getAreaName();

	void showPhoneDialog(String[] phones);

	void showCallDialog(String phone);

	void showSelectArea(List<ReportPublicAreaBean> reportPublicArea);

	void setTvComplaintText(String liftType);

	void getDispatchUser(String method, String resource);

	/**
	 * Takes the dispatch flag as an int rather than a boolean.
	 */
	void applyDispatchFlag(int dispatchFlag);

    void getRobSingle();

	void showRob(String text);

	void setTvDispatchUserText(String name);

	void setTvRoomSignVisible(int visible);

	void setTvReportRoomSignText(String roomSign);

	void setTvSourceText(String source);

	void setTvAssistantManText(String lineman);

	void setBtnOrderVisible(int visible);

	/**
	 * Pairs the worker list with a boolean call flag.
	 */
	void setDealUserList(List<ReportDealUserBean> list, boolean call);

	/**
	 * Takes eleven arguments: ten Strings and one int, size, at position 8. The Strings carry ids,
	 * device fields and content, and any swap among them compiles.
	 */
	void dispatchSingle(String method, String resourceKey, String name, String areaId, String devicename, String devicenumber, String deviceserialno, int size, String content, String assistUserId, String path);

	/**
	 * The requestCode int comes second here, but first in ReportDispatchView's
	 * toSelectReportCategory.
	 */
	void toSelectReportCategory(String method, int requestCode, String name, String event,int position);

	void toReportDelActivity(String method, String resourceKey);

	void initTouSuView(boolean complainsVisible);

	void setBtDelEnable(boolean canEnabel);

	void setBtDelVisible(int visible);

    void gteCanAbandon(String method, int requestCode);

    void exit();

	void setTvReportRoomNameText(String name);

	/**
	 * Sets the report number text together with an int.
	 */
	void setTvReportNumText(String text, int i);

	/**
	 * Takes an ArrayList of paths.
	 */
	void toPictureView(ArrayList<String> arrayList);

}
