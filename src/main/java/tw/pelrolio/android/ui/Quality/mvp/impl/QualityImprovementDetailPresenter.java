/*
 * Drives the rectification detail screen. init loads one rectification record, fills the view, and
 * uses its OutAbarbeitung value and register state to decide which inputs can be edited.
 * Attachments are kept as one comma-separated string on the record: files() splits it, and
 * saveFiles joins it, saves it and shows it again. Submitting takes one of two paths. Acceptance
 * goes straight to the repository, while rectification first keeps its text, asks the view for an
 * auditor and finishes in submitTo. init must succeed first, because most of the other methods
 * read the loaded record.
 */
package tw.pelrolio.android.ui.Quality.mvp.impl;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Quality.QualityApproved;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.view.AcceptanceDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * 整改详情（QualityImprovementDetailActivity）：OutAbarbeitung 1 由跟进人填整改结果、选审核人后提交；
 * 2 由提交人填验收意见、选合格/不合格后提交。已提交（待上传）的只能查看。
 */
public class QualityImprovementDetailPresenter {
    private final AcceptanceDetailView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    /**
     * Set in init. If init finds nothing, the screen exits and this stays null.
     */
    private QualityImprovement improvement;
    /**
     * True only when OutAbarbeitung is "2". Any other value, including null, means the
     * rectification path.
     */
    private boolean isAcceptance;
    /**
     * Copies the record's register state. Once it is true, capture and submit are refused and file
     * deletion is disabled.
     */
    private boolean isDone;
    /**
     * Rectification text that submit keeps so that submitTo can send it with the chosen auditor.
     */
    private String reduceResult;

    public QualityImprovementDetailPresenter(AcceptanceDetailView view) {
        this.view = view;
    }

    public void init(String abarbeitungId) {
        view.initActionBar();
        improvement = repository.findImprovement(abarbeitungId);
        // A missing record closes the screen right away, before any field is filled.
        if (improvement == null) {
            view.showMsg("整改任务不存在");
            view.exit();
            return;
        }
        view.clearConclusion();
        view.initRecyclerView();
        isAcceptance = "2".equals(improvement.getOutAbarbeitung());
        isDone = improvement.isTaskRegisterState();
        QualityImprovementDetail detail = improvement.getQualityImprovementDetail();
        if (detail == null) {
            // An empty detail gives the getters below an object to call when the record has no
            // detail yet.
            detail = new QualityImprovementDetail();
        }
        view.setTvTaskNoText(improvement.getTaskNO());
        view.setTvProblemTypeText(improvement.getProblemTypeName());
        view.setTvRectificationPeriodText(improvement.getBeginDate() + " ~ " + improvement.getEndDate());
        view.setTvRectificationNoteText(improvement.getCheckResult());
        view.setTvRectificationTimeText(detail.getReduceTime());
        view.setTvCheckNoteText(detail.getReduceResult());
        view.setTvConclusionText(isAcceptance ? "提交人验收" : "跟进人整改");
        view.setTvReduceNameText(improvement.getAbarPName());
        view.setTvReducePointText(improvement.getItemName());
        view.setTvPointsText(detail.getPointIdsName());
        view.setTvAbarNameText(improvement.getAddPName());
        view.setEtReduceResultText(detail.getReduceResult());
        view.setEtReduceCheckResultText(detail.getReduceCheckResult());
        // The result shows only once an acceptance time exists: isOk equal to 1 is shown as pass
        // and any other number as fail. With no time the field stays blank.
        view.setTvCheckResult(CommonUtils.isBlank(detail.getReduceCheckTime()) ? "" : detail.getIsOk() == 1 ? "合格" : "不合格");
        view.setTvCheckRemark(detail.getReduceCheckTime());
        List<QualityApproved> approved = improvement.getQualityApprovedList();
        // A null or empty audit list hides the entry, and the count line then shows 0.
        view.setTvApprovedVisible(CommonUtils.isListEmpty(approved) ? View.GONE : View.VISIBLE);
        view.setTvApprovedInfoText("审核记录 " + (approved == null ? 0 : approved.size()) + " 条");

        // At most one side can be edited, and neither once the record is done. For example,
        // OutAbarbeitung "2" that is not done enables only the acceptance remark and the
        // conclusion choice.
        boolean reduceEditable = !isDone && !isAcceptance;
        boolean acceptanceEditable = !isDone && isAcceptance;
        view.setEtReduceRemarkEnable(reduceEditable);
        view.setEtReduceRemarkBg(new ColorDrawable(reduceEditable ? Color.WHITE : Color.parseColor("#F2F2F2")));
        view.setEtReduceRemarkHint(reduceEditable ? "请输入整改结果" : "");
        view.setEtAcceptanceRemarkEnable(acceptanceEditable);
        view.setEtAcceptanceRemarkBg(new ColorDrawable(acceptanceEditable ? Color.WHITE : Color.parseColor("#F2F2F2")));
        view.setEtAcceptanceRemarkHint(acceptanceEditable ? "请输入验收意见" : "");
        view.setRgConclusionVisible(acceptanceEditable ? View.VISIBLE : View.GONE);
        // The acceptance result row appears only after an acceptance time has been recorded.
        view.setRlAcceptanceResultVisible(CommonUtils.isBlank(detail.getReduceCheckTime()) ? View.GONE : View.VISIBLE);
        view.setDelFileEnable(!isDone);
        reloadFiles();
    }

