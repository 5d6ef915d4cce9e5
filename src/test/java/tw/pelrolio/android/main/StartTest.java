/*
 * Tests the app's start under Robolectric: the launcher and its two agreement dialogs, login, the
 * main screen's module list, every module entry, switching project, clocking in and out, the
 * location lookup, logout and the avatar upload. Before each test, every reply from the example
 * data file is registered and the app-wide session and agreement flag are reset. Tests that skip
 * the login screen store a session with MainScreens.logIn. Screens are chained by building each
 * activity from the intent the previous one started, and requests are checked through the
 * Attribute text the rule records. NotingGeocoder replaces Geocoder only in the test that names it
 * in @Config.
 */
package tw.pelrolio.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.main.MainScreens.tap;
import static tw.pelrolio.android.main.MainScreens.text;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.main.DesktopAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.SplashActivity;
import tw.pelrolio.android.ui.Main.home.HomeFragment;
import tw.pelrolio.android.util.LocationHelper;

/** The start: launcher, agreements, login, the main screen's modules, switching project, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void answers() throws IOException {
        // Tests later register their own answers for single paths, such as a refused PmsUserLogin
        // or a custom community list.
        MainScreens.exampleAnswers(erp);
        // The session and the settings are app-wide singletons: each test starts logged out, not agreed.
        SessionManager.getInstance().clearUser();
        // With the flag false, SplashActivity shows the agreement dialogs that the first test
        // taps. aSavedSessionOpensTheMainScreenAtOnce sets it true and expects no dialog.
        AppConfig.getInstance().setAgreement(false);
    }

    @Test
    public void theLauncherLeadsThroughTheAgreementsAndLoginToTheModuleList() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The two dialogs come in sequence, so each tap reads the latest dialog again instead of
        // reusing one reference.
        tap(ShadowDialog.getLatestDialog(), "同意并继续");
        tap(ShadowDialog.getLatestDialog(), "同意");
        assertTrue(AppConfig.getInstance().isAgreement());
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still returns it.
        ErpServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), toLogin.getComponent().getClassName());

        final LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        ErpServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The typed username is "demo", but the request carries "1000-demo", the same name the
        // session stores (414). The password is sent in a stored form, not as the typed text.
        String sent = erp.requests("UserManage/PmsUserLogin").get(0).get("Attribute");
        assertTrue(sent, sent.contains("<Account>1000-demo</Account><LoginPwd>E10ADC3949BA59ABBE56E057F20F883E</LoginPwd>"));
        assertEquals("U001", SessionManager.getInstance().getUserInfo().getUserCode());
        assertEquals("1000-demo", SessionManager.getInstance().getLoginUser().getUsername());

        MainActivity main = MainScreens.mainScreen(toMain);
        // The example data gives 5 groups; moduleList polls until the adapter holds exactly that
        // many.
        final RecyclerView modules = MainScreens.moduleList(main, 5);
        assertEquals("Garden Court", text(main, R.id.tv_project_name));
        assertEquals("2", text(main, R.id.tv_message_count));
        // laidOut measures the list at 1080 by 6000 so that every group row exists as a child.
        assertEquals("工单", text(MainScreens.laidOut(modules).getChildAt(0), R.id.tv_title));
        assertEquals("公区报事", MainScreens.cell(modules, 0, 0, R.id.tv_name));
        // The badge is polled instead of read at once like the name below, so the test waits until
        // the count "3" shows.
        ErpServer.waitFor(() -> "3".equals(MainScreens.cell(modules, 0, 2, R.id.tv_badge)));
        assertEquals("工单处理", MainScreens.cell(modules, 0, 2, R.id.tv_name));
    }

    @Test
    public void aSavedSessionOpensTheMainScreenAtOnce() {
        // An agreed flag and a stored session make the splash screen skip the dialogs and start
        // MainActivity directly.
        AppConfig.getInstance().setAgreement(true);
        MainScreens.logIn();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ErpServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOrARefusedPasswordKeepsTheLoginScreen() {
        // Built without an intent, so the fields start empty.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        EditText user = login.findViewById(R.id.et_username);
        EditText password = login.findViewById(R.id.et_password);
        View button = login.findViewById(R.id.btn_login);
        button.performClick();
        ErpServer.waitFor(() -> "用户名不能为空!".equals(ShadowToast.getTextOfLatestToast()));
        user.setText("demo");
        button.performClick();
        ErpServer.waitFor(() -> "密码不能为空!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(erp.requests("UserManage/PmsUserLogin").isEmpty());

        // A reply with Result false produces the general failure toast, not the server's own text.
        erp.answer("UserManage/PmsUserLogin", "{\"Result\":false,\"data\":\"密码错误\"}");
        password.setText("wrong");
        button.performClick();
        ErpServer.waitFor(() -> "登录失败,请检查帐号密码和登录线路是否选择正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The session was cleared in answers, and a refused login leaves it without user info.
        assertNull(SessionManager.getInstance().getUserInfo());
    }

    /** Module name (as the example data gives it) and the screen it opens, with its extra. */
    private static final Map<String, String> OPENS = new LinkedHashMap<>();

    static {
        // Prefix joined to each class part of the table.
        String ui = "tw.pelrolio.android.ui.";
        // Flat pairs: module name, then the class with an optional space and key=value extra. For
        // example, "报事查询" maps to tw.pelrolio.android.ui.Search.ReportSearchActivity with
        // isComplaints=false.
        String[] table = {
                "公区报事", "Report.ReportPublicActivity", "户内报事", "Report.ReportIndoorActivity",
                "工单处理", "Report.ReportDealActivity", "抢单池", "Report.ReportOrderPoolActivity",
                "工单关闭", "Report.ReportCloseActivity", "工单预警", "Report.ReportWarningActivity",
                "报事查询", "Search.ReportSearchActivity isComplaints=false", "投诉查询", "Search.ReportSearchActivity isComplaints=true",
                "我的流程", "myprocess.MyProcessActivity", "新闻公告", "News.NewsActivity",
                "巡查计划", "inspectionPlan.InspectionPlanActivity", "品质督查", "QualityInspector.QualityInspectorActivity",
                "品质核查", "Quality.QualityActivity mTaskType=Quality", "安全巡更", "secure.SecureActivity",
                "环境保洁", "ambient.AmbientActivity", "绿化养护", "Green.GreenActivity", "四害消杀", "Pest.PestActivity",
                "垃圾清运", "Trash.TrashActivity", "公区巡查", "pubLick.PubLickActivity", "空置房巡查", "vacant.VacantActivity",
                "查验计划", "lineroominspection.LineRoomInspectionActivity", "装修巡查", "Decorate.DecoratePlanActivity",
                "装修出入证", "DecoratePass.DecoratePassActivity",
                "设备巡检", "Equipment.EquipmentPatrolActivity taskType=1", "设备维保", "Equipment.EquipmentPatrolActivity taskType=2",
                "消防巡检", "Equipment.EquipmentPatrolActivity taskType=3", "公区抄表", "MeterReader.MeterAreaActivity",
                "户内抄表", "MeterReader.MeterReaderRoomActivity", "表箱抄表", "TableBoxMeterRead.TableBoxMeterReadActivity",
                "客户拜访", "Visit.VisitActivity", "访客核销", "Visitor.VisitorCancelActivity",
                "值班", "OnDuty.OnDutyActivity mIsOnDuty=true", "值班记录", "OnDuty.OnDutyActivity mIsOnDuty=false",
                "自检任务", "selfTasks.SelfTasksActivity", "欠费查询", "ArrearsSearch.ArrearsSearchActivity",
                "费用预存", "LinePayment.CostPrestoreActivity", "客户录入", "CoustInput.CoustInputActivity",
                "在线短信", "OnLineSMS.OnLineSMSActivity", "扫一扫", "QrCode.QrCodeActivity",
                "客户查询", "Search.CustomerSearchActivity", "设备查询", "Search.EquipmentSearchNewActivity",
                "物资查询", "Search.MaterialSearchActivity", "员工查询", "Search.UserSearchActivity",
                "空间查询", "SpaceSearch.SpaceSearchActivity", "点位查询", "Search.PointSearchActivity",
                "车位查询", "Search.ParkSearchActivity", "通讯录", "Search.CommunicationSearchActivity"};
        // Steps by two, so the table needs an even length, or table[i + 1] goes out of bounds on
        // the last name.
        for (int i = 0; i < table.length; i += 2) {
            // LinkedHashMap keeps the table order. A repeated name would keep only its last class
            // and lower OPENS.size().
            OPENS.put(table[i], ui + table[i + 1]);
        }
    }

    @Test
    public void eachModuleEntryOpensItsModulesFirstScreen() {
        MainScreens.logIn();
        MainActivity main = MainScreens.mainScreen(new Intent());
        final RecyclerView modules = MainScreens.moduleList(main, 5);
        // If no HomeFragment is attached, home stays null and the first onClick throws a
        // NullPointerException.
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        int opened = 0;
        for (MainBean group : ((DesktopAdapter) modules.getAdapter()).getData()) {
            for (MainInfoBean module : group.tagInfoList) {
                // Calls the fragment's handler with each bean directly instead of tapping the
                // laid-out cells.
                home.onClick(module);
                Intent next = shadowOf(main).getNextStartedActivity();
                // A funName absent from OPENS returns null, so split throws and the test fails on
                // that module.
                String[] expected = OPENS.get(module.funName).split(" ");
                assertEquals(module.funName, expected[0], next.getComponent().getClassName());
                // resolveActivity returns null unless the package manager can resolve the started
                // intent.
                assertNotNull(module.funName, main.getPackageManager().resolveActivity(next, 0));
                if (expected.length > 1) {
                    // "isComplaints=false" splits into the key isComplaints and the text "false".
                    // String.valueOf lets boolean and int extras be compared as text.
                    String[] extra = expected[1].split("=");
                    assertEquals(module.funName, extra[1], String.valueOf(next.getExtras().get(extra[0])));
                }
                opened++;
            }
        }
        // Equal counts mean as many entries opened as the table holds; with distinct names, every
        // entry was reached.
        assertEquals(OPENS.size(), opened);
    }

    @Test
    public void switchingTheProjectStoresItAndReloadsTheModules() {
        MainScreens.logIn();
        // Codes grow two digits per level: 01 is the head office, 0101 and 0102 lie under it, and
        // 010101 lies under 0101. This shape gives the 2, then 1, then 2 item counts checked
        // below.
        erp.answer("UserManage/GetCommunityList", "{\"Result\":true,\"data\":[{\"OrganCode\":\"01\",\"OrganName\":\"总公司\",\"InPopedom\":\"100\"},"
                + "{\"OrganCode\":\"0101\",\"OrganName\":\"东区\",\"InPopedom\":\"110\"},{\"OrganCode\":\"010101\",\"OrganName\":\"东苑\",\"InPopedom\":\"111\"},"
                + "{\"OrganCode\":\"0102\",\"OrganName\":\"西苑\",\"InPopedom\":\"120\"}]}");
        MainActivity main = MainScreens.mainScreen(new Intent());
        // The first permissions request is awaited so that the reload after switching can be
        // checked as the second one (543).
        ErpServer.waitFor(() -> erp.requests("UserManage/GetAppPermissions").size() == 1);
        main.findViewById(R.id.btn_switch_organ).performClick();
        // A confirmation dialog comes before the project list dialog.
        tap(ShadowDialog.getLatestDialog(), "确定");
        ErpServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        final ListView projects = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        assertEquals("总公司", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.head_office));
        // Lists 东区 and 西苑, the children of the head office shown at the top.
        assertEquals(2, projects.getAdapter().getCount());

        // Clicking 东区 replaces the list with its one child, 东苑, and tv_back restores the two.
        shadowOf(projects).performItemClick(0);
        assertEquals(1, projects.getAdapter().getCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        assertEquals(2, projects.getAdapter().getCount());
        // Picks 西苑, whose InPopedom "120" becomes the stored CommID and is sent on the reload.
        shadowOf(projects).performItemClick(1);

        assertEquals("120", SessionManager.getInstance().getUserInfo().getCommID());
        assertEquals("西苑", text(main, R.id.tv_project_name));
        ErpServer.waitFor(() -> erp.requests("UserManage/GetAppPermissions").size() == 2);
        assertTrue(erp.requests("UserManage/GetAppPermissions").get(1).get("Attribute").contains("<CommID>120</CommID>"));
    }

    @Test
    public void clockingInAndOutSendsTheFixWithStateOneThenZero() {
        MainScreens.logIn();
        // The permission and a fix are set before the main screen exists, so clock-in has
        // coordinates to send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.5);
        fix.setLongitude(121.25);
        LocationHelper.getInstance().onLocationChanged(fix);
        erp.answer("UserManage/UpdateLocation", "{\"Result\":true,\"data\":\"打卡成功\"}");
        final MainActivity main = MainScreens.mainScreen(new Intent());
        ErpServer.waitFor(() -> main.findViewById(R.id.btn_clock_in) != null);

        main.findViewById(R.id.btn_clock_in).performClick();
        // The first reply is awaited before clocking out, so request 0 is the clock-in and request
        // 1 the clock-out.
        ErpServer.waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.btn_clock_out).performClick();
        ErpServer.waitFor(() -> erp.requests("UserManage/UpdateLocation").size() == 2);
        String in = erp.requests("UserManage/UpdateLocation").get(0).get("Attribute");
        // Clock-in sends State 1 with the fix's longitude and latitude; clock-out sends State 0.
        assertTrue(in, in.contains("<Longitude>121.25</Longitude><Latitude>25.5</Latitude><State>1</State>"));
        assertTrue(erp.requests("UserManage/UpdateLocation").get(1).get("Attribute").contains("<State>0</State>"));
    }

    /** A geocoder (a network lookup on a device) that notes the thread it is asked on. */
    @Implements(Geocoder.class)
    public static class NotingGeocoder {
        /**
         * Written on the lookup thread and read by the test thread, hence volatile. It stays null
         * if no lookup happens, and then assertFalse fails when unboxing.
         */
        static volatile Boolean onMainThread;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available for the lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A worker thread without a looper gets null from myLooper, which compares false
            // against the main looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "信义路一段 1 号");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = NotingGeocoder.class)
    public void aFixIsLookedUpOffTheMainThreadAndArrivesWithItsAddress() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.5);
        fix.setLongitude(121.25);
        LocationHelper.getInstance().onLocationChanged(fix);
        ErpServer.waitFor(() -> LocationHelper.getInstance().getLastLocation() != null
                && "信义路一段 1 号".equals(LocationHelper.getInstance().getLastLocation().getAddrStr()));
        assertFalse(NotingGeocoder.onMainThread);
    }

    @Test
    public void loggingOutFromTheUserPageReturnsToTheLoginScreen() {
        MainScreens.logIn();
        final MainActivity main = MainScreens.mainScreen(new Intent());
        // The button exists only once the user page is built, hence the wait.
        ErpServer.waitFor(() -> main.findViewById(R.id.bt_clean) != null);
        main.findViewById(R.id.bt_clean).performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        ErpServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The logout starts the login screen and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedAsTheUsersHeadImage() throws IOException {
        MainScreens.logIn();
        erp.answer("Files/SaveFiles", "{\"Result\":true,\"data\":\"/files/head.jpg\"}");
        erp.answer("UserManage/ModifyUserInfo", "{\"Result\":true,\"data\":\"修改成功\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 60 by 80 JPEG at quality 90, so the picked path points to an image
            // file.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final MainActivity main = MainScreens.mainScreen(new Intent());
        ErpServer.waitFor(() -> main.findViewById(R.id.im_user) != null);
        main.findViewById(R.id.im_user).performClick();
        // The avatar tap starts a picker for a result. The reply hands back the file's path in the
        // "select_result" list.
        Intent selector = shadowOf(main).getNextStartedActivityForResult().intent;
        ArrayList<String> selected = new ArrayList<>(Collections.singletonList(picked.getAbsolutePath()));
        shadowOf(main).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        // SaveFiles answers with the path "/files/head.jpg". The test waits until ModifyUserInfo
        // was sent and the session stores that same path as the head image.
        ErpServer.waitFor(() -> !erp.requests("UserManage/ModifyUserInfo").isEmpty()
                && "/files/head.jpg".equals(SessionManager.getInstance().getUserInfo().getHeadImg()));
        String attribute = erp.requests("UserManage/ModifyUserInfo").get(0).get("Attribute");
        assertTrue(attribute, attribute.contains("<HeadImg>/files/head.jpg</HeadImg>"));
    }
}
