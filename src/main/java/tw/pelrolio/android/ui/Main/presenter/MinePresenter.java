/*
 * Runs the personal page. init and loadUserInfo copy the stored UserInfo into a field and show it.
 * checkUploadTasks stops logout while any local task list is waiting to upload, and otherwise
 * clears local data and goes to the login screen. The head image flow starts in chooseHeadImg,
 * which opens the selector. onActivityResult saves the chosen picture to the cache and passes the
 * path to view.uploadHeadImg. submitHeadImg forwards a value to view.modifyHeadImg, and
 * updateHeadImg writes a value into the cached UserInfo, saves it and shows it again.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract.ProgressView;
import tw.pelrolio.android.ui.Main.presenter.ResultView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtils;

public class MinePresenter implements ResultView {
    private ProgressView view;
    private UserRepository userStore;
    private final InspectionPlanModel inspectionPlanModel;
    private final PubLickBeanModel publicCheckModel;
    private final EquipmentTaskBeanModel equipmentTaskModel;
    private final SecureBeanModel secureModel;
    private final QualityInspectorModel qualityInspectorModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;
    private BaseInfoBeanModel baseInfoModel;

    /**
     * Loaded by loadUserInfo. It stays null when no user is stored, and then updateHeadImg does
     * nothing.
     */
    private UserInfo userInfo;

    public MinePresenter(ProgressView view) {
        this.view = view;
        this.userStore = SessionManager.getInstance();
        this.baseInfoModel = new BaseInfoBeanModel();
        this.inspectionPlanModel = new InspectionPlanModel();
        this.publicCheckModel = new PubLickBeanModel();
        this.equipmentTaskModel = new EquipmentTaskBeanModel();
        this.secureModel = new SecureBeanModel();
        this.qualityInspectorModel = new QualityInspectorModel();
        this.ambientModel = new AmbientBeanModel();
        this.greenModel = new GreenBeanModel();
        this.pestModel = new PestBeanModel();
        this.trashModel = new TrashBeanModel();
    }

    @Override
    public void init() {
        view.initListener();
        loadUserInfo();
    }

    private void loadUserInfo() {
        userInfo = userStore.getUserInfo();
        if (userInfo != null) {
            view.setHeadImg(userInfo.getHeadImg());
            view.setUserNameText(userInfo.getUserName());
            // A blank mobile number is shown as an empty string.
            view.setUserPhoneText(CommonUtils.isBlank(userInfo.getMobileTel()) ? "" : userInfo.getMobileTel());
            view.setNameText(userInfo.getUserCode());
        }
    }

    @Override
    public void checkUploadTasks() {
        // Every list is fetched before any is checked. The quality-inspector model is only told to
        // upload, so its result never blocks logout.
        List<PubLickBean> publicCheckList = publicCheckModel.updateInspectionPlanList();
        List<TaskBean> taskBeanList = inspectionPlanModel.updateInspectionPlanList();
        // The three equipment lists come from one model, filtered by the type strings "1", "2" and
        // "3".
        List<EquipmentTaskBean> inspectionList = equipmentTaskModel.updateEquipmentTaskBeanList("1");
        List<EquipmentTaskBean> maintenanceList = equipmentTaskModel.updateEquipmentTaskBeanList("2");
        List<EquipmentTaskBean> fireControlList = equipmentTaskModel.updateEquipmentTaskBeanList("3");
        List<SecureBean> safetyAccomplishList = secureModel.updateInspectionPlanList();
        qualityInspectorModel.uploadTaskBeanList();
        List<AmbientBean> hygieneTaskList = ambientModel.updateInspectionPlanList();
        List<GreenBean> ecoMaintainTaskList = greenModel.updateInspectionPlanList();
        List<PestBean> pestControlTaskList = pestModel.updateInspectionPlanList();
        List<TrashBean> garbageCollectionTaskList = trashModel.updateInspectionPlanList();

        // The checks run in a fixed order that differs from the fetch order. Only the first
        // non-empty list gets a message, and logout does not happen.
        if (!CommonUtils.isListEmpty(taskBeanList)) {
            view.showMessageDialog("有品质核查任务需要上传");
        } else if (!CommonUtils.isListEmpty(publicCheckList)) {
            view.showMessageDialog("有公区巡查任务需要上传");
        } else if (!CommonUtils.isListEmpty(safetyAccomplishList)) {
            view.showMessageDialog("有安全巡更任务需要上传");
        } else if (!CommonUtils.isListEmpty(inspectionList)) {
            view.showMessageDialog("有设备巡检任务需要上传");
        } else if (!CommonUtils.isListEmpty(maintenanceList)) {
            view.showMessageDialog("有品质维保任务需要上传");
        } else if (!CommonUtils.isListEmpty(fireControlList)) {
            view.showMessageDialog("有消防巡检任务需要上传");
        } else if (!CommonUtils.isListEmpty(hygieneTaskList)) {
            view.showMessageDialog("有环境保洁任务需要上传");
        } else if (!CommonUtils.isListEmpty(garbageCollectionTaskList)) {
            view.showMessageDialog("有垃圾清运任务需要上传");
        } else if (!CommonUtils.isListEmpty(ecoMaintainTaskList)) {
            view.showMessageDialog("有绿化养护任务需要上传");
        } else if (!CommonUtils.isListEmpty(pestControlTaskList)) {
            view.showMessageDialog("有四害消杀任务需要上传");
        } else {
            String versionType = App.getApplication().getString(R.string.VERSION_TYPE);
            // The stored user is cleared only when VERSION_TYPE contains "pa". Other builds keep
            // it while still deleting base info and stopping push.
            if (versionType.contains("pa")) {
                userStore.clearUser();
            }
            baseInfoModel.deleteAll();
            JPushInterface.stopPush(App.getApplication());
            view.setAlias("");
            view.toLogin();
        }
    }

    @Override
    public void chooseHeadImg() {
        view.toImageSelector();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Only results for request code 9 that are RESULT_OK and carry data are handled.
        // Everything else is ignored.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && data != null) {
            view.run(new Runnable() {
                @Override
                public void run() {
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    // Exactly one selected path is accepted. An empty or multiple selection shows
                    // an error.
                    if (null != select && select.size() == 1) {
                        String path = select.get(0);
                        // The picture is decoded as a sampled bitmap and saved to the cache, and
                        // that cache path, not the original, is uploaded.
                        String bitmapPath = ImageUtils.saveBitmapToCache(App.getApplication(), ImageUtils.decodeSampledBitmap(path));
                        view.uploadHeadImg(bitmapPath);
                    } else {
                        view.showMsg("选择图片失败!");
                    }
                }
            });
        }
    }

    @Override
    public void submitHeadImg(String headImg) {
        view.modifyHeadImg(headImg);
    }

    @Override
    public void updateHeadImg(String headImg) {
        if (userInfo != null) {
            // Changes the cached UserInfo and saves it, then loadUserInfo reads it back from the
            // store and shows the new image.
            userInfo.setHeadImg(headImg);
            userStore.saveUserInfo(userInfo);
            loadUserInfo();
        }
    }

    @Override
    public void openUserCenter(String s) {
        view.toUserCenter(s);
    }

}
