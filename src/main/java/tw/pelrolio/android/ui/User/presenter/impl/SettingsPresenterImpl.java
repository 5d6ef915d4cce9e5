/*
 * Drives the settings screen. handleIntent must run first: it stores the title that picks which of
 * the user, password or cleaning sections is visible, and fills in the account text. Update info
 * from showUpdateInfo is kept in a field so that a later update() can start it. Cache sizing and
 * clearing share one rule: only files last modified before the start of today count. clearData
 * wipes every local model table and the room, unit and area data on an xUtils background task.
 */
package tw.pelrolio.android.ui.User.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.core.MeterReaderRoomRepository;
import tw.pelrolio.android.core.QualityRepository;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.User.contract.SettingsView;
import tw.pelrolio.android.ui.User.presenter.SettingsPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 类描述:  设置 P 层
 */
public class SettingsPresenterImpl implements SettingsPresenter {

    private SettingsView view;
    private UserRepository sessionManager;
    /**
     * Set only by showUpdateInfo when the first list entry is non-null; a later empty or null list
     * leaves an earlier value in place, so update() still uses it.
     */
    private UpdateInfo updateInfo;
    /**
     * Taken from the "title" intent extra; it selects the visible section in initTitleByType.
     */
    private String title;
    private QualityRepository cacheManager;

    /**
     * One model per local data table; clearData empties all of them, and none is used elsewhere in
     * this class.
     */
    private InspectionPlanModel inspectionPlanModel;
    private PubLickBeanModel publicBeanModel;
    private EquipmentTaskBeanModel equipmentTaskModel;
    private SecureBeanModel secureModel;
    private QualityInspectorModel qualityInspectorModel;
    private AmbientBeanModel ambientModel;
    private GreenBeanModel greenModel;
    private PestBeanModel pestModel;
    private TrashBeanModel trashModel;
    private ReportDealModel reportDealModel;
    private LineReportModel lineReportModel;

    /**
     * Holds the MeterReaderRoomRepository singleton, used only to clear rooms, units and areas.
     */
    private MeterReaderRoomRepository databaseHelper;

    public SettingsPresenterImpl(SettingsView view) {
        this.view = view;
        sessionManager = SessionManager.getInstance();
        cacheManager = tw.pelrolio.android.core.session.QualityRepository.getInstance();
        inspectionPlanModel = new InspectionPlanModel();
        publicBeanModel = new PubLickBeanModel();
        equipmentTaskModel = new EquipmentTaskBeanModel();
        secureModel = new SecureBeanModel();
        qualityInspectorModel = new QualityInspectorModel();
        ambientModel = new AmbientBeanModel();
        greenModel = new GreenBeanModel();
        pestModel = new PestBeanModel();
        trashModel = new TrashBeanModel();
        reportDealModel = new ReportDealModel();
        lineReportModel = new LineReportModel();
        databaseHelper = tw.pelrolio.android.session.MeterReaderRoomRepository.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The view is set up before any text is written into it, so its widgets exist when the
        // setters run.
        this.title = intent.getStringExtra("title");
        view.initActionBar();
        view.initResourceSize();
        view.initRecyclerView();
        view.initListener();
        LoginUser loginUser = sessionManager.getLoginUser();
        UserInfo userInfo = sessionManager.getUserInfo();
        // Account text and the role list load only when both the login record and the user profile
        // exist; an empty mobile number shows as "无".
        if (loginUser != null && userInfo != null) {
            view.setTvNameText("用户名：" + userInfo.getUserName());
            view.setTvUsernameText("登录账号：" + loginUser.getUsername());
            view.setTvMobileText("联系方式：" + (CommonUtils.isBlank(userInfo.getMobileTel()) ? "无" : userInfo.getMobileTel()));
            view.loadUserRoleList();
        }
        initTitleByType();
    }

    /**
     * 显示不同功能
     */
    private void initTitleByType() {
        // A switch on a String needs a non-null title. A title other than the three labels leaves
        // visibility and the title text unchanged.
        switch (title) {
            case "用户":
                view.setLlUserVisible(View.VISIBLE);
                view.setLlPasswordVisible(View.GONE);
                view.setLlCleanVisible(View.GONE);
                view.setTvTitleText("用户角色");
                break;
            case "密码":
                view.setLlUserVisible(View.GONE);
                view.setLlPasswordVisible(View.VISIBLE);
                view.setLlCleanVisible(View.GONE);
                view.setTvTitleText("修改密码");
                break;
            case "清理":
                view.setLlUserVisible(View.GONE);
                view.setLlPasswordVisible(View.GONE);
                view.setLlCleanVisible(View.VISIBLE);
                view.setTvTitleText("缓存数据");
                break;
        }
    }

    @Override
    public void modifyPassword(String oldPwd, String newPwd, String rePwd) {
        if (CommonUtils.isBlank(oldPwd) || CommonUtils.isBlank(newPwd) || CommonUtils.isBlank(rePwd)) {
            view.showMsg("填写错误,密码不能为空");
        } else if (CommonUtils.containsChinese(oldPwd)
                || CommonUtils.containsChinese(newPwd)
                || CommonUtils.containsChinese(rePwd)) {
            view.showMsg("填写错误,密码不能包含中文");
        } else if (!newPwd.equals(rePwd)) {
            view.showMsg("两次填写的新密码不一致");
        } else {
            LoginUser user = sessionManager.getLoginUser();
            if (user == null) {
                if (sessionManager.isLoggedIn()) {
                    view.showMsg("请先登录");
                    view.toLogin();
                } else {
                    view.showMsg("操作失败,请重试");
                }
            } else {
                // The old password is checked against the one stored in AppConfig, not against the
                // LoginUser record, after the same format checks used by the account presenter.
                if (!AppConfig.getInstance().getPassword().equals(oldPwd)) {
                    view.showMsg("旧密码输入错误");
                } else if (oldPwd.equals(newPwd)) {
                    view.showMsg("新密码不能和旧密码相同");
                } else {
                    view.modifyPassword(oldPwd, newPwd);
                }
            }
        }
    }

