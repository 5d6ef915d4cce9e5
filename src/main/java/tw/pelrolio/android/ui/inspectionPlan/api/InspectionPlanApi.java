/*
 * Builds and sends signed requests to a property-management back end for inspection, patrol,
 * equipment, safety and environment tasks. It also covers rectification, incidents, renovation,
 * POS fees, arrears, house visits, duty records, parking, uploads and payment. Most public methods
 * read the current login and user info from the shared session and join them with their own
 * arguments into one <attributes> XML string. They sign it as MD5 of attributes plus the day
 * (yyyyMMdd) plus a per-module key suffix, then pass Class, Command, Attribute and Mac through
 * buildParams to a Retrofit interface obtained from HttpManager. Each returns the Observable
 * unsubscribed, so the request goes out only when the caller subscribes. The exceptions are
 * multipart uploads, a raw URL download, one JSON post and three calls delegated to
 * PropertyRequests.
 */
package tw.pelrolio.android.ui.inspectionPlan.api;

import com.google.gson.Gson;
import com.chainstrong.httpmodel.HttpManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds only static members, and its one field is the session handle, so the methods keep no state
 * between calls and can be called in any order. If no login is stored, the Net, Account and
 * password elements are sent as empty tags instead of the call failing, and the request still goes
 * out.
 */
public class InspectionPlanApi {
    /**
     * Captured once when the class initialises. Each method calls getLoginUser and getUserInfo at
     * the moment it builds a request, so a later login or community switch reaches the next call.
     * A request already built keeps the values read when it was built.
     */
    private static final UserRepository session = SessionManager.getInstance();

    /**
     * Packs the four fields shared by every Service.ashx call into a fresh HashMap, so no state is
     * shared between requests. A HashMap gives no iteration order, so the order of the encoded
     * fields on the wire is unspecified. Values are stored exactly as passed.
     */
    private static Map<String, String> buildParams(String class_, String command, String attributes, String mac) {
        Map<String, String> params = new HashMap<>();
        // The two multipart upload methods further down write these same four names by hand with
        // addFormDataPart, so renaming a key here means renaming it there too. The key is the
        // singular Attribute even though the XML root element is attributes.
        params.put("Class", class_);
        params.put("Command", command);
        params.put("Attribute", attributes);
        params.put("Mac", mac);
        return params;
    }

    /**
     * 整改列表
     * 
     * @param rectificationState 整改任务的状态
     */
    public static Observable<String> getRectificationList(int rectificationState, int pageIndex, int pageSize) {
        // Asks for one page of rectification items in the given state. Either session object may
        // be null. A null LoginUser empties Net, Account and LoginPwd, and a null UserInfo empties
        // UserCode and CommID, instead of throwing.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        // The day is read from the device clock when this method runs, not when the Observable is
        // subscribed. A request built just before midnight and subscribed just after therefore
        // carries the earlier day in its MAC.
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        // The MAC covers this exact string, so changing element order, tag spelling or spacing
        // changes the signature. CorpID comes from the login_corp string resource, so App must be
        // initialised first. The ints are written in decimal with no range check: pageIndex 1 and
        // pageSize 20 give <PageIndex>1</PageIndex><PageSize>20</PageSize>, and a negative value
        // is sent as is.
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<State>" + rectificationState + "</State>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        // The three parts are joined with no separator. Attributes A, day D and suffix S hash the
        // single string A+D+S, and the hex digest becomes the Mac field. This command signs with
        // its own suffix rather than the one the other ComprehensiveInspectionManage commands here
        // share.
        String mac = MD5.md5(attributes + day + "MAC_KEY_RECTIFICATION_LIST");
        // A fresh Retrofit proxy is created for each call. queryService posts the map
        // form-url-encoded to Service.ashx relative to HttpManager's base URL and hands back the
        // body as text for the caller to parse.
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage", "RectificationList", attributes, mac));
    }

    /**
     * Sends the urge command for the rectification linked to incidentId. The header block matches
     * the list call but has no paging. incidentId is joined without a guard, so Java string
     * concatenation turns a null argument into the four characters null inside IncidentID.
     */
    public static Observable<String> getRectificationUrge(String incidentId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "</attributes>";
        // RectificationUrge, RectificationReturn and RectificationAcceptance in this class all
        // sign with this same suffix.
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage", "RectificationUrge", attributes, mac));
    }

    /**
     * Submits a reply on a rectification, tying the incident to a task and a point.
     */
    public static Observable<String> submitRectificationReturn(String incidentId, String content, String taskId, String pointId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        // Content is the only free-text field here and the only one passed through
        // CommonUtils.escapeSpecialChars. Escaping happens before hashing, so the MAC covers the
        // escaped form, not the raw input. IncidentID, TaskID and PointID are embedded exactly as
        // given.
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "<Content>" + CommonUtils.escapeSpecialChars(content) + "</Content>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<PointID>" + pointId + "</PointID>" +
                "</attributes>";
        // Signed with the shared inspection suffix, so a change to the Class or the key must be
        // matched across the three rectification actions.
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage", "RectificationReturn", attributes, mac));
    }

