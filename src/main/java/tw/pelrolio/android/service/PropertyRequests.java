/*
 * Builds and sends the app's requests to the property service. Most calls go through request,
 * which passes buildParams four form fields: the call's own values, escaped by field and wrapped
 * by attributes together with the logged-in user's session data; Class; Command; and a Mac from
 * mac. The form is posted through the Retrofit interface PmsApi, and the typed overload parses the
 * answer with Gson into BaseResponse. Uploads put the same four fields into a multipart body with
 * fileBody and send it to the FILE_URL resource, while queryUrl and dynamicUrl put them into a GET
 * address instead. Login and registration calls build their attributes without session values, and
 * a few calls post plain forms to other addresses.
 */
package tw.pelrolio.android.service;

import com.chainstrong.httpmodel.HttpManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.util.DateUtils;

/**
 * 物业服务接口（Retrofit）：每个请求是对 Service.ashx 的表单 POST，字段
 * Class、Command、Attribute（xml）、Mac（MD5(Attribute + yyyyMMdd + 密钥)）。
 */
public class PropertyRequests {

    /** Service.ashx 的接口 */
    public interface PmsApi {
        /** Retrofit 的 baseUrl：字符串资源 SERVICE_URL 所在的目录，以 '/' 结尾 */
        String serviceUrl = baseUrl(App.getApplication().getString(R.string.SERVICE_URL));

        /**
         * Form POST to the relative path Service.ashx. Both request overloads end here, so every
         * signed form call shares this endpoint and differs only in Class, Command, Attribute and
         * Mac.
         */
        @FormUrlEncoded
        @POST("Service.ashx")
        Observable<String> getRawText(@FieldMap Map<String, String> params);

        @POST
        Observable<BaseResponse<String>> uploadFile(@Url String url, @Body MultipartBody body);

        /**
         * Form POST of arbitrary fields, with no signing, to a full address. loginToken,
         * createNotice and queryDynamic use it to reach addresses other than Service.ashx.
         */
        @FormUrlEncoded
        @POST
        Observable<String> postForm(@Url String url, @FieldMap Map<String, String> fields);

        /**
         * Same multipart upload as uploadFile, but the body comes back as text. uploadFile(String,
         * File) and uploadModuleFiles hand that text on unparsed.
         */
        @POST
        Observable<String> uploadFileRaw(@Url String url, @Body MultipartBody body);
    }

    /** 由服务地址得到 baseUrl：去掉末尾的 xxx.ashx，保证以 '/' 结尾 */
    static String baseUrl(String serviceUrl) {
        // The value is trimmed first, so spaces in the resource neither hide the .ashx ending nor
        // end up in the address.
        String url = serviceUrl.trim();
        // The ending test ignores case, so SERVICE.ASHX matches as well. The cut keeps everything
        // up to and including the last slash: h/api/Service.ashx becomes h/api/.
        if (url.toLowerCase().endsWith(".ashx")) {
            url = url.substring(0, url.lastIndexOf('/') + 1);
        }
        // A value without .ashx only gets a slash added when it lacks one: h/api becomes h/api/
        // and h/api/ stays as it is. queryUrl appends Service.ashx straight onto the result, so
        // the slash must be there.
        return url.endsWith("/") ? url : url + "/";
    }

    // ---------------------------------------------------------------- 请求的组成

    /** Mac = MD5(attributes + 当天 yyyyMMdd + 密钥) */
    public static String mac(String attributes, String key) {
        // The server has to rebuild the same string, so attributes must be signed exactly as they
        // are sent. The date is read when this runs, so two requests made on either side of
        // midnight carry different Macs for the same attributes.
        return MD5.md5(attributes + DateUtils.formatCurrentTime("yyyyMMdd") + key);
    }

    /**
     * 登录用户的 attributes：Net、Account、LoginPwd、CorpID、UserCode、CommID，再接 fields（已成 xml 的各项）
     */
    public static String attributes(String fields) {
        // The session is read on every call, so the values follow the current login. With no login
        // user or no user info, the matching tags are sent empty instead of failing.
        LoginUser loginUser = SessionManager.getInstance().getLoginUser();
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // The order is fixed: Net, Account, LoginPwd, CorpID, UserCode, CommID, then the caller's
        // text. Session values are inserted without escaping, while callers build fields with
        // field, which escapes. For example, attributes(field("Code", "A1")) ends with
        // <Code>A1</Code></attributes>, and attributes(null) sends only the session tags.
        return "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CorpID>" + App.getApplication().getString(R.string.login_corp) + "</CorpID>"
                + "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + (fields == null ? "" : fields)
                + "</attributes>";
    }

