/*
 * Drives the detail screen for one rectification item: it reads the item from the intent, decides
 * which controls are editable, fills the fields, and holds the item's photos while the user edits
 * them. Photo paths and their add dates live in two comma-joined strings that stay aligned by
 * position, so entry i of one belongs to entry i of the other. addPicture and removePicture change
 * the pictures. Then onRemarkEntered (accept) or onPlanEntered (send back for rework) writes the
 * item, its room, its task and the rebuilt photo rows to the model, and closes the screen after
 * one second.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.lineroominspection.contract.ReformFormContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class RectifyDetailPresenter implements ReformFormContract.ReformFormPresenter {
    private final LineRoomRectifyModel model;
    private final ReformFormContract.ReformFormView view;

    /**
     * Set once by handleIntent; every later callback reads its ids, so they only work after a
     * non-null item was received.
     */
    private RectifyRoomStandardBean standardBean;

    /**
     * Comma-joined photo paths, kept in step with addDates by position; loaded by showDetail and
     * changed by addPicture and removePicture.
     */
    private String filePaths;
    /**
     * Comma-joined add dates, one for each path in filePaths at the same position.
     */
    private String addDates;

    private final UserRepository userService;

    public RectifyDetailPresenter(ReformFormContract.ReformFormView view) {
        this.view = view;
        this.model = new LineRoomRectifyModel();
        this.userService = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        standardBean = (RectifyRoomStandardBean) intent.getSerializableExtra("mRectifyStandardBean");
        // With no item there is nothing to show, so the screen reports an error and exits after
        // one second instead of initialising.
        if (standardBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        } else {
            view.initActionBar("待验问题详情");
            view.initListener();
            view.initRecycleView();

            // An item marked qualified ("1") is shown read-only: the save bar and camera are
            // hidden, follow-up editing is disabled and the check time is shown.
            if (standardBean.getIsQualified().equals("1")) {
                view.setLlSaveVisible(View.GONE);
                view.setTvCheckTimeVisible(View.VISIBLE);
                view.setBtnCameraVisible(View.GONE);
                view.setEdFlowEnable(false);
                view.setLlTimeVisible(View.VISIBLE);
            } else {
                view.setLlSaveVisible(View.VISIBLE);
                view.setTvCheckTimeVisible(View.GONE);
                view.setBtnCameraVisible(View.VISIBLE);
                view.setEdFlowEnable(true);
                view.setLlTimeVisible(View.GONE);
            }

            RectifyRoomBean rectifyRoomBean =
                    model.getRectifyRoomBean(standardBean.getTaskId(), standardBean.getHouseId());
            // When the room has no completion date the item is made read-only too, overriding the
            // editable state chosen above; here the time row is hidden even for a qualified item.
            if (CommonUtils.isBlank(rectifyRoomBean.getCompleteDate())) {
                view.setLlSaveVisible(View.GONE);
                view.setTvCheckTimeVisible(View.VISIBLE);
                view.setBtnCameraVisible(View.GONE);
                view.setEdFlowEnable(false);
                view.setLlTimeVisible(View.GONE);
            }
            showDetail();
        }
    }

    private void showDetail() {
        // The title is the object name in brackets followed by the item content.
        view.setTvObjectNameText("【" + standardBean.getObjectName() + "】" + standardBean.getContent());

        // A lookup that finds no unit or problem type shows an empty string rather than failing.
        CommonUnitBean dutyUnitBean = model.getCommonUnit(standardBean.getDutyUnitId());
        String dutyUnit = dutyUnitBean == null ? "" : dutyUnitBean.getUnitName();
        view.setTvDutyUnitText(dutyUnit);

        CommonUnitBean reUnitBean = model.getCommonUnit(standardBean.getRectificationUnitId());
        String reformUnit = reUnitBean == null ? "" : reUnitBean.getUnitName();
        view.setTvReformUnitText(reformUnit);

        ProblemTypeBean problemTypeBean = model.getProblemTypeBean(standardBean.getProblemType());
        String question = problemTypeBean == null ? "" : problemTypeBean.getContent();
        view.setTvQuestionTypeText(question);

        view.setTvRemarkText(standardBean.getProblemContent());

        view.setEdFollowText(standardBean.getAddProblemContent());
        view.setTvPlanDataText(standardBean.getPollingCompleteDate());
        view.setTvCompleteTimeText(standardBean.getRealCompleteDate());
        view.setTvCompleteExplainText(standardBean.getCompleteRemark());
        view.setTvDegreeText(String.valueOf(standardBean.getReworkTimes()));
        view.setTvCheckTimeText(standardBean.getCheckDate());

        // Both strings are reset before rebuilding, so a repeated call does not append to old
        // data.
        filePaths = "";
        addDates = "";
        List<String> list = new ArrayList<>();
        List<RectifyDrawingsBean> drawingList = model.getStandardFileList(standardBean.getTaskId(), standardBean.getId());
        // Null rows are skipped in both strings and in the list alike, which keeps paths and dates
        // aligned.
        for (RectifyDrawingsBean option : drawingList) {
            if (option != null) {
                filePaths += option.getFilePath() + ",";
                addDates += option.getAddDate() + ",";

                list.add(option.getFilePath());
            }
        }

        // Each entry was written with a trailing comma, so the last character is dropped; for
        // paths a and b, "a,b," becomes "a,b". An empty result has no comma and is left as it is.
        if (filePaths.contains(",")) {
            filePaths = filePaths.substring(0, filePaths.length() - 1);
        }
        if (addDates.contains(",")) {
            addDates = addDates.substring(0, addDates.length() - 1);
        }

        view.setList(list);
    }

    @Override
    public void takePhoto() {
        // takePhoto opens the camera with the fixed request code 3.
        openCamera(3);
    }

    @Override
    public void openCamera(int requestCode) {
        // Without camera permission only a message is shown and no camera screen is opened.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void openGallery(int index) {
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相册选择");
        } else {
            view.toSelectView(index);
        }
    }

    @Override
    public void onPictureAdded(String localPath) {
        // A blank path and a path whose file does not exist both mean the captured picture was not
        // saved; only an existing file goes on to the edit screen.
        if (CommonUtils.isBlank(localPath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(localPath);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditView(localPath);
            }
        }
    }

    @Override
    public void addPicture(String filePath, String time) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // A comma is added only between entries: with filePaths "a" and new path "b" the
                // result is "a,b", and with an empty filePaths it is just "b". Dates follow the
                // same rule, so both strings stay aligned.
                if (CommonUtils.isBlank(filePaths)) {
                    filePaths += filePath;
                } else {
                    filePaths += "," + filePath;
                }

                if (CommonUtils.isBlank(addDates)) {
                    addDates += time;
                } else {
                    addDates += "," + time;
                }

                // The view gets a fresh mutable copy of the split paths.
                List<String> list = Arrays.asList(filePaths.split(","));
                view.setList(new ArrayList<>(list));
            }
        }
    }

    @Override
    public void removePicture(String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("不存在该文件");
        } else {
            // The presence test matches substrings, while the loop below removes only entries
            // equal to filePath.
            boolean isExist = filePaths.contains(filePath);
            if (isExist) {
                String result = "";
                String dateResult = "";
                String[] paths = filePaths.split(",");
                String[] dates = addDates.split(",");
                // Dates are copied at the same index as the kept paths, so the pairing survives
                // removal. With paths "a,b,c", dates "d1,d2,d3" and filePath "b", the results are
                // "a,c" and "d1,d3". Blank entries are dropped, and a missing date becomes an
                // empty one.
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    if (!path.equals(filePath) && !CommonUtils.isBlank(path)) {
                        result += path + ",";
                        dateResult += (i < dates.length ? dates[i] : "") + ",";
                    }
                }
                if (result.contains(",")) {
                    result = result.substring(0, result.length() - 1);
                }
                if (dateResult.contains(",")) {
                    dateResult = dateResult.substring(0, dateResult.length() - 1);
                }
                filePaths = result;
                addDates = dateResult;

                List<String> list = Arrays.asList(filePaths.split(","));
                view.setList(new ArrayList<>(list));
            } else {
                view.showMsg("不存在该文件");
            }
        }
    }

    @Override
    public void showInputDialog() {
        view.showDialog();
    }

    @Override
    public void onExplainEntered(String content) {
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入追加描述");
        } else {
            UserInfo userInfo = userService.getUserInfo();
            String date = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // The signature is the user name immediately followed by the timestamp; with no
            // logged-in user it is empty.
            String info = (userInfo == null) ? "" : userInfo.getUserName() + date;

            // The text only goes into the view; nothing is stored until onRemarkEntered or
            // onPlanEntered runs.
            content = content + " (" + info + " )";
            view.setFlowText(content);
        }
    }

    @Override
    public void onRemarkEntered(String content) {
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入追加描述");
        } else {
            // The task is written only when it was not yet flagged for upload, which avoids an
            // extra write.
            LineRoomRectifyBean lineRoomRectifyBean = model.getLineRoomRectifyBean(standardBean.getTaskId());
            UserInfo userInfo = userService.getUserInfo();
            if (1 != lineRoomRectifyBean.getIsUpload()) {
                lineRoomRectifyBean.setIsUpload(1);
                model.updateLineRoomRectifyBean(lineRoomRectifyBean);
            }
            RectifyRoomBean rectifyRoomBean =
                    model.getRectifyRoomBean(standardBean.getTaskId(), standardBean.getHouseId());
            // Accepting sets the room to its accepted state and always writes it back.
            // onPlanEntered, by contrast, writes the room only when it was not yet flagged.
            rectifyRoomBean.setRoomState("已验收");
            if (rectifyRoomBean.getIsUpload() != 1) {
                rectifyRoomBean.setIsUpload(1);
            }
            model.updateRectifyRoomBean(rectifyRoomBean);

            // The item becomes qualified and flagged for upload, and it gets the current time and
            // the user's code as its check data.
            standardBean.setAddProblemContent(content);
            standardBean.setIsQualified("1");
            standardBean.setIsUpload(1);
            standardBean.setCheckDate(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // userInfo is dereferenced here, so this path needs a logged-in user.
            standardBean.setCheckPid(userInfo.getUserCode());
            model.updateStandardBean(standardBean);

            // One drawing row is built for each non-blank path, tied to this item through its
            // task, house, object and item id.
            List<RectifyDrawingsBean> arrayList = new ArrayList<>();
            String[] path = filePaths.split(",");
            String[] times = addDates.split(",");
            for (int i = 0; i < path.length; i++) {
                if (!CommonUtils.isBlank(path[i])) {
                    RectifyDrawingsBean option = new RectifyDrawingsBean();
                    option.setTaskId(standardBean.getTaskId());
                    option.setHouseId(standardBean.getHouseId());
                    option.setPkId(standardBean.getId());
                    option.setObjectId(standardBean.getObjectId());
                    option.setStandardId(standardBean.getId());
                    option.setFilePath(path[i]);
                    // times[i] is read by path index; a path with no date entry gets an empty date.
                    option.setAddDate(i < times.length ? times[i] : "");
                    option.setUserCode(userInfo.getUserCode());
                    arrayList.add(option);
                }
            }

            // The item's existing drawings are deleted before the rebuilt list is saved, so the
            // stored rows match the current paths instead of piling up duplicates.
            model.deleteFileDrawings(standardBean);
            model.saveRoomDrawings(arrayList);
            // The one-second delay lets the success message show before the screen closes.
            view.showMsg("操作成功");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void onPlanEntered(String content) {
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入跟进描述");
        } else {
            LineRoomRectifyBean lineRoomRectifyBean = model.getLineRoomRectifyBean(standardBean.getTaskId());
            UserInfo userInfo = userService.getUserInfo();
            if (1 != lineRoomRectifyBean.getIsUpload()) {
                lineRoomRectifyBean.setIsUpload(1);
                model.updateLineRoomRectifyBean(lineRoomRectifyBean);
            }
            RectifyRoomBean rectifyRoomBean =
                    model.getRectifyRoomBean(standardBean.getTaskId(), standardBean.getHouseId());
            // The room is reset to its in-rectification state with an empty completion date only
            // when it was not flagged for upload; otherwise it is left unchanged.
            if (rectifyRoomBean.getIsUpload() != 1) {
                rectifyRoomBean.setIsUpload(1);
                rectifyRoomBean.setCompleteDate("");
                rectifyRoomBean.setRoomState("整改中");
                model.updateRectifyRoomBean(rectifyRoomBean);
            }

            // Sending back raises the rework count, for example from 1 to 2, and clears the actual
            // completion date, leaving the qualified flag untouched.
            standardBean.setAddProblemContent(content);
            standardBean.setReworkTimes(standardBean.getReworkTimes()+1);
            standardBean.setIsUpload(1);
            standardBean.setRealCompleteDate("");
            model.updateStandardBean(standardBean);

            List<RectifyDrawingsBean> arrayList = new ArrayList<>();
            String[] path = filePaths.split(",");
            String[] times = addDates.split(",");
            for (int i = 0; i < path.length; i++) {
                if (!CommonUtils.isBlank(path[i])) {
                    RectifyDrawingsBean option = new RectifyDrawingsBean();
                    option.setTaskId(standardBean.getTaskId());
                    option.setHouseId(standardBean.getHouseId());
                    option.setPkId(standardBean.getId());
                    option.setObjectId(standardBean.getObjectId());
                    option.setStandardId(standardBean.getId());
                    option.setFilePath(path[i]);
                    option.setAddDate(i < times.length ? times[i] : "");
                    option.setUserCode(userInfo.getUserCode());
                    arrayList.add(option);
                }
            }

            // Photos are replaced the same way as when accepting: delete first, then save the
            // rebuilt rows.
            model.deleteFileDrawings(standardBean);
            model.saveRoomDrawings(arrayList);
            view.showMsg("操作成功");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
    }
}
