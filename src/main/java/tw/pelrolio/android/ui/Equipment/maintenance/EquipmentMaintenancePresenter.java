/*
 * Runs the check screen for one piece of equipment, for either maintenance or inspection. It reads
 * the equipment from the launching Intent, loads its check lines and attachments through
 * EquipmentTaskBeanModel, and pushes display state to EquipmentReportView. handleIntent must run
 * first, because every later method reads equipmentBean and taskType from it. The user's choices
 * (result radio, done users, running status, report id, edited lines, captured files) are kept in
 * fields. checkInput validates them and persists the line values and the result, and saveResult
 * stamps the task and scan time. checkValue judges numeric line values against a bound spec and is
 * shared by checkInput, toReport and updateLines.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Equipment.contract.LineView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentReportView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentMaintenancePresenter implements LineView {

    private final EquipmentReportView view;
    private final EquipmentTaskBeanModel taskModel;
    private final LineReportModel lineReportModel;
    // 1维保 2巡检
    private int type = 1;
    /**
     * When true the screen is read-only: the menu is hidden, the note is disabled, and exitPage
     * passes false to view.exit.
     */
    private boolean isDone = false;
    private EquipmentBean equipmentBean;
    /**
     * Category of the capture in progress, set by startCapture and read later by editPhoto and
     * addFile; a category containing "问题" marks a problem photo.
     */
    private String fileCategory = "";
    /**
     * Report id from setReportId; while it is non-blank, checkInput skips the forced-report block.
     * Before saving, only the part before the first "|" is kept.
     */
    private String faultId;

    /*是否有异常*/
    private boolean hasAbnormal;

    /*结果描述*/
    private String resultDescribe;

    /*结果*/
    private String resultState = "正常";

    private UserInfo userInfo;

    private String doneUserCode;

    private String taskType;

    /**
     * Set by addFile once a problem-category file is stored. checkInput requires it when the task
     * demands problem photos and hasAbnormal is set.
     */
    private boolean problemPhotoTaken = false;

    /**
     * Latest line list, either edited by the user via updateLines or lazily loaded in checkInput;
     * toReport iterates it.
     */
    private List<EquipmentLineBean> lines;

    /**
     * Refreshed by every loadFiles call and defaults to false, so checkInput's photo requirement
     * only sees real data after the files have been loaded once.
     */
    private boolean picturesEmpty;

    /**
     * Running status saved alongside the result; changed only through setRunningStatus, from the
     * options that chooseStatus offers.
     */
    private String statusText = "正常中";

    public EquipmentMaintenancePresenter(EquipmentReportView view) {
        this.view = view;
        taskModel = new EquipmentTaskBeanModel();
        lineReportModel = new LineReportModel();
        userInfo = SessionManager.getInstance().getUserInfo();
        resultState = "正常";
        statusText = "正常中";
        hasAbnormal = false;
        problemPhotoTaken = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        // taskType comes from the "tskType" extra and is compared with equals in several methods,
        // so the caller is expected to supply it.
        equipmentBean = (EquipmentBean) intent.getSerializableExtra("EquipmentBean");
        type = intent.getIntExtra("Type", 1);
        isDone = intent.getBooleanExtra("isDone", false);
        taskType = intent.getStringExtra("tskType");
        if (equipmentBean == null) {
            view.showMsg("数据异常");
            view.exit(false);
            return;
        }
        view.initActionBar(equipmentBean.getEquipmentName());
        view.initListener();
        view.initRecyclerView();
        String number = CommonUtils.isBlank(equipmentBean.getEquipmentNO()) ? "" : equipmentBean.getEquipmentNO();
        view.setTvEquipmentNumText("设备编号：" + number);
        //设备检查

        List<EquipmentLineBean> list = taskModel.getLines(equipmentBean.getTaskId(), equipmentBean.getTeId());

        // With no lines, exit is requested, but the list is still handed to the view below.
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("没有任何工艺线路");
            view.exit(false);
        }
        view.setEquipmentLineList(list, isDone);

        // For one VERSION_TYPE prefix with taskType "2", the conclusion is preset to abnormal and
        // a done user must be picked. The current user is prefilled only when the equipment
        // already has a scan time.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") && taskType.equals("2")) {
            hasAbnormal = true;
            view.setRbConclusionTrueChecked(false);
            view.setRbConclusionFalseChecked(true);
            view.setLlDoneUserVisible(View.VISIBLE);
            if (!CommonUtils.isBlank(equipmentBean.getScanTime())) {
                doneUserCode = userInfo.getUserCode();
                view.setTvDoneUserText(userInfo.getUserName());
            }
            String username = CommonUtils.isBlank(equipmentBean.getScanTime()) ? "" : userInfo.getUserName();
            view.setTvDoneUserText(username);
        }
        if (!CommonUtils.isBlank(equipmentBean.getResultDescribe())) {
            view.setEtNoteText(equipmentBean.getResultDescribe());
        }
        // Restores the stored result onto the radio pair; a value other than "正常" or "不正常" leaves
        // both unselected.
        if (!CommonUtils.isBlank(equipmentBean.getResult())) {
            String result = equipmentBean.getResult();
            if ("正常".equals(result)) {
                view.setRbTrueSelected(true);
                view.setRbFalseSelected(false);
            } else if ("不正常".equals(result)) {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(true);
            } else {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(false);
            }
        }
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("haitong")) {
            view.setRgConclusionEnable(true);
        }
        if (isDone) {
            view.setLlMenuVisible(View.GONE);
            view.setEtNoteEnable(false);
        } else {
            view.setLlMenuVisible(View.VISIBLE);
            view.setEtNoteEnable(true);
        }
    }

    /**
     * Splits the stored attachments into a picture group and a video group by substring: a path
     * containing "jpg" is a picture, otherwise one containing "mp4" is a video. Blank paths and
     * any other path are dropped. Both groups are always passed to the view, pictures first, even
     * when empty, and picturesEmpty is refreshed for checkInput.
     */
    @Override
    public void loadFiles() {
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean pictureBean = new FileTypeBean();
        pictureBean.color = R.mipmap.picture_file;
        pictureBean.typeName = "图片附件";
        pictureBean.files = new ArrayList<>();

        FileTypeBean videoBean = new FileTypeBean();
        videoBean.color = R.mipmap.camera_file;
        videoBean.typeName = "视频附件";
        videoBean.files = new ArrayList<>();
        List<EquipmentFileBean> fileBeans = taskModel.getFiles(equipmentBean.getTaskId(), equipmentBean.getTeId());
        if (fileBeans != null) {
            for (EquipmentFileBean fileBean : fileBeans) {
                String filePath = fileBean.getFilePath();
                if (CommonUtils.isBlank(filePath)) {
                    continue;
                }
                if (filePath.contains("jpg")) {
                    pictureBean.files.add(filePath);
                } else if (filePath.contains("mp4")) {
                    videoBean.files.add(filePath);
                }
            }
        }
        fileTypeBeanList.add(pictureBean);
        fileTypeBeanList.add(videoBean);

        picturesEmpty = CommonUtils.isListEmpty(pictureBean.files);
        view.setFileList(fileTypeBeanList, isDone);
    }

    /**
     * Validates and saves the check. resultState must be set, and a description is required when
     * it is "不正常". Then every line must have a value, or the "lines not filled" prompt is shown;
     * the same prompt appears when no lines can be loaded. Each line is judged and its value
     * persisted in turn, so an early return on the forced-report rule leaves the lines before it
     * already written. Then come the done-user, photo and problem-photo requirements, and finally
     * the result is written.
     */
    @Override
    public void checkInput(String keyword) {
        if ("不正常".equals(resultState) && CommonUtils.isBlank(keyword)) {
            switch (type) {
                case 1:
                case 2:
                    view.showMsg("请填写检查描述信息");
                    return;
                default:
                    view.showMsg("数据异常");
                    return;

            }
        } else if (CommonUtils.isBlank(resultState)) {
            switch (type) {
                case 1:
                    view.showMsg("请选择维保结果");
                    return;
                case 2:
                    view.showMsg("请选择巡检结果");
                    return;
                default:
                    view.showMsg("数据异常");
                    return;
            }
        }
        // Stored before validation finishes, so saveResult uses the latest keyword even when this
        // call returned early.
        resultDescribe = keyword;
        if (lines == null) {
            lines = taskModel.getLines(equipmentBean.getTaskId(), equipmentBean.getTeId());
        }
        if (lines != null) {
            boolean hasBlankValue = false;
            for (EquipmentLineBean bean : lines) {
                if (CommonUtils.isBlank(bean.getValue())) {
                    hasBlankValue = true;
                    break;
                }
            }
            // temp marks a line as failed, depending on its inputType. Type 1 fails on any of the
            // listed negative answers, type 2 fails when checkValue returns "不合格", type 3 fails
            // when the value is blank, and type 4 fails on "否". Both "n" and "n.0" spellings are
            // accepted.
            if (!hasBlankValue) {
                for (EquipmentLineBean bean : lines) {
                    if (bean != null) {
                        String checkType = bean.getInputType();
                        String value = bean.getValue();
                        String telId = bean.getTelId();
                        boolean temp = false;
                        switch (checkType) {
                            case "1":
                            case "1.0":
                                if ("不合格".equals(value) || "异常".equals(value) || "不正常".equals(value) || "否".equals(value) || "未完成".equals(value)) {
                                    temp = true;
                                }
                                break;
                            case "2":
                            case "2.0":
                                Log.e("value", "value:" + value);
                                // A blank or unparseable number is judged as 0. For example, with
                                // spec "3,5", a value of "abc" becomes 0, which is below 5, so the
                                // line fails.
                                double v = 0;
                                if (!CommonUtils.isBlank(bean.getValue())){
                                    try {
                                        v = Double.parseDouble(bean.getValue());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }

                                String result = checkValue(v, bean);
                                if ("不合格".equals(result)) {
                                    temp = true;
                                }
                                break;
                            case "3":
                            case "3.0":
                                if (CommonUtils.isBlank(value)) {
                                    temp = true;
                                }
                                break;
                            case "4":
                            case "4.0":
                                if ("否".equals(value)) {
                                    temp = true;
                                }
                                break;
                        }
                        // Counts existing reports for this task and equipment under the label
                        // derived from taskType ("1" inspection, "2" maintenance, anything else
                        // fire inspection). Any count above zero counts as already reported.
                        long count = lineReportModel.getEqState(taskType.equals("1") ? "设备巡检" : (taskType.equals("2") ? "设备维保" : "消防巡检"), equipmentBean.getTaskId(), equipmentBean.getEquipmentId());

                        boolean isReport = count > 0;
                        /*做强制报修判断*/
                        if (CommonUtils.isBlank(faultId) && temp && bean.getMustIncidentOnMalfunction() == 1 && hasAbnormal && !isReport) {
                            view.showMsg("有工艺线路异常(需要报修),请先报修");
                            return;
                        }
                        taskModel.updateEquipmentLineValue(equipmentBean.getTaskId(), equipmentBean.getTeId(), telId, value);
                    }
                }
                /*该版本的保养需选择完成人*/
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") && taskType.equals("2")) {
                    if (CommonUtils.isBlank(doneUserCode)) {
                        view.showMsg("请选择完成人");
                        return;
                    }
                    taskModel.updateEquipmentDoneUser(equipmentBean, doneUserCode);
                }
                /*是否拍照*/
                if (picturesEmpty && taskModel.isShouldPhoto(equipmentBean.getTaskId())) {
                    view.showMsg("请拍照");
                    return;
                }
                /*问题设备是否拍照*/
                if (!problemPhotoTaken && taskModel.isErrorFile(equipmentBean.getTaskId()) && hasAbnormal) {
                    view.showMsg("问题设备必须拍照");
                    return;
                }
                // A report id such as "12|x" is reduced to "12" before it is saved.
                if (!CommonUtils.isBlank(faultId) && faultId.contains("|")) {
                    faultId = faultId.split("\\|")[0];
                }
                boolean temp = taskModel.updateEquipmentResult(taskType, equipmentBean.getTaskId(), equipmentBean.getTeId(), keyword, resultState, faultId, statusText);
                if (!temp) {
                    view.showMsg("保存失败,请重试");
                } else {
                    taskModel.isUpdateTaskBean(equipmentBean.getTaskId(), taskType);
                }
                // showState runs whether or not the result update succeeded; on success
                // isUpdateTaskBean is also called for the task.
                view.showState();
                return;
            }
        }
        view.showMsg("还有工艺线路没有填写结果");
    }

    /**
     * Marks the task as started (status 1 plus a begin time) if it has none, then copies
     * resultState and the resultDescribe from the last checkInput onto the equipment. It sets the
     * scan time only if it is blank, so the first save's time is kept.
     */
    @Override
    public void saveResult() {
        String time = DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss");
        EquipmentTaskBean task = taskModel.getEquipmentTask(taskType, equipmentBean.getTaskId());
        if (CommonUtils.isBlank(task.getExecuteBeginTime())) {
            task.setTaskStatue(1);
            task.setExecuteBeginTime(time);
            taskModel.updateEquipmentTask(task);
        }
        equipmentBean.setResult(resultState);
        equipmentBean.setResultDescribe(resultDescribe);
        if (CommonUtils.isBlank(equipmentBean.getScanTime())) {
            equipmentBean.setScanTime(time);
        }
        taskModel.updateEquipmentScanTime(equipmentBean);
        view.saveOk();
    }

    /**
     * Builds the pickable done users by pairing the task's comma-separated user codes and names by
     * index, stopping at the shorter list. For example, codes "a,b,c" with names "X,Y" give two
     * users. Nothing is shown if the task is missing or either string is blank.
     */
    @Override
    public void chooseDoneUsers() {
        EquipmentTaskBean taskBean = taskModel.getEquipmentTask(taskType, equipmentBean.getTaskId());
        if (taskBean != null) {
            String users = taskBean.getTaskUserCode();
            String names = taskBean.getTaskUserName();
            if (CommonUtils.isBlank(users) || CommonUtils.isBlank(names)) {
                return;
            }
            String[] userArray = users.split(",");
            String[] nameArray = names.split(",");
            List<JhUserBean> userBeans = new ArrayList<>();
            // Which branch runs decides the loop bound, so nameArray is never indexed past its own
            // length.
            if (userArray.length > nameArray.length) {
                for (int i = 0; i < nameArray.length; i++) {
                    JhUserBean b = new JhUserBean();
                    b.setUserName(nameArray[i]);
                    b.setUserCode(userArray[i]);
                    userBeans.add(b);
                }
            } else {
                for (int i = 0; i < userArray.length; i++) {
                    JhUserBean b = new JhUserBean();
                    b.setUserName(nameArray[i]);
                    b.setUserCode(userArray[i]);
                    userBeans.add(b);
                }
            }
            view.showDoneUserDialog(userBeans);
        }
    }

    /**
     * Joins the chosen users' names and codes in list order with commas. The codes become
     * doneUserCode, which checkInput requires for the done-user version, and the names are shown
     * on screen. A null list clears both.
     */
    @Override
    public void setDoneUsers(List<JhUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        StringBuilder names = new StringBuilder("");
        StringBuilder codes = new StringBuilder("");
        if (users.size() > 0) {
            int size = users.size();
            for (int j = 0; j < size; j++) {
                JhUserBean user = users.get(j);
                if (user == null) {
                    continue;
                }
                names.append(user.getUserName());
                codes.append(user.getUserCode());
                if (j != size - 1) {
                    names.append(",");
                    codes.append(",");
                }
            }
        }
        doneUserCode = codes.toString();
        view.setTvDoneUserText(names.toString());
    }

    @Override
    public void exitPage() {
        view.exit(!isDone);
    }

    /**
     * A task that is already accepted refuses new media. Otherwise the picker opens only if camera
     * permission is held.
     */
    @Override
    public void choosePhotoType() {
        boolean AcceptanceState = taskModel.isAcceptance(taskType, equipmentBean.getTaskId(), EquipmentMaintenance.class);
        if (AcceptanceState) {
            view.showMsg("不允许添加图片");
        } else {
            if (view.checkPermission(Manifest.permission.CAMERA)) {
                view.showSelectDialog();
            } else {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            }
        }
    }

    @Override
    public void chooseVideoType() {
        boolean AcceptanceState = taskModel.isAcceptance(taskType, equipmentBean.getTaskId(), EquipmentMaintenance.class);
        if (AcceptanceState) {
            view.showMsg("不允许添加图片");
        } else {
            if (view.checkPermission(Manifest.permission.CAMERA)) {
                view.showSelectVideoDialog();
            } else {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            }
        }
    }

    /**
     * Remembers the category for the following editPhoto and addFile calls. Video goes straight to
     * recording. A problem-category photo gets the camera chooser, except on one VERSION_TYPE
     * prefix, which uses the plain camera view like other categories.
     */
    @Override
    public void startCapture(String fileCategory, int requestCode, boolean isVideo) {
        this.fileCategory = fileCategory;
        if (isVideo) {
            view.toRecordView(requestCode);
        } else {
            if (this.fileCategory.contains("问题")  && !App.getApplication().getString(R.string.VERSION_TYPE).startsWith("haitong")) {
                view.showSelectCamera();
            }else {
                view.toCameraView(requestCode);
            }
        }
    }

    @Override
    public void editPhoto(String imagePath) {
        // Both a blank path and a file that is absent on disk show the same save-failed prompt
        // before the editor opens.
        if (CommonUtils.isBlank(imagePath)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(imagePath, fileCategory);
    }

    /**
     * Stores the file under the current fileCategory, flags a problem photo when that category
     * contains "问题", starts the task if it has no begin time, and reloads the file groups so that
     * picturesEmpty reflects the new file.
     */
    @Override
    public void addFile(String filePath, String shootTime) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File f = new File(filePath);
        if (!f.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        taskModel.updateEquipmentBeanFile(fileCategory, equipmentBean.getTaskId(), equipmentBean.getTeId(), filePath, shootTime, taskType);

        if (!problemPhotoTaken && fileCategory.contains("问题")) {
            problemPhotoTaken = true;
        }
        EquipmentTaskBean task = taskModel.getEquipmentTask(taskType, equipmentBean.getTaskId());
        if (CommonUtils.isBlank(task.getExecuteBeginTime())) {
            task.setTaskStatue(1);
            task.setExecuteBeginTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss"));
            taskModel.updateEquipmentTask(task);
        }
        loadFiles();
    }

    @Override
    public void openFile(String filePath) {
        Log.e("filePath", filePath);
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("不存在该文件");
            loadFiles();
        } else if (filePath.contains("jpg") || filePath.contains("mp4")) {
            if (filePath.contains("jpg")) {
                view.toPictureView(filePath);
            } else if (filePath.contains("mp4")) {
                view.toVideoView(filePath);
            }
        } else {
            view.showMsg("文件类型错误");
        }
    }

    @Override
    public void deleteFile(String filePath) {
        boolean temp = taskModel.delFile(equipmentBean.getTaskId(), equipmentBean.getTeId(), filePath);
        if (!temp) {
            view.showMsg("删除失败,请重试");
        } else {
            view.showMsg("删除成功");
            // Reloading after a successful delete keeps picturesEmpty current for the photo check
            // in checkInput.
            loadFiles();
        }
    }

    @Override
    public void selectRadio(RadioButton checkedButton) {
        if (checkedButton != null) {
            resultState = checkedButton.getText().toString();
        }
    }

    /**
     * Builds the report text as a numbered list of failed lines. For a line whose inputType
     * contains "1", the expected answer comes from checkType; for "2", checkValue decides. For
     * example, checkType "合格/不合格" with value "不合格" adds the entry "1、<content>，检查实际值为：不合格". Lines
     * with blank values are not listed.
     */
    @Override
    public void toReport() {
        if (equipmentBean == null) {
            view.showMsg("数据异常");
            return;
        }
        EquipmentTaskBean taskBean = taskModel.getEquipmentTask(taskType, equipmentBean.getTaskId());
        if (taskBean == null) {
            view.showMsg("数据异常");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int num = 0;
        for (EquipmentLineBean bean : lines) {
            if (bean.getInputType().contains("1")) {
                String temp;
                switch (bean.getCheckType()) {
                    case "正常/不正常":
                        temp = "正常";
                        break;
                    case "合格/不合格":
                        temp = "合格";
                        break;
                    case "完成/未完成":
                        temp = "完成";
                        break;
                    default:
                        temp = "是";
                        break;
                }
                if (!CommonUtils.isBlank(bean.getValue()) && !temp.equals(bean.getValue())) {
                    num++;
                    stringBuilder.append(num).append("、").append(bean.getCheckContent()).append("，检查实际值为：").append(bean.getValue()).append("\n");
                }
            } else if (bean.getInputType().contains("2")) {
                double v = 0;
                if (!CommonUtils.isBlank(bean.getValue())){
                    try {
                        v = Double.parseDouble(bean.getValue());
                    } catch (NumberFormatException ignored) {
                    }
                }
                String result = checkValue(v, bean);
                if (!CommonUtils.isBlank(result) && result.equals("不合格")) {
                    num++;
                    stringBuilder.append(num).append("、").append(bean.getCheckContent()).append("，检查实际值为：").append(bean.getValue()).append("\n");
                }
            }
        }

        String message = "";
        // The header with the task label, the address and the equipment name is added only when at
        // least one line failed; otherwise the message stays empty.
        if (!CommonUtils.isBlank(stringBuilder.toString())) {
            message = (taskType.equals("1") ? "设备巡检" : (taskType.equals("2") ? "设备维保" : "消防巡检")) + (CommonUtils.isBlank(equipmentBean.getAddress()) ? "" : equipmentBean.getAddress()) + "\n不合格设备：" + equipmentBean.getEquipmentName() + "\n" + "异常项：\n" + stringBuilder.toString();
        }
        /*该版本不带问题描述*/
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")) {
            message = "";
        }
        view.toReport(equipmentBean.getTeId(), equipmentBean.getEquipmentId(), equipmentBean.getEquipmentName(), taskBean.getRegionalPlace()
                , String.valueOf(taskBean.getRegionalID()), message, taskType.equals("1") ? "设备巡检" : (taskType.equals("2") ? "设备维保" : "消防巡检"), equipmentBean.getTaskId());
    }

    /**
     * Stores the id of the report filed for this equipment, which lets checkInput pass the
     * forced-report rule.
     */
    @Override
    public void setReportId(@Nullable String reportId) {
        if (equipmentBean == null) {
            view.showMsg("数据异常");
            return;
        }
        faultId = reportId;
    }

    @Override
    public void updateLines(List<EquipmentLineBean> lineBeanList) {
        if (lineBeanList == null) {
            lineBeanList = new ArrayList<>();
        }
        lines = lineBeanList;
        for (EquipmentLineBean bean : lineBeanList) {
            if (bean.getInputType().contains("1")) {
                String temp;
                switch (bean.getCheckType()) {
                    case "正常/不正常":
                        temp = "正常";
                        break;
                    case "合格/不合格":
                        temp = "合格";
                        break;
                    case "完成/未完成":
                        temp = "完成";
                        break;
                    default:
                        temp = "是";
                        break;
                }
                if (!CommonUtils.isBlank(bean.getValue()) && !temp.equals(bean.getValue())) {
                    hasAbnormal = true;
                    break;
                }else {
                    hasAbnormal = false;
                }
            } else if (bean.getInputType().contains("2")) {
                double v = 0;
                if (!CommonUtils.isBlank(bean.getValue())){
                    try {
                        v = Double.parseDouble(bean.getValue());
                    } catch (NumberFormatException ignored) {
                    }
                }

                String result = checkValue(v, bean);
                if (!CommonUtils.isBlank(result) && result.equals("不合格")) {
                    hasAbnormal = true;
                    break;
                }else {
                    hasAbnormal = false;
                }
            }
        }
        if (hasAbnormal){
            view.setRbConclusionFalseChecked(true);
            view.setRbConclusionTrueChecked(false);
        }else {
            view.setRbConclusionFalseChecked(false);
            view.setRbConclusionTrueChecked(true);
        }
    }

    @Override
    public void chooseStatus() {
        // The fixed set of running states offered; the chosen text returns through
        // setRunningStatus.
        List<String> list = new ArrayList<>();
        list.add("正常中");
        list.add("维修中");
        list.add("维保中");
        list.add("故障中");
        list.add("正常停机");
        list.add("异常停机");
        view.showDialog(list);
    }

    @Override
    public void setRunningStatus(String text) {
        statusText = text;
        view.tvStatesText(statusText);
    }

    /**
     * 判断是否合格
     */
    private String checkValue(double value, EquipmentLineBean bean) {
        String result = "合格";
        // These are the fallbacks when a bound is missing or fails to parse: 0 for the lower bound
        // and 9999.99 for the upper bound.
        double bigger = 0;
        double smaller = 9999.99;
        String numType = bean.getNumType();
        if (CommonUtils.isBlank(numType)) {
            return result;
        }
        String[] array = numType.split(",");
        if (array.length < 2) {
            return result;
        }
        String type = "-1";
        String temp = array[0];
        int t = -1;
        // Maps spec codes "1" to "6" onto t values 0 to 5, and then onto type "0" to "5". Any
        // other code leaves type as "-1", which matches no case below.
        switch (temp) {
            case "1":
                t = 0;
                break;
            case "2":
                t = 1;
                break;
            case "3":
                t = 2;
                break;
            case "4":
                t = 3;
                break;
            case "5":
                t = 4;
                break;
            case "6":
                t = 5;
                break;
        }
        switch (t) {
            case 0:
                type = "0";
                try {
                    bigger = Double.parseDouble(array[1]);
                } catch (NumberFormatException ignored) {

                }
                break;
            case 1:
                type = "1";
                try {
                    smaller = Double.parseDouble(array[1]);
                } catch (NumberFormatException ignored) {

                }
                break;
            case 2:
                type = "2";
                try {
                    bigger = Double.parseDouble(array[1]);
                } catch (NumberFormatException ignored) {

                }
                break;
            case 3:
                type = "3";
                try {
                    smaller = Double.parseDouble(array[1]);
                } catch (NumberFormatException ignored) {
                }
                break;
            case 4:
                type = "4";
                try {
                    bigger = Double.parseDouble(array[1]);
                } catch (NumberFormatException ignored) {
                }
                try {
                    // Without a second bound, the range uses 9999.99 as its top. For example,
                    // "5,10" passes any value from 10 to 9999.99.
                    if (array.length > 2) {
                        smaller = Double.parseDouble(array[2]);
                    }
                } catch (NumberFormatException ignored) {
                }
                break;
            case 5:
                type = "5";
                try {
                    bigger = Double.parseDouble(array[1]);
                } catch (NumberFormatException ignored) {
                }
                try {
                    if (array.length > 2) {
                        smaller = Double.parseDouble(array[2]);
                    }
                } catch (NumberFormatException ignored) {
                }
                break;
        }

        switch (type) {
            case "0":
                if (value <= bigger) {
                    result = "不合格";
                }
                break;
            case "1":
                if (value >= smaller) {
                    result = "不合格";
                }
                break;
            case "2":
                if (value < bigger) {
                    result = "不合格";
                }
                break;
            case "3":
                if (value > smaller) {
                    result = "不合格";
                }
                break;
            case "4":
                // Inclusive range: with "5,10,20", 10 and 20 pass while 25 fails. In the exclusive
                // case below, with "6,10,20", the value 10 itself fails.
                if (value < bigger || value > smaller) {
                    result = "不合格";
                }
                break;
            case "5":
                if (value <= bigger || value >= smaller) {
                    result = "不合格";
                }
                break;
        }
        return result;
    }
}
