/*
 * Builds ready-to-send xUtils RequestParams for a remote service's command endpoints; nothing here
 * sends a request. Most public methods read the login user and user info from the shared session
 * and build an XML attributes string. They sign it with an MD5 of the attributes, today's date as
 * yyyyMMdd and a fixed suffix per service class. The class name, command, attributes and MAC then
 * go to buildRequest, which sets them as multipart body fields and adds a Bearer header when a
 * token is stored. getVersionUpdateInfo and uploadQualityTaskFiles build their params themselves,
 * and the static URLs and session they all read are set only inside getInstance.
 */
package tw.pelrolio.android.service;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 服务接口
 */
public class ServiceApi {
    /**
     * Set only after the static URLs and session have been assigned; being volatile, any thread
     * that reads a non-null instance also sees those earlier writes.
     */
    private static volatile ServiceApi instance;

    /**
     * 初始化锁
     */
    private final static Object lock = new Object();
    /**
     * web api地址
     */
    private static String serviceUrl = "";

    /**
     * web服务地址
     */
    private static String serviceWebUrl = "";

    /**
     * 版本更新接口地址
     */
    private static String apiUrl = "";

    /**
     * 登录用户信息
     */
    private static UserRepository session;

    /**
     * 单例，禁止外部实例化
     */
    private ServiceApi() {

    }

