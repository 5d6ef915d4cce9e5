/*
 * Drives a detail screen for a report that can be grabbed. initData reads the report id and
 * community id from the launching Intent. When the id is blank it closes the screen after one
 * second; otherwise it asks the view to set itself up and fetch the report and the abandon
 * permission. The fetched bean is handed to showDetail, which stores it and fills the labels, the
 * indoor or public-area section and the image list. Later actions (call, pick category, duty or
 * area, grab, delete) read that stored bean together with robType, duty, reportType and
 * publicArea. robSingle checks those values before handing a grab request to the view.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter.RobSingleDetailPresenter;
import tw.pelrolio.android.ui.Report.view.ReportRobSingleDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class RobSingleDetailPresenterImpl implements RobSingleDetailPresenter {

    /**
     * Screen that every result is pushed to; the presenter itself holds no Android views.
     */
    private ReportRobSingleDetailView view;
    /**
     * Session source; robSingle reads it only to check that user info is present.
     */
    private UserRepository session;

    private String incidentId;
    private String commId;
    /**
     * Taken from the Intent extra "rob" (default 0) and forced to 1 when a community id is
     * present; showDetail passes it to view.applyRobType once the report is shown.
     */
    private int robFlag;

    /**
     * Category picked through setReportType; robSingle uses its id only when the shown category
     * text no longer matches the report's own big type name.
     */
    private JhReportTypeBean reportType;
    /**
     * Null until showDetail receives a report; callPhone, robSingle and onRobTypeChanged check for
     * null before reading it.
     */
    private ReportRobSingleDetailBean incidentDetail;

    public RobSingleDetailPresenterImpl(ReportRobSingleDetailView view) {
        this.view = view;
        session = SessionManager.getInstance();
    }

    /**
     * 为1时显示抢单内容，并可重选报事类别
     */
    private int robType;
    private boolean isInsideHouse;//是否是户内
    private String duty;//责任类别
    private ReportPublicAreaBean publicArea;//公区区域

    @Override
    public void initData(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");//报事id
        commId = intent.getStringExtra("Commid");//所属社区id
        robFlag = intent.getIntExtra("rob", 0);//是否是抢单里面的数据，0否，1是
        // A blank id shows an error and closes the screen 1000 ms later via the xUtils task
        // poster, so the message stays visible briefly before exit.
        if (CommonUtils.isBlank(incidentId)) {//id为空
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();//退出此activity
                }
            }, 1000);
        } else {//id不为空
            // A non-blank community id overrides whatever the "rob" extra said.
            if (!CommonUtils.isBlank(commId)) {
                robFlag = 1;//有社区id时按抢单处理
            }
            view.initActionBar();
            view.initRecyclerView();
            view.initListener();
            view.getReportDetail(incidentId, commId);//获取报事信息
            view.gteCanAbandon(commId, 1);//获取放弃、下单权限,传参数commID

        }

    }

    @Override
    public void showDetail(ReportRobSingleDetailBean incident) {
        incidentDetail = incident;
        // A null report shows an error and exits after one second, leaving incidentDetail null.
        if (incidentDetail == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            // 是否是户内
            isInsideHouse = incidentDetail.getIncidentPlace().equals("户内");
            // 报事编号和服务要求时间
            view.setTvReportNumText("报事编号:" + (CommonUtils.isBlank(incidentDetail.getIncidentNum()) ? "无" : incidentDetail.getIncidentNum()), incidentDetail.getIncidentLevel());

            String isTouDes;

            // Both branches hide the complaint radio group and show a read-only text; only the
            // yes/no word differs.
            if (incidentDetail.getIsTouSu() == 1) {
                isTouDes = "是";
                view.setRgReportCompliantVisible(View.GONE);
                view.setTvComplaintText("是否投诉：" + isTouDes);

            } else {
                isTouDes = "否";
                view.setRgReportCompliantVisible(View.GONE);
                view.setTvComplaintText("是否投诉：" + isTouDes);

            }
            // 创建来源
            String source = String.format("报事来源: %s", CommonUtils.isBlank(incidentDetail.getIncidentSource()) ? "无" : incidentDetail.getIncidentSource());
            view.setTvSourceText(source);

            //责任类别
            duty = incidentDetail.getDuty();
            // Only the exact value "地产类" checks the second responsibility button; any other value,
            // null included, checks the first.
            if ("地产类".equals(duty)) {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            } else {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            }

            //服务类别,可重选时加上提示
            view.setTvReportCategoryText(CommonUtils.isBlank(incidentDetail.getBigTypeName()) ? "" : (incidentDetail.getBigTypeName() + (robType == 1 ? "(点击重选)" : "")));

            String roomSignStr = "房屋编号:" + (CommonUtils.isBlank(incidentDetail.getRoomSign()) ? "无" : incidentDetail.getRoomSign());
            String roomNameStr = "房屋名称:" + (CommonUtils.isBlank(incidentDetail.getRoomName()) ? "无" : incidentDetail.getRoomName());

            view.setTvReportRoomSignText(roomSignStr);
            view.setTvReportRoomNameText(roomNameStr);

            // 户内隐藏公区选择，公区显示区域信息
            if (isInsideHouse) {
                view.setTvRoomSignVisible(View.VISIBLE);//显示门牌号
                view.setLlPublicAreaVisible(View.GONE);//隐藏公区选择
            } else {
                view.setTvRoomSignVisible(View.VISIBLE);
                view.setLlPublicAreaVisible(View.VISIBLE);

                // Each public-area field falls back to "无" when blank, so the labels are never
                // left empty.
                view.setTvAreaText(CommonUtils.isBlank(incidentDetail.getRegionalPlace()) ? "无" : incidentDetail.getRegionalPlace());
                view.setTvPositionText(CommonUtils.isBlank(incidentDetail.getLocalePosition()) ? "无" : incidentDetail.getLocalePosition());
                view.setTvFunctionText(CommonUtils.isBlank(incidentDetail.getLocaleFunction()) ? "无" : incidentDetail.getLocaleFunction());
                view.setTvEquipmentText(CommonUtils.isBlank(incidentDetail.getEquipmentName()) ? "无" : incidentDetail.getEquipmentName());

            }
            // 报事人
            String incidentMan = "报事人:" + (CommonUtils.isBlank(incidentDetail.getIncidentMan()) ? "无" : incidentDetail.getIncidentMan());
            view.setTvReportUserNameText(incidentMan);
            // 报事内容
            view.setEtReportContentText(CommonUtils.isBlank(incidentDetail.getIncidentContent()) ? "没有填写任何内容" : incidentDetail.getIncidentContent());
            // 联系电话
            String phone = "报事电话:" + (CommonUtils.isBlank(incidentDetail.getPhone()) ? "无" : incidentDetail.getPhone());
            view.setTvReportContactText(phone);

            // 报事时间
            String incidentTime = "报事时间:" + (CommonUtils.isBlank(incidentDetail.getIncidentDate()) ? "无" : incidentDetail.getIncidentDate());
            view.setTvIncidentDateText(incidentTime);
            // 预约处理时间
            String reserveTime = "预约处理时间:" + (CommonUtils.isBlank(incidentDetail.getReserveDate()) ? "无" : incidentDetail.getReserveDate());
            view.setTvReserveTimeText(reserveTime);

            // 是否收费
            view.setTvFeesText("是否收费:" + (1 == incidentDetail.getIsFee() ? "是" : "否"));
            // 图片
            showIncidentImages(incidentDetail.getIncidentImgs());
            //获取是否可以进行抢单操作的权限
            view.applyRobType(robFlag);

        }
    }

    /**
     * Only the exact string "1" shows and enables the delete button; any other value hides it with
     * INVISIBLE, keeping its layout space, and disables it.
     */
    @Override
    public void showDelPermission(String data) {
        Log.e("查看返回的权限", data);
        if ("1".equals(data)) {
            view.setBtDelVisible(View.VISIBLE);
            view.setBtDelEnable(true);
        } else {
            view.setBtDelVisible(View.INVISIBLE);
            view.setBtDelEnable(false);
        }
    }


    /**
     * 显示报事图片
     */
    private void showIncidentImages(String str) {
        // Builds one "报事图片" group from the comma-separated string, keeping non-blank parts that
        // contain "jpg". For example, "a.jpg,,b.png" keeps only a.jpg. The view always receives a
        // one-element list, even when the group has no files.
        List<FileTypeBean> fileUrls = new ArrayList<>();
        FileTypeBean typeBean = new FileTypeBean();
        typeBean.typeName = "报事图片";
        if (!CommonUtils.isBlank(str)) {
            String[] split = str.split(",");
            for (String temp : split) {
                if (!CommonUtils.isBlank(temp) && temp.contains("jpg")) {
                    typeBean.files.add(temp);
                }
            }
        }
        fileUrls.add(typeBean);
        view.setFileList(fileUrls);


    }

    @Override
    public void callPhone() {
        // Does nothing until a report has been loaded.
        if (incidentDetail != null) {
            String phone = incidentDetail.getPhone();
            if (CommonUtils.isBlank(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    @Override
    public void robSingle(String category, String content) {
        if (incidentDetail == null) {
            view.showMsg("数据异常");
        } else {
            String corpTypeID;
            // The category text is compared after stripping the re-pick hint. A text of "X(点击重选)"
            // where X is the report's big type name keeps the report's own type id. Any other text
            // uses the picked type's id, or "" when nothing was picked, which fails the check
            // below.
            if (category.replace("(点击重选)", "").equals(incidentDetail.getBigTypeName())) {
                corpTypeID = incidentDetail.getBigCorpTypeID();
            } else {
                corpTypeID = reportType == null ? "" : reportType.getCorpTypeID();//如果没有新选择的报事报修的类别，类别空，否则是选择的
            }

            // Checks run in this order: category, content, logged-in user, then area. A
            // public-area report passes the area check if the report already has a region place or
            // an area was picked.
            if (CommonUtils.isBlank(corpTypeID)) {
                view.showMsg("请选择报事类别");
            } else if (CommonUtils.isBlank(content)) {
                view.showMsg("请填写报事内容");
            } else if (session.getUserInfo() == null) {
                view.showMsg("身份认证失败,请重新登录");
            } else if (!isInsideHouse && CommonUtils.isBlank(incidentDetail.getRegionalPlace()) && publicArea == null) {//公区且没有区域时需要先选择区域
                view.showMsg("请选择公区区域");
            } else {
                // Indoor reports send an empty region. Otherwise the incident's region id is used,
                // or the picked area's id when that is blank, or an empty region when none was picked.
                String regionalID = isInsideHouse ? "" : (CommonUtils.isBlank(incidentDetail.getRegionalID()) ? (publicArea == null ? "" : publicArea.getRegionalID()) : incidentDetail.getRegionalID());
                view.robSingle(commId, incidentDetail.getIncidentID(), content, duty, corpTypeID, "", "", 1, regionalID);
            }
        }
    }

    @Override
    public void onRobTypeChanged(int robType) {
        // Stores the flag that selectCategory and showDetail read; 1 shows the grab section.
        this.robType = robType;
        if (robType == 1) {
            view.setLlRobSingleVisible(View.VISIBLE);
        } else {
            view.setLlRobSingleVisible(View.GONE);
        }
        if (incidentDetail == null) {
            view.showMsg("数据异常");
        } else {
            // Resets the category text without the re-pick hint, and enables that text only when
            // the report has no big type name.
            view.setTvReportCategoryText(CommonUtils.isBlank(incidentDetail.getBigTypeName()) ? "" : incidentDetail.getBigTypeName());
            view.setTvReportCategoryEnable(CommonUtils.isBlank(incidentDetail.getBigTypeName()));
        }
    }

    @Override
    public void previewImage(String path) {
        // A blank path shows an error and pushes the report's image list to the view again. A
        // non-blank path must contain "jpg" or "png" to be opened in the picture viewer.
        if (CommonUtils.isBlank(path)) {
            view.showMsg("不存在该文件");
            if (incidentDetail != null) {
                showIncidentImages(incidentDetail.getIncidentImgs());
            }
        } else if (!path.contains("jpg") && !path.contains("png")) {
            view.showMsg("文件类型错误");
        } else {
            view.toPictureView(path);
        }
    }

    @Override
    public void selectCategory() {
        // The place argument is "户内" or "公区" from isInsideHouse, and duty is the current value,
        // which setResponsible may have changed since showDetail.
        if (robType == 1) {//可重选时跳转选择报事类别
            view.toSelectReportCategory(isInsideHouse ? "户内" : "公区", incidentDetail.getDrClass(), commId, duty);
        }

    }

    @Override
    public void setReportType(JhReportTypeBean type) {
        // Clearing the type also clears the category text. robSingle then finds no match unless
        // the big type name is blank, and asks for a category.
        reportType = type;
        if (type == null) {
            view.setTvReportCategoryText("");
        } else {
            view.setTvReportCategoryText(type.getTypeName());

        }


    }



    @Override
    public void delReport() {
        view.toReportDelActivity(commId, incidentDetail.getIncidentID());
    }

    @Override
    public void setResponsible(String result) {
        // Changes the duty sent by robSingle and selectCategory without touching the radio
        // buttons.
        duty = result;
    }

    @Override
    public void selectArea() {
        // Picking an area is allowed only when the report has no region place of its own.
        if (CommonUtils.isBlank(incidentDetail.getRegionalPlace())) {
            view.getAreaName();
        }
    }

    @Override
    public void showAreaList(List<ReportPublicAreaBean> list) {
        // A null result is replaced by an empty list, so the view always gets a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.showSelectArea(list);
    }

    @Override
    public void setPublicArea(ReportPublicAreaBean item) {
        // A null pick is ignored and keeps any earlier choice. robSingle uses the picked area's id
        // only when the report's own region id is blank.
        if (item != null) {
            publicArea = item;
            view.setTvAreaText(item.getRegionalPlace());
        }
    }
}
