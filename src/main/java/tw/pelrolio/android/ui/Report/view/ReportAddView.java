/*
 * Callbacks for the screen that creates a new report, on top of the methods inherited from
 * BaseHostDelegate. Every method returns void, so values flow into the screen through setters such
 * as setTvTimeText, setFileList and setTvAreaNameText. They flow out through the calls that take
 * arguments, such as uploadContent and the various to... methods. Many visibility setters take an
 * int rather than a boolean.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 报事添加界面的mvpview类
 */
public interface ReportAddView extends BaseHostDelegate{

	void initActionBar();

	void initListener();

	void initRecyclerView();

    void setLlRoomSignVisible(int visible);

	void setTvTimeText(String time);

	void setDealTimeText(String type);

	void showTime();

	void setTvEquipmentText(String s);

	void getEquipmentNameActivity(String method);

	void setRbReportComplaints2Checked(boolean complaintBySY);

	void setRbReportComplaints1Checked(boolean complaints);

	void setRbReportResponsible2Checked(boolean responsibleAll);

	void setRbReportResponsible1Checked(boolean responsible1);

	void initTabLayout();

	void showSelectCamera();

	/**
	 * The camera and album calls each take a request code int, which keeps the two routes apart.
	 */
	void toCameraView(int cameraRequestCode);

	void toSelectView(int albumRequestCode);

	void setFileList(List<FileTypeBean> fileList);

	void setImCleanVisible(int visible);

	/**
	 * Takes eighteen arguments in a fixed order: fifteen Strings and three ints. The ints are
	 * level at position 9, complaintLifttype at 11 and liability at 12. Swapping any two String
	 * arguments still compiles, so callers must keep the declared order exactly.
	 */
	void uploadContent(String hostTitle, String edContent, String etReportContactName, String etReportContactPhone, String area, String type, String equipment, String tvRoomSignString, int level, String dealTimeDateString, int complaintLifttype, int liability, String event, String fitting, String faultmodel, String customername, String customercontact, String type1);

	void getAreaName();

	/**
	 * Takes a key, a level and a method. The later small-type variant adds an event String and an
	 * equipment int.
	 */
	void toSelectReportType(String key, int level, String method);

	void setTvTitle(String title);

	void setTvReportBigTypeText(String name);

	void setTvReportSmallTypeText(String name);

	void toSelectRoom();

	void setTvRoomSignText(String name);

	void setEtReportPhoneText(String contact);

	void setEtReportPersonText(String name);

	void setEdContentText(String content);

	/**
	 * Takes file names as an array, while setFileList takes a list of FileTypeBean.
	 */
	void uploadImage(String[] fileNameList);

    void setLlAreaNameVisible(int visible);

    void setTvAreaNameText(String tvAreaText);

    void setTvAreaNameEnable(boolean enable);

    void showArea();

    void showSelectArea(List<ReportPublicAreaBean> reportPublicArea);

    void setLlReportSmallTypeVisible(int visible);

    /**
     * The equipment argument is an int here, while setTvEquipmentText takes a String.
     */
    void toSelectReportSmallType(String key, int level, String method, String event, int equipment);

    void setLlDeviceVisible(int visible);

    void toPictureEditerView(String path);
    void setTvDeviceClickable(boolean clickable);

	void toPictureView(String path);

	void setRbreportfrom2(boolean b);

	void setTabVisible(int visible);

    void exit();
}