    /**
     * Lazy singleton with double-checked locking: the outer null test skips the lock once setup is
     * done, and the inner test stops two racing threads from both running it. Setup reads string
     * resources through x.app(), so the first call can only succeed once that returns the
     * application context.
     */
    public static ServiceApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Re-checked under the lock so a thread that waited while another thread finished
                // setup neither reassigns the fields nor creates a second instance.
                if (instance == null) {

                    // Base for buildRequest and the file upload, which append a handler name such
                    // as Service.ashx straight onto it with no separator inserted, so the resource
                    // value must already end where a file name can follow.
                    serviceUrl = x.app().getString(R.string.SERVICE_URL);
                    serviceWebUrl = x.app().getString(R.string.SERVICE_WEB_URL);
                    // Taken from PropertyRequests.PmsApi.serviceUrl rather than resources; in this
                    // class only getVersionUpdateInfo reads apiUrl.
                    apiUrl = PropertyRequests.PmsApi.serviceUrl;

                    // The login user and user info are fetched from this object on each builder
                    // call rather than being copied into fields here.
                    session = SessionManager.getInstance();

                    // Assigned last, after every static field above, so the volatile write
                    // publishes a fully prepared object.
                    instance = new ServiceApi();
                }
            }
        }

        // Every call after the first returns this same object without locking.
        return instance;
    }

    /**
     * 获取设备任务列表
     *
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams getEquipmentTaskList(int currentPageIndex) {
        // 获取登录用户
        LoginUser loginUser = session.getLoginUser();
        // 获取用户信息
        UserInfo userInfo = session.getUserInfo();

        // Eight digits in yyyyMMdd form, used only inside the MAC and never sent; the Timer
        // element below reads the clock again in yyyy-MM-dd form.
        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // The exact text, element order included, matters because the MAC is an MD5 of this very
        // string. A null login user or user info yields empty elements rather than an exception.
        // PageIndex is the caller's value unchanged, while PageSize is fixed at 10.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatCurrentTime("yyyy-MM-dd") + "</Timer>"
                + "<PageIndex>" + String.valueOf(currentPageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "</attributes>";

        String className = "EquipmentManage";
        String methodAction = "GetEquipmentTaskList";
        // MD5 of attributes + yyyyMMdd date + a fixed suffix that every EquipmentManage command in
        // this class shares; changing any character of the attributes, even the order of two
        // elements, changes the MAC.
        String mac = MD5.md5(attributes + systemFormatDate + "20160503Equipment");

        // buildRequest URL-encodes the fields only after this point, so the MAC covers the raw,
        // unencoded attributes text.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes, mac);

        // 30 * 1000 ms is 30 seconds, the same connect and read timeouts buildRequest has already
        // applied.
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);

        return params;
    }

    /**
     * 获取设备维保任务列表
     *
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams getMaintenanceTaskList(int currentPageIndex) {
        // Same inputs and element layout as getEquipmentTaskList; only the Command name differs.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Identical tags and order to the equipment task list, so for the same user, page and day
        // the two attributes strings match exactly and only the Command field tells the requests
        // apart.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatCurrentTime("yyyy-MM-dd") + "</Timer>"
                + "<PageIndex>" + String.valueOf(currentPageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "</attributes>";

        String className = "EquipmentManage";
        String methodAction = "GetMaintenanceTaskList";
        // Shares the EquipmentManage suffix, so the MAC for a given day and page equals the one
        // getEquipmentTaskList would produce.
        String mac = MD5.md5(attributes + systemFormatDate + "20160503Equipment");

        // Class and Command travel as separate fields; they are not part of the hashed text.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes, mac);

        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);

        return params;
    }

    /**
     * 根据小区编号获取用户
     */
    public RequestParams getUserByCommId() {
        // Looks up users by the CommID of the current user info; no paging elements are sent.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Login elements plus CommID only; with no user info CommID is an empty element.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "</attributes>";

        String className = "QualityManage";
        String methodAction = "GetUserByCommId";
        // QualityManage commands use their own suffix, different from the EquipmentManage one.
        String mac = MD5.md5(attributes + systemFormatDate + "20160324QualityManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes, mac);

        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);

        return params;
    }

    /**
     * 获取问题
     */
    public RequestParams getProblem() {
        // Fetches a list with nothing but the login credentials as input.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Only the three login elements are sent.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "</attributes>";

        String className = "QualityManage";
        String methodAction = "GetProblem";
        // Same QualityManage suffix as the other quality commands, so only the attributes and the
        // date vary between their MACs.
        String mac = MD5.md5(attributes + systemFormatDate + "20160324QualityManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes, mac);

        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);

        return params;
    }

    /**
     * 获取审批任务列表
     *
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams getTaskAbarbeitungListApprovedNew(int currentPageIndex) {
        // Approval task list: the same user data is sent under different tag names than the
        // equipment lists use.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期

        // ItemCode carries the CommID and AbarPId carries the user code; the server reads these
        // tag names, and the MAC covers them exactly as written.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<ItemCode>" + (userInfo == null ? "" : userInfo.getCommID()) + "</ItemCode>"
                + "<AbarPId>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</AbarPId>"
                + "<Timer>" + DateUtils.formatCurrentTime("yyyy-MM-dd") + "</Timer>"
                + "<PageIndex>" + String.valueOf(currentPageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "</attributes>";

        String className = "QualityManage";
        String methodAction = "GetTaskAbarbeitungListApprovedNew";
        String mac = MD5.md5(attributes + systemFormatDate + "20160324QualityManage");

        // trim() returns the same text, because the string starts with '<' and ends with '>', so
        // the MAC computed on the untrimmed string still matches what is sent.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);

        return params;
    }

    /**
     * 获取质量巡检任务列表
     *
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams getQualityInspectListNew(int currentPageIndex) {
        // Paged list of quality inspections; PageSize is again fixed at 10.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // The order differs from the equipment lists: PageIndex and PageSize come before UserCode
        // and Timer. Because the MAC hashes this exact string, reordering the elements would
        // change the signature.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<ItemCode>" + (userInfo == null ? "" : userInfo.getCommID()) + "</ItemCode>"
                + "<PageIndex>" + String.valueOf(currentPageIndex) + "</PageIndex>"
                + "<PageSize>" + String.valueOf(10) + "</PageSize>"
                + "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatCurrentTime("yyyy-MM-dd") + "</Timer>"
                + "</attributes>";

        String className = "QualityManage";
        String methodAction = "GetQualityInspectListNew";
        String mac = MD5.md5(attributes + systemFormatDate + "20160324QualityManage");

        // As in the approval list, trimming cannot change a string that begins and ends with a
        // tag.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);

        return params;
    }

    /**
     * 获取版本更新信息
     */
    public RequestParams getVersionUpdateInfo() {
        // Needs no logged-in user; the VERSION_TYPE string resource is the only input besides the
        // date.
        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        String attributes = "<attributes>"
                + "<VersionType>" + x.app().getString(R.string.VERSION_TYPE) + "</VersionType>"
                + "</attributes>";

        String className = "VersionManage";
        String methodAction = "GetUpdateInfo";
        // VersionManage has its own suffix, separate from the service classes used by the other
        // builders.
        String mac = MD5.md5(attributes + systemFormatDate + "20160516VersionManage");

        // Posts to apiUrl rather than serviceUrl and sets the four fields unencoded here instead
        // of going through buildRequest.
        RequestParams params = new RequestParams(apiUrl + "Service.ashx");

        params.addBodyParameter("Class", className);
        params.addBodyParameter("Command", methodAction);
        params.addBodyParameter("Attribute", attributes);
        params.addBodyParameter("Mac", mac);

        // Only the connect timeout (10 s) and a 500 ms progress interval are set; read timeout,
        // retry count, resume and rename keep the RequestParams defaults rather than
        // buildRequest's values.
        params.setMultipart(true);
        params.setCancelFast(true);
        params.setConnectTimeout(10 * 1000);
        params.setLoadingUpdateMaxTimeSpan(500);

        // Gets the same Bearer header as the other requests when a token is stored.
        return addAuthHeader(params);
    }

    /**
     * 构建请求
     *
     * @param fileName   接口文件名
     * @param className  类名
     * @param methodName 方法名
     * @param attributes 属性
     * @param mac        验证码
     */
    private RequestParams buildRequest(String fileName, String className, String methodName, String attributes, String mac) {
        // Encoding is tried first with a raw fallback. If UTF-8 encoding throws, the partly filled
        // params are thrown away and rebuilt from scratch, so a request never mixes encoded and
        // unencoded fields.
        RequestParams params = null;

        try {
            params = new RequestParams(serviceUrl + fileName);

            // URLEncoder turns '<' into %3C, '>' into %3E and a space into '+', so "<attributes>"
            // is sent as "%3Cattributes%3E" inside a multipart field.
            params.addBodyParameter("Class", URLEncoder.encode(className, "UTF-8"));
            params.addBodyParameter("Command", URLEncoder.encode(methodName, "UTF-8"));
            params.addBodyParameter("Attribute", URLEncoder.encode(attributes, "UTF-8"));
            params.addBodyParameter("Mac", URLEncoder.encode(mac, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            // The first object may already hold some encoded fields; nulling it makes the block
            // below start over.
            params = null;
        }

        // Reached only after the encoding failed; the values go out exactly as the caller passed
        // them.
        if (params == null) {
            params = new RequestParams(serviceUrl + fileName);

            params.addBodyParameter("Class", className);
            params.addBodyParameter("Command", methodName);
            params.addBodyParameter("Attribute", attributes);
            params.addBodyParameter("Mac", mac);
        }

        // Settings shared by every Service.ashx call: multipart body, fast cancel, no auto-resume
        // or auto-rename, 30 s timeouts and progress callbacks throttled to 1 s. Callers may
        // override them afterwards, as the 20 s connect timeouts further down do.
        params.setMultipart(true);
        params.setCancelFast(true);
        params.setAutoResume(false);
        params.setAutoRename(false);
        params.setReadTimeout(30 * 1000);
        params.setConnectTimeout(30 * 1000);
        // Zero retries, so xUtils does not resend a failed post by itself; a submit such as
        // saveQualityInspect is sent at most once per request made from these params.
        params.setMaxRetryCount(0);
        params.setLoadingUpdateMaxTimeSpan(1000);

        return addAuthHeader(params);
    }

    /**
     * 附加授权认证到请求头
     */
    private RequestParams addAuthHeader(RequestParams params) {
        // A token that CommonUtils.isBlank treats as blank adds no header and the request goes out
        // without Authorization. Otherwise the header value is "Bearer " followed by the token.
        if (!CommonUtils.isBlank(AppConfig.getInstance().getBlToken())) {
            params.addHeader("Authorization", "Bearer " + AppConfig.getInstance().getBlToken());
        }

        return params;
    }

    /**
     * 保存质量问题
     */
    public RequestParams saveQualityInspect(String strData) {
        // Uses only the login user; CommID is not part of this request.
        LoginUser loginUser = session.getLoginUser();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // strData is put inside Data verbatim, with no XML escaping, so callers must pass text
        // that is already valid inside that element; its exact characters are also part of the
        // MAC.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<Data>" + strData + "</Data>"
                + "</attributes>";

        String className = "QualityManage";
        String methodAction = "GetQualityInspectSaveNew";
        String mac = MD5.md5(attributes + systemFormatDate + "20160324QualityManage");

        // Returned with buildRequest's defaults untouched: 30 s timeouts and no retries.
        return buildRequest("Service.ashx", className, methodAction, attributes, mac);
    }

    /**
     * 上传质量任务文件
     *
     * @param type  类型
     * @param files 文件列表
     */
    public RequestParams uploadQualityTaskFiles(int type, String projId, String[] files) {
        // Builds one multipart request that carries both the files and a JSON description of them.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Targets Files.ashx and never goes through buildRequest or addAuthHeader, so its fields
        // are not URL-encoded and no Authorization header is added.
        RequestParams params = new RequestParams(serviceUrl + "Files.ashx");
        String className = "Files";
        String methodAction = "saveQualityTaskFiles";
        File newFile = null;
        String fileName = "";
        // A StringBuilder is used because the Data element holds a JSON array whose length depends
        // on how many files survive the checks below.
        StringBuilder attributes = new StringBuilder()
                .append("<attributes>")
                .append("<Net>").append(loginUser == null ? "" : loginUser.getNet()).append("</Net>")
                .append("<Account>").append(loginUser == null ? "" : loginUser.getUsername()).append("</Account>")
                .append("<LoginPwd>").append(loginUser == null ? "" : loginUser.getPassword()).append("</LoginPwd>")
                .append("<CommID>").append(userInfo == null ? "" : userInfo.getCommID()).append("</CommID>")
                .append("<Data>");

        StringBuilder data = new StringBuilder();

        // The array is always opened and later closed, so a null or empty files argument still
        // yields "[]".
        data.append("[");

        if (files != null && files.length > 0) {
            for (String filePath : files) {
                newFile = new File(filePath);

                // Missing paths and directories are skipped without an error; they neither appear
                // in the JSON nor get attached to the body.
                if (!newFile.exists() || newFile.isDirectory()) {
                    continue;
                }

                fileName = newFile.getName();

                // Each entry is written by hand as JSON; projId, the user code and the file name
                // are inserted without escaping, so a double quote in any of them would break the
                // array.
                data.append("{\"TaskId\":");
                data.append("\"").append(projId).append("\"");
                data.append(",");
                data.append("\"Type\":");
                // Type is an int, so it is written without quotes, unlike the other values.
                data.append(type);
                data.append(",");
                data.append("\"PhotoTime\":");
                // PhotoTime is the file's last-modified time in yyyy-MM-dd HH:mm:ss, not the time
                // of upload.
                data.append("\"").append(DateUtils.formatMillis(newFile.lastModified(), "yyyy-MM-dd HH:mm:ss")).append("\"");
                data.append(",");
                data.append("\"AddPId\":");
                data.append("\"").append(userInfo == null ? "" : userInfo.getUserCode()).append("\"");
                data.append(",");
                data.append("\"FileName\":");
                data.append("\"").append(fileName).append("\"");
                data.append(",");
                data.append("\"Fix\":");
                // Fix is the text after the last dot: "a.b.jpg" gives "jpg". For a name with no
                // dot, lastIndexOf returns -1, the substring starts at 0, and Fix is the whole
                // name.
                data.append("\"").append(fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())).append("\"");
                // Every entry ends with a comma; the step after the loop removes the last one.
                data.append("},");

                // The file is attached under its bare name as the field key, so two files with the
                // same name from different folders use the same key.
                params.addBodyParameter(newFile.getName(), newFile);
            }

            // 去掉末尾多余的逗号
            if (data.charAt(data.length() - 1) == ',') {
                // After two entries the text is "[{..},{..}," and becomes "[{..},{..}". If every
                // path was skipped the last character is '[', and nothing is removed.
                data.deleteCharAt(data.length() - 1);
            }
        }

        data.append("]");

        attributes.append(data.toString());
        attributes.append("</Data>");
        attributes.append("</attributes>");

        // Uses a suffix of its own for file uploads; the MAC covers the completed attributes, JSON
        // array included.
        String mac = MD5.md5(attributes.toString() + systemFormatDate + "20160324QualityManageFiles");

        params.addBodyParameter("Class", className);
        params.addBodyParameter("Command", methodAction);
        // Sent as plain text, while Service.ashx requests get URL-encoded fields from
        // buildRequest.
        params.addBodyParameter("Attribute", attributes.toString());
        params.addBodyParameter("Mac", mac);

        params.setMultipart(true);
        // Auto-resume is on here, unlike buildRequest, which turns it off.
        params.setAutoResume(true);
        params.setConnectTimeout(30 * 1000);
        params.setLoadingUpdateMaxTimeSpan(1000);
        // No automatic retries, matching the Service.ashx requests.
        params.setMaxRetryCount(0);
        params.setUseCookie(false);

        return params;
    }

    /**
     * 提交审批
     */
    public RequestParams qualityIsOkSaveApproved(String strData) {
        // Submits approval data using only the login user.
        LoginUser loginUser = session.getLoginUser();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Same shape as saveQualityInspect: three login elements plus the caller's Data, inserted
        // without escaping.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<Data>" + strData + "</Data>"
                + "</attributes>";

        String className = "QualityManage";
        String methodAction = "QualityIsOkSaveApprovedNew";
        // Same QualityManage suffix as the other quality commands.
        String mac = MD5.md5(attributes + systemFormatDate + "20160324QualityManage");

        // No timeouts are overridden, so buildRequest's 30 s values apply.
        return buildRequest("Service.ashx", className, methodAction, attributes, mac);
    }

    /**
     * 提交设备维保任务
     */
    public RequestParams submitMaintenanceTaskList(String strData) {
        // Submits maintenance results together with the user's CommID, user code and current day.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // The tag is spelled CommId (lower-case d) here, not CommID as in the list requests; the
        // spelling is both what the server reads and part of the signed text.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommId>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommId>"
                + "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatCurrentTime("yyyy-MM-dd") + "</Timer>"
                + "<Data>" + strData + "</Data>"
                + "</attributes>";

        String className = "EquipmentManage";
        String methodAction = "SubmitMaintenanceTaskList";
        // Signed with the EquipmentManage suffix, like the two equipment list requests.
        String mac = MD5.md5(attributes + systemFormatDate + "20160503Equipment");

        return buildRequest("Service.ashx", className, methodAction, attributes, mac);
    }
    /**
     * 提交设备任务
     */
    public RequestParams submitEquipmentTaskList(String strData) {
        // Same attributes layout as submitMaintenanceTaskList; only the Command differs.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Timer is the current day in yyyy-MM-dd, read separately from the yyyyMMdd value used in
        // the MAC.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommId>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommId>"
                + "<UserCode>" + (userInfo == null ? "" : userInfo.getUserCode()) + "</UserCode>"
                + "<Timer>" + DateUtils.formatCurrentTime("yyyy-MM-dd") + "</Timer>"
                + "<Data>" + strData + "</Data>"
                + "</attributes>";

        String className = "EquipmentManage";
        String methodAction = "SubmitEquipmentTaskList";
        // Shares the EquipmentManage suffix, so for identical attributes this MAC equals
        // submitMaintenanceTaskList's.
        String mac = MD5.md5(attributes + systemFormatDate + "20160503Equipment");

        return buildRequest("Service.ashx", className, methodAction, attributes, mac);
    }

    /**
     * 下载任务（分页）
     */
    public RequestParams downloadTaskWithPager(int pageIndex) {
        // Downloads inspection tasks page by page.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // PageSize is fixed at 1; pageIndex is the only paging value the caller controls.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommId>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommId>"
                + "<PageIndex>"+pageIndex+"</PageIndex>"
                + "<PageSize>"+1+"</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionManage";
        String methodAction = "DownloadTaskWithPager";
        // ComprehensiveInspectionManage has its own suffix, distinct from the _bl class used by
        // the task point methods.
        String mac = MD5.md5(attributes + systemFormatDate + "20180126ComprehensiveInspectionManage");

        // Nothing overrides buildRequest's settings here, so both timeouts stay at 30 s.
        RequestParams  params = buildRequest("Service.ashx", className, methodAction, attributes, mac);


        return params;
    }

    /**
     * 下载检查标准（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskPointStandardWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Paged download of the inspection standards for one task; the caller picks the page size.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // taskId is inserted as given; a null taskId becomes the text "null" through string
        // concatenation.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionManage_bl";
        String methodAction = "DownloadTaskPointStandardWithPager";
        // Every ComprehensiveInspectionManage_bl command in this class uses this same suffix.
        String mac = MD5.md5(attributes + systemFormatDate + "20190306ComprehensiveInspectionManage_bl");

        // Trimming changes nothing here, since the string begins and ends with a tag, so the MAC
        // above still matches.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);
        // Connect timeout drops to 20 s; the read timeout keeps buildRequest's 30 s.
        params.setConnectTimeout(20 * 1000);
         params.getMaxRetryCount();
        return params;
    }

    /**
     * 下载任务点（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskPointWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Paged download of the inspection points for one task.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Same elements and order as downloadTaskPointStandardWithPager, so for equal arguments
        // the attributes strings are identical.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionManage_bl";
        // The Command name carries a _v3 ending, while the signing suffix stays the shared
        // ComprehensiveInspectionManage_bl one.
        String methodAction = "DownloadTaskPointWithPager_v3";
        String mac = MD5.md5(attributes + systemFormatDate + "20190306ComprehensiveInspectionManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        // Same 20 s connect timeout as the other task point downloads.
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }


    /**
     * 巡查 - 下载检查标准（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadPatrolTaskPointStandardWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Patrol variant of the standards download, built against a separate service class.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Same layout as the inspection standards download; only the Class and the signing suffix
        // differ.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionPatrolManage_bl";
        String methodAction = "DownloadTaskPointStandardWithPager";
        // ComprehensiveInspectionPatrolManage_bl is signed with its own suffix, not the inspection
        // one.
        String mac = MD5.md5(attributes + systemFormatDate + "20190320ComprehensiveInspectionPatrolManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }



    /**
     * 设备 - 下载任务设备（分页）
     *
     * @param taskId           任务ID
     * @param taskType         任务类型
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskEquipmentWithPager(String taskId, int currentPageIndex, int pageSize, String taskType) {
        // Paged download of the equipment attached to a task, filtered by task type.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // TaskType comes last, after the paging elements; taskType is a String inserted unchanged.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "<TaskType>" + taskType + "</TaskType>"
                + "</attributes>";

        String className = "EquipmentManage_bl";
        String methodAction = "DownloadTaskEquipmentWithPager";
        // Every EquipmentManage_bl command here shares this suffix, distinct from plain
        // EquipmentManage.
        String mac = MD5.md5(attributes + systemFormatDate + "20190412EquipmentManage_bl");

        // The attributes start and end with tags, so trim returns them unchanged and the MAC still
        // holds.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
         params.getMaxRetryCount();

        return params;
    }


    /**
     * 设备 - 完成人员列表
     *
     * @param planId 计划ID
     */
    public RequestParams getFinishManList(String planId) {
        // Fetches the people who completed a plan; there is no paging.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期

        // planId alone selects the list and is sent in a PlanID element; a null planId is sent as
        // the text "null".
        String attributes = "<attributes>" +
                "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>" +
                "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>" +
                 "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>" +
                "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>" +
                "<PlanID>" + planId + "</PlanID>" +
                "</attributes>";

        String className = "EquipmentManage_bl";
        String methodAction = "GetFinishManList";
        // Signed with the same EquipmentManage_bl suffix as the task equipment downloads.
        String mac = MD5.md5(attributes + systemFormatDate + "20190412EquipmentManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }



    /**
     * 设备 - 下载任务设备线路（分页）
     *
     * @param taskId           任务ID
     * @param taskType         任务类型
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskEquipmentLineWithPager(String taskId, int currentPageIndex, int pageSize, String taskType) {
        // Equipment route variant: same inputs as downloadTaskEquipmentWithPager, different
        // Command.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Identical layout to the task equipment request, TaskType last.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "<TaskType>" + taskType + "</TaskType>"
                + "</attributes>";

        String className = "EquipmentManage_bl";
        // Only this Command distinguishes the request from the equipment and space route
        // downloads.
        String methodAction = "DownloadTaskEquipmentLineWithPager";
        String mac = MD5.md5(attributes + systemFormatDate + "20190412EquipmentManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 设备 - 下载任务空间线路（分页）
     *
     * @param taskId           任务ID
     * @param taskType         任务类型
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskSpaceLineWithPager(String taskId, int currentPageIndex, int pageSize, String taskType) {
        // Space route variant of the equipment downloads.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Same elements in the same order as the other EquipmentManage_bl paged downloads.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "<TaskType>" + taskType + "</TaskType>"
                + "</attributes>";

        String className = "EquipmentManage_bl";
        // Command name is the only field that differs from downloadTaskEquipmentLineWithPager.
        String methodAction = "DownloadTaskSpaceLineWithPager";
        String mac = MD5.md5(attributes + systemFormatDate + "20190412EquipmentManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }


    /**
     * 安防 - 下载任务点（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadSafeTaskPointWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Security inspection points, paged, for one task.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // Standard paged layout: login elements, CommID, TaskId, PageIndex, PageSize.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionSafeManage_bl";
        String methodAction = "DownloadTaskPointWithPager";
        // ComprehensiveInspectionSafeManage_bl uses its own suffix.
        String mac = MD5.md5(attributes + systemFormatDate + "20190428ComprehensiveInspectionSafeManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 安防 - 下载检查标准（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadSafeTaskPointStandardWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Security inspection standards, paged; only the Command differs from
        // downloadSafeTaskPointWithPager.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionSafeManage_bl";
        String methodAction = "DownloadTaskPointStandardWithPager";
        // Same suffix as the security task point download.
        String mac = MD5.md5(attributes + systemFormatDate + "20190428ComprehensiveInspectionSafeManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }


    /**
     * 督查 - 下载问题类型
     */
    public RequestParams downloadQuestionType() {
        // Downloads the question types for supervision; besides login data, CommID is the only
        // input.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");

        // No task or paging elements are sent.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                 + "</attributes>";

        String className = "PMSSupervisionManage";
        String methodAction = "DownloadQuestionType";
        // PMSSupervisionManage commands share this suffix.
        String mac = MD5.md5(attributes + systemFormatDate + "20200507PMSSupervisionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 督查 - 下载检查标准（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskStandardWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Supervision standards for one task, paged.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // Same element order as the inspection standard downloads, so a given set of arguments
        // yields the same attributes text; only the Class and suffix differ.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "PMSSupervisionManage";
        String methodAction = "DownloadTaskStandardWithPager";
        // Shares the PMSSupervisionManage suffix with the question type and deduction downloads.
        String mac = MD5.md5(attributes + systemFormatDate + "20200507PMSSupervisionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 督查 - 下载任务扣分（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadTaskDeductionWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Supervision deductions for one task, paged.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "PMSSupervisionManage";
        String methodAction = "DownloadTaskDeductionWithPager";
        // Same suffix as the other PMSSupervisionManage commands.
        String mac = MD5.md5(attributes + systemFormatDate + "20200507PMSSupervisionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 环境 - 下载任务点（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadEnvTaskPointWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Environment inspection points for one task, paged.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionEnvironmentManage_bl";
        String methodAction = "DownloadTaskPointWithPager";
        // ComprehensiveInspectionEnvironmentManage_bl is signed with its own suffix.
        String mac = MD5.md5(attributes + systemFormatDate + "20190505ComprehensiveInspectionEnvironmentManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 环境 - 下载检查标准（分页）
     *
     * @param taskId           任务ID
     * @param currentPageIndex 当前分页索引
     */
    public RequestParams downloadEnvTaskPointStandardWithPager(String taskId, int currentPageIndex, int pageSize) {
        // Environment inspection standards, paged; same inputs as the environment task point
        // download.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "ComprehensiveInspectionEnvironmentManage_bl";
        String methodAction = "DownloadTaskPointStandardWithPager";
        // Same suffix as downloadEnvTaskPointWithPager.
        String mac = MD5.md5(attributes + systemFormatDate + "20190505ComprehensiveInspectionEnvironmentManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 上传任务数据
     */
    public RequestParams uploadTaskData(String strData) {
        // Uploads inspection results as caller-supplied Data, along with the login elements and
        // CommID.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");//系统日期
        // strData is inserted without escaping and, like every other element, is covered by the
        // MAC, so the exact text sent must be what was signed.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<Data>" + strData + "</Data>"
                + "</attributes>";

        String className = "ComprehensiveInspectionManage_bl";
        // A _v3 command signed with the shared ComprehensiveInspectionManage_bl suffix.
        String methodAction = "UploadTaskData_v3";
        String mac = MD5.md5(attributes + systemFormatDate + "20190306ComprehensiveInspectionManage_bl");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        // Retries stay at zero from buildRequest, so a timed-out upload is not resent
        // automatically.
        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;
    }

    /**
     * 下载任务房间（分页）
     *
     * @param taskId           任务ID
     * @param range            范围
     * @param currentPageIndex 当前分页索引
     * @param pageSize         分页大小
     */
    public RequestParams downloadTaskRoom(String taskId, String range, int currentPageIndex, int pageSize) {
        // Paged download of the rooms in a house inspection task.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // Range sits between TaskId and PageIndex; range is a String inserted unchanged.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<Range>" + range + "</Range>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "PMSHouseInspectionManage";
        String methodAction = "DownloadTaskRoom";
        // PMSHouseInspectionManage commands share this suffix.
        String mac = MD5.md5(attributes + systemFormatDate + "20200520PMSHouseInspectionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;

    }

    /**
     * 下载验房整改房间（分页）
     *
     * @param taskId           任务ID
     * @param range            范围
     * @param currentPageIndex 当前分页索引
     * @param pageSize         分页大小
     */
    public RequestParams downloadHouseInspRectifyRoom(String taskId, String range, int currentPageIndex, int pageSize) {
        // Rooms needing rectification; same inputs and layout as downloadTaskRoom.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();


        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // Identical element order to downloadTaskRoom; only the Command differs.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "<TaskId>" + taskId + "</TaskId>"
                + "<Range>" + range + "</Range>"
                + "<PageIndex>" + currentPageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        String className = "PMSHouseInspectionManage";
        String methodAction = "DownloadHouseInspRectifyRoom";
        // Same PMSHouseInspectionManage suffix as the room download.
        String mac = MD5.md5(attributes + systemFormatDate + "20200520PMSHouseInspectionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;

    }



    /**
     * 下载责任单位
     */
    public RequestParams downloadResponsibleUnit() {
        // Downloads responsible units for the user's CommID; no paging.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // Login elements plus CommID only.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "</attributes>";

        String className = "PMSHouseInspectionManage";
        String methodAction = "DownloadResponsibleUnit";
        // Shares the PMSHouseInspectionManage suffix.
        String mac = MD5.md5(attributes + systemFormatDate + "20200520PMSHouseInspectionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;

    }

    /**
     * 下载问题类型
     */
    public RequestParams downloadProblemType() {
        // Downloads the problem types for house inspection.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // Same attributes as downloadResponsibleUnit; only the Command differs.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "</attributes>";

        String className = "PMSHouseInspectionManage";
        String methodAction = "DownloadProblemType";
        String mac = MD5.md5(attributes + systemFormatDate + "20200520PMSHouseInspectionManage");

        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;

    }

    /**
     * 获取不合格类型列表
     */
    public RequestParams getUnqualifiedTypeList() {
        // Fetches the unqualified type list from HouseInspectManage_new.
        LoginUser loginUser = session.getLoginUser();
        UserInfo userInfo = session.getUserInfo();

        String systemFormatDate = DateUtils.formatCurrentTime("yyyyMMdd");
        // Login elements plus CommID; with no user info CommID is empty.
        String attributes = "<attributes>"
                + "<Net>" + (loginUser == null ? "" : loginUser.getNet()) + "</Net>"
                + "<Account>" + (loginUser == null ? "" : loginUser.getUsername()) + "</Account>"
                + "<LoginPwd>" + (loginUser == null ? "" : loginUser.getPassword()) + "</LoginPwd>"
                + "<CommID>" + (userInfo == null ? "" : userInfo.getCommID()) + "</CommID>"
                + "</attributes>";

        String className = "HouseInspectManage_new";
        String methodAction = "GetUnqualifiedTypeList";
        // HouseInspectManage_new is signed with its own suffix, separate from
        // PMSHouseInspectionManage.
        String mac = MD5.md5(attributes + systemFormatDate + "20181030HouseInspectManage_new");

        // trim leaves the tag-bounded string unchanged, so the MAC above matches the Attribute
        // that is sent.
        RequestParams params = buildRequest("Service.ashx", className, methodAction, attributes.trim(), mac);

        params.setConnectTimeout(20 * 1000);
        params.getMaxRetryCount();

        return params;

    }

}