    private List<String> files() {
        String files = improvement.getFiles();
        // A blank string gives an empty list. Otherwise the split, such as "a.jpg,b.mp4" into two
        // entries, is copied into an ArrayList, because the list from Arrays.asList cannot grow or
        // shrink for addFile and deleteFile.
        return CommonUtils.isBlank(files) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(files.split(",")));
    }

    private void reloadFiles() {
        FileTypeBean pictures = new FileTypeBean();
        pictures.typeName = "图片附件";
        pictures.color = R.mipmap.picture_file;
        FileTypeBean videos = new FileTypeBean();
        videos.typeName = "视频附件";
        videos.color = R.mipmap.camera_file;
        for (String path : files()) {
            (path.contains("mp4") ? videos : pictures).files.add(path);
        }
        view.setFileList(Arrays.asList(pictures, videos));
    }

    public void takePhoto(int requestCode) {
        // Refused once the record is done, so no new capture can start on a submitted record.
        if (isDone) {
            view.showMsg("整改已提交，不能再操作");
        } else {
            view.toCameraView(requestCode);
        }
    }

    public void recordVideo(int requestCode) {
        if (isDone) {
            view.showMsg("整改已提交，不能再操作");
        } else {
            view.toRecordView(requestCode);
        }
    }

    public void onPhotoTaken(String path) {
        // Only passes the path on to the editor. The path is recorded on the record only when
        // addFile is called.
        view.toPictureEditerView(path);
    }

    public void addFile(String path) {
        // Blank paths are ignored without any message.
        if (CommonUtils.isBlank(path)) {
            return;
        }
        List<String> files = files();
        files.add(path);
        saveFiles(files);
    }

    public void deleteFile(String path) {
        List<String> files = files();
        // Removes only the first equal entry. If the path is not there, the same list is saved
        // back.
        files.remove(path);
        saveFiles(files);
    }

    private void saveFiles(List<String> files) {
        // Joins with commas: [a, b] gives "a,b", and an empty list gives "".
        StringBuilder joined = new StringBuilder();
        for (String file : files) {
            joined.append(joined.length() == 0 ? "" : ",").append(file);
        }
        improvement.setFiles(joined.toString());
        // reloadFiles reads the in-memory record, so the list shown afterwards matches the new
        // string whether or not the save succeeded.
        if (!repository.saveImprovement(improvement)) {
            view.showMsg("附件保存失败");
        }
        reloadFiles();
    }

    public void onFileClick(String path) {
        if (path.contains("mp4")) {
            view.toVideoView(path);
        } else {
            view.toPictureView(path);
        }
    }

    /** 提交：整改要填结果并选审核人；验收要选结论 */
    public void submit(String reduceResult, String acceptanceRemark, String conclusion) {
        // Checks run in this order: done, then which path applies, then the input that path
        // requires.
        if (isDone) {
            view.showMsg("整改已提交，不能再操作");
        } else if (isAcceptance) {
            if (CommonUtils.isBlank(conclusion)) {
                view.showMsg("请选择验收结论");
            } else {
                // Acceptance sends no rectification text, the flag true and a null auditor, which
                // is the reverse of the call in submitTo.
                finish(repository.submitCheck(improvement.getAbarbeitungId(), "", conclusion, acceptanceRemark, true, null));
            }
        } else if (CommonUtils.isBlank(reduceResult)) {
            view.showMsg("请输入整改结果");
        } else {
            // Kept so submitTo can send it once a person has been picked.
            this.reduceResult = reduceResult;
            List<Person> persons = null;
            try {
                // A failed read leaves persons null, and that is handled the same as an empty
                // table.
                persons = DatabaseManager.getInstance().getDb().findAll(Person.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            if (CommonUtils.isListEmpty(persons)) {
                view.showMsg("没有人员，请先下载品质数据");
                return;
            }
            // A person built from the record's initiator is sent along with the list; only its
            // code and name are set.
            Person initiator = new Person();
            initiator.setUserCode(improvement.getAddPId());
            initiator.setUserName(improvement.getAddPName());
            view.showPersonList(persons, initiator);
        }
    }

    /** 整改提交给选中的审核人 */
    public void submitTo(Person auditUser) {
        // Sends the text that submit stored, with empty acceptance fields, the flag false and the
        // chosen auditor.
        finish(repository.submitCheck(improvement.getAbarbeitungId(), reduceResult, "", "", false, auditUser));
    }

    private void finish(boolean success) {
        // Only a successful submit closes the screen. On failure the user stays on the screen and
        // can try again.
        if (success) {
            view.showMsg("提交成功，等待上传");
            view.exit();
        } else {
            view.showMsg("提交失败");
        }
    }
}
