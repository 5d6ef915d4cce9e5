/*
 * Drives the screen that records, edits or deletes one inspection finding against one task
 * standard, sitting between the view and QualityInspectorModel. handleIntent reads the identifiers
 * and builds the view. initAddBean then picks create or edit mode, and loadStandard fills the form
 * and the score limits. While the screen is open, imagePaths, imageDates and fileList hold the
 * attachments, and saveScore and removePicture keep them updated. saveDetail, updateDetail and
 * deleteItem each persist the entry and recompute the standard's aggregate score from all entries
 * for that standard. They then mark the task for upload and close the view after one second.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionAddContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class QuestionEditPresenter implements InspectionAddContract.InspectionAddPresenter {
    private InspectionAddContract.InspectionAddView view;
    private QualityInspectorModel model;
    private String taskId;
    private String scoreItemId;
    private String checkItemId;
    private String taskStandardId;
    private String qualityInspectorAddId;
    private QualityInspStandard standard;
    private QualityInspectorAddBean addBean;
    /**
     * Starts as a random UUID, which keys a new entry and every attachment bean created for it
     * through setKeyId. In edit mode loadStandard replaces it with the stored entry's id, so
     * photos added later attach to the existing entry.
     */
    String deductionItemId = String.valueOf(UUID.randomUUID());
    private QuestionTypeBean questionType;
    /**
     * Holds 1 or 0, as set by requestType. While it is 1, the save and update methods require a
     * rectification requirement and a deadline.
     */
    private int needRectification;
    /**
     * Comma-joined strings whose pieces stay in the same order as the images shown. They start
     * empty, and an empty string means no images.
     */
    private String imagePaths, imageDates;
    /**
     * Attachment beans written to the model by saveDetail and updateDetail. saveScore adds new
     * photos with edit state 1, and removePicture sets edit state 2 on removed remote ones.
     */
    private List<QuestionFileBean> fileList;

    public QuestionEditPresenter(InspectionAddContract.InspectionAddView view) {
        this.view = view;
        model = new QualityInspectorModel();
        imagePaths = "";
        imageDates = "";
        // The default of 1 matches a form that starts with rectification required, until
        // requestType changes it.
        needRectification = 1;
        fileList = new ArrayList<>();
    }

    @Override
    public void handleIntent(Intent intent) {
        taskId = intent.getStringExtra("mTaskId");
        scoreItemId = intent.getStringExtra("mScoreItemID");
        checkItemId = intent.getStringExtra("mCheckItemID");
        taskStandardId = intent.getStringExtra("mTaskStandardId");
        qualityInspectorAddId = intent.getStringExtra("mQualityInspectorAddId");
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
        // initAddBean must run before loadStandard, because loadStandard reads addBean to decide
        // whether to prefill the form.
        initAddBean();
        loadStandard();
    }

    private void initAddBean() {
        // A blank id means a new entry, so only the save action is shown. Otherwise the stored
        // entry is loaded and the update and delete actions are shown instead.
        if (CommonUtils.isBlank(qualityInspectorAddId)) {
            addBean = new QualityInspectorAddBean();
            view.setTvSaveVisible(View.VISIBLE);
            view.setTvUpdateVisible(View.GONE);
            view.setTvDeleteVisible(View.GONE);
        } else {
            addBean = model.loadQualityInspectorAddBean(qualityInspectorAddId);
            view.setTvSaveVisible(View.GONE);
            view.setTvUpdateVisible(View.VISIBLE);
            view.setTvDeleteVisible(View.VISIBLE);
        }
    }

    private void loadStandard() {
        standard = model.loadQualityInspStandard(taskId, scoreItemId, checkItemId, taskStandardId);
        // When no standard matches the identifiers, nothing on the form is filled and no score
        // limits are set.
        if (standard != null) {
            view.setTvTitleText(standard.getItemNameAll());
            view.setTvContentText(standard.getContent());
            // The field value defaults to the standard score. In edit mode it becomes the stored
            // score, negated for deduction type 1, and the switch below negates it again, so the
            // field shows the stored value unchanged. For example, stored -3 gives score 3 and a
            // field value of -3.
            float score = standard.getStandardScore();
            if (addBean != null && !CommonUtils.isBlank(addBean.getTaskDeductionItemId())) {
                deductionItemId = addBean.getTaskDeductionItemId();
                score = standard.getDeductionNature() == 1 ? -addBean.getDeductionScore() : addBean.getDeductionScore();
                view.setEdSiteText(addBean.getCheckPlace());
                view.setEdContentText(addBean.getContent());
                questionType = new QuestionTypeBean(addBean.getProblemId(), addBean.getProblemName());
                view.setTvTypeText(addBean.getProblemName());
                view.setState1Checked(1 == addBean.getIsNeedRectification());
                view.setState2Checked(0 == addBean.getIsNeedRectification());
                view.setEdRequireText(addBean.getRectificationExplain());
                view.setTvDateText(addBean.getRectificationTimeLimit());
                // The attachments are looked up by the stored entry's own ids, which rebuilds
                // fileList and the joined strings, so the edit starts from what is persisted.
                fileList = model.loadQuestionFileList(addBean.getTaskId(), addBean.getScoreItemID(), addBean.getCheckItemID(), addBean.getTaskStandardId(), addBean.getTaskDeductionItemId());
                imagePaths = "";
                imageDates = "";
                List<String> images = new ArrayList<>();
                // Null beans are skipped. Each path and date gets a trailing comma, which is
                // trimmed below.
                for (QuestionFileBean bean : fileList) {
                    if (bean != null) {
                        imagePaths += bean.getFilePath() + ",";
                        imageDates += bean.getAddDate() + ",";
                        images.add(bean.getFilePath());
                    }
                }
                // Drops the final comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With no files,
                // both strings stay "".
                if (imagePaths.contains(",")) {
                    imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
                }
                if (imageDates.contains(",")) {
                    imageDates = imageDates.substring(0, imageDates.length() - 1);
                }
                view.setImageList(images);
            }
            switch (standard.getDeductionNature()) {
                case 1:   //扣分型
                    // A range is offered only when floating is allowed and the maximum is above
                    // the standard score. For the deduction type the bounds are negated, so
                    // standard 2 with maximum 5 gives a range of -5 to -2.
                    if (standard.getIsAllowFloat() == 1 && standard.getMaximumFloatingScore() > standard.getStandardScore()) {
                        view.setEdScoreLimit(-standard.getMaximumFloatingScore(), -standard.getStandardScore(), -score);
                    } else {
                        // Without a usable float range, the single value, negated for this type,
                        // is passed to setEdScoreEnable.
                        view.setEdScoreEnable(-score);
                    }
                    break;
                case 2:   //加分型
                    if (standard.getIsAllowFloat() == 1 && standard.getMaximumFloatingScore() > standard.getStandardScore()) {
                        // For the bonus type the range is used as stored, so standard 2 with
                        // maximum 5 gives 2 to 5.
                        view.setEdScoreLimit(standard.getStandardScore(), standard.getMaximumFloatingScore(), score);
                    } else {
                        view.setEdScoreEnable(score);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void loadItemAt(int pos) {
        view.toCameraView(pos);
    }

    @Override
    public void selectImage(int type) {
        view.toSelectView(type);
    }

    @Override
    public void saveItem(String filePath) {
        // A blank path and a path whose file is missing give the same failure message. Only an
        // existing file goes on to the picture view.
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureView(filePath);
            }
        }
    }

    @Override
    public void saveScore(String filePath, String addDate) {
        // Nothing is persisted here. The photo is only added to the in-memory state, which
        // saveDetail or updateDetail writes later.
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // A comma is added only when something is already present, so "" plus "a.jpg"
                // gives "a.jpg", and adding "b.jpg" then gives "a.jpg,b.jpg".
                if (CommonUtils.isBlank(imagePaths)) {
                    imagePaths += filePath;
                } else {
                    imagePaths += "," + filePath;
                }
                if (CommonUtils.isBlank(imageDates)) {
                    imageDates += addDate;
                } else {
                    imageDates += "," + addDate;
                }
                List<String> strings = Arrays.asList(imagePaths.split(","));
                // Arrays.asList returns a fixed-size list, so a new ArrayList is passed to the
                // view.
                view.setImageList(new ArrayList<>(strings));
                // The bean carries the standard's ids and deductionItemId as its key. Edit state 1
                // marks it as new.
                QuestionFileBean fileBean = new QuestionFileBean();
                String fileId = String.valueOf(UUID.randomUUID());
                fileBean.setTaskId(standard.getTaskId());
                fileBean.setScoreItemID(standard.getScoreItemID());
                fileBean.setCheckItemID(standard.getItemId());
                fileBean.setTaskStandardId(standard.getTaskStandardId());
                fileBean.setFileId(fileId);
                fileBean.setKeyId(deductionItemId);
                fileBean.setFilePath(filePath);
                fileBean.setAddDate(addDate);
                fileBean.setEditState(1);
                fileList.add(fileBean);
            }
        }
    }

    @Override
    public void removePicture(String filePath) {
        // The contains check is a substring test. The loop below drops only exact matches and
        // blank pieces, and keeps the rest in their order.
        if (!CommonUtils.isBlank(filePath) && imagePaths.contains(filePath)) {
            String source = "";
            String[] array = imagePaths.split(",");
            for (String item : array) {
                if (item.equals(filePath) || CommonUtils.isBlank(item)) {
                    continue;
                }
                source += item + ",";
            }
            // Removes the trailing comma. When every path was removed, source is "" and imagePaths
            // becomes empty.
            if (source.contains(",")) {
                imagePaths = source.substring(0, source.length() - 1);
            } else {
                imagePaths = source + "";
            }
            // A blank string yields an empty list, because "".split(",") would return one empty
            // element.
            List<String> strings = CommonUtils.isBlank(imagePaths) ? new ArrayList<String>() : Arrays.asList(imagePaths.split(","));
            view.setImageList(new ArrayList<>(strings));
            Iterator<QuestionFileBean> iterator = fileList.iterator();
            while (iterator.hasNext()) {
                QuestionFileBean bean = iterator.next();
                // Beans with a blank path cannot match and are left as they are.
                if (CommonUtils.isBlank(bean.getFilePath())) {
                    continue;
                }
                if (filePath.equals(bean.getFilePath())) {
                    // A path starting with "http" is already on the server. That bean stays with
                    // edit state 2, so the removal is stored on save, while a local photo is
                    // simply dropped.
                    if (filePath.startsWith("http")) {
                        bean.setEditState(2);
                    } else {
                        iterator.remove();//移除新拍摄的图片,不保存
                    }
                }
            }
        } else {
            view.showMsg("不存在该文件");
        }
    }

    @Override
    public void loadData() {
        // The full list of question types goes to the view. The user's choice returns through
        // setQuestionTypes.
        List<QuestionTypeBean> typeList = model.loadQuestionTypeList();
        view.toSelectType(typeList);
    }

    @Override
    public void setQuestionTypes(List<QuestionTypeBean> types) {
        // Only the first selected type is kept. An empty selection leaves the earlier choice in
        // place.
        if (!CommonUtils.isListEmpty(types) && types.size() > 0) {
            questionType = types.get(0);
            view.setTvTypeText(questionType.getName());
        }
    }

    @Override
    public void requestType(String type) {
        // Only the exact option text "是" sets 1. Any other value, including null, sets 0.
        if ("是".equals(type)) {
            needRectification = 1;
        } else {
            needRectification = 0;
        }
    }

    @Override
    public void saveDetail(String site, String content, String score, String require, String date) {
        // The checks run in order. The first failure shows its message and returns before anything
        // is written.
        if (CommonUtils.isBlank(site)) {
            view.showMsg("请输入检查地点");
            return;
        }
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入内容描述信息");
            return;
        }
        if (CommonUtils.isBlank(score)) {
            view.showMsg("请输入加扣分数");
            return;
        }

        if (questionType == null) {
            view.showMsg("请选择问题类型");
            return;
        }
        if (needRectification == 1) {
            if (CommonUtils.isBlank(require)) {
                view.showMsg("请输入整改要求");
                return;
            }
            if (CommonUtils.isBlank(date)) {
                view.showMsg("请选择整改时限");
                return;
            }
        }
        // The entry takes its identity from the loaded standard and its key from deductionItemId,
        // which also keys the attachments saved below.
        addBean.setTaskDeductionItemId(deductionItemId);
        addBean.setTaskId(standard.getTaskId());
        addBean.setScoreItemID(standard.getScoreItemID());
        addBean.setCheckItemID(standard.getItemId());
        addBean.setTaskStandardId(standard.getTaskStandardId());
        addBean.setTaskStandardContent(standard.getContent());
        addBean.setCheckScenario(standard.getCheckScenario());
        addBean.setCheckPlace(site);
        addBean.setContent(content);
        // The score text must parse as a float, and Float.parseFloat throws on any other text.
        addBean.setDeductionScore(Float.parseFloat(score));
        addBean.setProblemId(questionType.getId());
        addBean.setProblemName(questionType.getName());
        addBean.setIsNeedRectification(needRectification);
        // A blank requirement or deadline is stored as "", for example when rectification is not
        // needed.
        addBean.setRectificationExplain(CommonUtils.isBlank(require) ? "" : require);
        addBean.setRectificationTimeLimit(CommonUtils.isBlank(date) ? "" : date);
        String addDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        addBean.setAddDate(addDate);
        addBean.setEditState(1);
        // The entry is saved before the list is reloaded, so the aggregate below includes it.
        model.saveQualityInspectorAddBean(addBean);
        QualityInspectorBean taskBean = model.loadTaskBean(taskId);
        List<QualityInspectorAddBean> addBeans = model.loadQualityInspectorAddBeanList(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        if (taskBean != null) {
            // Score type 1 keeps one extreme value: the minimum for deduction type 1, and the
            // maximum for bonus type 2.
            switch (taskBean.getScoreType()) {
                case 1:
                    if (!CommonUtils.isListEmpty(addBeans)) {
                        // Both extremes are seeded from the first entry. For example, deduction
                        // entries -2, -5 and -1 give -5, and bonus entries 1, 3 and 2 give 3.
                        float maxFloatScore = addBeans.get(0).getDeductionScore(), minFloatScore = addBeans.get(0).getDeductionScore();
                        switch (standard.getDeductionNature()) {
                            case 1:     //扣分型
                                for (QualityInspectorAddBean addBean : addBeans) {
                                    minFloatScore = minFloatScore > addBean.getDeductionScore() ? addBean.getDeductionScore() : minFloatScore;
                                }
                                standard.setDeductionScore(minFloatScore);
                                //将最小分数保存到检查项
                                model.updateTaskStandard(standard);
                                break;
                            case 2:   //加分型
                                for (QualityInspectorAddBean addBean : addBeans) {
                                    maxFloatScore = maxFloatScore < addBean.getDeductionScore() ? addBean.getDeductionScore() : maxFloatScore;
                                }
                                standard.setDeductionScore(maxFloatScore);
                                //将最大分数保存到检查项
                                model.updateTaskStandard(standard);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2://2：累加计分制
                    // Cumulative scoring sums every entry, so -2 and -5 give -7, and an empty list
                    // gives 0.
                    float score1 = 0.0f;
                    for (QualityInspectorAddBean addBean : addBeans) {
                        score1 += addBean.getDeductionScore();
                    }
                    standard.setDeductionScore(score1);//每个分数项的总分
                    //将总分保存到检查项
                    model.updateTaskStandard(standard);
                    break;
                default:
                    break;
            }
        }
        //保存附件图片
        for (QuestionFileBean bean : fileList) {
            model.saveQuestionFileBean(bean);
        }
        model.updateTaskUploadStateInAdd(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        // The confirmation and exit run one second after the writes, on the view's delayed
        // runnable.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showMsg("保存成功");
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void updateDetail(String site, String content, String score, String require, String date) {
        if (CommonUtils.isBlank(site)) {
            view.showMsg("请输入检查地点");
            return;
        }
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入内容描述信息");
            return;
        }
        if (CommonUtils.isBlank(score)) {
            view.showMsg("请输入加扣分数");
            return;
        }
        if (questionType == null) {
            view.showMsg("请选择问题类型");
            return;
        }
        if (needRectification == 1) {
            if (CommonUtils.isBlank(require)) {
                view.showMsg("请输入整改要求");
                return;
            }
            if (CommonUtils.isBlank(date)) {
                view.showMsg("请选择整改时限");
                return;
            }
        }
        // The ids loaded from the stored entry are kept. Only the form fields, the date and edit
        // state 3 change.
        addBean.setCheckPlace(site);
        addBean.setContent(content);
        addBean.setDeductionScore(Float.parseFloat(score));
        addBean.setProblemId(questionType.getId());
        addBean.setProblemName(questionType.getName());
        addBean.setIsNeedRectification(needRectification);
        addBean.setRectificationExplain(CommonUtils.isBlank(require) ? "" : require);
        addBean.setRectificationTimeLimit(CommonUtils.isBlank(date) ? "" : date);
        String addDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        addBean.setAddDate(addDate);
        addBean.setEditState(3);
        model.updateQualityInspectorAddBean(addBean);
        QualityInspectorBean taskBean = model.loadTaskBean(taskId);
        List<QualityInspectorAddBean> addBeans = model.loadQualityInspectorAddBeanList(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        if (taskBean != null) {
            switch (taskBean.getScoreType()) {
                case 1:
                    if (!CommonUtils.isListEmpty(addBeans)) {
                        float maxFloatScore = addBeans.get(0).getDeductionScore(), minFloatScore = addBeans.get(0).getDeductionScore();
                        switch (standard.getDeductionNature()) {
                            case 1:     //扣分型
                                for (QualityInspectorAddBean addBean : addBeans) {
                                    minFloatScore = minFloatScore > addBean.getDeductionScore() ? addBean.getDeductionScore() : minFloatScore;
                                }
                                standard.setDeductionScore(minFloatScore);
                                model.updateTaskStandard(standard);
                                break;
                            case 2:   //加分型
                                for (QualityInspectorAddBean addBean : addBeans) {
                                    maxFloatScore = maxFloatScore < addBean.getDeductionScore() ? addBean.getDeductionScore() : maxFloatScore;
                                }
                                standard.setDeductionScore(maxFloatScore);
                                model.updateTaskStandard(standard);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2://2：累加计分制
                    float score1 = 0.0f;
                    for (QualityInspectorAddBean addBean : addBeans) {
                        score1 += addBean.getDeductionScore();
                    }
                    standard.setDeductionScore(score1);//每个分数项的总分
                    model.updateTaskStandard(standard);
                    break;
                default:
                    break;
            }
        }
        // The stored attachments for this entry are deleted, and the whole in-memory list is
        // written back, so the store matches fileList.
        model.deleteQuestionFileBean(addBean.getTaskDeductionItemId());
        for (QuestionFileBean bean : fileList) {
            model.saveQuestionFileBean(bean);
        }
        model.updateTaskUploadStateInAdd(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showMsg("修改成功");
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void deleteItem() {
        // The entry is not removed. It is updated with edit state 2, and the aggregate is then
        // recomputed from whatever list the model returns.
        addBean.setEditState(2);
        model.updateQualityInspectorAddBean(addBean);
        QualityInspectorBean taskBean = model.loadTaskBean(taskId);
        List<QualityInspectorAddBean> addBeans = model.loadQualityInspectorAddBeanList(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        if (taskBean != null) {
            switch (taskBean.getScoreType()) {
                case 1:
                    if (!CommonUtils.isListEmpty(addBeans)) {
                        float maxFloatScore = addBeans.get(0).getDeductionScore(), minFloatScore = addBeans.get(0).getDeductionScore();
                        switch (standard.getDeductionNature()) {
                            case 1:     //扣分型
                                for (QualityInspectorAddBean addBean : addBeans) {
                                    minFloatScore = minFloatScore > addBean.getDeductionScore() ? addBean.getDeductionScore() : minFloatScore;
                                }
                                standard.setDeductionScore(minFloatScore);
                                model.updateTaskStandard(standard);
                                break;
                            case 2:   //加分型
                                for (QualityInspectorAddBean addBean : addBeans) {
                                    maxFloatScore = maxFloatScore < addBean.getDeductionScore() ? addBean.getDeductionScore() : maxFloatScore;
                                }
                                standard.setDeductionScore(maxFloatScore);
                                model.updateTaskStandard(standard);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2://2：累加计分制
                    float score1 = 0.0f;
                    for (QualityInspectorAddBean addBean : addBeans) {
                        score1 += addBean.getDeductionScore();
                    }
                    standard.setDeductionScore(score1);//每个分数项的总分
                    model.updateTaskStandard(standard);
                    break;
                default:
                    break;
            }
        }
        model.updateTaskUploadStateInAdd(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId());
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showMsg("删除成功");
                view.exit();
            }
        }, 1000);
    }
}