    @Override
    public void logout() {
        if (!sessionManager.isLoggedIn()) {
            view.showMsg("退出失败,请手动退出");
        } else {
            view.toLogin();
        }
    }

    @Override
    public void showUpdateInfo(List<UpdateInfo> updateInfos) {
        // A null list is treated as empty, so both cases end with no version name and
        // initUpdateBtn(0).
        if (updateInfos == null) {
            updateInfos = new ArrayList<>();
        }
        if (updateInfos.size() == 0) {
            view.setNewVersion("");
            view.initUpdateBtn(0);
        } else {
            // Only the first entry is used; its Version number goes to initUpdateBtn and its Name
            // is shown.
            UpdateInfo updateInfo = updateInfos.get(0);
            if (updateInfo == null) {
                view.setNewVersion("");
                view.initUpdateBtn(0);
            } else {
                this.updateInfo = updateInfo;
                view.setNewVersion(updateInfo.Name);
                view.initUpdateBtn(updateInfo.Version);
            }
        }
    }

    @Override
    public void update() {
        // Does nothing until showUpdateInfo has stored an entry.
        if (null != updateInfo) {
            view.update(updateInfo);
        }
    }

    @Override
    public void clearCache(File file) {
        // Cutoff is today's midnight with the current milliseconds kept. At 14:30:05.250 it
        // becomes 00:00:00.250 today, so a file last written yesterday at 23:59 is deleted and one
        // written at 08:00 today is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long time = calendar.getTimeInMillis();
        List<File> files = collectFiles(file);
        for (File aFile : files) {
            if (aFile == null)
                continue;
            if (!aFile.exists())
                continue;
            // Directories are never deleted here; only the plain files inside them, gathered by
            // collectFiles, are checked against the cutoff.
            if (!aFile.isDirectory()) {
                boolean d = time > aFile.lastModified();
                if (d) {
                    ImageUtils.deleteRecursively(aFile);
                }
            }
        }
        // After deletion, the view recomputes the size it shows, which calls getCacheSize on the
        // remaining files.
        view.showMsg("清理完成");
        view.initResourceSize();
    }

    /**
     * Flattens a tree into its plain files by depth-first recursion; a non-directory argument
     * returns a one-element list.
     */
    private List<File> collectFiles(File file) {
        List<File> ret = new ArrayList<File>();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File subFile : files) {
                ret.addAll(collectFiles(subFile));
            }
        } else {
            ret.add(file);
        }
        return ret;
    }

    @Override
    public long getCacheSize(File file) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long time = calendar.getTimeInMillis();
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File subFile : files) {
                size += getCacheSize(subFile);
            }
        } else {
            // Only files older than the cutoff count; a file modified today adds 0.
            if (time > file.lastModified()) {
                size += FileUtil.getFileOrDirSize(file);
            }
        }
        return size;
    }

    @Override
    public void clearData() {
        view.showMsg("正在清理数据");
        // The deletions run on xUtils' background executor, and postDelayed shows the completion
        // message after a 1000 ms delay once they finish.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                cacheManager.clearChecks();
                // The equipment task table is cleared once for each of these three keys.
                equipmentTaskModel.deleteAll("1");
                equipmentTaskModel.deleteAll("2");
                equipmentTaskModel.deleteAll("3");
                inspectionPlanModel.deleteAll();
                publicBeanModel.deleteAll();
                secureModel.deleteAll();
                qualityInspectorModel.deleteAll();
                ambientModel.deleteAll();
                greenModel.deleteAll();
                pestModel.deleteAll();
                trashModel.deleteAll();
                reportDealModel.deleteAll();
                lineReportModel.deleteAll();
                databaseHelper.clearRooms();
                databaseHelper.clearUnits();
                databaseHelper.clearAreas();
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.showMsg("清理完成");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void showUserRoles(List<UserRoleBean> roleBeans) {
        // A null role list is passed as an empty one, so the view always gets a list.
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        }
        view.setUserRoleList(roleBeans);
    }

    @Override
    public void uploadLog() {
        // The log name is today's date plus "Upload.txt", for example "2024-01-05Upload.txt",
        // looked up in the fixed log folder.
        String logName = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd") + "Upload.txt";
        File logFile = new File("/sdcard/TwProperty/Log/" + logName);
        // When today's log file is missing, nothing is shown.
        if (logFile.exists()) {
            view.openFile(logFile);
        }
    }

    @Override
    public void initVersion() {
        view.initVersionInfo();
        view.initResourceSize();
        view.initVersionTitle();
    }

    @Override
    public void handleJPush(boolean isJPush) {
        // A connected push state logs and displays the alias and tags; otherwise the view starts
        // push setup.
        if (isJPush) {
            Log.e("极光推送", "连接成功");
            view.showJPushAliasAndTags();
        } else {
            view.initJPush();
        }
    }


}
