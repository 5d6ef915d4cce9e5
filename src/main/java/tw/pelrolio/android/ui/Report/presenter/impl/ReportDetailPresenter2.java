/*
 * Presents one reported incident so it can be dispatched to handlers or grabbed from the order
 * pool. openIntent resolves the incident and community ids and asks the view to load the detail,
 * and showRobDetail fills the screen and stores the detail bean that most later actions read. The
 * user then picks a category (showReportType), responsible users and assistants (selectDealUsers,
 * then showSelectedDealUsers) and, for public-area incidents, a region, all kept in fields.
 * dispatch and robSingle check those fields and both send through view.dispatchSingle, differing
 * in the user fields and the flag argument. Changing the category or duty clears the chosen users,
 * because users are fetched per category.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportRobView;
import tw.pelrolio.android.ui.Report.view.ReportSingleView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDetailPresenter2 implements ReportRobView {

    /**
     * Image paths from the last showReportImages call, handed to the picture viewer by
     * previewFile.
     */
    private final ArrayList<String> fileNames = new ArrayList<>();
    private final UserRepository userSession;
    private final ReportSingleView view;
    private String commId;
    private String incidentId;
    /**
     * Handed to view.applyDispatchFlag once the detail arrives; openIntent forces it to 1 whenever
     * a community id is known.
     */
    private int dispatchFlag;
    private int robFlag;//是否是抢单的字段，1是抢单
    private ReportBean robBean;
    private ReportRobSingleDetailBean detailBean;
    /**
     * True only when the incident place is exactly "户内"; it picks room fields over public-area
     * fields and decides whether a region is required.
     */
    private boolean isInside;
    /**
     * Region picked by the user; consulted only when the incident itself carries no regional place
     * or id.
     */
    private ReportPublicAreaBean publicArea;
    /**
     * Category picked in the category screen; null until one is picked, and reset to null by
     * setDuty.
     */
    private JhReportTypeBean selectedType;
    private String duty;
    /**
     * 1 while the responsible-user picker is open, 2 for the assistant picker; set by
     * selectDealUsers.
     */
    private int dealUserType;
    private String dispatchUserNames;//调度人名称
    private String dispatchUserCodes;//调度人Code
    /**
     * Comma-joined assistant codes, cleared together with the responsible users whenever the
     * category changes.
     */
    private String assistantCodes;

    public ReportDetailPresenter2(ReportSingleView view) {
        this.view = view;
        this.userSession = SessionManager.getInstance();
    }

    @Override
    public void openIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("Commid");
        dispatchFlag = intent.getIntExtra("dispatch",0);
        robFlag=intent.getIntExtra("mIsRob",0);
        robBean=intent.getParcelableExtra("mRobBean");

        // A warning bean, when present, overrides both ids read above.
        ReportWarningBean warnOrBean = (ReportWarningBean)intent.getSerializableExtra("ReportWarningBean");
        if(warnOrBean!=null){
            incidentId = warnOrBean.getIncidentID();
            commId = String.valueOf(warnOrBean.getCommID());
        }


        //IncidentID丢失
        if (CommonUtils.isBlank(incidentId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }else{

            // A known community id forces the dispatch flag to 1, whatever the intent's "dispatch"
            // extra held.
            if(!CommonUtils.isBlank(commId)){
                dispatchFlag=1;
            }
            view.initActionBar(1==robFlag ? "工单池详情":"报事分派详情");
            view.initRecyclerView();
            view.initListener();
            view.getReportDetail(commId,incidentId);
            // The answer comes back through onCanAbandon and controls the delete button.
            view.gteCanAbandon(commId,1);
            //设置未在修理界面显示
            view.setLLScheduleVisible(View.GONE);
        }
    }

    @Override
    public void showRobDetail(ReportRobSingleDetailBean detail) {
        // Stored even when null so later handlers such as dispatch can test for it.
        detailBean = detail;

        if(null==detailBean){
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }


        // Any place other than "户内" is treated as a public area.
        isInside = detailBean.getIncidentPlace().equals("户内");
        view.setTvReportNumText("报事编号:" + (CommonUtils.isBlank(detailBean.getIncidentNum()) ? "无" : detailBean.getIncidentNum()),detailBean.getIncidentLevel());
        duty = detailBean.getDuty();
        // Only the exact duty "地产类" checks the second radio button; any other value, including
        // null, checks the first.
        if ("地产类".equals(duty)) {
            view.setRbReportResponsible1Checked(false);
            view.setRbReportResponsible2Checked(true);
        } else {
            view.setRbReportResponsible1Checked(true);
            view.setRbReportResponsible2Checked(false);
        }
        // The "(点击重选)" suffix is stripped again in dispatch and robSingle to compare the label
        // with the original type name.
        view.setTvReportCategoryText(CommonUtils.isBlank(detailBean.getBigTypeName()) ? ""
                : detailBean.getBigTypeName()+"(点击重选)");
        //设置是否投诉
        if (1 == detailBean.getIsTouSu()) {
            view.setRgReportCompliantVisible(View.GONE);
            view.setTvComplaintText("是否投诉：是");
        } else {
            view.setRgReportCompliantVisible(View.GONE);
            view.setTvComplaintText("是否投诉：否");
        }
        view.setTvSourceText("报事来源: " + (CommonUtils.isBlank(detailBean.getIncidentSource()) ? "无" : detailBean.getIncidentSource()));
        view.setEtReportContentText(CommonUtils.isBlank(detailBean.getIncidentContent()) ? "没有填写任何内容" : detailBean.getIncidentContent());
        String roomSign = "房屋编号:" + (CommonUtils.isBlank(detailBean.getRoomSign()) ? "无" : detailBean.getRoomSign());
        String roomName = "房屋名称:" + (CommonUtils.isBlank(detailBean.getRoomName()) ? "无" : detailBean.getRoomName());
        view.setTvReportRoomSignText(roomSign);
        view.setTvReportRoomNameText(roomName);
        if (isInside) {
            view.setTvRoomSignVisible(View.VISIBLE);
            view.setLlPublicAreaVisible(View.GONE);
        } else {
            view.setTvRoomSignVisible(View.VISIBLE);
            view.setLlPublicAreaVisible(View.VISIBLE);
            view.setTvAreaText(CommonUtils.isBlank(detailBean.getRegionalPlace()) ? "无" : detailBean.getRegionalPlace());
            view.setTvPositionText(CommonUtils.isBlank(detailBean.getLocalePosition()) ? "无" : detailBean.getLocalePosition());
            view.setTvFunctionText(CommonUtils.isBlank(detailBean.getLocaleFunction()) ? "无" : detailBean.getLocaleFunction());
            view.setEquipmentText(CommonUtils.isBlank(detailBean.getEquipmentName()) ? "无" : detailBean.getEquipmentName());
        }
        view.setTvReportUserNameText(CommonUtils.isBlank(detailBean.getIncidentMan()) ? "无" : detailBean.getIncidentMan());
        view.setTvReportContactText(CommonUtils.isBlank(detailBean.getPhone()) ? "无" : detailBean.getPhone());
        view.setTvIncidentDateText("报事时间:" + (CommonUtils.isBlank(detailBean.getIncidentDate()) ? "无" : detailBean.getIncidentDate()));
        view.setTvReserveTimeText("预约处理时间:" + (CommonUtils.isBlank(detailBean.getReserveDate()) ? "无" : detailBean.getReserveDate()));
        view.setTvFeesText("是否收费:" + (1 == detailBean.getIsFee() ? "是" : "否"));
        showReportImages(detailBean.getIncidentImgs());
        view.applyDispatchFlag(dispatchFlag);
        // The take-order button appears only for incidents opened from the order pool (robFlag 1).
        view.setBtnOrderVisible((1 == robFlag) ? View.VISIBLE : View.GONE);

        //动态显示投诉的界面
        if(1==detailBean.getIsTouSu()){
            // The complaint view is set up only in builds whose VERSION_TYPE starts with
            // "longtai".
            String type = App.getApplication().getString(R.string.VERSION_TYPE);
            if(type.startsWith("longtai")){
                view.initTouSuView(false);
            }
        }
    }

    /**
     * Builds one image group from a comma-separated string, keeping only non-blank entries that
     * contain jpg or png in all-lower or all-upper case. For "a.jpg,,b.gif,c.PNG" the group holds
     * a.jpg and c.PNG. The group is sent to the view even when empty, and fileNames is replaced
     * with the same paths.
     */
    private void showReportImages(String imgUrl) {
        ArrayList<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean file = new FileTypeBean();
        file.typeName = "报事图片";
        if (!CommonUtils.isBlank(imgUrl)) {
            String[] imgs = imgUrl.split(",");
            for (String img : imgs) {
                if (!CommonUtils.isBlank(img)) {
                    if (img.contains("jpg") || img.contains("JPG") || img.contains("png") || img.contains("PNG")) {
                        Log.e("查看图片添加",img);
                        file.files.add(img);
                    }
                }
            }
        }
        fileNames.clear();
        fileNames.addAll(file.files);
        fileList.add(file);
        view.setFileList(fileList);
    }

    @Override
    public void selectReportCategory() {

        String versionType = App.getApplication().getString(R.string.VERSION_TYPE);
        // In longtai builds a complaint is browsed with -1 just like a non-complaint; other builds
        // pass 1 for complaints.
        if(versionType.startsWith("longtai")&& 1==detailBean.getIsTouSu()){
            view.toSelectReportCategory(isInside ? "户内" : "公区", detailBean.getDrClass(), duty, commId,-1);
        }else{
            view.toSelectReportCategory(isInside ? "户内" : "公区", detailBean.getDrClass(), duty, commId,1==detailBean.getIsTouSu() ? 1 : -1);
        }
    }

    @Override
    public void showReportType(JhReportTypeBean bean) {
        selectedType = bean;
        if (bean == null) {
            view.setTvReportCategoryText("");
        } else {
            view.setTvReportCategoryText(bean.getTypeName()+"(点击重选)");
        }
        // The chosen users belong to the previous category, so they are cleared and have to be
        // picked again.
        dispatchUserNames = "";
        dispatchUserCodes = "";
        assistantCodes="";
        view.setTvDispatchUserText("");
        view.setTvAssistantManText("");
    }

    @Override
    public void callPhone() {
        if (detailBean != null) {
            String phone = detailBean.getPhone();
            if (CommonUtils.isBlank(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    @Override
    public void dispatch(String category, String tousu, String remark) {
        if (detailBean == null) {
            view.showMsg("数据异常");
            return;
        }
        //判断是否更改了类型
        String firstCorpTypeID;
        // If the shown label, once its reselect suffix is removed, still equals the original type
        // name, the incident keeps its own category id; otherwise the picked category's id is
        // used, or blank when none was picked.
        if (category.replace("(点击重选)","").equals(detailBean.getBigTypeName())) {
            firstCorpTypeID = detailBean.getBigCorpTypeID();
        } else {
            firstCorpTypeID = selectedType == null ? "" : selectedType.getCorpTypeID();
        }

        // Checks run in this order, and the first one that fails stops the dispatch with its
        // message.
        if (CommonUtils.isBlank(firstCorpTypeID)) {
            view.showMsg("请选择报事类别");
            return;
        }
        if (CommonUtils.isBlank(tousu)) {
            view.showMsg("请填写报事内容");
            return;
        }
        if (userSession.getUserInfo() == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }
        if (CommonUtils.isBlank(dispatchUserNames)) {
            view.showMsg("请选择责任人");
            return;
        }
        // A region is required only for public-area incidents that have no stored regional place
        // and no picked area.
        if (!isInside && CommonUtils.isBlank(detailBean.getRegionalPlace()) && publicArea == null) {
            view.showMsg("请选择公区区域");
            return;
        }
        // Room incidents send a blank region; otherwise the incident's own regional id wins over
        // the picked area, and blank is sent when neither exists.
        String regionalID = isInside ? ""
                : !CommonUtils.isBlank(detailBean.getRegionalID()) ? detailBean.getRegionalID()
                : publicArea != null ? publicArea.getRegionalID() : "";
        String remark2 = "";
        if (!CommonUtils.isBlank(remark)) {
            remark2 = remark;
        }
        // Dispatch with the chosen responsible users and assistants; robSingle sends 1 in this
        // position with all user fields empty.
        view.dispatchSingle(commId, detailBean.getIncidentID(), tousu, duty, firstCorpTypeID, dispatchUserNames, dispatchUserCodes, 0, assistantCodes, regionalID, remark2);
    }

    @Override
    public void previewFile(String fileName) {
        // A blank name shows a message and rebuilds the image list from the stored detail, if
        // there is one.
        if (CommonUtils.isBlank(fileName)) {
            view.showMsg("不存在该文件");
            if (detailBean != null)
                showReportImages(detailBean.getIncidentImgs());
        } else {
            if (fileNames.size() > 0)
                view.toPictureView(fileNames);
            view.showMsg("文件类型错误");
        }
    }

    @Override
    public void toReportDel() {
        // Requires showRobDetail to have stored a detail first, since its incident id is read
        // here.
        view.toReportDelActivity(commId, detailBean.getIncidentID());
    }

    @Override
    public void setDuty(String string) {
        duty = string;
        // A new duty invalidates the chosen category, so it is cleared through showReportType,
        // which also clears the chosen users.
        showReportType((JhReportTypeBean) null);
    }


    @Override
    public void setDispatchFlag(int position) {
        // Only position 1 shows the power section; every other position hides it.
        if (position == 1) {
            view.setPowerVisibe(View.VISIBLE);
        } else
            view.setPowerVisibe(View.GONE);
    }

    @Override
    public void onCanAbandon(String code) {
        Log.e("查看返回的权限", code);
        // Only the exact code "1" shows and enables the delete button; any other code hides it
        // with INVISIBLE, so it keeps its space in the layout.
        if ("1".equals(code)) {
            view.setBtDelVisible(View.VISIBLE);
            view.setBtDelEnable(true);
        } else {
            view.setBtDelVisible(View.INVISIBLE);
            view.setBtDelEnable(false);
        }
    }

    @Override
    public void selectDealUsers(int count) {

        // Remembers which picker is open: 1 fills the responsible users, 2 the assistants;
        // showSelectedDealUsers relies on this.
        dealUserType = count;

        if(null==detailBean){
            view.showMsg("数据异常");
        }else{
            //判断是否更改了类型
            String firstCorpTypeID;
            // Unlike dispatch, the label is not compared here: any picked category wins, otherwise
            // the incident's own category id is used to fetch users.
            if (selectedType==null) {
                firstCorpTypeID = detailBean.getBigCorpTypeID();
            } else {
                firstCorpTypeID = selectedType.getCorpTypeID();
            }
            if (CommonUtils.isBlank(firstCorpTypeID)) {
                view.showMsg("数据异常");
            }else{
                view.getDispatchUser(commId,firstCorpTypeID);
            }
        }

    }

    @Override
    public void showDealUserList(List<ReportDealUserBean> beanList) {
        // The flag tells the view whether the assistant picker is the one being filled.
        view.setDealUserList(beanList,dealUserType==2);
    }

    /**
     * 更新user界面显示
     */
    @Override
    public void showSelectedDealUsers(List<ReportDealUserBean> beanList) {
        if(null==beanList){
            beanList=new ArrayList<>();
        }
        // Names and codes are joined with commas in list order, e.g. users (A, 01) and (B, 02)
        // give "A,B" and "01,02"; an empty or null list gives empty strings.
        StringBuilder builder = new StringBuilder();
        StringBuilder builderUserCodes = new StringBuilder();
        int size=beanList.size();
        if (size > 0) {
            for(int i=0;i<size;i++){
                ReportDealUserBean userBean = beanList.get(i);
                if(null!=userBean){
                    builder.append(userBean.getUserName());
                    builderUserCodes.append(userBean.getUserCode());
                    if(i!=size-1){
                        builder.append(",");
                        builderUserCodes.append(",");
                    }
                }
            }
        }
        // Responsible users keep both names and codes, and dispatch requires the names; for
        // assistants only the codes are kept and the names are just displayed.
        if(1==dealUserType){
            dispatchUserNames=builder.toString();
            dispatchUserCodes=builderUserCodes.toString();
            view.setTvDispatchUserText(builder.toString());
        }
        if(2==dealUserType){
            assistantCodes=builderUserCodes.toString();
            view.setTvAssistantManText(builder.toString());
        }
    }

    @Override
    public void showPhones(String[] result) {
        view.showPhoneDialog(result);
    }

    @Override
    public void confirmCall(String msg) {
        view.hintDialog(msg);
    }

    @Override
    public void loadPublicAreas() {
        // Areas are fetched only when the incident lacks a regional place; requires the detail to
        // be loaded.
        if (CommonUtils.isBlank(detailBean.getRegionalPlace())) {
            view.getAreaName();
        }

    }

    @Override
    public void showPublicAreaList(List<ReportPublicAreaBean> beenList) {
        if (beenList == null) {
            beenList = new ArrayList();
        }
        view.showSelectArea(beenList);
    }

    @Override
    public void showPublicArea(ReportPublicAreaBean bean) {
        // A null pick keeps any earlier choice.
        if (bean != null) {
            this.publicArea = bean;
            view.setTvAreaText(publicArea.getRegionalPlace());
        }
    }

    @Override
    public void robSingle(String tousu, String remark) {
        if (detailBean == null) {
            view.showMsg("数据异常");
            return;
        }
        //判断是否更改了类型
        String firstCorpTypeID;
        // Same category test as dispatch, but here the category label arrives in tousu and the
        // content in remark.
        if (tousu.replace("(点击重选)","").equals(detailBean.getBigTypeName())) {
            firstCorpTypeID = detailBean.getBigCorpTypeID();
        } else {
            firstCorpTypeID = selectedType == null ? "" : selectedType.getCorpTypeID();
        }

        if (CommonUtils.isBlank(firstCorpTypeID)) {
            view.showMsg("请选择报事类别");
            return;
        }
        if (CommonUtils.isBlank(remark)) {
            view.showMsg("请填写报事内容");
            return;
        }
        if (userSession.getUserInfo() == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }
        if (!isInside && CommonUtils.isBlank(detailBean.getRegionalPlace()) && publicArea == null) {
            view.showMsg("请选择公区区域");
            return;
        }
        String regionalID = isInside ? ""
                : !CommonUtils.isBlank(detailBean.getRegionalID()) ? detailBean.getRegionalID()
                : publicArea != null ? publicArea.getRegionalID() : "";
        // Grabbing sends flag 1 with empty user, assistant and remark fields, and the content
        // takes the slot that dispatch fills with tousu.
        view.dispatchSingle(commId, detailBean.getIncidentID(), remark, duty, firstCorpTypeID, "", "", 1, "", regionalID, "");
    }

    @Override
    public void takeOrder(String category, String content, String assign) {
        if(robBean!=null){
            // When the pool bean passed in refers to a different incident, its number is shown
            // instead of taking this order.
            if(!incidentId.equals(robBean.getIncidentID())){
                view.showRob(robBean.getIncidentNum());
                return;
            }
        }
        // The order is grabbed at once only when category, content and assignment are all blank;
        // any entered value leads to a hint dialog first.
        if(CommonUtils.isBlank(category) && CommonUtils.isBlank(content) && CommonUtils.isBlank(assign)){
            view.getRobSingle();
        }else {
            view.showHintDialog();
        }
    }
}
