/*
 * Runs a form that registers materials being released. It reads a pass record from the launching
 * intent, fills in the customer, the room and the logged-in user as the confirming person, and
 * collects camera photos into one comma-separated path string. On submit it checks the input, then
 * either asks the view to upload the photos or saves at once; the view reports the uploaded URLs
 * to onUploadSuccess, which saves using the values stored at submit time. The list of confirming
 * users is fetched only when needed: chooseDealUser asks the view to load it, and setUserList
 * stores the result and calls chooseDealUser again.
 */
package tw.pelrolio.android.ui.DecoratePass.presenter;

import android.Manifest;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.DecoratePass.contract.PassRegisterContract;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialRegisterPresenter implements PassRegisterContract.Presenter {
    private PassRegisterContract.View2 view;
    private DecoratePassBean passBean;
    private UserRepository userSession;
    private List<JhUserBean> jhUsers;
    private int materialType;
    /**
     * Local photo paths joined with commas, where null or blank means no photos; it is split on
     * "," when submitting, deleting and refreshing.
     */
    private String imagePaths;
    private JhUserBean dealUser;
    private String materialName;
    private String carCount;
    private String remark1;
    private String remark2;

    public MaterialRegisterPresenter(PassRegisterContract.View2 view) {
        this.view = view;
        this.userSession = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();

        // fillUserInfo and onUploadSuccess both need passBean, so without it the screen shows an
        // error and closes one second later through view.postDelayed.
        passBean = intent.getParcelableExtra("Decorate_Pass_Bean");
        if (passBean == null) {
            view.showMsg("数据异常");
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            };
            view.postDelayed(runnable, 1000);
        } else {
            fillUserInfo();
            refreshImageList();
        }
    }

    public void fillUserInfo() {
        view.setTextCustName(passBean.getCustName());
        view.setTextRoomSigh(passBean.getRoomName());
        UserInfo userInfo = this.userSession.getUserInfo();
        // The current user becomes the default only while no confirming user is set, so a later
        // call keeps a person already chosen through onDealUserSelected.
        if (userInfo != null && dealUser == null) {
            dealUser = new JhUserBean();
            dealUser.setUserCode(userInfo.getUserCode());
            dealUser.setUserName(userInfo.getUserName());
            view.setTvSelectDealUserText(dealUser == null ? "" : dealUser.getUserName());
        }
    }

    @Override
    public void onContrabandChanged(int type) {
        this.materialType = type;
    }

    @Override
    public void submitMaterial(String name, String count, String remark1, String remark2) {
        this.materialName = name;
        this.carCount = count;
        this.remark1 = remark1;
        this.remark2 = remark2;
        if (CommonUtils.isBlank(name)) {
            view.showMsg("请填写材料名称");
        } else if (CommonUtils.isBlank(count)) {
            view.showMsg("请填写车辆数量");
        } else if (dealUser == null) {
            view.showMsg("请选择确认人员");
        } else if (!CommonUtils.isBlank(imagePaths)) {
            view.uploadImage(imagePaths.split(","));
        } else {
            onUploadSuccess("");
        }
    }

    @Override
    public void onUploadSuccess(String imgUrlList) {
        // Blank remarks become "", and only the confirming user's name is sent, not the code;
        // dealUser was checked as non-null in submitMaterial.
        view.saveMaterialInfo(passBean.getRenovationID(), materialName, materialType, carCount, CommonUtils.isBlank(remark1) ? "" : remark1
                , dealUser.getUserName(), CommonUtils.isBlank(remark2) ? "" : remark2, imgUrlList);
    }

    @Override
    public void chooseDealUser() {
        // A null or empty cache makes the view fetch the list; setUserList stores the result and
        // calls back here.
        if (jhUsers == null || jhUsers.size() == 0) {
            view.getJhUserList();
        } else {
            view.toSelectReportDealUser(jhUsers);
        }
    }

    @Override
    public void onDealUserSelected(List<JhUserBean> list) {
        // A null list counts as empty. An empty selection keeps the earlier dealUser, and only the
        // first selected user is used.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            dealUser = list.get(0);
        }
        view.setTvSelectDealUserText(dealUser == null ? "" : dealUser.getUserName());
    }

    @Override
    public void setUserList(List<JhUserBean> list) {
        this.jhUsers = list;
        // An empty result shows a retry message instead of calling chooseDealUser, which would
        // only ask for the list again.
        if (jhUsers == null || jhUsers.size() == 0) {
            view.showMsg("没有获取到用户列表,请重试");
        } else {
            chooseDealUser();
        }
    }

    @Override
    public void pickImage(int requestCode) {
        // The camera opens only when the view reports that the CAMERA permission is granted.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void addLocalImage(String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            // A path that is blank or points to no file is rejected; an existing file goes to the
            // picture editor.
            if (!new File(filePath).exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(filePath);
            }
        }
    }

    @Override
    public void addImage(String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            if (!new File(filePath).exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // Appends with a comma, so null then "/a.jpg" gives "/a.jpg", and adding "/b.jpg"
                // gives "/a.jpg,/b.jpg".
                if (CommonUtils.isBlank(imagePaths)) {
                    imagePaths = filePath;
                } else {
                    imagePaths = imagePaths + "," + filePath;
                }
                refreshImageList();
            }
        }
    }

    @Override
    public void deleteImage(String url) {
        // The substring test only decides whether to try; the loop then removes only exact matches
        // and drops blank parts. Removing "/b.jpg" from "/a.jpg,/b.jpg" builds "/a.jpg,", and the
        // trailing comma is cut off; removing the last path leaves "".
        if (!CommonUtils.isBlank(imagePaths) && imagePaths.contains(url)) {
            String[] strArr = imagePaths.split(",");
            String appendStr = "";
            for (String str : strArr) {
                if (!str.equals(url) && !CommonUtils.isBlank(str)) {
                    appendStr = appendStr + str + ",";
                }
            }
            imagePaths = CommonUtils.isBlank(appendStr) ? appendStr : appendStr.substring(0, appendStr.length() - 1);
            refreshImageList();
        } else {
            view.showMsg("不存在该文件");
            refreshImageList();
        }
    }

    private void refreshImageList() {
        // The view always receives a single group with this label, even when it holds no files.
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean fileTypeBean = new FileTypeBean();
        fileTypeBean.typeName = "材料图片(最多5张)";
        if (!CommonUtils.isBlank(imagePaths)) {
            String[] split = imagePaths.split(",");
            for (String url : split) {
                if (!CommonUtils.isBlank(url)) {
                    // Server-relative paths are prefixed with the base part of the configured URL
                    if (url.contains("M_Main".toLowerCase()) && !CommonUtils.isBlank(AppConfig.getInstance().getUrl())) {
                        // Only the part of the configured URL before "/Hm/M_Main/" is put in front
                        // of the path.
                        String[] sp = AppConfig.getInstance().getUrl().split("/Hm/M_Main/");
                        url = sp[0] + url;
                    }
                    // Only paths containing "jpg" are shown; others stay in imagePaths but are not
                    // listed.
                    if (url.contains("jpg")) {
                        fileTypeBean.files.add(url);
                    }
                }
            }
        }
        list.add(fileTypeBean);
        view.setFileList(list);
    }
}