    /**
     * Records acceptance of a rectification. rsId is written into TaskID and pId into PointID, so
     * callers must pass the task identifier first and the point identifier second. Both are joined
     * unguarded, so a null becomes the text null.
     */
    public static Observable<String> acceptRectification(String rsId, String pId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + rsId + "</TaskID>" +
                "<PointID>" + pId + "</PointID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage", "RectificationAcceptance", attributes, mac));
    }

    /**
     * Fetches one page of check history for a point in the ComprehensiveInspectionManage_bl
     * module, sending tpId under the element name PointID. The patrol, safety and environment
     * variants below build an identical body and change only the Class and the key suffix.
     */
    public static Observable<String> getPointHistory(String tpId, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + tpId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        // Every ComprehensiveInspectionManage_bl call in this class signs with this suffix. A
        // request moved to another module must change the Class and the suffix together.
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "PointHistory", attributes, mac));
    }

    /**
     * Patrol-module counterpart of getPointHistory. The body is the same, sent with Class
     * ComprehensiveInspectionPatrolManage_bl and the patrol suffix.
     */
    public static Observable<String> getPatrolPointHistory(String tpId, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + tpId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        // Every ComprehensiveInspectionPatrolManage_bl call in this class pairs with this suffix,
        // including the ones sent through PropertyRequests.PmsApi further down.
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "PointHistory", attributes, mac));
    }

    /**
     * Safety-module counterpart of getPointHistory, differing only in Class
     * ComprehensiveInspectionSafeManage_bl and the safety suffix.
     */
    public static Observable<String> getSafePointHistory(String tpId, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + tpId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_SAFE_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionSafeManage_bl", "PointHistory", attributes, mac));
    }

    /**
     * Environment-module counterpart of getPointHistory, differing only in Class
     * ComprehensiveInspectionEnvironmentManage_bl and the environment suffix.
     */
    public static Observable<String> getEnvironmentPointHistory(String tpId, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PointID>" + tpId + "</PointID>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ENVIRONMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionEnvironmentManage_bl", "PointHistory", attributes, mac));
    }

    /**
     * Fetches the standard guide identified by sgId, written into the element StandardId. That tag
     * uses a lower-case d while most tags here end in upper-case ID, and the exact spelling is
     * part of the signed string.
     */
    public static Observable<String> getStandardGuide(String sgId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<StandardId>" + sgId + "</StandardId>" +
                "</attributes>";
        // Signed with the inspection suffix like the other ComprehensiveInspectionManage_bl calls,
        // even though the header also carries CorpID and UserCode.
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "GetStandardGuide", attributes, mac));
    }

    /** 报事的延期申请记录（审批状态） */
    public static Observable<String> getDelayApplyList(String incidentId) {
        // Leaves building and signing to PropertyRequests. It passes the Class
        // IncidentAcceptManage, the command, an attributes value made from a single IncidentID
        // field, and the name of the key suffix. How session fields and the MAC are added is
        // decided inside PropertyRequests. getIncidentDelayApplyList further down sends the same
        // command name under Class PMSIncidentAccept through the inline path.
        return tw.pelrolio.android.service.PropertyRequests.request("IncidentAcceptManage", "GetIncidentDelayApplyList",
                tw.pelrolio.android.service.PropertyRequests.attributes(
                        tw.pelrolio.android.service.PropertyRequests.field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 报事的免费申请记录（审批状态） */
    public static Observable<String> getFreeApplyList(String incidentId) {
        // Same delegation as the delay list with the free-apply command. Only the IncidentID field
        // is supplied here; any session elements come from PropertyRequests.
        return tw.pelrolio.android.service.PropertyRequests.request("IncidentAcceptManage", "GetIncidentFreeApplyList",
                tw.pelrolio.android.service.PropertyRequests.attributes(
                        tw.pelrolio.android.service.PropertyRequests.field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 报事的协助申请记录（审批状态） */
    public static Observable<String> getAssistApplyList(String incidentId) {
        // Same delegation as the delay list with the assist-apply command, again under Class
        // IncidentAcceptManage.
        return tw.pelrolio.android.service.PropertyRequests.request("IncidentAcceptManage", "GetIncidentAssistApplyList",
                tw.pelrolio.android.service.PropertyRequests.attributes(
                        tw.pelrolio.android.service.PropertyRequests.field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /**
     * 下载文件
     *
     * @param fileUrl 文件url
     */
    public static Observable<ResponseBody> fetchFileByUrl(String fileUrl) {
        // No attributes or MAC are added. fileUrl goes to Retrofit's @Url, where a full URL
        // replaces HttpManager's base URL and a relative one is resolved against it. The endpoint
        // is marked @Streaming, so the body is not buffered in memory and the subscriber has to
        // read and close the ResponseBody itself.
        return HttpManager.http()
                .create(InspectionPlanService.class)
                .fetchUrl(fileUrl);
    }

    /**
     * 下载综合巡检任务
     *
     * @param taskType 任务类型
     */
    public static Observable<String> getTasksByTypeV3(String taskType) {
        // Downloads comprehensive inspection tasks of one type with command DownloadTask_v3. This
        // header omits CorpID and UserCode, so the body names only the account, the community and
        // TaskType.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        // Inspection suffix, shared with the other ComprehensiveInspectionManage_bl download,
        // DownloadTask_v2 in downloadComprehensiveTasksV2.
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "DownloadTask_v3", attributes, mac));
    }

    /**
     * 下载巡更任务
     *
     * @param taskType 任务类型
     */
    public static Observable<String> downloadPatrolTasks(String taskType) {
        // Downloads patrol tasks with the unversioned command DownloadTask. taskType is joined
        // unguarded, so a null becomes the text null inside TaskType.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "DownloadTask", attributes, mac));
    }

    /**
     * Builds exactly the same attributes, Class and Command as downloadPatrolTasks, so for the
     * same taskType on the same day both produce the same request and Mac.
     */
    public static Observable<String> downloadPatrolTasksByType(String taskType) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "DownloadTask", attributes, mac));
    }

    /**
     * Downloads equipment tasks with DownloadTask_v2 under Class EquipmentManage_bl. Every
     * EquipmentManage_bl call in this class signs with the equipment suffix.
     */
    public static Observable<String> downloadEquipmentTasksV2(String taskType) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * Deletes equipment entries from a task. teIds is one caller-built string placed in TeIds;
     * this method neither splits nor checks it. The element order TaskId, TeIds, TaskType follows
     * the parameter order and is part of the signed string.
     */
    public static Observable<String> deleteEquipment(String taskId, String teIds, String taskType) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<TeIds>" + teIds + "</TeIds>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        // Equipment suffix, matching the Class EquipmentManage_bl used below.
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "DeleteEquipment", attributes, mac));
    }

    /**
     * 下载安全巡检任务
     *
     * @param taskType 任务类型
     */
    public static Observable<String> downloadSafeTasksV2(String taskType) {
        // Downloads safety inspection tasks with DownloadTask_v2, paired with the safety suffix.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_SAFE_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionSafeManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * 下载环境巡检任务
     *
     * @param taskType 任务类型
     */
    public static Observable<String> downloadEnvironmentTasksV2(String taskType) {
        // Downloads environment inspection tasks with DownloadTask_v2, paired with the environment
        // suffix.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ENVIRONMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionEnvironmentManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * 下载督查任务
     */
    public static Observable<String> downloadPmsSupervisionTasks() {
        // Takes no arguments, so the body names only the account and community. Which tasks come
        // back is decided by the server from those four elements.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        // The supervision suffix is used for both PMSSupervisionManage commands here, DownloadTask
        // and SearchTask, and for the supervision upload.
        String mac = MD5.md5(attributes + day + "MAC_KEY_SUPERVISION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSSupervisionManage", "DownloadTask", attributes, mac));
    }

    /**
     * 根据巡更任务Id获取巡检点列表
     *
     * @param taskId 任务Id
     * @param state  巡检点的状态
     */
    public static Observable<String> getPatrolTaskPoints(String taskId, int state) {
        // Lists the points of one patrol task. The int state is written as PointState in decimal,
        // for example state 0 gives <PointState>0</PointState>, with no validation of its range.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<PointState>" + state + "</PointState>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetTaskPoints", attributes, mac));
    }

    /**
     * Fetches the check standards for one task point, sent under TpId. tpId is not blank-guarded
     * here, unlike several later point calls, so a null becomes the text null.
     */
    public static Observable<String> getPatrolTaskPointStandard(String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + tpId + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetTaskPointStandard", attributes, mac));
    }

    /**
     * Both time bounds are optional. A value CommonUtils.isBlank rejects becomes an empty element,
     * so a null startTime gives <StartTime></StartTime> rather than the text null. PageSize comes
     * before PageIndex here, the reverse of the other paged calls, and that order is inside the
     * signed string.
     */
    public static Observable<String> getHistoryTasks(String taskType, String startTime, String endTime, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<StartTime>" + (CommonUtils.isBlank(startTime) ? "" : startTime) + "</StartTime>" +
                "<EndTime>" + (CommonUtils.isBlank(endTime) ? "" : endTime) + "</EndTime>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "GetHistoryTask", attributes, mac));
    }

    /**
     * 下载巡检任务
     *
     * @param taskType   任务类型
     * @param taskSource 任务来源
     */
    public static Observable<String> downloadComprehensiveTasksV2(String taskType, String taskSource) {
        // Downloads inspection tasks filtered by both type and source. Neither argument is
        // guarded, so a null is sent as the text null.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<TaskSource>" + taskSource + "</TaskSource>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "DownloadTask_v2", attributes, mac));
    }

    /**
     * 删除任务
     *
     * @param taskId 任务Id
     */
    public static Observable<String> removeTask(String taskId) {
        // Removes a task using the element TaskID, while completeTask in the same module writes
        // TaskId. Each method keeps its own tag spelling, which is part of the signed string.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "RemoveTask", attributes, mac));
    }

    /**
     * 保存巡检点发生的故障
     *
     * @param tpId       任务的巡检点Id
     * @param incidentId 故障Id
     */
    public static Observable<String> saveTaskPointIncident(String tpId, String incidentId) {
        // Links an incident to a task point. Both ids go in unguarded, so a null argument is
        // written as the text null.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + tpId + "</TpId>" +
                "<IncidentId>" + incidentId + "</IncidentId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "SaveTaskPointIncident", attributes, mac));
    }

    /**
     * 撤销巡检点
     *
     * @param tpId 巡检点Id
     */
    public static Observable<String> removeTaskPoint(String tpId) {
        // Cancels a task point. A blank tpId is sent as an empty TpId element, and the request is
        // still built and sent rather than rejected.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "RemoveTaskPoint", attributes, mac));
    }

    /**
     * Same header and TpId handling as removeTaskPoint, but the reply is returned as a typed model
     * instead of text.
     */
    public static Observable<BaseResponse<List<PointIncident>>> getTaskPointIncidents(String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        // Uses queryPointIncidents, the only Service.ashx endpoint here declared with a model
        // type. The converter HttpManager installs turns the reply into
        // BaseResponse<List<PointIncident>>, so a reply that does not fit that shape fails in the
        // Observable rather than reaching the caller as text.
        return HttpManager.http().create(InspectionPlanService.class)
                .queryPointIncidents(buildParams("ComprehensiveInspectionManage_bl", "GetTaskPointIncidents", attributes, mac));
    }

    /**
     * Lists files attached to a task point in the inspection module. A blank tpId becomes an empty
     * element.
     */
    public static Observable<String> getTaskPointFiles(String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "GetTaskPointFiles", attributes, mac));
    }

    /**
     * 保存照片
     *
     * @param taskId       任务Id
     * @param pointId      巡检点Id
     * @param tpId         任务巡检点Id
     * @param filePath     文件路径名称
     * @param shootingTime 拍摄时间
     * @param type         类型
     */
    public static Observable<String> saveTaskPointFiles(String taskId, String pointId, String tpId, String filePath, String shootingTime, String type) {
        // Registers a file against a task point. All six values are blank-guarded, so any of them
        // may be null and is then sent as an empty element. The element order TaskId, PointId,
        // TpId, FilePath, ShootingTime, Type matches the parameter order and is signed as written.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "<PointId>" + (CommonUtils.isBlank(pointId) ? "" : pointId) + "</PointId>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<FilePath>" + (CommonUtils.isBlank(filePath) ? "" : filePath) + "</FilePath>" +
                "<ShootingTime>" + (CommonUtils.isBlank(shootingTime) ? "" : shootingTime) + "</ShootingTime>" +
                "<Type>" + (CommonUtils.isBlank(type) ? "" : type) + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "SaveTaskPointFiles", attributes, mac));
    }

    /**
     * Removes one task-point file by id. A blank fileId produces an empty FileId element and the
     * request is still sent.
     */
    public static Observable<String> removeTaskPointFile(String fileId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FileId>" + (CommonUtils.isBlank(fileId) ? "" : fileId) + "</FileId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "RemoveTaskPointFile", attributes, mac));
    }

    /**
     * 提交任务
     *
     * @param taskId 任务Id
     */
    public static Observable<String> completeTask(String taskId) {
        // Marks a comprehensive inspection task complete. A blank taskId gives an empty TaskId
        // element.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "TaskComplete", attributes, mac));
    }

    /**
     * Patrol counterpart of completeTask: same body, with Class
     * ComprehensiveInspectionPatrolManage_bl and the patrol suffix.
     */
    public static Observable<String> completePatrolTask(String taskId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "TaskComplete", attributes, mac));
    }

    /**
     * Fetches per-point execution information for an inspection task. A blank taskId is sent
     * empty.
     */
    public static Observable<String> getTaskPointExecutionInfo(String taskId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "GetTaskPointExecutionInfo", attributes, mac));
    }

    /**
     * Patrol counterpart of getTaskPointExecutionInfo, differing only in Class and key suffix.
     */
    public static Observable<String> getPatrolTaskPointExecutionInfo(String taskId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetTaskPointExecutionInfo", attributes, mac));
    }

    /**
     * Lists files for a patrol task point. A blank tpId becomes an empty element.
     */
    public static Observable<String> getPatrolTaskPointFiles(String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        // Sent through PropertyRequests.PmsApi.getRawText instead of InspectionPlanService, so the
        // HTTP method and encoding are defined in that interface. The same four-key map from
        // buildParams is still used.
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .getRawText(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetTaskPointFiles", attributes, mac));
    }

    /**
     * 上传文件
     */
    public static Observable<BaseResponse<String>> uploadFiles(String[] files) {
        // Uploads several local files in one multipart request. The header carries UserCode, a
        // fixed DicName of ComprehensiveInspection, and CorpId with a lower-case d, unlike the
        // CorpID tag in the rectification calls. The whole block is signed with the files suffix.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DicName>ComprehensiveInspection</DicName>" +
                "<CorpId>" + App.getApplication().getString(R.string.login_corp) + "</CorpId>" +
                "</attributes>";
        // The files suffix also signs uploadFileWithDicName, the other Files/Bl_SaveFiles upload.
        String mac = MD5.md5(attributes + day + "MAC_KEY_FILES");
        // Uses a multipart form, so the XML and Mac travel as ordinary text parts beside the
        // binary parts rather than in a form-url-encoded body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null or empty array adds no file parts, but the four text parts are still added and
        // the request is still sent.
        if (files != null && files.length > 0) {
            // Part names come from the array index, so skipped entries leave gaps. For paths {a,
            // b, c} where b does not exist, the parts are file0 and file2 and there is no file1.
            for (int i = 0; i < files.length; i++) {
                File file = new File(files[i]);
                // A path that does not exist is skipped without any signal to the caller. Only
                // existing files become parts.
                if (file.exists()) {
                    // Every file is labelled application/octet-stream whatever its extension. The
                    // file name sent is File.getName, the last path segment, so /x/y/p.jpg is sent
                    // as p.jpg. The file contents are read only when OkHttp writes the body.
                    builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        // The text parts are added after the files, so they follow them in the body. Their names
        // match the keys buildParams uses for the Service.ashx calls.
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "Bl_SaveFiles");
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        // Posted to the absolute URL held in the FILE_URL string resource, not to Service.ashx.
        // PmsApi.uploadFile parses the reply into BaseResponse<String>.
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .uploadFile(App.getApplication().getString(R.string.FILE_URL), builder.build());
    }

    /**
     * Patrol counterpart of saveTaskPointFiles. It has the same six blank-guarded elements in the
     * same order, signed with the patrol suffix.
     */
    public static Observable<String> savePatrolTaskPointFiles(String taskId, String pointId, String tpId, String filePath, String shootingTime, String type) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "<PointId>" + (CommonUtils.isBlank(pointId) ? "" : pointId) + "</PointId>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<FilePath>" + (CommonUtils.isBlank(filePath) ? "" : filePath) + "</FilePath>" +
                "<ShootingTime>" + (CommonUtils.isBlank(shootingTime) ? "" : shootingTime) + "</ShootingTime>" +
                "<Type>" + (CommonUtils.isBlank(type) ? "" : type) + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "SaveTaskPointFiles", attributes, mac));
    }

    /**
     * Patrol counterpart of removeTaskPointFile. A blank fileId is sent empty.
     */
    public static Observable<String> removePatrolTaskPointFile(String fileId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FileId>" + (CommonUtils.isBlank(fileId) ? "" : fileId) + "</FileId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "RemoveTaskPointFile", attributes, mac));
    }

    /**
     * Lists incidents on a patrol task point, returned as raw text through PmsApi.getRawText. The
     * inspection-module variant returns a typed list instead.
     */
    public static Observable<String> getPatrolTaskPointIncidents(String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .getRawText(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetTaskPointIncidents", attributes, mac));
    }

    /**
     * Fetches the pass detail for renovation id renoId, sent as RenoID. The id is joined
     * unguarded, so null becomes the text null.
     */
    public static Observable<String> getRenoTaskPointPassDetail(String renoId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RenoID>" + renoId + "</RenoID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .getRawText(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetRenoTaskPointPassDetail", attributes, mac));
    }

    /**
     * Attaches renovation and violation remarks to a task point. The two descriptions are
     * blank-guarded but are not passed through escapeSpecialChars, unlike the free text in the
     * rectification and visit calls. tpId is joined as given.
     */
    public static Observable<String> uploadRenoTaskPointRemark(String tpId, String renovationDescription, String peccancyDescription) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + tpId + "</TpId>" +
                "<RenovationDescription>" + (CommonUtils.isBlank(renovationDescription) ? "" : renovationDescription) + "</RenovationDescription>" +
                "<PeccancyDescription>" + (CommonUtils.isBlank(peccancyDescription) ? "" : peccancyDescription) + "</PeccancyDescription>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .getRawText(buildParams("ComprehensiveInspectionPatrolManage_bl", "UploadRenoTaskPointRemark", attributes, mac));
    }

    /**
     * Saves check results for many standards at once. data is a caller-serialised payload placed
     * inside Data, or an empty element if blank. It goes through postService, where each map entry
     * becomes its own multipart part instead of a URL-encoded form field.
     */
    public static Observable<String> saveTaskStandardCheckResultBatch(String tpId, String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<Data>" + (CommonUtils.isBlank(data) ? "" : data) + "</Data>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        // The multipart endpoint sends Attribute as a part body rather than a URL-encoded form
        // value.
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("ComprehensiveInspectionPatrolManage_bl", "SaveTaskStandardCheckResultBatch", attributes, mac));
    }

    /**
     * Saves one standard's check result. All four values are blank-guarded, so any may be null and
     * is sent as an empty element.
     */
    public static Observable<String> saveTaskStandardCheckResult(String tpId, String tsId, String standardResult, String riskLevel) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<TsId>" + (CommonUtils.isBlank(tsId) ? "" : tsId) + "</TsId>" +
                "<StandardResult>" + (CommonUtils.isBlank(standardResult) ? "" : standardResult) + "</StandardResult>" +
                "<RiskLevel>" + (CommonUtils.isBlank(riskLevel) ? "" : riskLevel) + "</RiskLevel>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "SaveTaskStandardCheckResult", attributes, mac));
    }

    /**
     * Completes one patrol point. The XML puts TpId first, then TaskId and PointId, while the
     * parameters run taskId, pointId, tpId. Rearranging either side changes which id lands in
     * which tag, and changes the signature.
     */
    public static Observable<String> completePatrolPoint(String taskId, String pointId, String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "<TaskId>" + (CommonUtils.isBlank(taskId) ? "" : taskId) + "</TaskId>" +
                "<PointId>" + (CommonUtils.isBlank(pointId) ? "" : pointId) + "</PointId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "PointComplete", attributes, mac));
    }

    /**
     * Links an incident to a patrol task point. Both ids are unguarded, so null becomes the text
     * null, unlike the blank-guarded TpId in scanPatrolPoint.
     */
    public static Observable<String> savePatrolTaskPointIncident(String tpId, String incidentId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + tpId + "</TpId>" +
                "<IncidentId>" + incidentId + "</IncidentId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "SaveTaskPointIncident", attributes, mac));
    }

    /**
     * Records a point scan during patrol. A blank tpId is sent as an empty TpId element.
     */
    public static Observable<String> scanPatrolPoint(String tpId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TpId>" + (CommonUtils.isBlank(tpId) ? "" : tpId) + "</TpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "PointScan", attributes, mac));
    }

    /**
     * Fetches the renovation detail for renoId. It uses the same RenoID element as the pass-detail
     * call but sends through InspectionPlanService.queryService rather than PmsApi.
     */
    public static Observable<String> getRenoTaskPointRenoDetail(String renoId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RenoID>" + renoId + "</RenoID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionPatrolManage_bl", "GetRenoTaskPointRenoDetail", attributes, mac));
    }

    /**
     * Uploads one local file under a caller-chosen DicName, signed with the files suffix. It has
     * the same text parts as uploadFiles, but only one file part, named file.
     */
    public static Observable<String> uploadFileWithDicName(String filePath, String dicName) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DicName>" + dicName + "</DicName>" +
                "<CorpId>" + App.getApplication().getString(R.string.login_corp) + "</CorpId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_FILES");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null filePath makes the File constructor throw NullPointerException before any request
        // exists. A path that does not exist adds no file part, and the text parts still go out.
        File file = new File(filePath);
        if (file.exists()) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "Bl_SaveFiles");
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac);
        // Same FILE_URL target as uploadFiles, but uploadFileRaw returns the reply as text instead
        // of parsing it into BaseResponse.
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .uploadFileRaw(App.getApplication().getString(R.string.FILE_URL), builder.build());
    }

    /**
     * Uploads one file to a separate upload service with no XML attributes, session fields or MAC.
     * The target is built from the FILE_NEW_URL resource rather than FILE_URL or Service.ashx.
     */
    public static Observable<String> uploadFileToModule(String filePath, String module) {
        String baseUrl = App.getApplication().getString(R.string.FILE_NEW_URL);
        // module is appended as given. For module "inspection" the full target is the FILE_NEW_URL
        // value followed by /api/upload?module=inspection.
        String path = "/api/upload?module=" + module;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The file part is named file and labelled application/octet-stream. The file is opened
        // only when OkHttp writes the body, so a read failure shows up as an error in the
        // Observable rather than here.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // postToUrl takes the full URL through @Url, so this request ignores the Retrofit base
        // URL.
        return HttpManager.http().create(InspectionPlanService.class).postToUrl(baseUrl + path, builder.build());
    }

    /**
     * Fetches renovation information for one room. Every DecorateManage call in this class signs
     * with the decorate suffix.
     */
    public static Observable<String> getRenovationInfo(String roomId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DECORATE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DecorateManage", "GetRenovationInfo", attributes, mac));
    }

    /**
     * Looks up a person's state by cid, sent as CID. cid is joined unguarded.
     */
    public static Observable<String> getPersonState(String cid) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CID>" + cid + "</CID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DECORATE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DecorateManage", "GetPersonState", attributes, mac));
    }

    /**
     * Lists renovation workers for one renovation. outEnterState is written as a decimal int with
     * no range check.
     */
    public static Observable<String> getRenovationPersonList(String renovationId, int outEnterState) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RenovationID>" + renovationId + "</RenovationID>" +
                "<OutEnterState>" + outEnterState + "</OutEnterState>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DECORATE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DecorateManage", "GetRenovationPersonList", attributes, mac));
    }

    /**
     * Paged list of renovations not yet out. The paging tags here are Page and Size, not the
     * PageIndex and PageSize used elsewhere, for example page 1 and size 10 give
     * <Page>1</Page><Size>10</Size>.
     */
    public static Observable<String> getNotOutRenovationInfo(int page, int size) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Page>" + page + "</Page>" +
                "<Size>" + size + "</Size>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DECORATE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DecorateManage", "GetNotOutRenovationInfo", attributes, mac));
    }

    /**
     * Maps any state other than 0 to 0, and only 0 to 1, so state 1 and state 2 both send
     * OutEnterState 0. The toggled value, not the argument, is what goes into the signed string.
     */
    public static Observable<String> setRenovationPersonState(String certificateId, int state) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        // 提交与传入状态相反的进出状态
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<OutEnterCertificateID>" + certificateId + "</OutEnterCertificateID>" +
                "<OutEnterState>" + (state == 0 ? 1 : 0) + "</OutEnterState>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DECORATE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DecorateManage", "SetRenovationPersonState", attributes, mac));
    }

    /**
     * Saves a renovation material record. Only remark passes through escapeSpecialChars. The other
     * strings, including files, are joined as given, so a null becomes the text null. The int
     * violate is written in decimal.
     */
    public static Observable<String> saveRenovationMaterial(String renovationId, String materialName, int violate, String carQuantity,
            String licensePlate, String confirmPerson, String remark, String files) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RenovationID>" + renovationId + "</RenovationID>" +
                "<MaterialName>" + materialName + "</MaterialName>" +
                "<Violate>" + violate + "</Violate>" +
                "<CarQuantity>" + carQuantity + "</CarQuantity>" +
                "<LicensePlate>" + licensePlate + "</LicensePlate>" +
                "<ConfirmPerson>" + confirmPerson + "</ConfirmPerson>" +
                "<Remark>" + CommonUtils.escapeSpecialChars(remark) + "</Remark>" +
                "<Files>" + files + "</Files>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DECORATE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DecorateManage", "SaveRenovationMaterial", attributes, mac));
    }

    /**
     * The point-of-sale login sends the password under the element Password, not LoginPwd, and has
     * no CommID, UserCode or CorpID.
     */
    public static Observable<String> posLogin() {
        LoginUser loginUser = session.getLoginUser();
        session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<Password>" + (loginUser == null ? "" : loginUser.getPassword()) + "</Password>" +
                "</attributes>";
        // Every DaJiaPos call in this class signs with this POS suffix.
        String mac = MD5.md5(attributes + day + "MAC_KEY_POS");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DaJiaPos", "Login", attributes, mac));
    }

    /**
     * Lists POS cost items. These POS calls carry the caller's authCode and no password element.
     * The long ids and the int isTemp are written in decimal, for example custId 42 gives
     * <CustID>42</CustID>.
     */
    public static Observable<String> getPosCostList(long custId, long roomId, String authCode, int isTemp) {
        LoginUser loginUser = session.getLoginUser();
        session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<AuthCode>" + authCode + "</AuthCode>" +
                "<IsTemp>" + isTemp + "</IsTemp>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_POS");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DaJiaPos", "GetCostList", attributes, mac));
    }

    /**
     * Lists cost standards for one cost item. It adds CostID after the elements used by
     * getPosCostList, in that fixed order.
     */
    public static Observable<String> getPosCostStandList(long custId, long roomId, String costId, String authCode, int isTemp) {
        LoginUser loginUser = session.getLoginUser();
        session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<AuthCode>" + authCode + "</AuthCode>" +
                "<IsTemp>" + isTemp + "</IsTemp>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CostID>" + costId + "</CostID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_POS");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DaJiaPos", "GetCostStandList", attributes, mac));
    }

    /**
     * Asks the server to calculate an amount for a cost standard over a fee period. Start and end
     * dates are strings joined as given, with no format check. The tag FeesStateDate is spelled as
     * written here and is signed that way.
     */
    public static Observable<String> calcPosCostAmount(long custId, long roomId, String costId, String stanId, String feesStateDate,
            String feesEndDate, String authCode, int isTemp) {
        LoginUser loginUser = session.getLoginUser();
        session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<AuthCode>" + authCode + "</AuthCode>" +
                "<IsTemp>" + isTemp + "</IsTemp>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CostID>" + costId + "</CostID>" +
                "<StanID>" + stanId + "</StanID>" +
                "<FeesStateDate>" + feesStateDate + "</FeesStateDate>" +
                "<FeesEndDate>" + feesEndDate + "</FeesEndDate>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_POS");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DaJiaPos", "CalcCostAmount", attributes, mac));
    }

    /**
     * Adds a POS cost. It extends the calcPosCostAmount body with memo, amount and two due dates.
     * feesMemo is not escaped and none of the strings are guarded, so a null argument appears as
     * the text null.
     */
    public static Observable<String> addPosCost(long custId, long roomId, String costId, String stanId, String feesStateDate,
            String feesEndDate, String authCode, int isTemp, String feesMemo, String dueAmount, String accountsDueDate,
            String feesDueDate) {
        LoginUser loginUser = session.getLoginUser();
        session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<AuthCode>" + authCode + "</AuthCode>" +
                "<IsTemp>" + isTemp + "</IsTemp>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CostID>" + costId + "</CostID>" +
                "<StanID>" + stanId + "</StanID>" +
                "<FeesStateDate>" + feesStateDate + "</FeesStateDate>" +
                "<FeesEndDate>" + feesEndDate + "</FeesEndDate>" +
                "<FeesMemo>" + feesMemo + "</FeesMemo>" +
                "<DueAmount>" + dueAmount + "</DueAmount>" +
                "<AccountsDueDate>" + accountsDueDate + "</AccountsDueDate>" +
                "<FeesDueDate>" + feesDueDate + "</FeesDueDate>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_POS");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DaJiaPos", "AddCost", attributes, mac));
    }

    /**
     * Fuzzy customer-name search in the arrears module. Every CustomerArrearageManage call in this
     * class signs with the arrears suffix.
     */
    public static Observable<String> searchCustName(String custName) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustName>" + custName + "</CustName>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "FuzzySearchCustName", attributes, mac));
    }

    /**
     * Searches room signs for one customer. RoomName is always sent empty, so the only filter this
     * method supplies is CustID.
     */
    public static Observable<String> searchRoomSign(String custId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoomName></RoomName>" +
                "<CustID>" + custId + "</CustID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "FuzzySearchRoomSign", attributes, mac));
    }

    /**
     * Searches car parks in the arrears module, always with an empty CustName. It takes no
     * arguments.
     */
    public static Observable<String> searchCarpark() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustName></CustName>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "FuzzySearchCarpark", attributes, mac));
    }

    /**
     * Fetches arrears statistics for the session's community. The body has only the four session
     * elements.
     */
    public static Observable<String> getArrearageStatistics() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "GetArrearageStatistics", attributes, mac));
    }

    /**
     * Paged fuzzy arrears search. Every string filter is joined as given, so callers pass empty
     * strings rather than null to avoid the text null. excludeUrged and excludeLetter are ints
     * written in decimal.
     */
    public static Observable<String> searchArrearageList(String custId, String custName, String roomId, String roomSign,
            String carparkId, String carparkName, String fromDate, String toDate, int excludeUrged, int excludeLetter,
            int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "<CustName>" + custName + "</CustName>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<RoomSign>" + roomSign + "</RoomSign>" +
                "<CarparkID>" + carparkId + "</CarparkID>" +
                "<CarparkName>" + carparkName + "</CarparkName>" +
                "<FromDate>" + fromDate + "</FromDate>" +
                "<ToDate>" + toDate + "</ToDate>" +
                "<ExcludeUrged>" + excludeUrged + "</ExcludeUrged>" +
                "<ExcludeLetter>" + excludeLetter + "</ExcludeLetter>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "FuzzySearchArrearageList", attributes, mac));
    }

    /**
     * Fetches the urge-fee history for one customer.
     */
    public static Observable<String> getUrgeFeeHistory(String custId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "UrgeFeeHistory", attributes, mac));
    }

    /**
     * Fetches the sent-letter history for one customer.
     */
    public static Observable<String> getSendLetterHistory(String custId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "SendLetterHistory", attributes, mac));
    }

    /**
     * Fetches arrears detail for one customer with command ArrearageDetail_v2.
     */
    public static Observable<String> getArrearageDetailV2(String custId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "ArrearageDetail_v2", attributes, mac));
    }

    /**
     * Reads only the login, not UserInfo, so the body has no CommID. It is sent through
     * postService as multipart parts rather than a URL-encoded form.
     */
    public static Observable<String> getArrearsType() {
        LoginUser loginUser = session.getLoginUser();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("CustomerArrearageManage", "GetArrearsType", attributes, mac));
    }

    /**
     * Records an urge action on arrears. FollowContent, Measures and Remark pass through
     * escapeSpecialChars before signing. The other values, including the image list string, are
     * joined as given. Sent as multipart through postService.
     */
    public static Observable<String> addUrgeInfo(String custId, String roomId, String feesId, String arrearsTypeCode,
            String planYear, String followContent, String measures, String remark, int ltrIsSend,
            String lawsuitProgress, String ltrSendDate, String ltrUploadImgs) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<FeesID>" + feesId + "</FeesID>" +
                "<ArrearsTypeCode>" + arrearsTypeCode + "</ArrearsTypeCode>" +
                "<PlanYear>" + planYear + "</PlanYear>" +
                "<FollowContent>" + CommonUtils.escapeSpecialChars(followContent) + "</FollowContent>" +
                "<Measures>" + CommonUtils.escapeSpecialChars(measures) + "</Measures>" +
                "<Remark>" + CommonUtils.escapeSpecialChars(remark) + "</Remark>" +
                "<LtrIsSend>" + ltrIsSend + "</LtrIsSend>" +
                "<LawsuitProgress>" + lawsuitProgress + "</LawsuitProgress>" +
                "<LtrSendDate>" + ltrSendDate + "</LtrSendDate>" +
                "<LtrUploadImgs>" + ltrUploadImgs + "</LtrUploadImgs>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("CustomerArrearageManage", "AddUrgeInfo", attributes, mac));
    }

    /**
     * Downloads house-visit tasks. Every VisitManage_bl call in this class signs with the visit
     * suffix.
     */
    public static Observable<String> downloadVisitTasks() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "DownloadTask", attributes, mac));
    }

    /**
     * Fetches visit history for one room.
     */
    public static Observable<String> getVisitHistory(String roomId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetVisitHistory", attributes, mac));
    }

    /**
     * 获取访屋任务的房屋列表
     *
     * @param taskId   任务Id
     * @param state    状态
     * @param roomName 房屋名称
     */
    public static Observable<String> getTaskRooms(String taskId, int state, String roomName) {
        // Lists rooms in a visit task. roomName is joined unguarded, so passing null filters on
        // the text null instead of sending an empty RoomName. state is an int written in decimal.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<State>" + state + "</State>" +
                "<RoomName>" + roomName + "</RoomName>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetTaskRooms", attributes, mac));
    }

    /**
     * 提交完成访屋任务
     *
     * @param taskId 任务IID
     */
    public static Observable<String> completeVisitTask(String taskId) {
        // Marks a visit task complete, sending TaskId with a lower-case d.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + (taskId) + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "TaskComplete", attributes, mac));
    }

    /**
     * Fetches visit task execution info, keyed by TaskId.
     */
    public static Observable<String> getVisitTaskExecutionInfo(String taskId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetTaskExecutionInfo", attributes, mac));
    }

    /**
     * Paged list of appointments for a visit task. It uses the usual PageIndex then PageSize
     * order.
     */
    public static Observable<String> getAppointmentsList(String taskId, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetAppointmentsList", attributes, mac));
    }

    /**
     * Cancels one appointment identified by iid, sent as IID.
     */
    public static Observable<String> cancelAppointment(String iid) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "CancelAppointment", attributes, mac));
    }

    /**
     * Lists users who can be booked for a task and room. This call uses TaskId while the
     * appointment and summary calls below use TaskID, and each spelling is signed as written.
     */
    public static Observable<String> getAppointmentsUsers(String taskId, String roomId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetAppointmentsUsers", attributes, mac));
    }

    /**
     * Fetches the list of visit ways. It takes no arguments beyond the session.
     */
    public static Observable<String> getVisitWay() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetVisitWay", attributes, mac));
    }

    public static Observable<String> makeAppointment(String iid, String taskId, String roomId, String mobile,
            String appointmentUser, String appointmentObject, String appointmentTime, String visitWay) {
        // Creates or updates an appointment. The XML order follows the parameter order, and none
        // of the eight strings are guarded or escaped, so a null becomes the text null.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<AppointmentUser>" + appointmentUser + "</AppointmentUser>" +
                "<AppointmentObject>" + appointmentObject + "</AppointmentObject>" +
                "<AppointmentTime>" + appointmentTime + "</AppointmentTime>" +
                "<VisitWay>" + visitWay + "</VisitWay>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "MakeAppointment", attributes, mac));
    }

    public static Observable<String> getVisitSummary(String taskId, String roomId) {
        // Fetches the visit summary for a task and room.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetVisitSummary", attributes, mac));
    }

    public static Observable<String> makeVisitSummary(String taskId, String roomId, String content) {
        // Writes a visit summary. Only content goes through escapeSpecialChars, and the escaped
        // text is what the MAC covers.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Content>" + CommonUtils.escapeSpecialChars(content) + "</Content>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "MakeVisitSummary", attributes, mac));
    }

    public static Observable<String> completeVisit(String taskId, String roomId) {
        // Marks the visit to one room complete.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "CompleteVisit", attributes, mac));
    }

    public static Observable<String> getVisitFileList(String taskId, String roomId) {
        // Lists files attached to a visit.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetFileList", attributes, mac));
    }

    public static Observable<String> addVisitFile(String taskId, String roomId, String image, String detailId) {
        // Attaches an image reference to a visit detail. image is a caller-supplied string placed
        // in Image, not file bytes.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Image>" + image + "</Image>" +
                "<DetailID>" + detailId + "</DetailID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "AddFile", attributes, mac));
    }

    public static Observable<String> deleteVisitFile(String fileId) {
        // Deletes a visit file. This module uses the tag FileID, while the inspection modules use
        // FileId.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FileID>" + fileId + "</FileID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "DelFile", attributes, mac));
    }

    public static Observable<String> getVisitIncidentList(String taskId, String roomId) {
        // Lists incidents recorded on a visit.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetIncidentList", attributes, mac));
    }

    public static Observable<String> addVisitIncident(String taskId, String roomId, String incidentId, String detailId) {
        // Links an incident to a visit detail.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "<DetailID>" + detailId + "</DetailID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "AddIncident", attributes, mac));
    }

    public static Observable<String> getVisitQuestionsV2(String taskId, String roomId) {
        // Fetches the visit questionnaire for a task and room with command GetQuestions_v2.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskID>" + taskId + "</TaskID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetQuestions_v2", attributes, mac));
    }

    public static Observable<String> getVisitRelation() {
        // Fetches the relation options for interviewed persons.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "GetRelation", attributes, mac));
    }

    public static Observable<String> saveVisitQuestionV2(String detailId, String interviewedObject, String relation,
            String interviewedMobile, String visitWay, String data, String signatureImg) {
        // Saves questionnaire answers. The XML writes Relation after VisitWay while the parameters
        // put relation second, so the tags, not the parameter order, fix what the server receives.
        // Only signatureImg is blank-guarded, and data is placed raw inside Data.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<DetailID>" + detailId + "</DetailID>" +
                "<InterviewedObject>" + interviewedObject + "</InterviewedObject>" +
                "<InterviewedMobile>" + interviewedMobile + "</InterviewedMobile>" +
                "<VisitWay>" + visitWay + "</VisitWay>" +
                "<Relation>" + relation + "</Relation>" +
                "<Data>" + data + "</Data>" +
                "<SignatureImg>" + (CommonUtils.isBlank(signatureImg) ? "" : signatureImg) + "</SignatureImg>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_VISIT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("VisitManage_bl", "SaveQuestion_v2", attributes, mac));
    }

    public static Observable<String> getDutyRecordList(int type) {
        // Lists duty records of one type. Every DutyManage_bl call in this class signs with the
        // duty suffix.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Type>" + type + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "GetDutyRecordList", attributes, mac));
    }

    /**
     * Takes over a duty record, sending the shift value as DutyShifts.
     */
    public static Observable<String> takeoverDuty(String iid, String dutyShifts) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<DutyShifts>" + dutyShifts + "</DutyShifts>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "Takeover", attributes, mac));
    }

    /**
     * Fetches one duty record's detail by IID.
     */
    public static Observable<String> getDutyRecordDetail(String iid) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "GetDutyRecordDetail", attributes, mac));
    }

    /**
     * Fetches the duty template list, with no arguments beyond the session.
     */
    public static Observable<String> getDutyTemplate() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "GetTemplate", attributes, mac));
    }

    /**
     * Lists the duty users of one template.
     */
    public static Observable<String> getTemplateDutyUsers(String templateId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TemplateID>" + templateId + "</TemplateID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "GetTemplateDutyUser", attributes, mac));
    }

    /**
     * Creates a duty record. The XML writes DutyShifts before DutyUser, while the parameters take
     * dutyUser before dutyShifts, so swapping the call arguments would swap the tag contents.
     */
    public static Observable<String> addDutyRecord(String templateId, String dutyUser, String dutyShifts) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TemplateID>" + templateId + "</TemplateID>" +
                "<DutyShifts>" + dutyShifts + "</DutyShifts>" +
                "<DutyUser>" + dutyUser + "</DutyUser>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "AddNewRecord", attributes, mac));
    }

    /**
     * Lists files attached to a duty record.
     */
    public static Observable<String> getDutyRecordFiles(String iid) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "GetDutyRecordFiles", attributes, mac));
    }

    /**
     * Saves duty record content, with data placed raw inside Data.
     */
    public static Observable<String> saveDutyRecordData(String iid, String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "SaveRecordData", attributes, mac));
    }

    /**
     * Hands over a duty record to the user code in upChoiceUserCode.
     */
    public static Observable<String> handoverDuty(String iid, String upChoiceUserCode) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<UpChoiceUserCode>" + upChoiceUserCode + "</UpChoiceUserCode>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "Handover", attributes, mac));
    }

    /**
     * Attaches a file path to a duty record. filePath is a string reference, not file bytes.
     */
    public static Observable<String> addDutyRecordFile(String iid, String filePath) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<FilePath>" + filePath + "</FilePath>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "AddDutyRecordFile", attributes, mac));
    }

    /**
     * Deletes a duty record file by FileID.
     */
    public static Observable<String> deleteDutyRecordFile(String fileId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FileID>" + fileId + "</FileID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "DelDutyRecordFile", attributes, mac));
    }

    /**
     * Fetches the register guide for a duty record. The int type is written in decimal.
     */
    public static Observable<String> getRegisterGuide(String iid, int type) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IID>" + iid + "</IID>" +
                "<Type>" + type + "</Type>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_DUTY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("DutyManage_bl", "GetRegisterGuide", attributes, mac));
    }

    /**
     * Lists users of the session's community, signed with the user suffix.
     */
    public static Observable<String> getCommunityUsersSimpleInfo() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_USER");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("UserManage_bl", "GetCommunityUsersSimpleInfo", attributes, mac));
    }

    /**
     * Lists roles of the session's community. This is the only call here signed with the role
     * suffix.
     */
    public static Observable<String> getCommunityRoles() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_ROLE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("RoleManage_bl", "GetCommunityRoles", attributes, mac));
    }

    /**
     * Paged equipment task search. The nine filters are all joined as given, so empty strings
     * rather than null are needed to send empty filters.
     */
    public static Observable<String> searchEquipmentTasks(String taskState, String taskType, String taskNo, String taskUserCode,
            String taskRoleCode, String taskBeginTime, String taskEndTime, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskState>" + taskState + "</TaskState>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<TaskNO>" + taskNo + "</TaskNO>" +
                "<TaskUserCode>" + taskUserCode + "</TaskUserCode>" +
                "<TaskRoleCode>" + taskRoleCode + "</TaskRoleCode>" +
                "<TaskBeginTime>" + taskBeginTime + "</TaskBeginTime>" +
                "<TaskEndTime>" + taskEndTime + "</TaskEndTime>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "SearchTask", attributes, mac));
    }

    /**
     * Same search body as searchEquipmentTasks under Class ComprehensiveInspectionManage_bl with
     * the inspection suffix.
     */
    public static Observable<String> searchComprehensiveTasks(String taskState, String taskType, String taskNo, String taskUserCode,
            String taskRoleCode, String taskBeginTime, String taskEndTime, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskState>" + taskState + "</TaskState>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<TaskNO>" + taskNo + "</TaskNO>" +
                "<TaskUserCode>" + taskUserCode + "</TaskUserCode>" +
                "<TaskRoleCode>" + taskRoleCode + "</TaskRoleCode>" +
                "<TaskBeginTime>" + taskBeginTime + "</TaskBeginTime>" +
                "<TaskEndTime>" + taskEndTime + "</TaskEndTime>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "SearchTask", attributes, mac));
    }

    /**
     * Same search body under Class PMSSupervisionManage with the supervision suffix.
     */
    public static Observable<String> searchSupervisionTasks(String taskState, String taskType, String taskNo, String taskUserCode,
            String taskRoleCode, String taskBeginTime, String taskEndTime, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskState>" + taskState + "</TaskState>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<TaskNO>" + taskNo + "</TaskNO>" +
                "<TaskUserCode>" + taskUserCode + "</TaskUserCode>" +
                "<TaskRoleCode>" + taskRoleCode + "</TaskRoleCode>" +
                "<TaskBeginTime>" + taskBeginTime + "</TaskBeginTime>" +
                "<TaskEndTime>" + taskEndTime + "</TaskEndTime>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_SUPERVISION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSSupervisionManage", "SearchTask", attributes, mac));
    }

    /**
     * Fetches the close reasons offered for inspection tasks.
     */
    public static Observable<String> getCloseReasons() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "GetCloseReason", attributes, mac));
    }

    /**
     * Closes a task with a reason and remark. closeRemark is joined as given, without
     * escapeSpecialChars.
     */
    public static Observable<String> closeTask(String taskType, String taskId, String closeReason, String closeRemark) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<CloseReason>" + closeReason + "</CloseReason>" +
                "<CloseRemark>" + closeRemark + "</CloseRemark>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "CloseTask", attributes, mac));
    }

    /**
     * Lists community users filtered by role codes. A blank roleCodes sends an empty RoleCodes
     * element, and the request is still made.
     */
    public static Observable<String> getCommunityUsersWithRoles(String roleCodes) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoleCodes>" + (CommonUtils.isBlank(roleCodes) ? "" : roleCodes) + "</RoleCodes>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_USER");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("UserManage_bl", "GetCommunityUsersSimpleInfoWithRoles", attributes, mac));
    }

    /**
     * Hands a task to another user or role. NewUser and NewRole are blank-guarded, so either can
     * be left null and is sent empty.
     */
    public static Observable<String> handoverTask(String taskType, String taskId, String newUser, String newRole) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<NewUser>" + (CommonUtils.isBlank(newUser) ? "" : newUser) + "</NewUser>" +
                "<NewRole>" + (CommonUtils.isBlank(newRole) ? "" : newRole) + "</NewRole>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "HandoverTask", attributes, mac));
    }

    /**
     * Urges an equipment task.
     */
    public static Observable<String> urgeEquipmentTask(String taskId, String taskType) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "UrgeTask", attributes, mac));
    }

    /**
     * Urges a comprehensive inspection task. The body is the same as urgeEquipmentTask, sent with
     * Class ComprehensiveInspectionManage_bl and the inspection suffix.
     */
    public static Observable<String> urgeComprehensiveTask(String taskId, String taskType) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("ComprehensiveInspectionManage_bl", "UrgeTask", attributes, mac));
    }

    /**
     * Fetches a household summary for a customer and room, under Class PMSCustomerInfo with its
     * own suffix.
     */
    public static Observable<String> getCustomerHouseholdSimpleInfo(String custId, String roomId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_CUSTOMER_INFO");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSCustomerInfo", "GetCustomerHouseholdSimpleInfo", attributes, mac));
    }

    /**
     * Lists meters in one meter box. allowPublic is a string joined as given.
     */
    public static Observable<String> getTableBoxMeterList(String meterBoxId, String allowPublic) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<MeterBoxID>" + meterBoxId + "</MeterBoxID>" +
                "<AllowPublic>" + allowPublic + "</AllowPublic>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_METER");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("MeterManage", "GetTableBoxMeterList", attributes, mac));
    }

    /**
     * Saves meter readings. The floats pass through Java's Float.toString: 12.5f gives 12.5, 100f
     * gives 100.0, and values of ten million or more switch to exponent form, so 10000000f gives
     * 1.0E7. Sent as multipart through postService.
     */
    public static Observable<String> saveTableBoxMeter(long meterId, float startDegree, float endDegree, int isPublic) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<MeterID>" + meterId + "</MeterID>" +
                "<StartDegree>" + startDegree + "</StartDegree>" +
                "<EndDegree>" + endDegree + "</EndDegree>" +
                "<IsPublic>" + isPublic + "</IsPublic>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_METER");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("MeterManage", "SaveTableBoxMeter", attributes, mac));
    }

    /**
     * Uploads a whole comprehensive task payload. data is placed raw inside Data, and the MAC is
     * computed over the full string including it. Sent as multipart through postService.
     */
    public static Observable<String> uploadComprehensiveTaskDataV3(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_INSPECTION_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("ComprehensiveInspectionManage_bl", "UploadTaskData_v3", attributes, mac));
    }

    /**
     * Patrol counterpart of the task-data upload, with Class
     * ComprehensiveInspectionPatrolManage_bl and the patrol suffix.
     */
    public static Observable<String> uploadPatrolTaskDataV3(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_PATROL_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("ComprehensiveInspectionPatrolManage_bl", "UploadTaskData_v3", attributes, mac));
    }

    /**
     * Equipment task-data upload with command UploadTaskData, without the _v3 suffix the two calls
     * above use.
     */
    public static Observable<String> uploadEquipmentTaskData(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("EquipmentManage_bl", "UploadTaskData", attributes, mac));
    }

    /**
     * Safety task-data upload, signed with the safety suffix.
     */
    public static Observable<String> uploadSafeTaskData(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_SAFE_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("ComprehensiveInspectionSafeManage_bl", "UploadTaskData", attributes, mac));
    }

    /**
     * Environment task-data upload, signed with the environment suffix.
     */
    public static Observable<String> uploadEnvironmentTaskData(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_ENVIRONMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("ComprehensiveInspectionEnvironmentManage_bl", "UploadTaskData", attributes, mac));
    }

    /**
     * Supervision task-data upload, signed with the supervision suffix.
     */
    public static Observable<String> uploadSupervisionTaskData(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_SUPERVISION");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("PMSSupervisionManage", "UploadTaskData", attributes, mac));
    }

    /**
     * Takes the community id as an argument instead of reading UserInfo, so it can query a
     * community other than the session's. The UserInfo lookup is skipped entirely.
     */
    public static Observable<String> getIncidentFeesStandard(String commId) {
        LoginUser loginUser = session.getLoginUser();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + commId + "</CommID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_INCIDENT_ACCEPT");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSIncidentAccept", "GetIncidentFeesStandard", attributes, mac));
    }

    /**
     * Paged space search. The XML writes SpaceId first although it is the third parameter, and all
     * three strings are joined as given.
     */
    public static Observable<String> searchSpace(String spaceName, String spaceAddress, String spaceId, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<SpaceId>" + spaceId + "</SpaceId>" +
                "<SpaceName>" + spaceName + "</SpaceName>" +
                "<SpaceAddress>" + spaceAddress + "</SpaceAddress>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "SearchSpace", attributes, mac));
    }

    /**
     * Fetches one space's information.
     */
    public static Observable<String> getSpaceInfo(String spaceId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<SpaceId>" + spaceId + "</SpaceId>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "GetSpaceInfo", attributes, mac));
    }

    /**
     * Paged inspection history of a space. taskType is an int here, while the task calls elsewhere
     * take it as a string.
     */
    public static Observable<String> getSpaceInspectionHistory(String spaceId, int taskType, int pageIndex, int pageSize) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<SpaceId>" + spaceId + "</SpaceId>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "GetSpaceInspectionHistory", attributes, mac));
    }

    /**
     * Fetches the inspection detail of a space within one task.
     */
    public static Observable<String> getSpaceInspectionDetail(String spaceId, String taskId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<SpaceId>" + spaceId + "</SpaceId>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "GetSpaceInspectionDetail", attributes, mac));
    }

    /**
     * Fetches one equipment item's inspection detail within a task.
     */
    public static Observable<String> getEquipmentInspectionDetail(String taskEquipmentId, String taskId, String taskType) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<TaskEquipmentId>" + taskEquipmentId + "</TaskEquipmentId>" +
                "<TaskId>" + taskId + "</TaskId>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_EQUIPMENT_BL");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("EquipmentManage_bl", "GetEquipmentInspectionDetail", attributes, mac));
    }

    /**
     * Lists car parks under Class PMSParkManage. Every PMSParkManage call in this class signs with
     * the park suffix.
     */
    public static Observable<String> getCarparkList() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_PARK");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSParkManage", "GetCarparkList", attributes, mac));
    }

    /**
     * Lists parking spaces in one car park. The long id is written in decimal.
     */
    public static Observable<String> getParkingsWithCarpark(long carparkId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CarparkID>" + carparkId + "</CarparkID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_PARK");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSParkManage", "GetParkingsWithCarpark", attributes, mac));
    }

    /**
     * Searches parking spaces by name. parkName is joined unguarded.
     */
    public static Observable<String> searchParking(String parkName) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<ParkName>" + parkName + "</ParkName>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_PARK");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSParkManage", "SearchParking", attributes, mac));
    }

    /**
     * Downloads house-inspection tasks. Every PMSHouseInspectionManage call in this class signs
     * with the house-inspection suffix.
     */
    public static Observable<String> downloadHouseInspectionTasks() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_HOUSE_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSHouseInspectionManage", "DownloadTask", attributes, mac));
    }

    /**
     * Downloads house-inspection rectification tasks.
     */
    public static Observable<String> downloadHouseInspectionRectifyTasks() {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_HOUSE_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSHouseInspectionManage", "DownloadHouseInspRectifyTask", attributes, mac));
    }

    /**
     * Uploads house-inspection task data as multipart through postService.
     */
    public static Observable<String> uploadHouseInspectionTaskData(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_HOUSE_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("PMSHouseInspectionManage", "UploadTaskData", attributes, mac));
    }

    /**
     * Uploads house-inspection rectification data with command UploadTaskRectifyData.
     */
    public static Observable<String> uploadHouseInspectionRectifyData(String data) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<Data>" + data + "</Data>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_HOUSE_INSPECTION");
        return HttpManager.http().create(InspectionPlanService.class)
                .postService(buildParams("PMSHouseInspectionManage", "UploadTaskRectifyData", attributes, mac));
    }

    /**
     * Inline request for the delay-apply list under Class PMSIncidentAccept, signed with the
     * incident-accept suffix. getDelayApplyList above sends the same command under
     * IncidentAcceptManage through PropertyRequests.
     */
    public static Observable<String> getIncidentDelayApplyList(String incidentId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_INCIDENT_ACCEPT");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSIncidentAccept", "GetIncidentDelayApplyList", attributes, mac));
    }

    /**
     * Inline free-apply list under Class PMSIncidentAccept.
     */
    public static Observable<String> getIncidentFreeApplyList(String incidentId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_INCIDENT_ACCEPT");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSIncidentAccept", "GetIncidentFreeApplyList", attributes, mac));
    }

    /**
     * Inline assist-apply list under Class PMSIncidentAccept.
     */
    public static Observable<String> getIncidentAssistApplyList(String incidentId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_INCIDENT_ACCEPT");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSIncidentAccept", "GetIncidentAssistApplyList", attributes, mac));
    }

    /**
     * Sends command AddUrgeInfo_ZG with a type string. This is lighter than addUrgeInfo and is
     * URL-encoded rather than multipart.
     */
    public static Observable<String> addUrgeInfoByType(String custId, String roomId, String type) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Type>" + type + "</Type>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_ARREARAGE");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("CustomerArrearageManage", "AddUrgeInfo_ZG", attributes, mac));
    }

    /**
     * Builds a JSON body instead of signed XML. The timestamp t has fourteen digits, in
     * yyyyMMddHHmmss form down to seconds, and fromSystem is fixed to app.
     */
    public static Observable<String> addWechatUrge(String roomId, String custId, String feesId) {
        LoginUser loginUser = session.getLoginUser();
        String time = DateUtils.formatCurrentTime("yyyyMMddHHmmss");
        Map<String, Object> body = new HashMap<>();
        body.put("roomId", roomId);
        body.put("custId", custId);
        body.put("fromSystem", "app");
        body.put("fromUser", loginUser.getUsername());
        body.put("t", time);
        body.put("feesid", feesId);
        // Posted as JSON to a fixed absolute URL through postToUrl, outside the base URL and the
        // Service.ashx form protocol, with no Mac field.
        return HttpManager.http().create(InspectionPlanService.class)
                .postToUrl("https://wx.service.example/ParkingManage/FeePayment/addWeixinUrge", toJsonBody(body));
    }

    /**
     * Lists prepayable cost items for a customer and room. Every PMSFeesManage call in this class
     * signs with the fees suffix.
     */
    public static Observable<String> getPreCostItem(String custId, String roomId) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_FEES");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSFeesManage", "GetPreCostItem", attributes, mac));
    }

    /**
     * Calculates a prepayment amount. stanId is a long written in decimal, and months is a string
     * joined as given.
     */
    public static Observable<String> calcPreCostAmount(String custId, String roomId, String costId, long stanId, String months) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CostID>" + costId + "</CostID>" +
                "<StanID>" + stanId + "</StanID>" +
                "<Months>" + months + "</Months>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_FEES");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("PMSFeesManage", "CalcPreCostAmount", attributes, mac));
    }

    /**
     * Starts an online payment. payChannel is written as a decimal int and payData is placed raw
     * inside PayData. Signed with the online-pay suffix under Class OnlinePay_icbc.
     */
    public static Observable<String> onlinePay(String roomId, String custId, int payChannel, String payData) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = ("<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CustID>" + custId + "</CustID>" +
                "<PayChannel>" + payChannel + "</PayChannel>" +
                "<PayData>" + payData + "</PayData>" +
                "</attributes>").trim();
        String mac = MD5.md5(attributes + day + "MAC_KEY_ONLINE_PAY");
        return HttpManager.http().create(InspectionPlanService.class)
                .queryService(buildParams("OnlinePay_icbc", "OnPay", attributes, mac));
    }

    /**
     * Splits one fee between two customers. Each side gets its own five numbered elements, suffix
     * 1 and suffix 2, in a fixed order. The header adds UserCode. Sent through PmsApi.getRawText.
     */
    public static Observable<String> splitCost(String feesId, String custId1, String accountsDueDate1, String dueAmount1,
            String feesStateDate1, String feesEndDate1, String custId2, String accountsDueDate2, String dueAmount2,
            String feesStateDate2, String feesEndDate2) {
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();
        String day = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<FeesID>" + feesId + "</FeesID>" +
                "<CustID1>" + custId1 + "</CustID1>" +
                "<AccountsDueDate1>" + accountsDueDate1 + "</AccountsDueDate1>" +
                "<DueAmount1>" + dueAmount1 + "</DueAmount1>" +
                "<FeesStateDate1>" + feesStateDate1 + "</FeesStateDate1>" +
                "<FeesEndDate1>" + feesEndDate1 + "</FeesEndDate1>" +
                "<CustID2>" + custId2 + "</CustID2>" +
                "<AccountsDueDate2>" + accountsDueDate2 + "</AccountsDueDate2>" +
                "<DueAmount2>" + dueAmount2 + "</DueAmount2>" +
                "<FeesStateDate2>" + feesStateDate2 + "</FeesStateDate2>" +
                "<FeesEndDate2>" + feesEndDate2 + "</FeesEndDate2>" +
                "</attributes>";
        String mac = MD5.md5(attributes + day + "MAC_KEY_COST_SPLIT");
        return HttpManager.http().create(PropertyRequests.PmsApi.class)
                .getRawText(buildParams("CostSplit_DJ", "SplitInsert", attributes, mac));
    }

    /**
     * Serialises the map with a new Gson instance and labels it as UTF-8 JSON. For addWechatUrge
     * this yields one flat JSON object with the six keys it puts.
     */
    private static RequestBody toJsonBody(Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    /**
     * Retrofit contract used by most methods above. Instances come from HttpManager.http().create,
     * so the base URL, client and converters are HttpManager's.
     */
    public interface InspectionPlanService {
        @retrofit2.http.GET
        @retrofit2.http.Streaming
        Observable<ResponseBody> fetchUrl(@Url String url);

        /**
         * POST of a prebuilt body to an absolute or relative URL. Both the JSON and the
         * module-upload calls use it.
         */
        @POST
        Observable<String> postToUrl(@Url String url, @retrofit2.http.Body RequestBody body);

        /**
         * Form-url-encoded POST to Service.ashx. Retrofit URL-encodes each key and value, so the
         * XML's angle brackets travel percent-encoded, for example < as %3C.
         */
        @FormUrlEncoded
        @POST("Service.ashx")
        Observable<String> queryService(@FieldMap Map<String, String> params);

        /**
         * Multipart POST to Service.ashx where each map entry becomes one part named by its key.
         * The large data uploads and a few saves go this way instead of queryService.
         */
        @Multipart
        @POST("Service.ashx")
        Observable<String> postService(@PartMap Map<String, String> params);

        /**
         * Same form-encoded POST as queryService, but declares a model return type so the
         * installed converter parses the reply into BaseResponse<List<PointIncident>>.
         */
        @FormUrlEncoded
        @POST("Service.ashx")
        Observable<BaseResponse<List<PointIncident>>> queryPointIncidents(@FieldMap Map<String, String> params);
    }
}
