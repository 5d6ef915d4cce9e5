/*
 * Callbacks for the screen that submits a report's handling result, extending BaseHostDelegate.
 * The presenter fills fields such as fee, due amount, work hours and KPI ratio through String
 * setters, and toggles sections with int visibility setters. The result leaves through
 * submitContent, postSignUserBitmap, postBlImage and uploadImage. Each method returns void.
 */
package tw.pelrolio.android.ui.Report.view;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 报事提交处理结果的mvpview类
 */
public interface ReportProcessView extends BaseHostDelegate {

	void initActionBar();

	void initListener();

	void initReFresh();

	void initRecyclerView();

	void getReportDetail(String resourceKey, String methodKey);

	void setTvSignUserText(String userName);

	void setLlSignUserVisible(int visible);

	void setIvSignUserBitmap(Bitmap bitmap);

	void setIvSignUserPath(String localUrl);

	/**
	 * Takes a list of Bitmaps and the user id as a String.
	 */
	void postSignUserBitmap(List<Bitmap> bitmap, String userId);

	void setLlSignUserPreviewVisible(int visible);

	void getCheck(String method);

	void setBtCheckText(String text);

	void setBtCheckEnable(boolean enable);

	void setBtCheckBackground(int drawable);

	void setLlNotVisible(int visible);

	void postBlImage(String pathString, String number);

	void getEquipmentNameActivity(String resourceKey);

	/**
	 * Shows the overdue reasons passed in as beans. The chosen text is shown with
	 * setTvOverDueReasonText.
	 */
	void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> bean);

	void setTvOverDueReasonText(String text);

	void setTvSumHoursVisible(int visible);

	void setTvSumHoursText(String text);

	void setFileList(List<String> fileList);

	void setTvFeeText(String text);

	void setTvDueAmountText(String text);

	void exit();

	void setTvDeviceNameText(String deviceNameText);

	void setTvReportSmallTypeText(String name);

	void setBtnSaveVisible(int visible);

    void setBtnAmountVisible(int visible);

    void setTvKpiRatioText(String kpiText);

    void setTvRatedWorkHourText(String registCountHours);

    void setEnable(boolean enable);

    void setRlCoseVisible(int visible);

	void setEdNumberEnable(boolean enable);

	void setAmount(String sum);

	void setTvDealInfoText(String damageRealAspect);

	void setTvRoomSignText(String pathString);

	void setEdNumBerText(String remarkEveryAmount);

	void showSelectCamera(String report);

	void toCameraView(int cameraRequestCode);

	void toSelectView(int albumRequestCode);

	void uploadImage(String[] fileNameList);

	void toSelectRoom();

	void toPictureView(String path);

	void toServiceFeeAddActivity(String s, String resourceKey, String methodKey, String keyType, String name);

	void setBtnAmountEnable(boolean enable);

	void toPictureEditerView(String path);

    void toSignUser(String name, boolean type);

	/**
	 * Takes the detail bean, an int bigId, a String smallId and a boolean type, so the two ids
	 * have different types.
	 */
	void toSelectReportSmallType(ReportDealDetailBean bean, int bigId, String smallId, boolean type);

	/**
	 * Passes back a double amount, while the screen's amount setters such as setAmount take
	 * Strings.
	 */
	void intentResut(double resouceReduceAmount);

	/**
	 * Takes fifteen Strings in a fixed order, including sum at position 10 and workHours at 11.
	 * Numbers are passed as text, and any reordering compiles, so keep the declared order.
	 */
	void submitContent(String title, String edNumBer, String number, String userName, String contact, String address, String connection, String pathString, String content, String sum, String workHours, String reason, String remark, String phase, String days);

    void setStatusVisible(int visible);
}