    /** 一个 xml 项 &lt;name&gt;value&lt;/name&gt;，null 为空 */
    public static String field(String name, Object value) {
        // The ampersand is replaced first so that the &amp; and &lt; added by the later steps are
        // not escaped again: a<b&c becomes a&lt;b&amp;c. Null gives an empty element such as
        // <Key></Key>. Numbers go through String.valueOf, so 3 becomes <Type>3</Type>. Quotes are
        // left unchanged.
        return "<" + name + ">" + (value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")) + "</" + name + ">";
    }

    /** 表单字段 Class、Command、Attribute、Mac */
    public static Map<String, String> buildParams(String class_, String command, String attributes, String macKey) {
        // The answer depends only on the four keys, not on their order, so a HashMap is enough for
        // the form body.
        Map<String, String> params = new HashMap<>();
        params.put("Class", class_);
        params.put("Command", command);
        params.put("Attribute", attributes);
        // The Mac is computed from the same string stored under Attribute, so the two always match
        // within one request.
        params.put("Mac", mac(attributes, macKey));
        return params;
    }

    /** 发出请求，返回服务器的原文 */
    public static Observable<String> request(String class_, String command, String attributes, String macKey) {
        // A Retrofit service is created from HttpManager on every call. The parameters and the Mac
        // are computed when this method runs, not later when the Observable is subscribed.
        return HttpManager.http().create(PmsApi.class).getRawText(buildParams(class_, command, attributes, macKey));
    }

    /** 发出请求，把答复解析为 BaseResponse&lt;T&gt;（type 为 BaseResponse&lt;T&gt; 的类型） */
    public static <T> Observable<BaseResponse<T>> request(String class_, String command, String attributes, String macKey,
                                                          final Type type) {
        // type must describe the whole BaseResponse<T>, as the TypeToken arguments below do. If
        // the answer text is empty, Gson returns null, which RxJava 2 reports from map as an
        // error.
        return request(class_, command, attributes, macKey).map(text -> new Gson().<BaseResponse<T>>fromJson(text, type));
    }

    /** 上传文件（multipart：file0..n 与 Class、Command、Attribute、Mac）到字符串资源 FILE_URL */
    public static MultipartBody fileBody(String[] files, String class_, String command, String attributes, String macKey) {
        // The FORM type makes every part a named form-data field, the same shape an HTML file form
        // sends.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            // The part name follows the array position, so skipped entries leave gaps: for {a.jpg,
            // null, c.jpg} with both files on disk, the parts are file0 and file2. A null array
            // adds no file parts.
            for (int i = 0; i < files.length; i++) {
                File file = files[i] == null ? null : new File(files[i]);
                // Paths that are null or missing on disk are skipped without error, and the
                // request still goes out with only the fields.
                if (file != null && file.exists()) {
                    builder.addFormDataPart("file" + i, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        // The four signing fields come after the files. The Mac covers only the attributes text,
        // not the file contents.
        builder.addFormDataPart("Class", class_);
        builder.addFormDataPart("Command", command);
        builder.addFormDataPart("Attribute", attributes);
        builder.addFormDataPart("Mac", mac(attributes, macKey));
        return builder.build();
    }

    // ---------------------------------------------------------------- 登录、注册、密码（启动路径）

    private static String loginAttributes(String account, String password, String net) {
        // Unlike attributes(), every value here goes through field and so is escaped. UserCode and
        // CommID are left out because there is no user info in the session before login.
        return "<attributes>"
                + field("Net", net)
                + field("Account", account)
                + field("LoginPwd", password)
                + field("CorpID", App.getApplication().getString(R.string.login_corp))
                + "</attributes>";
    }

    /** 登录（帐号、MD5 后的密码、线路） */
    public static Observable<String> login(String account, String password, String net) {
        // login, loginXh, loginByAccount and pmsUserLogin share these attributes and key; they
        // differ only in Command, and each returns the raw answer text.
        return request("UserManage", "Login", loginAttributes(account, password, net), "MAC_KEY_USER");
    }

    /** 取令牌（OAuth2 password 方式），答复含 access_token */
    public static Observable<String> loginToken(String url, String account, String password) {
        // The caller supplies the full token address. No Mac and no attributes are sent, only the
        // three form fields of a password grant.
        Map<String, String> fields = new HashMap<>();
        fields.put("grant_type", "password");
        fields.put("username", account);
        fields.put("password", password);
        return HttpManager.http().create(PmsApi.class).postForm(url, fields);
    }

    public static Observable<String> loginXh(String account, String password, String net) {
        // Same attributes and key as login, with Command LoginXh.
        return request("UserManage", "LoginXh", loginAttributes(account, password, net), "MAC_KEY_USER");
    }

    /** 按帐号登录，data 为用户列表 */
    public static Observable<String> loginByAccount(String account, String password, String net) {
        // Same attributes as login, with Command LoginByAccount.
        return request("UserManage", "LoginByAccount", loginAttributes(account, password, net), "MAC_KEY_USER");
    }

    /** PMS 用户登录，data 为用户信息 */
    public static Observable<String> pmsUserLogin(String account, String password, String net) {
        // Same attributes as login, with Command PmsUserLogin.
        return request("UserManage", "PmsUserLogin", loginAttributes(account, password, net), "MAC_KEY_USER");
    }

    /** 刷新图形验证码，data 含 RequestId、ValidateImgData */
    public static Observable<String> refreshValidateCode(String account) {
        // Only the account and CorpID are sent, escaped by field, since no session exists before
        // login.
        String attributes = "<attributes>" + field("Account", account)
                + field("CorpID", App.getApplication().getString(R.string.login_corp)) + "</attributes>";
        return request("UserManage", "RefreshValidateCode", attributes, "MAC_KEY_USER");
    }

    public static Observable<String> loginWithValidateCode(String account, String password, String vCode, String device,
                                                           String requestId, String validateImgData) {
        // The typed code, the device, and the RequestId and ValidateImgData from a
        // refreshValidateCode answer are sent together with the account, password and CorpID. None
        // of them come from the session.
        String attributes = "<attributes>"
                + field("Account", account)
                + field("LoginPwd", password)
                + field("CorpID", App.getApplication().getString(R.string.login_corp))
                + field("ValidateCode", vCode)
                + field("Device", device)
                + field("RequestId", requestId)
                + field("ValidateImgData", validateImgData)
                + "</attributes>";
        return request("UserManage", "LoginWithValidateCode", attributes, "MAC_KEY_USER");
    }

    public static Observable<String> register(String username, String phone, String password, String confirmPassword) {
        // Both password copies are sent as given; nothing here compares them.
        String attributes = "<attributes>"
                + field("UserName", username)
                + field("MobileTel", phone)
                + field("Password", password)
                + field("ConfirmPassword", confirmPassword)
                + field("CorpID", App.getApplication().getString(R.string.login_corp))
                + "</attributes>";
        return request("UserManage", "Register", attributes, "MAC_KEY_USER");
    }

    public static Observable<String> sendVerifyCode(String phoneNumber) {
        // The phone number and CorpID only; no session values are sent.
        String attributes = "<attributes>" + field("MobileTel", phoneNumber)
                + field("CorpID", App.getApplication().getString(R.string.login_corp)) + "</attributes>";
        return request("UserManage", "SendVerifyCode", attributes, "MAC_KEY_USER");
    }

    public static Observable<String> verifyVerifyCode(String userName, String vCode, String messageId) {
        // The user name, the typed code and messageId are escaped by field and sent with CorpID,
        // without session values.
        String attributes = "<attributes>" + field("UserName", userName) + field("VerifyCode", vCode)
                + field("MessageId", messageId)
                + field("CorpID", App.getApplication().getString(R.string.login_corp)) + "</attributes>";
        return request("UserManage", "VerifyVerifyCode", attributes, "MAC_KEY_USER");
    }

    public static Observable<BaseResponse<String>> changePassword(String oldPassword, String password) {
        // Unlike the pre-login calls, this goes through attributes, so the session's stored
        // LoginPwd is sent alongside OldPassword and NewPassword.
        String attributes = attributes(field("OldPassword", oldPassword) + field("NewPassword", password));
        // Parsed into BaseResponse<String>, so the caller gets the result fields rather than raw
        // text.
        return request("UserManage", "ChangePassword", attributes, "MAC_KEY_USER",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    public static Observable<String> modifyUserInfo(String headImg) {
        // Sends the new headImg value under HeadImg together with the session fields.
        return request("UserManage", "ModifyUserInfo", attributes(field("HeadImg", headImg)), "MAC_KEY_USER");
    }

    // ---------------------------------------------------------------- 主页

    /** 基础数据（字典、风险等级...） */
    public static Observable<String> getBaseInfo() {
        // With attributes(null) only the session tags are sent; the answer is returned as raw text
        // for the caller to parse.
        return request("BaseInfoManage", "GetBaseInfo", attributes(null), "MAC_KEY_BASE");
    }

    /** 工作提醒 */
    public static Observable<BaseResponse<List<NewsInfoBean>>> getWorkList() {
        // The TypeToken makes Gson build a list of NewsInfoBean inside data.
        return request("NewsManage", "GetWorkList", attributes(null), "MAC_KEY_NEWS",
                new TypeToken<BaseResponse<List<NewsInfoBean>>>() {}.getType());
    }

    /** 在线状态（data 为状态值） */
    public static Observable<String> getOnlineState() {
        // Session fields only; the state value comes back inside the raw text.
        return request("UserManage", "GetOnlineState", attributes(null), "MAC_KEY_USER");
    }

    /** 上传当前位置 */
    public static Observable<String> updateCurrentLocation(String locationDescribe, String address, double longitude, double latitude) {
        // Doubles are written by String.valueOf, so 114.05 becomes <Longitude>114.05</Longitude>;
        // values below 0.001 in size take exponent form, such as 1.0E-4.
        String fields = field("LocationDescribe", locationDescribe) + field("Address", address)
                + field("Longitude", longitude) + field("Latitude", latitude);
        return request("UserManage", "UpdateCurrentLocation", attributes(fields), "MAC_KEY_USER");
    }

    /** 上传位置与上下线状态 */
    public static Observable<String> updateLocation(String describe, String address, double first, double second, int state) {
        // first and second are sent as Longitude and Latitude in that order, and state as a
        // decimal integer.
        String fields = field("Describe", describe) + field("Address", address)
                + field("Longitude", first) + field("Latitude", second) + field("State", state);
        return request("UserManage", "UpdateLocation", attributes(fields), "MAC_KEY_USER");
    }

    /** 可管理的小区 */
    public static Observable<BaseResponse<List<Community>>> getCommunityList() {
        // Gson builds a list of Community from data.
        return request("UserManage", "GetCommunityList", attributes(null), "MAC_KEY_USER",
                new TypeToken<BaseResponse<List<Community>>>() {}.getType());
    }

    /** 应用模块权限 */
    public static Observable<String> getAppPermissions() {
        // Session fields only; the caller parses the permission data from the text.
        return request("UserManage", "GetAppPermissions", attributes(null), "MAC_KEY_USER");
    }

    /** 本月多经奖金 */
    public static Observable<String> grantRateAmount() {
        // Session fields only, with Command GrantRateAmount.
        return request("UserManage", "GrantRateAmount", attributes(null), "MAC_KEY_USER");
    }

    /** 桌面模块角标 */
    public static Observable<String> getAppDesktopBadge(String mainCode) {
        // mainCode is sent as MainCode for one desktop module's badge counts.
        return request("UserManage", "GetAppDesktopBadge", attributes(field("MainCode", mainCode)), "MAC_KEY_USER");
    }

    public static Observable<String> getDesktopStatistics(String code) {
        // code is sent as Code; refreshDesktopStatistics sends the same field with a different
        // Command.
        return request("UserManage", "GetDesktopStatistics", attributes(field("Code", code)), "MAC_KEY_USER");
    }

    public static Observable<String> refreshDesktopStatistics(String code) {
        // Same attributes as getDesktopStatistics, with Command RefreshDesktopStatistics.
        return request("UserManage", "RefreshDesktopStatistics", attributes(field("Code", code)), "MAC_KEY_USER");
    }

    /** 待下载任务的数量 */
    public static Observable<BaseResponse<DownloadWorkInfoBean>> getTaskCount() {
        // Uses the inspection key MAC_KEY_INSPECTION and parses data into one
        // DownloadWorkInfoBean.
        return request("ComprehensiveInspectionManage", "GetTaskCount", attributes(null), "MAC_KEY_INSPECTION",
                new TypeToken<BaseResponse<DownloadWorkInfoBean>>() {}.getType());
    }

    /** 上传文件，data 为服务器上的路径 */
    public static Observable<BaseResponse<String>> uploadFiles(String[] files) {
        // DicName travels inside the signed attributes, while Class Files and Command SaveFiles
        // are separate parts; the multipart body is posted to the FILE_URL resource rather than to
        // Service.ashx.
        String attributes = attributes(field("DicName", "Files"));
        return HttpManager.http().create(PmsApi.class).uploadFile(App.getApplication().getString(R.string.FILE_URL),
                fileBody(files, "Files", "SaveFiles", attributes, "MAC_KEY_FILES"));
    }

    // ---------------------------------------------------------------- 各区的请求写在此线以下 (area request builders go below this line)

    // ---------------------------------------------------------------- 用户中心、离线数据、图片、推送

    /** 服务器上的最新版本（data 为 UpdateInfo 的列表） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Other.UpdateInfo>>> getUpdateInfo() {
        // Built without session values, so it can be called before login; VERSION_TYPE comes from
        // a string resource.
        String attributes = "<attributes>" + field("VersionType", App.getApplication().getString(R.string.VERSION_TYPE)) + "</attributes>";
        return request("VersionManage", "GetUpdateInfo", attributes, "MAC_KEY_VERSION",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Other.UpdateInfo>>>() {}.getType());
    }

    /** 登录用户的角色 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.User.UserRoleBean>>> getUserRoles() {
        // Gson builds a list of UserRoleBean from data.
        return request("UserManage", "GetUserRoles", attributes(null), "MAC_KEY_USER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.User.UserRoleBean>>>() {}.getType());
    }

    /** 保存个人资料（各值按个人信息修改页传入的次序） */
    public static Observable<String> saveBindUserInfo(String mobileTel, String userName, int sex, String phone, String birthday) {
        // sex is an int written in decimal. The arguments are sent in the order MobileTel,
        // UserName, Sex, Phone, Birthday.
        String fields = field("MobileTel", mobileTel) + field("UserName", userName) + field("Sex", sex)
                + field("Phone", phone) + field("Birthday", birthday);
        return request("UserManage", "SaveBindUserInfo", attributes(fields), "MAC_KEY_USER");
    }

    /** 自动上传：品质核查的结果（data 为 json） */
    public static Observable<BaseResponse<String>> uploadQualityCheck(String data) {
        // data is JSON text placed inside <Data>. field escapes &, < and >, but the quotes are
        // kept as they are. This upload and uploadQualityRectification share one module key.
        return request("QualityManage", "GetQualityInspectSaveNew", attributes(field("Data", data)), "20160324QualityManage",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 自动上传：品质整改的审核 */
    public static Observable<BaseResponse<String>> uploadQualityRectification(String data) {
        // Same pattern as uploadQualityCheck, with Command QualityIsOkSaveApprovedNew.
        return request("QualityManage", "QualityIsOkSaveApprovedNew", attributes(field("Data", data)), "20160324QualityManage",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 自动上传：设备维保任务 */
    public static Observable<BaseResponse<String>> uploadEquipmentMaintenance(String data) {
        // The equipment uploads use their own module key; data is JSON inside <Data>.
        return request("EquipmentManage", "SubmitMaintenanceTaskList", attributes(field("Data", data)), "20160503Equipment",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 自动上传：设备巡检任务 */
    public static Observable<BaseResponse<String>> uploadEquipmentInspection(String data) {
        // Same key and pattern as uploadEquipmentMaintenance, with Command
        // SubmitEquipmentTaskList.
        return request("EquipmentManage", "SubmitEquipmentTaskList", attributes(field("Data", data)), "20160503Equipment",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 自动上传：任务的附件（type 为附件类别），data 为服务器上的路径 */
    public static Observable<BaseResponse<String>> uploadTaskFiles(int type, String taskId, String[] files) {
        // taskId and type go inside the signed attributes. The files go to FILE_URL with Command
        // saveQualityTaskFiles and a key of their own, not MAC_KEY_FILES.
        String attributes = attributes(field("TaskId", taskId) + field("Type", type));
        return HttpManager.http().create(PmsApi.class).uploadFile(App.getApplication().getString(R.string.FILE_URL),
                fileBody(files, "Files", "saveQualityTaskFiles", attributes, "20160324QualityManageFiles"));
    }

    // ---------------------------------------------------------------- 线房查验、装修、空置房

    /** 本项目可选的处理人（装修材料放行登记选处理人） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>> getUserList() {
        // Gson builds a list of JhUserBean; the same bean is used by searchIncidentUsers and
        // searchHouseKeepers.
        return request("DecorateManage", "GetUserList", attributes(null), "MAC_KEY_DECORATE",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {}.getType());
    }

    // ---------------------------------------------------------------- 品质、办公与信息

    /** 网页用的地址：GET Service.ashx，带 Class、Command、Attribute、Mac */
    static String queryUrl(String class_, String command, String attributes, String macKey) {
        // Only Attribute is URL-encoded; Class and Command are added as given. The Mac is computed
        // from the attributes before encoding, which is the same text buildParams signs.
        try {
            return PmsApi.serviceUrl + "Service.ashx?Class=" + class_ + "&Command=" + command
                    + "&Attribute=" + java.net.URLEncoder.encode(attributes, "UTF-8")
                    + "&Mac=" + mac(attributes, macKey);
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8, so this branch is not reached; it
            // turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** 站内短信列表：state 为 7 天内未读、已读、已发送（0、1、2），按页 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean>>> getMessageList(int state, int startIndex, int pageSize) {
        // startIndex is sent as PageIndex, next to State and PageSize.
        return request("MessageManage", "GetMessageList", attributes(field("State", state) + field("PageIndex", startIndex)
                        + field("PageSize", pageSize)), "MAC_KEY_MESSAGE",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean>>>() {}.getType());
    }

    /** 站内短信的正文（data 为 html） */
    public static Observable<String> getMessageDetail(String messageCode) {
        // The message code is sent under MessageCode; the answer is raw text.
        return request("MessageManage", "GetMessageDetail", attributes(field("MessageCode", messageCode)), "MAC_KEY_MESSAGE");
    }

    /** 把站内短信设为已读 */
    public static Observable<String> setMessageRead(String messageCode) {
        // Same attributes as getMessageDetail, with Command SetMessageRead.
        return request("MessageManage", "SetMessageRead", attributes(field("MessageCode", messageCode)), "MAC_KEY_MESSAGE");
    }

    /** 回复站内短信 */
    public static Observable<String> replyMessage(String messageCode, String content, String toUserCode, String userCode, String depName) {
        // userCode is sent as SendMan; all five values are escaped by field.
        return request("MessageManage", "ReplyMessage", attributes(field("MessageCode", messageCode)
                + field("Content", content) + field("ToUserCode", toUserCode)
                + field("SendMan", userCode) + field("DepName", depName)), "MAC_KEY_MESSAGE");
    }

    /** 全部部门（按 4 位一级的排序编码） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean>>> getDepartments() {
        // Gson builds a list of OnLineSMSDepBean from data.
        return request("MessageManage", "GetDepartments", attributes(null), "MAC_KEY_MESSAGE",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean>>>() {}.getType());
    }

    /** 一个部门的人员 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean>>> getUserListWithDep(String depCode) {
        // depCode is sent as DepCode; data becomes a list of OnLineSMSDepUserBean.
        return request("MessageManage", "GetUserListWithDep", attributes(field("DepCode", depCode)), "MAC_KEY_MESSAGE",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean>>>() {}.getType());
    }

    /** 内部通知的详情（data 含 Title、Content）；level 为通知的级别 */
    public static Observable<String> getNoticeDetail(String iid, int level) {
        // iid is sent as IID and level as a decimal integer.
        return request("MessageManage", "GetNoticeDetail", attributes(field("IID", iid) + field("Level", level)), "MAC_KEY_MESSAGE");
    }

    /** 审批列表：state 1 处理中、2 已驳回、3 未通过、4 已完成，按页 */
    public static Observable<String> getListWithState(int state, int pageSize, int pageIndex) {
        // The arguments come in the order state, pageSize, pageIndex, and the elements are written
        // in the same order.
        return request("WorkFlowManage", "GetListWithState", attributes(field("State", state)
                + field("PageSize", pageSize) + field("PageIndex", pageIndex)), "MAC_KEY_WORKFLOW");
    }

    /** 员工自查：基本信息 */
    public static Observable<String> getPersonBaseInfo() {
        // Session fields only, with the personnel key.
        return request("PersonnelManage", "GetPersonBaseInfo", attributes(null), "MAC_KEY_PERSONNEL");
    }

    /** 员工自查：date 所在月的工资 */
    public static Observable<String> getWageInfo(String date) {
        // date is passed on as text under Date; its format is up to the caller.
        return request("PersonnelManage", "GetWageInfo", attributes(field("Date", date)), "MAC_KEY_PERSONNEL");
    }

    /** 员工自查：年假统计 */
    public static Observable<String> getAnnualLeaveInfo() {
        // Session fields only, with Command GetAnnualLeaveInfo.
        return request("PersonnelManage", "GetAnnualLeaveInfo", attributes(null), "MAC_KEY_PERSONNEL");
    }

    /** 员工自查：请假记录，按页（data 为 Total、List） */
    public static Observable<String> getLeaveList(int pageIndex, int pageSize) {
        // Paging is sent as PageIndex and PageSize.
        return request("PersonnelManage", "GetLeaveList",
                attributes(field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_PERSONNEL");
    }

    /** 员工自查：奖惩（绩效）记录，按页（data 为 Total、List） */
    public static Observable<String> getAttendanceList(int pageIndex, int pageSize) {
        // Same paging fields as getLeaveList, with Command GetAttendanceList.
        return request("PersonnelManage", "GetAttendanceList",
                attributes(field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_PERSONNEL");
    }

    /** 日常工作：能否抄表（data 1 能），type 1 户内表、2 公区表 */
    public static Observable<String> canMeterRead(int type) {
        // type is sent as a decimal integer under Type.
        return request("MeterManage", "CanMeterRead", attributes(field("Type", type)), "MAC_KEY_METER");
    }

    /** 日常工作：能否查询客户（data 1 能） */
    public static Observable<String> canSearchCust() {
        // Session fields only, with the customer key.
        return request("CustomerManage", "CanSearchCust", attributes(null), "MAC_KEY_CUSTOMER");
    }

    /** 汇报对象可选的部门 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.SectionBean>>> getSectionList() {
        // Same Class, Command and key as getDepartments, but data is parsed into SectionBean
        // instead.
        return request("MessageManage", "GetDepartments", attributes(null), "MAC_KEY_MESSAGE",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.SectionBean>>>() {}.getType());
    }

    /** 按名称查部门 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.SectionBean>>> getSectionByName(String name) {
        // Same Command GetDepartments, with DepName added to narrow the list.
        return request("MessageManage", "GetDepartments", attributes(field("DepName", name)), "MAC_KEY_MESSAGE",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.SectionBean>>>() {}.getType());
    }

    /** 工作情况：文件列表 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Other.OaWorkBean>>> getOaWorkList() {
        // Gson builds a list of OaWorkBean from data.
        return request("WorkFlowManage", "GetOaWorkList", attributes(null), "MAC_KEY_WORKFLOW",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Other.OaWorkBean>>>() {}.getType());
    }

    /** 按地址取一个文件 */
    public interface FileApi {
        @retrofit2.http.GET
        @retrofit2.http.Streaming
        Observable<okhttp3.ResponseBody> fetch(@Url String url);
    }

    public static Observable<okhttp3.ResponseBody> fetchByUrl(String url) {
        // url is a full address; no Class, Command, attributes or Mac are added.
        return HttpManager.http().create(FileApi.class).fetch(url);
    }

    /** 把编辑后的文件传回服务器上的 path；答复为原文（以 error 开头为失败） */
    public static Observable<String> uploadFile(String path, File file) {
        // file must not be null. If it does not exist on disk, fileBody leaves it out and only the
        // four fields are sent. The target path travels as FilePath inside the signed attributes.
        String attributes = attributes(field("FilePath", path));
        return HttpManager.http().create(PmsApi.class).uploadFileRaw(App.getApplication().getString(R.string.FILE_URL),
                fileBody(new String[]{file.getAbsolutePath()}, "Files", "SaveOaFile", attributes, "MAC_KEY_FILES"));
    }

    /** 我的任务：type 为页签的序号 */
    public static Observable<String> searchTask(int type) {
        // type is sent as a decimal integer under Type.
        return request("TaskManage", "SearchTask", attributes(field("Type", type)), "MAC_KEY_TASK");
    }

    /** 我发起的流程，按页 */
    public static Observable<String> getMyInitiateWorkFlows(int pageIndex, int pageSize) {
        // Paging is sent as PageIndex and PageSize with the workflow key.
        return request("WorkFlowManage", "GetMyInitiateWorkFlows",
                attributes(field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_WORKFLOW");
    }

    /** 报事延期申请：延期时数、延至的时间、原因 */
    public static Observable<String> delayIncidentApply(String incidentId, String delayHours, String delayTime, String delayReason) {
        // All four values are passed through as text; no check of the hours against the time is
        // done here.
        return request("IncidentAcceptManage", "IncidentDelayApply", attributes(field("IncidentID", incidentId)
                + field("DelayHours", delayHours) + field("DelayTime", delayTime) + field("DelayReason", delayReason)), "MAC_KEY_INCIDENT");
    }

    /** 报事协助申请 */
    public static Observable<String> assistIncidentApply(String incidentId, String assistReason, String helpMoney) {
        // helpMoney is sent as text under HelpMoney.
        return request("IncidentAcceptManage", "IncidentAssistApply", attributes(field("IncidentID", incidentId)
                + field("AssistReason", assistReason) + field("HelpMoney", helpMoney)), "MAC_KEY_INCIDENT");
    }

    /** 报事费用减免申请 */
    public static Observable<String> freeIncidentApply(String commId, String incidentId, String applyReason) {
        // commId is sent as ProjectCommID and placed before IncidentID.
        return request("IncidentAcceptManage", "IncidentFreeApply", attributes(field("ProjectCommID", commId)
                + field("IncidentID", incidentId) + field("ApplyReason", applyReason)), "MAC_KEY_INCIDENT");
    }

    /**
     * 推广二维码：向商城接口要一个带用户编号的地址（答复 exceptionMsg、bizContent）。
     * 代码给出的商城地址只取其路径，主机由字符串资源 MALL_URL 决定
     */
    public static Observable<String> createNotice(String url, String userCode) {
        // The only field is userCode; no Mac or attributes are sent.
        Map<String, String> fields = new HashMap<>();
        fields.put("userCode", userCode);
        String target = App.getApplication().getString(R.string.MALL_URL) + url.replaceFirst("^https?://[^/]+/", "");
        return HttpManager.http().create(PmsApi.class).postForm(target, fields);
    }

    /** 决策支持：成本动态，resourceId 为 CostKPI（文字说明）或 CostMonthly（逐月成本） */
    public static Observable<BaseResponse<String>> getCostDynamic(String resourceId) {
        // resourceId is sent as ResourceID, and the answer is parsed into BaseResponse<String>.
        return request("DecisionSupportManage", "GetCostDynamic", attributes(field("ResourceID", resourceId)),
                "MAC_KEY_DECISION", new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 决策支持：按取数地址（下面的 *Url）取一项动态，地址上的字段（含登录密码）放进 POST 表单；data 为原文 */
    public static Observable<BaseResponse<String>> queryDynamic(String url) {
        // url must be an absolute http or https address, such as the ones the *Url methods return;
        // for anything else HttpUrl.parse returns null and the call fails with a
        // NullPointerException here.
        okhttp3.HttpUrl address = okhttp3.HttpUrl.parse(url);
        Map<String, String> fields = new HashMap<>();
        // queryParameter returns the decoded value and only the first one for a repeated name. The
        // form encoding then encodes the values again, so the Attribute xml arrives just as
        // queryUrl built it.
        for (String name : address.queryParameterNames()) {
            fields.put(name, address.queryParameter(name));
        }
        // The query is removed from the target, so the values travel only in the form body, and
        // the text answer is parsed into BaseResponse<String>.
        return HttpManager.http().create(PmsApi.class).postForm(address.newBuilder().query(null).build().toString(), fields)
                .map(text -> new Gson().<BaseResponse<String>>fromJson(text, new TypeToken<BaseResponse<String>>() {}.getType()));
    }

    public static String suppliesKpiUrl() {
        // The returned address already contains the session attributes and a Mac for the day it
        // was built.
        return dynamicUrl("GetSuppliesKPI", null);
    }

    public static String qualityKpiUrl() {
        // Session attributes only, with Command GetQualityKPI.
        return dynamicUrl("GetQualityKPI", null);
    }

    /** 决策支持的网页取数地址 */
    private static String dynamicUrl(String command, String fields) {
        // The session attributes are built at call time, so an address built before a login change
        // still carries the old user. Passing null fields gives session tags only.
        return queryUrl("DecisionSupportManage", command, attributes(fields), "MAC_KEY_DECISION");
    }

    public static String equipmentDynamicUrl() {
        // Session attributes only, with Command GetEquipmentDynamic.
        return dynamicUrl("GetEquipmentDynamic", null);
    }

    public static String chargeRateUrl() {
        // Session attributes only, with Command GetChargeRate.
        return dynamicUrl("GetChargeRate", null);
    }

    public static String chargeListUrl(int type, int year, int month) {
        // For type 1, year 5 and month 6 the added tags are
        // <Type>1</Type><Year>5</Year><Month>6</Month>.
        return dynamicUrl("GetChargeList", field("Type", type) + field("Year", year) + field("Month", month));
    }

    public static String chargeKpiUrl() {
        // Session attributes only, with Command GetChargeKPI.
        return dynamicUrl("GetChargeKPI", null);
    }

    public static String qualityQuestionUrl() {
        // Session attributes only, with Command GetQualityQuestion.
        return dynamicUrl("GetQualityQuestion", null);
    }

    public static String qualityCompanyStaffingUrl(int cityId, int communityId) {
        // cityId and communityId are sent as CityID and CommunityID.
        return dynamicUrl("GetQualityStaffing", field("CityID", cityId) + field("CommunityID", communityId));
    }

    public static String personelCompanyStructureUrl() {
        // Session attributes only, with Command GetPersonnelStructure.
        return dynamicUrl("GetPersonnelStructure", null);
    }

    public static String personelCompanyStaffingUrl(int cityId, int communityId, int months) {
        // The same city and community tags as qualityCompanyStaffingUrl, plus Months.
        return dynamicUrl("GetPersonnelStaffing", field("CityID", cityId) + field("CommunityID", communityId) + field("Months", months));
    }

    public static String personelKpiUrl() {
        // Session attributes only, with Command GetPersonnelKPI.
        return dynamicUrl("GetPersonnelKPI", null);
    }

    public static String serviceComplaintsUrl() {
        // Session attributes only, with Command GetServiceComplaints.
        return dynamicUrl("GetServiceComplaints", null);
    }

    public static String serviceTrendsUrl() {
        // Session attributes only, with Command GetServiceTrends.
        return dynamicUrl("GetServiceTrends", null);
    }

    public static String getServiceKpiUrl() {
        // Session attributes only, with Command GetServiceKPI.
        return dynamicUrl("GetServiceKPI", null);
    }

    public static String getProjectUrl(int type) {
        // type selects the map data and is sent under Type with Command GetProjectMap.
        return dynamicUrl("GetProjectMap", field("Type", type));
    }

    public static String getResourceKpiUrl() {
        // Session attributes only, with Command GetResourceKPI.
        return dynamicUrl("GetResourceKPI", null);
    }

    public static String getManageformatUrl(int year) {
        // year is sent as a decimal integer under Year.
        return dynamicUrl("GetManageFormat", field("Year", year));
    }

    // ---------------------------------------------------------------- 设备

    /** 一个项目（可按空间、区域）的设备，按名称或编号搜索、分页；服务器的原文（Result、data） */
    public static Observable<String> getEquipmentList(String commId, String keyword, int pageIndex, int pageSize,
                                                      String spaceId, String regionalId) {
        // commId is sent as ProjectCommID and keyword as Key; a null spaceId or regionalId gives
        // an empty element rather than leaving the tag out.
        return request("EquipmentManage", "GetEquipmentNameList", attributes(field("ProjectCommID", commId)
                        + field("Key", keyword) + field("PageIndex", pageIndex) + field("PageSize", pageSize)
                        + field("SpaceID", spaceId) + field("RegionalID", regionalId)), "MAC_KEY_EQUIPMENT");
    }

    /** 一个项目的一类可报修设备 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Equipment.EquipmentFixingBean>>> getFixingList(String commId, String projectId) {
        // commId goes as ProjectCommID and projectId as ProjectID; data becomes a list of
        // EquipmentFixingBean.
        return request("EquipmentManage", "GetFixingEquipmentList",
                attributes(field("ProjectCommID", commId) + field("ProjectID", projectId)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Equipment.EquipmentFixingBean>>>() {}.getType());
    }

    // ---------------------------------------------------------------- 抄表

    /** 公区表的列表 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean>>> requestMeterAreaList() {
        // Session fields only; data becomes a list of MeterAreaBean.
        return request("MeterManage", "GetPublicMeterList", attributes(null), "MAC_KEY_METER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean>>>() {}.getType());
    }

    /** 一块公区表的抄表信息（上次的读数） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>> requestPublicMeterHistory(String meterId) {
        // meterId is sent as MeterID; data becomes a list of MeterReaderRoomBean.
        return request("MeterManage", "GetPublicMeterHistory", attributes(field("MeterID", meterId)), "MAC_KEY_METER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>>() {}.getType());
    }

    /** 楼栋与其单元的列表，服务器的原文（Result、data） */
    public static Observable<String> requestReportBuildList() {
        // Session fields only; the caller parses the raw text.
        return request("MeterManage", "GetBuildUnitList", attributes(null), "MAC_KEY_METER");
    }

    /** 一个单元各户的表 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>> requestMetersByUnit(String buildSNum, String unitSNum) {
        // Both serial numbers are passed as text under BuildSNum and UnitSNum.
        return request("MeterManage", "GetCustMeterListByUnit",
                attributes(field("BuildSNum", buildSNum) + field("UnitSNum", unitSNum)), "MAC_KEY_METER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>>() {}.getType());
    }

    /** 一楼层的房屋 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>> getFloorRoomList(int buildSNum, String unitSNum, int floorSNum) {
        // Here the building and floor numbers are ints while the unit is text; all three are
        // written in decimal or as given.
        return request("MeterManage", "GetFloorRoomList",
                attributes(field("BuildSNum", buildSNum) + field("UnitSNum", unitSNum) + field("FloorSNum", floorSNum)), "MAC_KEY_METER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>>() {}.getType());
    }

    /** 一户的各表与上次的读数，服务器的原文（Result、data） */
    public static Observable<String> getCustMeterHistory(String roomId) {
        // roomId is sent as RoomID; the answer is raw text.
        return request("MeterManage", "GetCustMeterHistory", attributes(field("RoomID", roomId)), "MAC_KEY_METER");
    }

    /** 提交一户一块表的读数；files 为已上传附件的服务器路径 */
    public static Observable<BaseResponse<String>> updateCustMeter(String meterId, String custId, String startDegree, String endDegree,
                                                                   String newStartDegree, String newEndDegree, String extraDosage,
                                                                   String meterDate, String files) {
        // All readings are passed as text, so no arithmetic or validation happens here. files
        // holds server paths from an earlier upload, such as uploadModuleFiles, and goes under
        // Files.
        return request("MeterManage", "SaveCustMeter", attributes(field("MeterID", meterId) + field("CustID", custId)
                        + field("StartDegree", startDegree) + field("EndDegree", endDegree)
                        + field("NewStartDegree", newStartDegree) + field("NewEndDegree", newEndDegree)
                        + field("ExtraDosage", extraDosage) + field("MeterDate", meterDate) + field("Files", files)),
                "MAC_KEY_METER", new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 提交一块公区表的读数 */
    public static Observable<BaseResponse<String>> updatePublicMeter(String meterId, String startDegree, String endDegree,
                                                                     String newStartDegree, String newEndDegree, String extraDosage,
                                                                     String meterDate, String files) {
        // Same fields as updateCustMeter without CustID.
        return request("MeterManage", "SavePublicMeter", attributes(field("MeterID", meterId)
                        + field("StartDegree", startDegree) + field("EndDegree", endDegree)
                        + field("NewStartDegree", newStartDegree) + field("NewEndDegree", newEndDegree)
                        + field("ExtraDosage", extraDosage) + field("MeterDate", meterDate) + field("Files", files)),
                "MAC_KEY_METER", new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 上传一个模块（如“抄表”）的文件，返回服务器的原文，data 为服务器上的路径 */
    public static Observable<String> uploadModuleFiles(String[] files, String module) {
        // module becomes the DicName inside the signed attributes; the Class, Command and key
        // match uploadFiles.
        String attributes = attributes(field("DicName", module));
        return HttpManager.http().create(PmsApi.class).uploadFileRaw(App.getApplication().getString(R.string.FILE_URL),
                fileBody(files, "Files", "SaveFiles", attributes, "MAC_KEY_FILES"));
    }

    // ---------------------------------------------------------------- 访客核销、欠费、缴费

    /** 扫码得到的访客登记 */
    public static Observable<String> getInvitorInfo(String qrCode) {
        // qrCode is sent under QrCode with the visitor key.
        return request("VisitorManage", "GetInvitorInfo", attributes(field("QrCode", qrCode)), "MAC_KEY_VISITOR");
    }

    /** 核销（放行）访客 */
    public static Observable<String> confirmRelease(String id, String message) {
        // id goes as ID and message as Message.
        return request("VisitorManage", "ConfirmRelease", attributes(field("ID", id) + field("Message", message)), "MAC_KEY_VISITOR");
    }

    /** 核销记录，按页 */
    public static Observable<String> getReleaseHistories(int pageIndex, int pageSize) {
        // Paging is sent as PageIndex and PageSize.
        return request("VisitorManage", "GetReleaseHistories",
                attributes(field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_VISITOR");
    }

    /** 客户的欠费明细 */
    public static Observable<String> getArrearageDetail(String custId) {
        // custId is sent as CustID with the arrears key.
        return request("ArrearsManage", "GetArrearageDetail", attributes(field("CustID", custId)), "MAC_KEY_ARREARS");
    }

    /** 按条件查询欠费客户，按页 */
    public static Observable<String> fuzzySearchArrearageList(String custId, String custName, String roomId, String roomSign,
                                                              String carparkId, String carparkName, String fromDate,
                                                              String toDate, int excludeUrged, int excludeLetter,
                                                              int pageIndex, int pageSize) {
        // Empty criteria are sent as empty elements. excludeUrged and excludeLetter are ints,
        // written in decimal.
        String fields = field("CustID", custId) + field("CustName", custName) + field("RoomID", roomId)
                + field("RoomSign", roomSign) + field("CarparkID", carparkId) + field("CarparkName", carparkName)
                + field("FromDate", fromDate) + field("ToDate", toDate)
                + field("ExcludeUrged", excludeUrged) + field("ExcludeLetter", excludeLetter)
                + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("ArrearsManage", "FuzzySearchArrearageList", attributes(fields), "MAC_KEY_ARREARS");
    }

    /** 费用拆分：原费用改为新的期间与金额 */
    public static Observable<String> splitCostInsert(String custId, String custName, String feesId, String startTime,
                                                     String endTime, String oughtTime, String amount, String newStartTime,
                                                     String newEndTime, String newOughtTime, String newAmount) {
        // The three date arguments are renamed on the wire: startTime to StartDate, endTime to
        // EndDate, and oughtTime to AccountsDueDate; their new* forms follow the same pattern.
        String fields = field("CustID", custId) + field("CustName", custName) + field("FeesID", feesId)
                + field("StartDate", startTime) + field("EndDate", endTime) + field("AccountsDueDate", oughtTime)
                + field("Amount", amount) + field("NewStartDate", newStartTime) + field("NewEndDate", newEndTime)
                + field("NewAccountsDueDate", newOughtTime) + field("NewAmount", newAmount);
        return request("ArrearsManage", "SplitCostInsert", attributes(fields), "MAC_KEY_ARREARS");
    }

    /** 短信催缴 */
    public static Observable<String> addUrgeInfoZg(String feesIds, String custId, String message) {
        // feesIds is passed as one string under FeesIDs; how the ids are joined is up to the
        // caller.
        String fields = field("FeesIDs", feesIds) + field("CustID", custId) + field("Message", message);
        return request("ArrearsManage", "AddUrgeInfo", attributes(fields), "MAC_KEY_ARREARS");
    }

    /** 微信催缴 */
    public static Observable<String> addWeixinUrge(String feesIds, String custId, String message) {
        // Same fields as addUrgeInfoZg, with Command AddWeixinUrge.
        String fields = field("FeesIDs", feesIds) + field("CustID", custId) + field("Message", message);
        return request("ArrearsManage", "AddWeixinUrge", attributes(fields), "MAC_KEY_ARREARS");
    }

    /** 缴费前的账单信息 */
    public static Observable<String> queryFeesInfo(String fields, String commNo, String feesId) {
        // fields is a single value sent under Fields, not extra xml; it is escaped like the
        // others.
        return request("OnlinePay", "QueryFeesInfo",
                attributes(field("Fields", fields) + field("CommNo", commNo) + field("FeesID", feesId)), "MAC_KEY_PAY");
    }

    /** 二维码页的账单（账单二维码） */
    public static Observable<String> getFees(String fields, String commNo, String feesId) {
        // Same three fields as queryFeesInfo, with Command GetFees.
        return request("OnlinePay", "GetFees",
                attributes(field("Fields", fields) + field("CommNo", commNo) + field("FeesID", feesId)), "MAC_KEY_PAY");
    }

    private static String payFields(String orderNo, String roomId, int payType, String idNo) {
        // idNo is sent under FeesIDs and payType as a decimal integer; the pay methods below share
        // this order.
        return field("OrderNo", orderNo) + field("RoomID", roomId) + field("PayType", payType) + field("FeesIDs", idNo);
    }

    /** 下单，得到支付二维码；以下各 pay* 是各收单渠道的同一请求 */
    public static Observable<String> pay(String orderNo, String roomId, int payType, String idNo) {
        // The order number, room, pay type and fee ids are sent with the pay key; the answer is
        // raw text.
        return request("OnlinePay", "Pay", attributes(payFields(orderNo, roomId, payType, idNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> payZT(String url, String roomId, int payType, String idNo) {
        // The url argument is sent in the OrderNo element through payFields.
        return request("OnlinePay", "PayZT", attributes(payFields(url, roomId, payType, idNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> payZD(String orderNo, String roomId, String idNo) {
        // This variant has no payType argument and always sends PayType 0.
        return request("OnlinePay", "PayZD", attributes(payFields(orderNo, roomId, 0, idNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> payAnJu(String url, String roomId, int payType, String idNo) {
        // Like payZT, the url argument fills the OrderNo element.
        return request("OnlinePay", "PayAnJu", attributes(payFields(url, roomId, payType, idNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> payICBC(String orderNo, String roomId, int payType, String idNo, String fees) {
        // fees is added as a fifth element, Fees, after the shared pay fields.
        return request("OnlinePay", "PayICBC",
                attributes(payFields(orderNo, roomId, payType, idNo) + field("Fees", fees)), "MAC_KEY_PAY");
    }

    /** 订单状态：服务器答复订单是否已付 */
    public static Observable<String> queryOrderStatus(String orderNo) {
        // orderNo is sent under OrderNo; the payment state is read from the raw answer.
        return request("OnlinePay", "QueryOrderStatus", attributes(field("OrderNo", orderNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> queryOrderQmf(String orderNo) {
        // Same attributes as queryOrderStatus, with Command QueryOrderQmf.
        return request("OnlinePay", "QueryOrderQmf", attributes(field("OrderNo", orderNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> queryOrderAnJu(String orderNo) {
        // Same attributes as queryOrderStatus, with Command QueryOrderAnJu.
        return request("OnlinePay", "QueryOrderAnJu", attributes(field("OrderNo", orderNo)), "MAC_KEY_PAY");
    }

    public static Observable<String> queryOrderICBC(String orderNo) {
        // Same attributes as queryOrderStatus, with Command QueryOrderICBC.
        return request("OnlinePay", "QueryOrderICBC", attributes(field("OrderNo", orderNo)), "MAC_KEY_PAY");
    }

    /** 临时停车收费的设置 */
    public static Observable<String> getDidSetTempParkingCostInfo() {
        // Session fields only; the Command is GetTempParkingCostInfo, unlike the method name.
        return request("OnlinePay", "GetTempParkingCostInfo", attributes(null), "MAC_KEY_PAY");
    }

    /** 临时停车的应缴费用 */
    public static Observable<String> saveTempParkingCostInfo(String carNo, String carId) {
        // carNo goes as CarNo and carId as CarID.
        return request("OnlinePay", "SaveTempParkingCostInfo",
                attributes(field("CarNo", carNo) + field("CarID", carId)), "MAC_KEY_PAY");
    }

    /** 业务缴费：各房屋未缴的费项，data 为 ServiceBean 列表 */
    public static Observable<String> getServices() {
        // Session fields only, with the pay key.
        return request("OnlinePay", "GetServices", attributes(null), "MAC_KEY_PAY");
    }

    /** 其他房屋：房屋（逗号分隔）与客户在期间内的缴费记录，data 为 PaymentHistoryBean 列表 */
    public static Observable<String> getPaymentHistory(String roomIds, String custIds, String startDate, String endDate) {
        // roomIds and custIds are each sent as one string under RoomIDs and CustIDs.
        String fields = field("RoomIDs", roomIds) + field("CustIDs", custIds) + field("StartDate", startDate) + field("EndDate", endDate);
        return request("OnlinePay", "GetPaymentHistory", attributes(fields), "MAC_KEY_PAY");
    }

    /** 铺租缴费：房屋与客户按费项、标准添加的收费 */
    public static Observable<String> saveFeeSettings(String roomIds, String custIds, String costId, String stanId, String status,
                                                     String startDate, String endDate, String count, String amount, String deposit) {
        // All ten values are text, so counts and amounts are sent as the caller formatted them.
        String fields = field("RoomIDs", roomIds) + field("CustIDs", custIds) + field("CostID", costId) + field("StanID", stanId)
                + field("Status", status) + field("StartDate", startDate) + field("EndDate", endDate) + field("Count", count)
                + field("Amount", amount) + field("Deposit", deposit);
        return request("OnlinePay", "SaveFeeSettings", attributes(fields), "MAC_KEY_PAY");
    }

    // ---------------------------------------------------------------- 巡查：安全、环境、公区

    /** 公区点位的合同信息（点位 ID），data 为合同列表 */
    public static Observable<String> getDivfContract(String pointId) {
        // This call uses its own Class and key rather than the shared MAC_KEY_ constants.
        return request("ComprehensiveInspectionPatrolManage_bl", "GetDivfContract", attributes(field("PointID", pointId)),
                "20190320ComprehensiveInspectionPatrolManage_bl");
    }

    // ---------------------------------------------------------------- 品质核查（巡检计划）

    private static final String INSPECTION_BL = "ComprehensiveInspectionManage_bl";
    /**
     * Class name and key shared by all the inspection-plan requests below.
     */
    private static final String MAC_INSPECTION_BL = "MAC_KEY_INSPECTION_BL";

    /** 任务的点位（data 为点位列表） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint>>> getTaskPoints(String taskId) {
        // taskId is sent as TaskID; data becomes a list of TaskPoint.
        return request(INSPECTION_BL, "GetTaskPoints", attributes(field("TaskID", taskId)), MAC_INSPECTION_BL,
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint>>>() {}.getType());
    }

    /** 线路的点位（data 为点位列表） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint>>> getLineTaskPoints(String lineCode) {
        // lineCode is sent as LineCode; data is parsed into the same TaskPoint list as
        // getTaskPoints.
        return request(INSPECTION_BL, "GetLineTaskPoints", attributes(field("LineCode", lineCode)), MAC_INSPECTION_BL,
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint>>>() {}.getType());
    }

    /** 扫码签到点位（扫得的点位码） */
    public static Observable<String> scanPoint(String pointCode) {
        // The scanned code is sent as PointCode with Command PointScan.
        return request(INSPECTION_BL, "PointScan", attributes(field("PointCode", pointCode)), MAC_INSPECTION_BL);
    }

    /** 完成点位（三项依次为点位记录、任务或备注、执行人或图片） */
    public static Observable<String> completePoint(String first, String second, String third) {
        // The three arguments are sent by position as TaskPointID, Content and Value.
        String fields = field("TaskPointID", first) + field("Content", second) + field("Value", third);
        return request(INSPECTION_BL, "PointComplete", attributes(fields), MAC_INSPECTION_BL);
    }

    /** 上传核查图片，data 为服务器上的路径 */
    public static Observable<BaseResponse<String>> uploadInspectionFiles(String[] files) {
        // DicName is ComprehensiveInspection and the Command is Bl_SaveFiles, with the shared file
        // key.
        String attributes = attributes(field("DicName", "ComprehensiveInspection"));
        return HttpManager.http().create(PmsApi.class).uploadFile(App.getApplication().getString(R.string.FILE_URL),
                fileBody(files, "Files", "Bl_SaveFiles", attributes, "MAC_KEY_FILES"));
    }

    /** 点位的检查标准 */
    public static Observable<String> getTaskStandards(String taskPointId) {
        // taskPointId is sent as TaskPointID with Command GetTaskPointStandard.
        return request(INSPECTION_BL, "GetTaskPointStandard", attributes(field("TaskPointID", taskPointId)), MAC_INSPECTION_BL);
    }

    /** 保存一项标准的检查结果 */
    public static Observable<String> saveTaskStandard(String taskPointId, String standardId, String result, String riskLevel) {
        // standardId goes as TaskStandardID and result as StandardResult.
        String fields = field("TaskPointID", taskPointId) + field("TaskStandardID", standardId)
                + field("StandardResult", result) + field("RiskLevel", riskLevel);
        return request(INSPECTION_BL, "SaveTaskStandardCheckResult", attributes(fields), MAC_INSPECTION_BL);
    }

    /** 批量保存标准的检查结果（json） */
    public static Observable<String> saveTaskStandards(String taskPointId, String data) {
        // data is JSON text inside <Data>, escaped like the other values.
        String fields = field("TaskPointID", taskPointId) + field("Data", data);
        return request(INSPECTION_BL, "SaveTaskStandardCheckResultBatch", attributes(fields), MAC_INSPECTION_BL);
    }

    /** 查可加入临时任务的点位（任务、查询方式、关键字） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean>>> searchPoint(String taskId, String pointType, String keyword) {
        // pointType and keyword are sent as PointType and Keyword; data becomes a list of
        // TemporaryPointBean.
        String fields = field("TaskID", taskId) + field("PointType", pointType) + field("Keyword", keyword);
        return request(INSPECTION_BL, "SearchPoint", attributes(fields), MAC_INSPECTION_BL,
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean>>>() {}.getType());
    }

    /** 把点位加入临时任务（点位 id 以逗号相连） */
    public static Observable<String> addTaskPoint(String taskId, String pointIds) {
        // pointIds is sent as one string under PointIDs.
        String fields = field("TaskID", taskId) + field("PointIDs", pointIds);
        return request(INSPECTION_BL, "AddTaskPoint", attributes(fields), MAC_INSPECTION_BL);
    }

    /** 查核查人（关键字或扫得的码） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.LiableUserBean>>> searchTaskUser(String keyword) {
        // keyword is sent under Keyword, whether it was typed or scanned.
        return request(INSPECTION_BL, "SearchTaskUser", attributes(field("Keyword", keyword)), MAC_INSPECTION_BL,
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.LiableUserBean>>>() {}.getType());
    }

    /** 任务级别与各级的核查岗位（任务类型） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean>>> getTaskLevelInfo(String taskType) {
        // taskType is sent as TaskType; data becomes a list of TaskLevelInfoBean.
        return request(INSPECTION_BL, "GetTaskLevelInfo", attributes(field("TaskType", taskType)), MAC_INSPECTION_BL,
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean>>>() {}.getType());
    }

    /** 创建临时任务 */
    public static Observable<String> addTask(String taskTypeId, String levelIds, String userCodes, String roleCodes, String rate,
                                             String isScan, String isPhoto, String isMatter, String isIncident, String remark) {
        // The flags isScan, isPhoto, isMatter and isIncident are text, passed through without
        // conversion.
        String fields = field("TaskTypeID", taskTypeId) + field("LevelIDs", levelIds) + field("UserCodes", userCodes)
                + field("RoleCodes", roleCodes) + field("Rate", rate) + field("IsScan", isScan) + field("IsPhoto", isPhoto)
                + field("IsMatter", isMatter) + field("IsIncident", isIncident) + field("Remark", remark);
        return request(INSPECTION_BL, "AddTask", attributes(fields), MAC_INSPECTION_BL);
    }

    // ---------------------------------------------------------------- 查询：客户、车位、通讯录、点位、设备、物资、工单

    /** 客户分类查询：勾选的类别为 "1" */
    public static Observable<String> getAllCustomerList(boolean custName, boolean roomSign, boolean telephone, boolean plate, int type) {
        // Each true flag becomes "1" and each false one an empty element. For (true, false, true,
        // false, 2) the server gets IsCustName 1, IsRoomSign empty, IsMobilePhone 1, IsPlate empty
        // and Type 2.
        String fields = field("IsCustName", custName ? "1" : "") + field("IsRoomSign", roomSign ? "1" : "")
                + field("IsMobilePhone", telephone ? "1" : "") + field("IsPlate", plate ? "1" : "") + field("Type", type);
        return request("CustomerManage", "GetAllCustomerList", attributes(fields), "MAC_KEY_CUSTOMER");
    }

    /** 客户列表：分类查询传四个类别标志（"1" 或空），精确查询传所选客户、房屋、电话或车位之一 */
    public static Observable<String> getCustomerList(int pageIndex, String isCustName, String isRoomSign, String isMobilePhone,
                                                     String isPlate, String custId, String roomId, String mobilePhone, String parkId) {
        // PageSize is fixed at 10, so only pageIndex comes from the caller; unused selections go
        // as empty elements.
        String fields = field("PageIndex", pageIndex) + field("PageSize", 10)
                + field("IsCustName", isCustName) + field("IsRoomSign", isRoomSign)
                + field("IsMobilePhone", isMobilePhone) + field("IsPlate", isPlate)
                + field("CustID", custId) + field("RoomID", roomId) + field("MobilePhone", mobilePhone) + field("ParkID", parkId);
        return request("CustomerManage", "GetCustomerList", attributes(fields), "MAC_KEY_CUSTOMER");
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.CustomerSearchBean>>> getCustomerListByWhere(int type, String where) {
        // type and where are sent as Type and Where.
        return request("CustomerManage", "GetCustomerListByWhere", attributes(field("Type", type) + field("Where", where)), "MAC_KEY_CUSTOMER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.CustomerSearchBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.CustInfoBean>>> searchCustomersByName(String key) {
        // key is sent under Key; data becomes a list of CustInfoBean.
        return request("CustomerManage", "SearchCustomersByName", attributes(field("Key", key)), "MAC_KEY_CUSTOMER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.CustInfoBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>> searchRoomSigns(String key) {
        // key is sent under Key; data becomes a list of RoomSignBean.
        return request("CustomerManage", "SearchRoomSigns", attributes(field("Key", key)), "MAC_KEY_CUSTOMER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.TelephoneBean>>> searchMobiles(String key) {
        // key is sent under Key; data becomes a list of TelephoneBean.
        return request("CustomerManage", "SearchMobiles", attributes(field("Key", key)), "MAC_KEY_CUSTOMER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.TelephoneBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PlateBean>>> searchParkingPlates(String key) {
        // key is sent under Key; data becomes a list of PlateBean.
        return request("CustomerManage", "SearchParkingPlates", attributes(field("Key", key)), "MAC_KEY_CUSTOMER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PlateBean>>>() {}.getType());
    }

    /** 客户详情的一页：type 为页签（0 基本资料、1 房屋、2 车位、3 家庭成员、4 装修、5 报事明细、6 报事、7 门禁卡、8 预存、9 钥匙） */
    public static Observable<String> searchCustomerInfo(String custId, int type, int pageIndex, int pageSize) {
        // type picks the tab. The paging fields are sent with every tab.
        String fields = field("CustID", custId) + field("Type", type) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("CustomerManage", "SearchCustomerInfo", attributes(fields), "MAC_KEY_CUSTOMER");
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>> queryParkNames(String keyword) {
        // Uses the park key; data becomes a list of ParkNumBean.
        return request("ParkManage", "QueryParkNames", attributes(field("Keyword", keyword)), "MAC_KEY_PARK",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>> queryCarNums(String keyword) {
        // Same bean and key as queryParkNames, with Command QueryCarNums.
        return request("ParkManage", "QueryCarNums", attributes(field("Keyword", keyword)), "MAC_KEY_PARK",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>>() {}.getType());
    }

    /** 车位查询：车位编号、停车卡号、房屋、所选客户、电话，至少一项 */
    public static Observable<String> searchPark(String parkNum, String parkCardNum, String roomSign, String custId, String phone) {
        // Empty criteria go as empty elements; nothing here checks that at least one is set.
        String fields = field("ParkNum", parkNum) + field("ParkCardNum", parkCardNum) + field("RoomSign", roomSign)
                + field("CustID", custId) + field("Phone", phone);
        return request("ParkManage", "SearchPark", attributes(fields), "MAC_KEY_PARK");
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.CommunicationInfoBean>>> searchUserSimpleInfo(String keyword) {
        // keyword is sent under Keyword; data becomes a list of CommunicationInfoBean.
        return request("UserManage", "SearchUserSimpleInfo", attributes(field("Keyword", keyword)), "MAC_KEY_USER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.CommunicationInfoBean>>>() {}.getType());
    }

    /** 在线用户统计 */
    public static Observable<String> userOnlineStatistics() {
        // Session fields only; the answer is raw text.
        return request("UserManage", "UserOnlineStatistics", attributes(null), "MAC_KEY_USER");
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.NewPointSearchBean>>> searchPoints(String sysPointId, String pointId, int pageIndex, int pageSize) {
        // sysPointId goes as SysPointID, with paging fields.
        String fields = field("SysPointID", sysPointId) + field("PointID", pointId) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("PointManage", "SearchPoints", attributes(fields), "MAC_KEY_POINT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.NewPointSearchBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PointObjectBean>>> getPointObjectList(String sysPointId) {
        // sysPointId is sent as SysPointID; data becomes a list of PointObjectBean.
        return request("PointManage", "GetPointObjectList", attributes(field("SysPointID", sysPointId)), "MAC_KEY_POINT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PointObjectBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PointStandardBean>>> getPointStandardList(String sysObjId) {
        // sysObjId is sent as SysObjID; data becomes a list of PointStandardBean.
        return request("PointManage", "GetPointStandardList", attributes(field("SysObjID", sysObjId)), "MAC_KEY_POINT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PointStandardBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PointCheckingHistoryBean>>> getPointCheckingHistory(String pointCode, int pageIndex, int pageSize) {
        // pointCode goes as PointCode, with paging fields.
        String fields = field("PointCode", pointCode) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("PointManage", "GetPointCheckingHistory", attributes(fields), "MAC_KEY_POINT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PointCheckingHistoryBean>>>() {}.getType());
    }

    public static Observable<String> getPointCheckingHistoryByType(String time, String pointId, String type) {
        // time, pointId and type are all text.
        return request("PointManage", "GetPointCheckingHistoryByType",
                attributes(field("Time", time) + field("PointID", pointId) + field("Type", type)), "MAC_KEY_POINT");
    }

    public static Observable<String> getPointDetail(String pointId, String taskId, String taskType) {
        // pointId, taskId and taskType are sent as PointID, TaskID and TaskType.
        return request("PointManage", "GetPointDetail",
                attributes(field("PointID", pointId) + field("TaskID", taskId) + field("TaskType", taskType)), "MAC_KEY_POINT");
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.NewEquipmentSearchBean>>> searchEquipments(String code, String name, int pageIndex, int pageSize) {
        // code is sent as EquipmentNO and name as EquipmentName.
        String fields = field("EquipmentNO", code) + field("EquipmentName", name) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("EquipmentManage", "SearchEquipments", attributes(fields), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.NewEquipmentSearchBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentNumBean>>> searchEquipmentNum(String code) {
        // code is sent under Code; data becomes a list of EquipmentNumBean.
        return request("EquipmentManage", "SearchEquipmentNum", attributes(field("Code", code)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentNumBean>>>() {}.getType());
    }

    public static Observable<String> searchEquipmentByName(String key) {
        // key is sent under Key; the answer is raw text.
        return request("EquipmentManage", "SearchEquipmentByName", attributes(field("Key", key)), "MAC_KEY_EQUIPMENT");
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentSearchBean>>> searchEquipment(String code) {
        // code is sent under Code; data becomes a list of EquipmentSearchBean.
        return request("EquipmentManage", "SearchEquipment", attributes(field("Code", code)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentSearchBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<tw.pelrolio.android.bean.Search.EquipmentArchiveBean>> getEquipmentArchive(String equipmentId) {
        // data is parsed into a single EquipmentArchiveBean, not a list.
        return request("EquipmentManage", "GetEquipmentArchive", attributes(field("EquipmentID", equipmentId)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Search.EquipmentArchiveBean>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentChronicleBean>>> getEquipmentChronicle(String equipmentId) {
        // equipmentId is sent as EquipmentID; data becomes a list of EquipmentChronicleBean.
        return request("EquipmentManage", "GetEquipmentChronicle", attributes(field("EquipmentID", equipmentId)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentChronicleBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentStatusBean>>> getEquipmentStatus(String equipmentId) {
        // Same field as getEquipmentChronicle; data becomes a list of EquipmentStatusBean.
        return request("EquipmentManage", "GetEquipmentStatus", attributes(field("EquipmentID", equipmentId)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentStatusBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Equipment.EqimentStateBean>>> getEquipmentStateList(String equipmentId, String beginTime, String endTime) {
        // beginTime and endTime are text under BeginTime and EndTime.
        String fields = field("EquipmentID", equipmentId) + field("BeginTime", beginTime) + field("EndTime", endTime);
        return request("EquipmentManage", "GetEquipmentStateList", attributes(fields), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Equipment.EqimentStateBean>>>() {}.getType());
    }

    /** 登记设备状态 */
    public static Observable<BaseResponse<String>> addEquipmentStatus(String equipmentId, String status, String occurTime, String describe) {
        // All four values are text; the answer is parsed into BaseResponse<String>.
        String fields = field("EquipmentID", equipmentId) + field("Status", status) + field("OccurTime", occurTime) + field("Describe", describe);
        return request("EquipmentManage", "AddEquipmentStatus", attributes(fields), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.MainTechnicalParametersBean>>> getMainTechnicalParameters(String equipmentId) {
        // equipmentId is sent as EquipmentID; data becomes a list of MainTechnicalParametersBean.
        return request("EquipmentManage", "GetMainTechnicalParameters", attributes(field("EquipmentID", equipmentId)), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.MainTechnicalParametersBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean>>> getEquipmentMaintenanceRecords(String equipmentId, int pageIndex, int pageSize) {
        // equipmentId goes as EquipmentID, with paging fields.
        String fields = field("EquipmentID", equipmentId) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("EquipmentManage", "GetEquipmentMaintenanceRecords", attributes(fields), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean>>> getEquipmentRepairRecords(String equipmentId, int pageIndex, int pageSize) {
        // Same fields as getEquipmentMaintenanceRecords, with Command GetEquipmentRepairRecords.
        String fields = field("EquipmentID", equipmentId) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("EquipmentManage", "GetEquipmentRepairRecords", attributes(fields), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean>>> getInspectionRecords(String equipmentId, int pageIndex, int pageSize) {
        // Same fields as getEquipmentMaintenanceRecords, with Command GetInspectionRecords.
        String fields = field("EquipmentID", equipmentId) + field("PageIndex", pageIndex) + field("PageSize", pageSize);
        return request("EquipmentManage", "GetInspectionRecords", attributes(fields), "MAC_KEY_EQUIPMENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean>>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.MaterialWareHouseBean>>> getWareHouseName(String keyword) {
        // Uses the material key; data becomes a list of MaterialWareHouseBean.
        return request("MaterialManage", "GetWareHouseName", attributes(field("Keyword", keyword)), "MAC_KEY_MATERIAL",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.MaterialWareHouseBean>>>() {}.getType());
    }

    /** 物资编号（type "Num"）或名称（"Name"）的候选 */
    public static Observable<BaseResponse<com.google.gson.JsonElement>> getSuppliesInfo(String type, String wareHouseName, String keyword) {
        // data stays a JsonElement, so the caller can read whichever shape comes back for the two
        // types.
        String fields = field("Type", type) + field("WareHouseName", wareHouseName) + field("Keyword", keyword);
        return request("MaterialManage", "GetSuppliesInfo", attributes(fields), "MAC_KEY_MATERIAL",
                new TypeToken<BaseResponse<com.google.gson.JsonElement>>() {}.getType());
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.MaterialInfoBean>>> searchMaterial(String wareHouseName, String name, String num, int pageIndex) {
        // name goes as SuppliesName and num as SuppliesNum; PageSize is fixed at 10.
        String fields = field("WareHouseName", wareHouseName) + field("SuppliesName", name) + field("SuppliesNum", num)
                + field("PageIndex", pageIndex) + field("PageSize", 10);
        return request("MaterialManage", "SearchMaterial", attributes(fields), "MAC_KEY_MATERIAL",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.MaterialInfoBean>>>() {}.getType());
    }

    /** 工单/投诉查询（各条件按位置传，空为不限；多个取值以逗号隔开） */
    public static Observable<String> searchIncidents(String startDate, String endDate, String dealStartDate, String dealEndDate,
                                                     int reportType, boolean isComplaints, String source, String dealState,
                                                     String adminUser, String dealUser, String houseKeeper, String roomId,
                                                     String regionalPlace, String reportState, String commId, String duty,
                                                     int pageIndex, int pageSize, String bigTypeId) {
        // isComplaints becomes IsTousu 1 or 0. reportType and the paging values are written in
        // decimal, and the other criteria go as text, empty when null.
        String fields = field("StartDate", startDate) + field("EndDate", endDate) + field("DealStartDate", dealStartDate)
                + field("DealEndDate", dealEndDate) + field("ReportType", reportType) + field("IsTousu", isComplaints ? 1 : 0)
                + field("IncidentSource", source) + field("DealState", dealState) + field("AdminUser", adminUser)
                + field("DealUser", dealUser) + field("HouseKeeper", houseKeeper) + field("RoomID", roomId)
                + field("RegionalPlace", regionalPlace) + field("ReportState", reportState) + field("CommID", commId)
                + field("Duty", duty) + field("PageIndex", pageIndex) + field("PageSize", pageSize) + field("BigTypeID", bigTypeId);
        return request("IncidentAcceptManage", "SearchIncidents", attributes(fields), "MAC_KEY_INCIDENT");
    }

    /** 我的报事（按项目），按页 */
    public static Observable<String> searchMyIncidents(String commId, int pageIndex, int pageSize) {
        // commId goes as CommID, with paging fields.
        return request("IncidentAcceptManage", "SearchMyIncidents",
                attributes(field("CommID", commId) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT");
    }

    /** 报事查询可选的处理人/责任人 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>> searchIncidentUsers() {
        // Session fields only; data becomes a list of JhUserBean.
        return request("IncidentAcceptManage", "GetIncidentUsers", attributes(null), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {}.getType());
    }

    /** 报事查询可选的楼栋管家 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>> searchHouseKeepers() {
        // Same bean as searchIncidentUsers, with Command GetHouseKeepers.
        return request("IncidentAcceptManage", "GetHouseKeepers", attributes(null), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {}.getType());
    }

    /** 报事查询可选的公区 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportPublicAreaBean>>> searchPublicAreas() {
        // Session fields only; data becomes a list of ReportPublicAreaBean.
        return request("IncidentAcceptManage", "GetPublicAreas", attributes(null), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportPublicAreaBean>>>() {}.getType());
    }

    public static Observable<String> getIncidentDetail(String commId, String incidentId) {
        // commId and incidentId are sent as CommID and IncidentID; the answer is raw text.
        return request("IncidentAcceptManage", "GetIncidentDetail",
                attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 房屋编号的候选（车位查询、抄表共用） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>> getTopRoomList(String keyword) {
        // keyword is sent under Keyword; data becomes a list of RoomSignBean.
        return request("CustomerManage", "GetTopRoomList", attributes(field("Keyword", keyword)), "MAC_KEY_CUSTOMER",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>>() {}.getType());
    }

    // ---------------------------------------------------------------- 报事（工单）

    /** 公区区域 */
    public static Observable<String> getIncidentRegionals() {
        // Session fields only. getAreaName sends the same request.
        return request("IncidentAcceptManage", "GetIncidentRegionals", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 能否指派处理人 */
    public static Observable<String> queryCanAssignIncident(String corpTypeId, String regionalId, String roomId) {
        // The three ids are sent as CorpTypeID, RegionalID and RoomID.
        return request("IncidentAcceptManage", "QueryCanAssignIncident", attributes(field("CorpTypeID", corpTypeId) + field("RegionalID", regionalId) + field("RoomID", roomId)), "MAC_KEY_INCIDENT");
    }

    /** 可处理报事的人员 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDealUserBean>>> getCanDealIncidentUsers(String commId, String corpTypeId) {
        // commId goes as ProjectCommID, not CommID as in most incident calls.
        return request("IncidentAcceptManage", "GetCanDealIncidentUsers", attributes(field("ProjectCommID", commId) + field("CorpTypeID", corpTypeId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDealUserBean>>>() {}.getType());
    }

    /** 受理报事（户内、公区报事的提交） */
    public static Observable<String> acceptIncident(String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String bigTypeId, String smallTypeId, int reportType, String commId, int reportFrom, int isComplaint, String incidentMan, String phone, String content, String duty, String reserveDate, String imageIds, String positionIds, String functionIds, int isFee, String dealMan, String dealManCode, String assistantCode, String remark) {
        // Several arguments are renamed on the wire: bigTypeId and smallTypeId become
        // BigCorpTypeID and SmallCorpTypeID, reportType DrClass, reportFrom IncidentSource,
        // isComplaint IsTouSu, content IncidentContent, imageIds IncidentImgs, and positionIds and
        // functionIds LocalePositionIDs and LocaleFunctionIDs.
        return request("IncidentAcceptManage", "AcceptIncident", attributes(field("IncidentPlace", incidentPlace) + field("CustID", custId) + field("RoomID", roomId) + field("RegionalID", regionalId) + field("EquipmentID", equipmentId) + field("TaskEquipmentID", taskEquipmentId) + field("BigCorpTypeID", bigTypeId) + field("SmallCorpTypeID", smallTypeId) + field("DrClass", reportType) + field("CommID", commId) + field("IncidentSource", reportFrom) + field("IsTouSu", isComplaint) + field("IncidentMan", incidentMan) + field("Phone", phone) + field("IncidentContent", content) + field("Duty", duty) + field("ReserveDate", reserveDate) + field("IncidentImgs", imageIds) + field("LocalePositionIDs", positionIds) + field("LocaleFunctionIDs", functionIds) + field("IsFee", isFee) + field("DealMan", dealMan) + field("DealManCode", dealManCode) + field("AssistantCode", assistantCode) + field("Remark", remark)), "MAC_KEY_INCIDENT");
    }

    /** 服务费标准 */
    public static Observable<String> getIncidentServiceCostStandard(String custId, String roomId, String costId, String commId) {
        // The four ids are sent as CustID, RoomID, CostID and CommID.
        return request("IncidentAcceptManage", "GetIncidentServiceCostStandard", attributes(field("CustID", custId) + field("RoomID", roomId) + field("CostID", costId) + field("CommID", commId)), "MAC_KEY_INCIDENT");
    }

    /** 服务费项目的标准列表 */
    public static Observable<String> getIncidentServiceCostItemStandards(String commId, String costId) {
        // commId and costId are sent as CommID and CostID.
        return request("IncidentAcceptManage", "GetIncidentServiceCostItemStandards", attributes(field("CommID", commId) + field("CostID", costId)), "MAC_KEY_INCIDENT");
    }

    /** 服务费的计费期间 */
    public static Observable<String> calcServiceCostDates(String commId, String incidentId, String custId, int costId, String beginDate, String endDate) {
        // costId is an int here, while the other fee calls take it as text; beginDate and endDate
        // go as CalcBDate and CalcEDate.
        return request("IncidentAcceptManage", "CalcServiceCostDates", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("CustID", custId) + field("CostID", costId) + field("CalcBDate", beginDate) + field("CalcEDate", endDate)), "MAC_KEY_INCIDENT");
    }

    /** 计算服务费金额 */
    public static Observable<String> calcIncidentServiceAmount(String commId, String custId, String costId, String beginDate, String endDate, String sourceNo, String itemId, String coordinateNum, String roomId) {
        // beginDate and endDate go as TimeBDate and TimeEDate; sourceNo, itemId, coordinateNum and
        // roomId follow them.
        return request("IncidentAcceptManage", "CalcIncidentServiceAmount", attributes(field("CommID", commId) + field("CustID", custId) + field("CostID", costId) + field("TimeBDate", beginDate) + field("TimeEDate", endDate) + field("SourceNo", sourceNo) + field("ItemID", itemId) + field("CoordinateNum", coordinateNum) + field("RoomID", roomId)), "MAC_KEY_INCIDENT");
    }

    /** 保存服务费 */
    public static Observable<String> saveIncidentService(String commId, String custId, String costId, String roomId, String stanId, String corpStanId, String feeDate, String shouldFeeDate, String number1, String number2, String beginDate, String endDate, int isCharge, String incidentId, String memo, String dueAmount) {
        // number1 and number2 go as Column1 and Column2, and isCharge as a decimal integer; the
        // other values are text.
        return request("IncidentAcceptManage", "SaveIncidentService", attributes(field("CommID", commId) + field("CustID", custId) + field("CostID", costId) + field("RoomID", roomId) + field("StanID", stanId) + field("CorpStanID", corpStanId) + field("FeeDate", feeDate) + field("ShouldFeeDate", shouldFeeDate) + field("Column1", number1) + field("Column2", number2) + field("BeginDate", beginDate) + field("EndDate", endDate) + field("IsCharge", isCharge) + field("IncidentID", incidentId) + field("Memo", memo) + field("DueAmount", dueAmount)), "MAC_KEY_INCIDENT");
    }

    /** 待关闭的报事 */
    public static Observable<String> getReportCloseList(String commId, int queryType, int pageIndex, int pageSize) {
        // queryType is written in decimal next to the paging fields.
        return request("IncidentAcceptManage", "GetIncidentCloseList", attributes(field("CommID", commId) + field("QueryType", queryType) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT");
    }

    /** 关闭原因字典 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportOverDueReasonBean>>> getIncidentCloseReason(String type) {
        // type is sent as DictionaryType; data is parsed into the same ReportOverDueReasonBean as
        // the overdue reasons.
        return request("IncidentAcceptManage", "GetIncidentCloseReason", attributes(field("DictionaryType", type)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportOverDueReasonBean>>>() {}.getType());
    }

    /** 关闭报事 */
    public static Observable<BaseResponse<String>> closeIncident(String commId, String incidentId, String situation, int closeType, int closeStatus, String closeCause, String imageIds, String remarks) {
        // situation goes as CloseSituation, imageIds as CloseImgs and remarks as CloseRemark;
        // closeType and closeStatus are ints.
        return request("IncidentAcceptManage", "CloseIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("CloseSituation", situation) + field("CloseType", closeType) + field("CloseStatus", closeStatus) + field("CloseCause", closeCause) + field("CloseImgs", imageIds) + field("CloseRemark", remarks)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 非正常关闭申请 */
    public static Observable<String> unnormalCloseIncidentApply(String incidentId, String situation, String closeCause, String imageIds, String remarks) {
        // The same close fields as closeIncident, but without CommID, CloseType and CloseStatus.
        return request("IncidentAcceptManage", "UnnormalCloseIncidentApply", attributes(field("IncidentID", incidentId) + field("CloseSituation", situation) + field("CloseCause", closeCause) + field("CloseImgs", imageIds) + field("CloseRemark", remarks)), "MAC_KEY_INCIDENT");
    }

    /** 报事大类 */
    public static Observable<String> getIncidentBigTypes(String commId, int duty, String place, String complaintCode, int parentId) {
        // place goes as IncidentPlace and complaintCode as TypeCode; duty and parentId are ints.
        return request("IncidentAcceptManage", "GetIncidentBigTypes", attributes(field("CommID", commId) + field("Duty", duty) + field("IncidentPlace", place) + field("TypeCode", complaintCode) + field("ParentID", parentId)), "MAC_KEY_INCIDENT");
    }

    /** 报事细类 */
    public static Observable<String> getIncidentSmallTypes(String commId, int duty, String place, String complaintCode, String isComplaint, int parentId, String keyword) {
        // Unlike acceptIncident, isComplaint is text here; it goes under IsTouSu next to Keyword.
        return request("IncidentAcceptManage", "GetIncidentSmallTypes", attributes(field("CommID", commId) + field("Duty", duty) + field("IncidentPlace", place) + field("TypeCode", complaintCode) + field("IsTouSu", isComplaint) + field("ParentID", parentId) + field("Keyword", keyword)), "MAC_KEY_INCIDENT");
    }

    /** 关闭退回情况 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RetreatCloseBean>>> getIncidentCloseBackList(String commId, String incidentId) {
        // commId and incidentId go as CommID and IncidentID; data becomes a list of
        // RetreatCloseBean.
        return request("IncidentAcceptManage", "GetIncidentCloseBackList", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RetreatCloseBean>>>() {}.getType());
    }

    /** 报事完成（转交） */
    public static Observable<BaseResponse<String>> completeReport(String commId, String incidentId, String content) {
        // content is sent under Content; the answer is parsed into BaseResponse<String>.
        return request("IncidentAcceptManage", "CompleteReport", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("Content", content)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 逾期原因字典 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportOverDueReasonBean>>> getIncidentOverdueReason(String commId) {
        // Same request and parsing as getIncidentOverDueReason.
        return request("IncidentAcceptManage", "GetIncidentOverdueReason", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportOverDueReasonBean>>>() {}.getType());
    }

    /** 报事处理完成 */
    public static Observable<BaseResponse<String>> completeIncident(String commId, String incidentId, String incidentContent, String corpTypeId, String dealSituation, String overDueReason, String imageIds, String signImage, String state, String equipmentId, String receivingDate, String arriveDate, String noText, String submitTag) {
        // Renamed on the wire: imageIds to FinishImgs, signImage to SignatoryImg, state to
        // DealState, and arriveDate to ArriveData.
        return request("IncidentAcceptManage", "CompleteIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("IncidentContent", incidentContent) + field("CorpTypeID", corpTypeId) + field("DealSituation", dealSituation) + field("OverDueReason", overDueReason) + field("FinishImgs", imageIds) + field("SignatoryImg", signImage) + field("DealState", state) + field("EquipmentID", equipmentId) + field("ReceivingDate", receivingDate) + field("ArriveData", arriveDate) + field("NoText", noText) + field("SubmitTag", submitTag)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 请客户验收 */
    public static Observable<String> requestCustomerAcceptance(String incidentId) {
        // incidentId is sent as IncidentID; the answer is raw text.
        return request("IncidentAcceptManage", "RequestCustomerAcceptance", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 报事处理详情 */
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>> getIncidentDetail2(String commId, String incidentId) {
        // Same Command GetIncidentDealDetail and parsing as getReportDealDetail and
        // getReportDetail.
        return request("IncidentAcceptManage", "GetIncidentDealDetail", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>>() {}.getType());
    }

    /** 上传签批图片 */
    public static Observable<String> uploadBlImage(String incidentId, String image) {
        // image is passed as text under BlImage.
        return request("IncidentAcceptManage", "UploadBlImage", attributes(field("IncidentID", incidentId) + field("BlImage", image)), "MAC_KEY_INCIDENT");
    }

    /** 可抢的单 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportBean>>> getUntreatedRobOrders(int pageIndex) {
        // Only PageIndex is sent, with no PageSize element.
        return request("IncidentAcceptManage", "GetUntreatedRobOrders", attributes(field("PageIndex", pageIndex)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportBean>>>() {}.getType());
    }

    /** 我抢/派的单 */
    public static Observable<BaseResponse<com.google.gson.JsonElement>> getUntreatedIncidents(String kind, int state, int pageIndex) {
        // data stays a JsonElement for the caller to read; kind and state are sent as Kind and
        // State.
        return request("IncidentAcceptManage", "GetUntreatedIncidents", attributes(field("Kind", kind) + field("State", state) + field("PageIndex", pageIndex)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<com.google.gson.JsonElement>>() {}.getType());
    }

    /** 报事处理详情 */
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>> getReportDealDetail(String commId, String incidentId) {
        // Same request as getIncidentDetail2.
        return request("IncidentAcceptManage", "GetIncidentDealDetail", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>>() {}.getType());
    }

    /** 报事简要详情（抢单、派单） */
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean>> getIncidentSimpleDetail(String incidentId, String commId) {
        // The arguments come as incidentId then commId, the reverse of most incident calls.
        return request("IncidentAcceptManage", "GetIncidentSimpleDetail", attributes(field("IncidentID", incidentId) + field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean>>() {}.getType());
    }

    /** 能否作废 */
    public static Observable<String> canDiscardIncident(String incidentId, int state) {
        // state is written in decimal; getCanAbandon sends the same request.
        return request("IncidentAcceptManage", "CanDiscardIncident", attributes(field("IncidentID", incidentId) + field("State", state)), "MAC_KEY_INCIDENT");
    }

    /** 抢单 */
    public static Observable<String> assignIncident(String commId, String incidentId, String content, String duty, String corpTypeId, String dealMan, String dealManCode, int robType, String assistantCode, String regionalId, String remark) {
        // content goes as IncidentContent and robType as RobType; the answer is raw text.
        return request("IncidentAcceptManage", "AssignIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("IncidentContent", content) + field("Duty", duty) + field("CorpTypeID", corpTypeId) + field("DealMan", dealMan) + field("DealManCode", dealManCode) + field("RobType", robType) + field("AssistantCode", assistantCode) + field("RegionalID", regionalId) + field("Remark", remark)), "MAC_KEY_INCIDENT");
    }

    /** 报事的领料单 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.MaterialBean>>> getIncidentMaterialList(String commId, String incidentId) {
        // data becomes a list of MaterialBean.
        return request("IncidentAcceptManage", "GetIncidentMaterialList", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.MaterialBean>>>() {}.getType());
    }

    /** 报事处理详情 */
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>> getReportDetail(String commId, String incidentId) {
        // Same request as getIncidentDetail2.
        return request("IncidentAcceptManage", "GetIncidentDealDetail", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>>() {}.getType());
    }

    /** 跟进类型字典 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportFollowTypeBean>>> getIncidentFollowType(String commId) {
        // commId is sent as CommID; data becomes a list of ReportFollowTypeBean.
        return request("IncidentAcceptManage", "GetIncidentFollowType", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportFollowTypeBean>>>() {}.getType());
    }

    /** 逾期原因字典 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportOverDueReasonBean>>> getIncidentOverDueReason(String commId) {
        // Same request as getIncidentOverdueReason.
        return request("IncidentAcceptManage", "GetIncidentOverdueReason", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportOverDueReasonBean>>>() {}.getType());
    }

    /** 报事跟进 */
    public static Observable<String> incidentFollowUp(String commId, String incidentId, String content, String followType, String overDueReason, String imageIds) {
        // content goes as FollowContent and imageIds as FollowImgs.
        return request("IncidentAcceptManage", "IncidentFollowUp", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("FollowContent", content) + field("FollowType", followType) + field("OverDueReason", overDueReason) + field("FollowImgs", imageIds)), "MAC_KEY_INCIDENT");
    }

    /** 领料流程 */
    public static Observable<String> getWorkFlowInfoSettingList() {
        // Session fields only, with Command GetWorkFlowInfoSettingList.
        return request("IncidentAcceptManage", "GetWorkFlowInfoSettingList", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 部门 */
    public static Observable<String> getDepartmentList() {
        // Session fields only, with Command GetDepartmentList.
        return request("IncidentAcceptManage", "GetDepartmentList", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 工单池 */
    public static Observable<String> getIncidentPoolList(int type, String commId, int pageIndex, int pageSize) {
        // type is written in decimal, before CommID and the paging fields.
        return request("IncidentAcceptManage", "GetIncidentPoolList", attributes(field("Type", type) + field("CommID", commId) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT");
    }

    /** 我的工单 */
    public static Observable<String> getIncidentDealList(String commId, int flag, int sortType, int pageIndex, int pageSize, int dealState) {
        // flag, sortType and dealState are written in decimal after CommID.
        return request("IncidentAcceptManage", "GetIncidentDealList", attributes(field("CommID", commId) + field("Flag", flag) + field("SortType", sortType) + field("PageIndex", pageIndex) + field("PageSize", pageSize) + field("DealState", dealState)), "MAC_KEY_INCIDENT");
    }

    /** 离线工单 */
    public static Observable<String> getIncidentDealOfflineList(String commId, int flag) {
        // commId goes as CommID and flag in decimal; there are no paging fields.
        return request("IncidentAcceptManage", "GetIncidentDealOfflineList", attributes(field("CommID", commId) + field("Flag", flag)), "MAC_KEY_INCIDENT");
    }

    /** 报事类别（离线用） */
    public static Observable<String> getCommunityIncidentTypes() {
        // Session fields only; the answer is raw text.
        return request("IncidentAcceptManage", "GetCommunityIncidentTypes", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 接单 */
    public static Observable<BaseResponse<String>> receiveIncident(String incidentId) {
        // The answer is parsed into BaseResponse<String>.
        return request("IncidentAcceptManage", "ReceiveIncident", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 记录已电话联系客户 */
    public static Observable<String> callIncident(String incidentId) {
        // incidentId is sent as IncidentID; the answer is raw text.
        return request("IncidentAcceptManage", "CallIncident", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 物资类别 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportMaterielGenreBen>>> getIncidentMaterialTypeList(String commId, String depotId) {
        // depotId goes as WareHouseID.
        return request("IncidentAcceptManage", "GetIncidentMaterialTypeList", attributes(field("CommID", commId) + field("WareHouseID", depotId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportMaterielGenreBen>>>() {}.getType());
    }

    /** 到场确认 */
    public static Observable<BaseResponse<String>> arriveIncident(String commId, String incidentId, String imageIds) {
        // imageIds goes as ArriveConfirmImgs.
        return request("IncidentAcceptManage", "ArriveIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("ArriveConfirmImgs", imageIds)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 回访退回情况 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RetreatVisitBean>>> getIncidentReplyBackList(String commId, String incidentId) {
        // data becomes a list of RetreatVisitBean.
        return request("IncidentAcceptManage", "GetIncidentReplyBackList", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RetreatVisitBean>>>() {}.getType());
    }

    /** 待派的单 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportBean>>> getUntreatedDispatching(int pageIndex) {
        // Only PageIndex is sent, as in getUntreatedRobOrders.
        return request("IncidentAcceptManage", "GetUntreatedDispatching", attributes(field("PageIndex", pageIndex)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportBean>>>() {}.getType());
    }

    /** 我派的单 */
    public static Observable<BaseResponse<com.google.gson.JsonElement>> getMineDispatching(int pageIndex) {
        // data stays a JsonElement for the caller to read.
        return request("IncidentAcceptManage", "GetMineDispatching", attributes(field("PageIndex", pageIndex)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<com.google.gson.JsonElement>>() {}.getType());
    }

    /** 派单 */
    public static Observable<String> dispatchSingle(String commId, String incidentId, String content, String duty, String corpTypeId, String dealMan, String dealManCode, int dispatchType, String assistantCode, String regionalId, String remark) {
        // dispatchType goes as DispType and remark as DispRemarks.
        return request("IncidentAcceptManage", "DispatchIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("IncidentContent", content) + field("Duty", duty) + field("CorpTypeID", corpTypeId) + field("DealMan", dealMan) + field("DealManCode", dealManCode) + field("DispType", dispatchType) + field("AssistantCode", assistantCode) + field("RegionalID", regionalId) + field("DispRemarks", remark)), "MAC_KEY_INCIDENT");
    }

    /** 能否作废 */
    public static Observable<String> getCanAbandon(String incidentId, int state) {
        // Same request as canDiscardIncident.
        return request("IncidentAcceptManage", "CanDiscardIncident", attributes(field("IncidentID", incidentId) + field("State", state)), "MAC_KEY_INCIDENT");
    }

    /** 可派单的人员 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDealUserBean>>> getDispatchUser(String commId, String incidentId) {
        // commId and incidentId are sent; data becomes a list of ReportDealUserBean.
        return request("IncidentAcceptManage", "GetDispatchUsers", attributes(field("CommID", commId) + field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDealUserBean>>>() {}.getType());
    }

    /** 公区区域 */
    public static Observable<String> getAreaName() {
        // Same request as getIncidentRegionals.
        return request("IncidentAcceptManage", "GetIncidentRegionals", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 报事预警 */
    public static Observable<String> getIncidentWarningList(int state, int pageIndex, int pageSize) {
        // state is written in decimal, with paging fields.
        return request("IncidentAcceptManage", "GetIncidentWarningList", attributes(field("State", state) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT");
    }

    /** 各阶段的预警数 */
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Report.WarningCountBean>> getIncidentWarningCount() {
        // data is parsed into a single WarningCountBean.
        return request("IncidentAcceptManage", "GetIncidentWarningCount", attributes(null), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Report.WarningCountBean>>() {}.getType());
    }

    /** 可转发的人员 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDealUserBean>>> getTranspondTargetUsers(String incidentId, String corpTypeId) {
        // incidentId and corpTypeId are sent; data becomes a list of ReportDealUserBean.
        return request("IncidentAcceptManage", "GetTranspondTargetUsers", attributes(field("IncidentID", incidentId) + field("CorpTypeID", corpTypeId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDealUserBean>>>() {}.getType());
    }

    /** 转发报事 */
    public static Observable<String> transpondIncident(String commId, String incidentId, String corpTypeId, String duty, String dealMan, String dealManCode, String remark, int force, String assistantCode) {
        // remark goes as RelayRemark and force as a decimal integer.
        return request("IncidentAcceptManage", "TranspondIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("CorpTypeID", corpTypeId) + field("Duty", duty) + field("DealMan", dealMan) + field("DealManCode", dealManCode) + field("RelayRemark", remark) + field("Force", force) + field("AssistantCode", assistantCode)), "MAC_KEY_INCIDENT");
    }

    /** 关闭退回 */
    public static Observable<BaseResponse<String>> getRetreat(String commId, String incidentId, String reason) {
        // Despite the method name, the Command is ReturnIncidentClose; reason goes under Reason.
        return request("IncidentAcceptManage", "ReturnIncidentClose", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("Reason", reason)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 用户的部门 */
    public static Observable<String> getUserDep() {
        // Session fields only, with Command GetUserDepartment.
        return request("IncidentAcceptManage", "GetUserDepartment", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 默认仓库 */
    public static Observable<String> getDefaultDepot(String commId) {
        // commId is sent as CommID; the answer is raw text.
        return request("IncidentAcceptManage", "GetDefaultDepot", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT");
    }

    /** 默认仓库（longtai） */
    public static Observable<String> getDefaultLTDepot(String commId) {
        // Same field as getDefaultDepot, with Command GetDefaultLTDepot.
        return request("IncidentAcceptManage", "GetDefaultLTDepot", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT");
    }

    /** 领料流程 */
    public static Observable<String> getFlowPath() {
        // Session fields only, with Command GetFlowPath.
        return request("IncidentAcceptManage", "GetFlowPath", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 领料用途 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.PurposeBean>>> getMaterialPurpose(String commId) {
        // data becomes a list of PurposeBean.
        return request("IncidentAcceptManage", "GetMaterialPurpose", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.PurposeBean>>>() {}.getType());
    }

    /** 领料归属 */
    public static Observable<String> getAscription(String commId) {
        // The Command is GetMaterialAscription.
        return request("IncidentAcceptManage", "GetMaterialAscription", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT");
    }

    /** 提交领料单 */
    public static Observable<String> submit(String commId, String depotId, String checkOutType, String purpose, String processId, String departmentCode, String departmentName, String incidentId, String memo, String materials) {
        // depotId goes as WareHouseID and departmentCode as DepCode; materials is one text value
        // inside <Materials>, escaped like the others.
        return request("IncidentAcceptManage", "SubmitMaterialCheckOut", attributes(field("CommID", commId) + field("WareHouseID", depotId) + field("CheckOutType", checkOutType) + field("Purpose", purpose) + field("ProcessID", processId) + field("DepCode", departmentCode) + field("DepName", departmentName) + field("IncidentID", incidentId) + field("Memo", memo) + field("Materials", materials)), "MAC_KEY_INCIDENT");
    }

    /** 仓库 */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDepotBean>>> getMaterialWarehouseList(String commId) {
        // data becomes a list of ReportDepotBean.
        return request("IncidentAcceptManage", "GetMaterialWarehouseList", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDepotBean>>>() {}.getType());
    }

    /** 作废报事 */
    public static Observable<String> discardIncident(String commId, String incidentId, String reason, String type) {
        // type goes as DiscardType.
        return request("IncidentAcceptManage", "DiscardIncident", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("Reason", reason) + field("DiscardType", type)), "MAC_KEY_INCIDENT");
    }

    /** 口派接单 */
    public static Observable<BaseResponse<String>> jhOralReceiving(String incidentId) {
        // The Command is OralReceiveIncident; the answer is parsed into BaseResponse<String>.
        return request("IncidentAcceptManage", "OralReceiveIncident", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<String>>() {}.getType());
    }

    /** 保存签批图片 */
    public static Observable<String> saveSignatureImage(String incidentId, String image) {
        // image goes as SignatoryConfirmImg.
        return request("IncidentAcceptManage", "SaveSignatureImage", attributes(field("IncidentID", incidentId) + field("SignatoryConfirmImg", image)), "MAC_KEY_INCIDENT");
    }

    /** 请客户确认费用 */
    public static Observable<String> requestCustomerConfirm(String incidentId) {
        // incidentId is sent as IncidentID with Command RequestCustomerConfirm.
        return request("IncidentAcceptManage", "RequestCustomerConfirm", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 改为收费 */
    public static Observable<String> checkIncidentFees(String incidentId) {
        // The Command is ChangeIncidentFee.
        return request("IncidentAcceptManage", "ChangeIncidentFee", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 修改预约时间 */
    public static Observable<String> updateIncidentReserveDate(String incidentId, String reserveDate) {
        // reserveDate is text under ReserveDate.
        return request("IncidentAcceptManage", "UpdateIncidentReserveDate", attributes(field("IncidentID", incidentId) + field("ReserveDate", reserveDate)), "MAC_KEY_INCIDENT");
    }

    /** 报事的服务费 */
    public static Observable<String> getIncidentFees(String incidentId, String commId) {
        // The arguments come as incidentId then commId.
        return request("IncidentAcceptManage", "GetIncidentFees", attributes(field("IncidentID", incidentId) + field("CommID", commId)), "MAC_KEY_INCIDENT");
    }

    /** 删除服务费（按金额冲减） */
    public static Observable<String> deleteIncidentFees(String incidentId, String feesId, String remark) {
        // feesId goes as FeesID and remark as Remark.
        return request("IncidentAcceptManage", "DeleteIncidentFees", attributes(field("IncidentID", incidentId) + field("FeesID", feesId) + field("Remark", remark)), "MAC_KEY_INCIDENT");
    }

    /** 推送服务费账单 */
    public static Observable<String> pushIncidentServiceFees(String incidentId) {
        // incidentId is sent as IncidentID with Command PushIncidentServiceFees.
        return request("IncidentAcceptManage", "PushIncidentServiceFees", attributes(field("IncidentID", incidentId)), "MAC_KEY_INCIDENT");
    }

    /** 缴费 */
    public static Observable<String> onPay(String feeNames, String feesIds, String roomId, String custId) {
        // feeNames goes as CostNames and feesIds as FeesIDs.
        return request("IncidentAcceptManage", "PayIncidentFees", attributes(field("CostNames", feeNames) + field("FeesIDs", feesIds) + field("RoomID", roomId) + field("CustID", custId)), "MAC_KEY_INCIDENT");
    }

    /** 缴费结果 */
    public static Observable<String> getPayResult(String orderId) {
        // orderId is sent under OrderID.
        return request("IncidentAcceptManage", "GetPayResult", attributes(field("OrderID", orderId)), "MAC_KEY_INCIDENT");
    }

    /** 报事的跟进记录 */
    public static Observable<String> getFollowUpList(String commId, String incidentId, int pageIndex, int pageSize) {
        // Paging fields follow CommID and IncidentID.
        return request("IncidentAcceptManage", "GetIncidentFollowUpList", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT");
    }

    /** 报事的转发记录 */
    public static Observable<String> getForwardList(String commId, String incidentId, int pageIndex, int pageSize) {
        // The Command is GetIncidentTranspondList, with the same fields as getFollowUpList.
        return request("IncidentAcceptManage", "GetIncidentTranspondList", attributes(field("CommID", commId) + field("IncidentID", incidentId) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT");
    }

    /** 服务费项目（按 CostCode 分级的树） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean>>> getIncidentServiceCostItems(String commId) {
        // data becomes a list of ReportServiceFeeProjectBean.
        return request("IncidentAcceptManage", "GetIncidentServiceCostItems", attributes(field("CommID", commId)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean>>>() {}.getType());
    }

    /** 仓库中某类别的物资（可按关键字） */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.MaterialTypeBean>>> getIncidentMaterialCheckOutList(String commId, String depotId, String typeId, String keyword, int pageIndex, int pageSize) {
        // depotId goes as WareHouseID and typeId as MaterialTypeID, with paging fields.
        return request("IncidentAcceptManage", "GetIncidentMaterialCheckOutList", attributes(field("CommID", commId) + field("WareHouseID", depotId) + field("MaterialTypeID", typeId) + field("Keyword", keyword) + field("PageIndex", pageIndex) + field("PageSize", pageSize)), "MAC_KEY_INCIDENT",
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.MaterialTypeBean>>>() {}.getType());
    }

    /** 公区方位 */
    public static Observable<String> getIncidentRegionalPositions() {
        // Session fields only, with Command GetIncidentRegionalPositions.
        return request("IncidentAcceptManage", "GetIncidentRegionalPositions", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 公区功能 */
    public static Observable<String> getIncidentRegionalFunctions() {
        // Session fields only, with Command GetIncidentRegionalFunctions.
        return request("IncidentAcceptManage", "GetIncidentRegionalFunctions", attributes(null), "MAC_KEY_INCIDENT");
    }

    /** 把报事记到巡检任务的点位上 */
    public static Observable<String> saveTaskIncident(String incidentId, String title, String taskId, String tpId) {
        // tpId goes as TpID.
        return request("IncidentAcceptManage", "SaveTaskIncident", attributes(field("IncidentID", incidentId) + field("Title", title) + field("TaskID", taskId) + field("TpID", tpId)), "MAC_KEY_INCIDENT");
    }

    /** 上传图片（签名等），每张压成 JPEG；data 为服务器上的路径 */
    public static Observable<BaseResponse<String>> uploadBitmaps(List<android.graphics.Bitmap> bitmaps, String dicName) {
        // dicName goes inside the signed attributes, as DicName does in uploadFiles.
        String attributes = attributes(field("DicName", dicName));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null list adds no image parts, and the request still carries the four fields.
        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                // Each bitmap is compressed in memory at JPEG quality 90; nothing is written to
                // disk.
                bitmaps.get(i).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                // Parts are named file0, file1, ... with names image0.jpg, image1.jpg, ...,
                // following the list order.
                builder.addFormDataPart("file" + i, "image" + i + ".jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()));
            }
        }
        // The same four fields fileBody adds, written here because the parts are byte arrays
        // rather than file paths.
        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "SaveFiles");
        builder.addFormDataPart("Attribute", attributes);
        // Signed with the shared file key over the attributes text sent in the Attribute part.
        builder.addFormDataPart("Mac", mac(attributes, "MAC_KEY_FILES"));
        // Posted to the FILE_URL resource through uploadFile, so the answer is declared as
        // BaseResponse<String>.
        return HttpManager.http().create(PmsApi.class).uploadFile(App.getApplication().getString(R.string.FILE_URL),
                builder.build());
    }
}
