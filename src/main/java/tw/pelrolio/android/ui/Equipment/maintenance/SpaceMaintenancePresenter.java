/*
 * Drives a space maintenance screen: it loads one equipment task from the model, fills the view
 * with its process lines and attached files, validates the entered results, saves them, and builds
 * the text for a fault report. initSpace has to run first, because it sets taskType and
 * currentTask, which every later handler reads. The handlers share state: hasMalfunction comes
 * from the line values, noPhotos from loadFiles, problemTag from startCapture, and resultDescribe
 * from setReportId. checkInput reads all of these to decide whether showSaveDialog is reached.
 * saveResult then writes the description, result, report id and running status that checkInput and
 * the view handlers stored.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Equipment.contract.SpaceLineView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentSpaceView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class SpaceMaintenancePresenter implements SpaceLineView {
    private final  EquipmentSpaceView   view;
    private final  EquipmentTaskBeanModel model;
    /**
     * Read from the launch bundle and passed to every model lookup by task; toReport maps "1" and
     * "2" to report categories and treats any other value as a third.
     */
    private String         taskType;
    private EquipmentTaskBean currentTask;
    /**
     * Report id from setReportId. When non-blank it lifts the report-first rule in checkInput,
     * which also cuts it down to the text before the first "|".
     */
    private String         resultDescribe;
    /**
     * Computed in refreshView; it locks the menu and note, is passed to both lists, and sets the
     * argument of confirmDiscard.
     */
    private boolean        isFinished  = false;
    /**
     * Set by startCapture and kept for the next editPhoto and addFile; a tag containing "问题" marks
     * a problem-device photo.
     */
    private String         problemTag  = "";
    /**
     * Null until updateSpaceLines or checkInput assigns it; toReport iterates it, so one of them
     * must run before a report is built.
     */
    private List<SpaceLineBean> spaceLines;
    /**
     * Holds the text of the last selected radio button, so it only matches "正常" or "不正常" when the
     * button labels read exactly that.
     */
    private String              spaceResult;
    /**
     * Stored by checkInput and written by saveResult, so saveResult persists whatever description
     * was last validated.
     */
    private String              checkDescription;
    private boolean             noPhotos;
    private String              runningStatus;
    private boolean             hasMalfunction;  //是否含有故障
    private boolean             problemPhotoTaken; //问题设备是否拍过照片

    public SpaceMaintenancePresenter(EquipmentSpaceView view) {
        this.view = view;
        model = new EquipmentTaskBeanModel();
        // Defaults until the user picks otherwise: the result "正常" matches the normal radio option
        // and the running status "正常中" is the first entry offered by chooseStatus.
        spaceResult = "正常";
        runningStatus = "正常中";
        hasMalfunction = false;
        problemPhotoTaken = false;
    }


    /**
     * Loads the task named by taskId for the bundle's "taskType" and draws the screen; every other
     * handler depends on the state set here.
     */
    @Override
    public void initSpace(String taskId, Bundle bundle) {
        taskType = bundle.getString("taskType");
        currentTask = model.getEquipmentTask(taskType, taskId);
        // With no task, nothing is drawn; most other handlers dereference
        // currentTask without checking it.
        if (currentTask == null) {
            view.showMsg("数据异常");
            view.showDiscardDialog(false);
            return;
        }
        refreshView();
    }



    public void refreshView() {
        // Finished when the task already has lines and a stored result, or when scanning is
        // required and execution has not begun; for example three lines with result "正常" gives
        // true, and zero lines leaves only the scan rule.
        if ((currentTask.getSpaceLineCount() != 0 && !CommonUtils.isBlank(currentTask.getSpaceResult())) || (model.isShouldScan(taskType, currentTask.getTaskId()) && CommonUtils.isBlank(currentTask.getExecuteBeginTime()))) {
            isFinished = true;
        } else {
            isFinished = false;
        }
        // Listener and list setup run on every refresh, including the one saveResult triggers
        // after a successful save.
        view.initListener();
        view.exit();
        view.initRecyclerView();
        String spaceNo;
        // A blank space number shows as an empty suffix after the label.
        if (CommonUtils.isBlank(currentTask.getSpaceNo())) {
            spaceNo = "";
        } else {
            spaceNo = currentTask.getSpaceNo();
        }
        String spaceNoStr = "空间编号：" + spaceNo;
        view.setTvEquipmentNumText(spaceNoStr);
        // These lines are only for display; the spaceLines field is not set here.
        List<SpaceLineBean> spaceLineBeen = model.getSpaceLines(currentTask.getTaskId(), currentTask.getTsId());
        // An empty line list still reaches the view; no discard prompt is shown.
        if (CommonUtils.isListEmpty(spaceLineBeen)) {
            view.showMsg("没有任何工艺线路");
            view.showDiscardDialog(false);
        }
        view.setSpaceLineList(spaceLineBeen, isFinished);
        // In builds whose version type starts with "longtai", task type "2" is treated as having a
        // malfunction, so the false conclusion is checked. updateSpaceLines can overwrite this
        // once lines are loaded.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith(
                "longtai") && taskType.equals("2")) {
            hasMalfunction = true;
            view.setRbConclusionTrueChecked(false);
            view.setRbConclusionFalseChecked(true);
        }
        if (!CommonUtils.isBlank(currentTask.getSpaceResultDescribe())) {
            //如果有备注信息,先显示
            view.setEtNoteText(currentTask.getSpaceResultDescribe());
        }
        // Only the two known result strings check a conclusion. Any other non-blank value unchecks
        // both conclusions, and a blank result leaves them untouched.
        if (!CommonUtils.isBlank(currentTask.getSpaceResult())) {
            if ("正常".equals(currentTask.getSpaceResult())) {
                //正常
                view.setRbTrueSelected(true);
                view.setRbFalseSelected(false);
            } else if ("不正常".equals(currentTask.getSpaceResult())) {
                //不正常
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(true);
            }else{
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(false);
            }
        }
        // Only builds whose version type starts with "xinghe" enable the conclusion group from
        // here; other builds keep whatever state the view gives it.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith(
                "xinghe")) {
            view.setRgConclusionEnable(true);
        }
        // A finished task hides the action menu and makes the note read-only; an unfinished one
        // restores both.
        if (isFinished) {
            view.setLlMenuVisible(View.GONE);
            view.setEtNoteEnable(false);
        } else {
            view.setLlMenuVisible(View.VISIBLE);
            view.setEtNoteEnable(true);
        }
    }

    /**
     * Sorts the task's stored files into an image group and a video group by substring; the image
     * group is always first in the list and the video group second.
     */
    @Override
    public void loadFiles() {
        List<FileTypeBean> fileTypeBeen = new ArrayList<>();
        FileTypeBean imgFileBeen = new FileTypeBean();
        imgFileBeen.color = R.mipmap.picture_file;
        imgFileBeen.typeName = "图片附件";
        imgFileBeen.files = new ArrayList<>();

        FileTypeBean videoFileBeen = new FileTypeBean();
        videoFileBeen.color = R.mipmap.camera_file;
        videoFileBeen.typeName = "视频附件";
        videoFileBeen.files = new ArrayList<>();
        // A null result from the model leaves both groups empty, which also makes noPhotos true.
        List<SpaceFileBean> actionFileBeen = model.getSpaceFiles(currentTask.getTaskId(), currentTask.getTsId());
        if (actionFileBeen != null) {
            for (SpaceFileBean file : actionFileBeen) {
                String path = file.getFilePath();
                if (CommonUtils.isBlank(path)) {
                    continue;
                }
                // "jpg" anywhere in the path wins over "mp4": "/jpg_dir/a.mp4" is filed as an
                // image and "/v/a.mp4" as a video. A path with neither is dropped.
                if (path.contains("jpg")) {
                    imgFileBeen.files.add(path);
                } else if (path.contains("mp4")) {
                    videoFileBeen.files.add(path);

                }
            }
        }
        fileTypeBeen.add(imgFileBeen);
        fileTypeBeen.add(videoFileBeen);
        // checkInput reads this flag. It is only set here and starts false, so this method has to
        // run before validation for the photo requirement to apply.
        noPhotos = CommonUtils.isListEmpty(imgFileBeen.files);
        view.setSpaceFileList(fileTypeBeen, isFinished);
    }

    /**
     * Runs its checks in a fixed order and stops at the first one that fails; showSaveDialog is
     * reached only when every check passes.
     */
    @Override
    public void checkInput(String checkDescription) {
        // The scan requirement comes first, so nothing else is validated until the room code has
        // been scanned.
        if (!currentTask.isScan() && model.isShouldScan(taskType, currentTask.getTaskId())) {
            view.showMsg("请先扫描机房二维码,再进行操作");
            return;
        }
        // A description is mandatory only for the "不正常" result; otherwise the given text, even
        // blank, is kept for saveResult.
        if ("不正常".equals(spaceResult) && CommonUtils.isBlank(checkDescription)) {
            view.showMsg("请填写检查描述信息");
            return;
        } else {
            this.checkDescription = checkDescription;
        }
        if (CommonUtils.isBlank(spaceResult)) {
            view.showMsg("请选择维保结果");
            return;
        }
        // Reuses the lines from updateSpaceLines when available, so edits made in the list are
        // validated rather than a fresh copy from the model.
        spaceLines = spaceLines == null ? model.getSpaceLines(currentTask.getTaskId(), currentTask.getTsId()) : spaceLines;
        // A single blank value, or no lines at all, blocks validation before any value is written.
        if (spaceLines != null) {
            boolean blank = false;
            for (SpaceLineBean line : spaceLines) {
                if (CommonUtils.isBlank(line.getValue())) {
                    blank = true;
                    break;
                }
            }
            if (blank) {
                view.showMsg("还有工艺线路没有填写结果");
                return;
            }
        } else {
            view.showMsg("还有工艺线路没有填写结果");
            return;
        }
        for (SpaceLineBean line : spaceLines) {
            if (line == null) {
                continue;
            }
            String value = line.getValue();
            String id = line.getTslId();
            boolean isFail = false;
            // Type 1 fails on a fixed set of negative words. Type 2 fails when judgeNumericValue
            // says "不合格", with blank or unparsable text counted as 0. Type 3 fails when blank, and
            // type 4 on "否". Any other type never fails.
            switch (line.getInputType()) {
                case 1://选择
                    isFail = "不合格".equals(value) || "异常".equals(value)
                            || "不正常".equals(value) || "否".equals(value)
                            || "未完成".equals(value);
                    break;
                case 2://数字
                    Log.e("value", "value:" + value);
                    double num = 0;
                    if (!CommonUtils.isBlank(line.getValue())) {
                        try {
                            num = Double.parseDouble(line.getValue());
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        num = 0;
                    }
                    if ("不合格".equals(judgeNumericValue(num, line))) {
                        isFail = true;
                    } else {
                        isFail = false;
                    }
                    break;
                case 3://输入
                    isFail = CommonUtils.isBlank(value);
                    break;
                case 4:
                    isFail = "否".equals(value);
                    break;
            }
            // A failing line that requires an incident blocks saving while a malfunction is
            // flagged and no report id has been set.
            if (CommonUtils.isBlank(resultDescribe) && isFail && line.getMustIncidentOnMalfunction() == 1 && hasMalfunction) {
                view.showMsg("有工艺线路异常(需要报修),请先报修");
                return;
            }
            // Values are written one line at a time, so lines before an early return are already
            // stored in the model.
            model.updateSpaceLineValue(currentTask.getTaskId(), currentTask.getTsId(), id, value);
        }

        // Relies on loadFiles having run, and it blocks before the model-level file check below.
        if (noPhotos) {
            view.showMsg("任务要求必须拍照");
            return;
        }

        if (!model.getIsFile(currentTask.getTaskId())) {
            view.showMsg("任务要求必须拍一张");
            return;
        }
        //判断是否有拍摄问题设备
        if (!problemPhotoTaken && model.isErrorFile(currentTask.getTaskId()) && hasMalfunction) {
            view.showMsg("问题设备必须拍照");
            return;
        }
        // Keeps only the part before the first "|": "R12|extra" becomes "R12".
        if (!CommonUtils.isBlank(resultDescribe) && resultDescribe.contains("|")) {
            resultDescribe = resultDescribe.split("\\|")[0];
        }
        // Validation ends here; the actual write happens in saveResult.
        view.showSaveDialog();
    }

    /**
     * Persists the fields stored by checkInput and the other handlers. On success it redraws the
     * screen and reloads the files.
     */
    @Override
    public void saveResult() {
        //存库
        if (!model.updateSpaceResult(taskType, currentTask.getTaskId(), currentTask.getTsId(), checkDescription, spaceResult, resultDescribe, runningStatus)) {
            view.showMsg("保存失败,请重试");
        } else {
            model.isUpdateTaskBean(currentTask.getTaskId(), taskType);
            view.showMsg("保存成功");
            // The view is refreshed first so isFinished is recomputed before loadFiles passes it to
            // the file list.
            refreshView();
            loadFiles();
        }
        // Runs whether or not the save succeeded; it reloads the task and, if execution has not
        // begun, stamps the current time and sets status 1.
        EquipmentTaskBean equipmentTaskBean = model.getEquipmentTask(taskType, currentTask.getTaskId());
        if (CommonUtils.isBlank(equipmentTaskBean.getExecuteBeginTime())) {
            String currentTime = DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss");
            equipmentTaskBean.setTaskStatue(1);
            equipmentTaskBean.setExecuteBeginTime(currentTime);
            model.updateEquipmentTask(equipmentTaskBean);
        }

    }

    /**
     * Passes true only while the task is not finished.
     */
    @Override
    public void confirmDiscard() {
        view.showDiscardDialog(!isFinished);
    }

    /**
     * Both photo and video capture need the camera permission; without it only a message is shown.
     */
    @Override
    public void choosePhotoType() {
        if(!view.checkPermission("android.permission.CAMERA")){
            view.showMsg("由于用户拒绝授权,无法打开相机");
        }else{
            view.showPhotoTypeDialog();
        }

    }

    @Override
    public void chooseVideoType() {
        if(!view.checkPermission("android.permission.CAMERA")){
            view.showMsg("由于用户拒绝授权,无法打开相机");
        }else{
            view.showVideoTypeDialog();
        }
    }

    /**
     * The tag is kept for the editor and the stored file; requestCode is passed through to the
     * capture screen unchanged.
     */
    @Override
    public void startCapture(String problemTag, int requestCode, boolean isVideo) {
        this.problemTag = problemTag;
        if (isVideo) {
            view.toRecordView(requestCode);
        } else {
            view.toCameraView(requestCode);
        }
    }

    /**
     * Opens the editor only for a path that names an existing file, passing along the tag chosen
     * in startCapture.
     */
    @Override
    public void editPhoto(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(path, problemTag);

    }

    /**
     * Stores the captured file under the current problemTag, then reloads the lists so noPhotos
     * reflects the new file.
     */
    @Override
    public void addFile(String filePath, String shootTime) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        model.updateSpaceFile(problemTag, currentTask.getTaskId(), currentTask.getTsId(), filePath, shootTime, taskType);
        // Once a problem photo is added, the flag stays true for the rest of this presenter's
        // life; nothing here resets it.
        if (!problemPhotoTaken && problemTag.contains("问题")) {
            problemPhotoTaken = true;
        }
        //判断任务状态是否更新
        if (CommonUtils.isBlank(currentTask.getExecuteBeginTime())) {
            currentTask.setTaskStatue(1);
            currentTask.setExecuteBeginTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss"));
            model.updateEquipmentTask(currentTask);
        }
        loadFiles();
    }


    /**
     * A blank path reloads the file list instead of opening anything.
     */
    @Override
    public void openFile(String path) {
        Log.e("filePath", "filePath:" + path);
        if (CommonUtils.isBlank(path)) {
            view.showMsg("不存在该文件");
            loadFiles();
            return;
        }
        // Uses the same substring test as loadFiles, so "jpg" takes precedence over "mp4".
        if (path.contains("jpg") || path.contains("mp4")) {
            if (path.contains("jpg")) {
                view.toPictureView(path);
            } else {
                view.toVideoView(path);
            }

        } else {
            view.showMsg("文件类型错误");
        }
    }

    /**
     * Reloading after a successful delete recomputes noPhotos, so removing the last image brings
     * back the photo requirement.
     */
    @Override
    public void deleteFile(String filepath) {
        if (!model.delSpaceFile(currentTask.getTaskId(), currentTask.getTsId(), filepath)) {
            view.showMsg("删除失败,请重试");
        } else {
            view.showMsg("删除成功");
            loadFiles();
        }
    }

    /**
     * A null button leaves the previous result, which starts as "正常".
     */
    @Override
    public void selectRadio(RadioButton radioButton) {
        if (radioButton != null) {
            spaceResult = radioButton.getText().toString();
        }
    }

    /**
     * Collects the failing lines into numbered report text and opens the report screen with the
     * task's space and region.
     */
    @Override
    public void toReport() {
        if (currentTask == null) {
            view.showMsg("数据异常");
            return;
        }
        EquipmentTaskBean bean = model.getEquipmentTask(taskType, currentTask.getTaskId());
        if (bean == null) {
            view.showMsg("数据异常");
            return;
        }
        //计算不合格个数
        int spaceCount = 0;
        StringBuilder spaceBuilder = new StringBuilder();
        // Only types 1 and 2 are judged here; types 3 and 4 never count as failures in the report.
        for (SpaceLineBean line : spaceLines) {
            double num = 0;
            switch (line.getInputType()) {
                case 1:
                    String qualified;
                    // The passing word depends on the check type; any unlisted type passes only on
                    // "是". This differs from checkInput, which fails on a fixed list of negative
                    // words.
                    switch (line.getCheckType()) {
                        case "正常/不正常":
                            qualified = "正常";
                            break;
                        case "合格/不合格":
                            qualified = "合格";
                            break;
                        case "完成/未完成":
                            qualified = "完成";
                            break;
                        default:
                            qualified = "是";
                            break;
                    }
                    if (!CommonUtils.isBlank(line.getValue()) && !qualified.equals(line.getValue())) {
                        // Each failure appends an entry such as "1、<check content>，检查实际值为：<value>"
                        // followed by a newline, numbered from 1.
                        spaceCount++;
                        spaceBuilder.append(spaceCount).append("、").append(line.getCheckContent()).append("，检查实际值为：").append(line.getValue()).append("\n");
                    }
                    break;
                case 2:
                    if (!CommonUtils.isBlank(line.getValue())) {
                        try {
                            num = Double.parseDouble(line.getValue());
                        } catch (NumberFormatException e) {
                            num = 0;
                        }
                    } else {
                        num = 0;
                    }
                    String result = judgeNumericValue(num, line);
                    if (!CommonUtils.isBlank(result) && result.equals("不合格")) {
                        spaceCount++;
                        spaceBuilder.append(spaceCount).append("、").append(line.getCheckContent()).append("，检查实际值为：").append(line.getValue()).append("\n");
                    }
                    break;
            }
        }
        //上报任务描述
        String reportTaskStr = "";
        //设备异常原因
        String reasonString = spaceBuilder.length() > 0 ? spaceBuilder.toString() : "";
        //地址
        String addressStr = spaceBuilder.length() > 0 ? (CommonUtils.isBlank(currentTask.getAddress()) ? "" : currentTask.getAddress()) : "";
        // Report text is built only when something failed; otherwise an empty string is sent.
        if (!CommonUtils.isBlank(reasonString)) {
            String bigType = taskType;
            if (bigType.equals("1")) {
                bigType = "设备巡检";
            } else if (bigType.equals("2")) {
                bigType = "设备维保";
            } else {
                bigType = "消防巡检";
            }
            reportTaskStr = bigType + addressStr + "\n不合格空间：" + currentTask.getSpaceName() + "\n"
                    + "异常项：\n" + reasonString;
        }

        // Builds whose version type starts with "zhuguang" always send empty report text.
        String reportStr = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang") ? "" : reportTaskStr;
        view.toSpaceReport(currentTask.getTsId(), currentTask.getSpaceId(), currentTask.getSpaceName(), bean.getRegionalPlace(), String.valueOf(bean.getRegionalID()), reportStr);
    }

    /**
     * Stores the id from the report screen as is, null included, once a task is loaded.
     */
    @Override
    public void setReportId(@Nullable String reportId) {
        if (currentTask == null) {
            view.showMsg("数据异常");
            return;
        }
        resultDescribe = reportId;
    }

    /**
     * Stores the list for checkInput and toReport and derives hasMalfunction from it, replacing
     * the value refreshView set for "longtai" builds.
     */
    @Override
    public void updateSpaceLines(List<SpaceLineBean> lineBeanList) {
        if (lineBeanList == null) {
            lineBeanList = new ArrayList<>();
        }
        spaceLines = lineBeanList;
        not_for:
        for (SpaceLineBean line : lineBeanList) {
            double num = 0;
            String qualified = "";
            switch (line.getInputType()) {
                case 1:
                    switch (line.getCheckType()) {
                        case "正常/不正常":
                            qualified = "正常";
                            break;
                        case "合格/不合格":
                            qualified = "合格";
                            break;
                        case "完成/未完成":
                            qualified = "完成";
                            break;
                        default:
                            qualified = "是";
                            break;
                    }
                    // For the check type "正常/不正常", a value of "不正常" fails, and so does any
                    // non-blank value other than "正常"; a blank value passes.
                    if (!CommonUtils.isBlank(line.getValue()) && !qualified.equals(line.getValue())) {
                        hasMalfunction = true;
                        break not_for;
                    } else {
                        hasMalfunction = false;
                    }
                    break;
                case 2:
                    if (!CommonUtils.isBlank(line.getValue())) {
                        try {
                            num = Double.parseDouble(line.getValue());
                        } catch (NumberFormatException e) {
                            num = 0;
                        }
                    } else {
                        num = 0;
                    }
                    String result = judgeNumericValue(num, line);
                    if (!CommonUtils.isBlank(result) && result.equals("不合格")) {
                        hasMalfunction = true;
                        break not_for;
                    } else {
                        hasMalfunction = false;
                    }
                    break;
            }
        }
        // A malfunction checks the false conclusion and unchecks the true one. Otherwise the
        // reverse applies.
        if (hasMalfunction) {
            view.setRbConclusionFalseChecked(true);
            view.setRbConclusionTrueChecked(false);
        } else {
            view.setRbConclusionFalseChecked(false);
            view.setRbConclusionTrueChecked(true);
        }
    }

    /**
     * Offers the six running states; setRunningStatus receives the one chosen.
     */
    @Override
    public void chooseStatus() {
        List<String> statusList = new ArrayList<>();
        statusList.add("正常中");
        statusList.add("维修中");
        statusList.add("维保中");
        statusList.add("故障中");
        statusList.add("正常停机");
        statusList.add("异常停机");
        view.showStatusDialog(statusList);
    }

    @Override
    public void setRunningStatus(String  status) {
        // Stores the status chosen from the six options in chooseStatus; it is saved with the result
        // in saveResult.
        runningStatus = status;
        view.setStatusText(runningStatus);
    }

    /**
     * Judges a number against the line's rule string "mark,bound[,upper]". Marks 1–6 mean greater
     * than, less than, at least, at most, closed range and open range. Any other mark, a blank
     * rule or one with fewer than two parts passes.
     */
    private String judgeNumericValue(double nums, SpaceLineBean task) {
        // Defaults for bounds that are missing or unparsable: min 0 and max 9999.99.
        double max = 9999.99;
        double min = 0;
        String numType = task.getNumType();
        int type = 0;
        if (!CommonUtils.isBlank(numType)) {
            String[] str = numType.split(",");
            if (str.length < 2) {
                return "合格";
            }
            String mark = str[0];
            if ("1".equals(mark)) {
                type = 0;
            } else if ("2".equals(mark)) {
                type = 1;
            } else if ("3".equals(mark)) {
                type = 2;
            } else if ("4".equals(mark)) {
                type = 3;
            } else if ("5".equals(mark)) {
                type = 4;
            } else if ("6".equals(mark)) {
                type = 5;
            } else {
                type = -1;
            }
            switch (type) {
                // "1,5" fails 5 and passes 5.1, because the value must exceed the bound.
                case 0://大于
                    try {
                        min = Double.parseDouble(str[1]);
                    } catch (NumberFormatException e) {

                    }
                    return nums <= min ? "不合格" : "合格";
                case 1://小于
                    try {
                        max = Double.parseDouble(str[1]);
                    } catch (NumberFormatException e) {

                    }
                    return nums >= max ? "不合格" : "合格";
                case 2://大于等于
                    try {
                        min = Double.parseDouble(str[1]);
                    } catch (NumberFormatException e) {

                    }
                    return nums < min ? "不合格" : "合格";
                case 3://小于等于
                    try {
                        max = Double.parseDouble(str[1]);
                    } catch (NumberFormatException e) {

                    }
                    return nums > max ? "不合格" : "合格";
                // "5,10,20" passes 10 through 20 and fails 25. With no upper part, the max stays
                // 9999.99.
                case 4://闭区间
                    try {
                        min = Double.parseDouble(str[1]);
                    } catch (NumberFormatException e) {

                    }
                    try {
                        if (str.length > 2) {
                            max = Double.parseDouble(str[2]);
                        }
                    } catch (NumberFormatException e) {

                    }
                    return (nums < min || nums > max) ? "不合格" : "合格";
                // "6,10" fails 10 and passes 10.5, since both bounds are excluded.
                case 5://开区间
                    try {
                        min = Double.parseDouble(str[1]);
                    } catch (NumberFormatException e) {

                    }
                    try {
                        if (str.length > 2) {
                            max = Double.parseDouble(str[2]);
                        }
                    } catch (NumberFormatException e) {

                    }
                    return (nums <= min || nums >= max) ? "不合格" : "合格";
            }
        }
        return "合格";
    }
}
