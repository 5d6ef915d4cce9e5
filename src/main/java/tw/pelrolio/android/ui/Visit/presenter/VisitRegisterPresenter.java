/*
 * Drives the questionnaire form for a room visit. readArguments stores the task, room, owner name
 * and phone; showBasicInfo shows them and asks the view to load any saved register, which
 * fillRegister then displays with sorted questions, a total score and the interviewee data. The
 * relation and visit-way pickers use a fetch-once cache, as in the appointment screen. submit
 * checks the interviewee fields, builds the answers JSON and sends it together with the saved
 * detail ID and signature.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Visit.NexusBean;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Visit.contract.VisitRegisterContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 登记回访Presenter
 */

public class VisitRegisterPresenter implements VisitRegisterContract.VisitRegisterPresenter {

    private VisitRegisterContract.VisitRegisterView view;

    /**
     * Null until the view's first fetch comes back through setRelations; after that it is never
     * null.
     */
    private List<NexusBean> relations;

    private List<VisitWayBean> visitWays;

    // 任务ID
    private String taskId;

    // 房屋ID
    private String roomId;

    // 业主姓名
    private String custName;

    private String phone;

    // 签名
    private String signature = "";

    // 编辑的问卷详情
    private RegisterBean register;
    /**
     * Comma-joined visit-way IIDs, set either by the picker in showVisitWayText or from the loaded
     * register. submit rejects it while blank.
     */
    private String visitWayId;

    public VisitRegisterPresenter(VisitRegisterContract.VisitRegisterView view) {
        this.view = view;

    }

    @Override
    public void readArguments(Bundle arguments) {

        view.setupList();
        view.bindClicks();
        taskId = arguments.getString("mTaskId");
        roomId = arguments.getString("mRoomID");
        custName = arguments.getString("mCustName");
        phone = arguments.getString("mPhone");
    }

    @Override
    public void showBasicInfo() {

        // The argument values are shown first, so the fields are filled even if the register load
        // returns nothing.
        view.restoreFields(custName, phone);
        view.loadRegister(taskId, roomId);
    }

    @Override
    public void setRelations(List<NexusBean> relations) {
        // Normalising to an empty list means a failed fetch opens an empty picker instead of
        // fetching again.
        this.relations = CommonUtils.isListEmpty(relations) ? new ArrayList<NexusBean>() : relations;
        showRelationDialog();
    }

    @Override
    public void showRelationDialog() {

        if (null == relations) {
            view.loadNexusList();
        } else {

            view.showNexusPicker(relations, new ArrayList<NexusBean>());
        }
    }

    /**
     * 显示业主关系文本
     */
    @Override
    public void showRelationText(List<NexusBean> selectedUsers) {

        // Only the display names are joined, for example "Father,Son"; the relation text is read
        // back from the view as relationsName in submit.
        if (null == selectedUsers)
            selectedUsers = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");

        if (selectedUsers.size() > 0) {
            int size = selectedUsers.size();
            for (int i = 0; i < size; i++) {
                NexusBean userBean = selectedUsers.get(i);
                if (userBean != null) {
                    builder.append(userBean.getDictionaryName());

                    if (i != (size - 1)) {
                        builder.append(",");
                    }
                }

            }
        }

        view.setNexus(builder.toString());
    }

    @Override
    public void showWayDialog() {

        if (null == visitWays) {
            view.loadVisitWays();
        } else {

            view.showVisitWayPicker(visitWays, new ArrayList<VisitWayBean>());
        }
    }

    @Override
    public void setVisitWays(List<VisitWayBean> visitWays) {
        this.visitWays = CommonUtils.isListEmpty(visitWays) ? new ArrayList<VisitWayBean>() : visitWays;
        showWayDialog();
    }

    @Override
    public void showVisitWayText(List<VisitWayBean> selectedUsers) {

        if (null == selectedUsers)
            selectedUsers = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");
        StringBuilder builderPID = new StringBuilder("");

        if (selectedUsers.size() > 0) {
            int size = selectedUsers.size();
            for (int i = 0; i < size; i++) {
                VisitWayBean userBean = selectedUsers.get(i);
                if (userBean != null) {
                    builderPID.append(userBean.getIID());
                    builder.append(userBean.getVisitWay());

                    if (i != (size - 1)) {
                        builderPID.append(",");
                        builder.append(",");
                    }
                }

            }
        }

        // Replaces the ID loaded by fillRegister, so the latest picker selection is the one
        // submitted.
        visitWayId = builderPID.toString();

        view.setVisitWay(builder.toString());
    }

    @Override
    public void fillRegister(RegisterBean register) {

        this.register = register;

        if (null != register) {

            // 填充排序后的问卷记录

            List<RegisterBean.QuestionsBean> questions = register.getQuestions();
            // The question list is sorted in place and the same list is returned, so sumScores
            // below reads the sorted list; the total does not depend on the order.
            List<RegisterBean.QuestionsBean> noEmptyQuestions =  sortQuestions(questions);
            view.showQuestions(noEmptyQuestions);

            // 填充受访人信息
            view.setHouse(CommonUtils.isBlank(register.getInterviewedObject())
                    ? custName : register.getInterviewedObject());
            view.setPhone(CommonUtils.isBlank(register.getInterviewedMobile())
                    ? phone : register.getInterviewedMobile());
            view.setNexus(CommonUtils.isBlank(register.getRelationsWithOwners())
                    ? "" : register.getRelationsWithOwners());

            // 计算并显示分数
            view.setTime(CommonUtils.formatNumber(sumScores(questions)) + "分");

            // 填充回访目的（前面缩进四个空格）
            view.setRemark(CommonUtils.isBlank(register.getPlanObjective()) ? "" : "    " + register.getPlanObjective());

            visitWayId = register.getVisitWayID();
            view.setVisitWay(CommonUtils.isBlank(register.getVisitWay()) ? "" : register.getVisitWay());
        }
    }

    @Override
    public void submit(String tempUserName, String relationsName, String mobile, List<RegisterBean.QuestionsBean> questionBean) {

        // 验证受访人必填项
        if (CommonUtils.isBlank(tempUserName)) {

            view.showMsg("请输入受访对象");
            return;
        }

        if (CommonUtils.isBlank(relationsName)) {

            view.showMsg("请选择业主关系");
            return;
        }
        if (CommonUtils.isBlank(mobile)) {

            view.showMsg("请输入联系电话");
            return;
        }
        if (CommonUtils.isBlank(visitWayId)) {

            view.showMsg("请选择拜访方式");
            return;
        }

        // 答案字符串
        String answersJson = buildAnswersJson(questionBean);

        // 执行提交
        view.submitRegister(register == null ? "" : register.getDetailId(), tempUserName, relationsName, mobile, visitWayId, answersJson, signature);
    }

    @Override
    public void showScore(double actualScore) {

        view.setTime(CommonUtils.formatNumber(actualScore) + "分");
    }

    @Override
    public void openSignPage() {

        // Opens signing with an empty argument; the result is expected back through setSignature.
        view.openSignUser("");
    }

    @Override
    public void showSignature() {

        if (!CommonUtils.isBlank(signature))
            view.openPicture(signature);
    }

    @Override
    public void setSignature(String signature) {

        this.signature = signature;

        // A non-blank signature turns the button into "重签" and shows the image with a progress
        // indicator; a blank one restores "签名" and hides the progress.
        if (!CommonUtils.isBlank(signature)) {

            view.setStatus("重签");
            view.setProgressVisible(View.VISIBLE);
            view.showPhoto(signature);
        } else {

            view.setStatus("签名");
            view.setProgressVisible(View.GONE);
        }
    }

    /**
     * 排序，先按排序值，再按题目类型排序
     *
     * @param questions 未排序的问题
     * @return 排好序的问题
     */
    private List<RegisterBean.QuestionsBean> sortQuestions(List<RegisterBean.QuestionsBean> questions) {
        // Two passes: first by sort value ascending, then by issue property. Collections.sort is
        // stable, so the second pass keeps the sort-value order inside each issue-property group.
        // In both passes a null question compares lower than a non-null one.
        if (questions.size() > 1) {
            Collections.sort(questions, new Comparator<RegisterBean.QuestionsBean>() {
                public int compare(RegisterBean.QuestionsBean o1, RegisterBean.QuestionsBean o2) {
                    int thisValue = 0;
                    if (o1 == null && o2 == null) {
                        thisValue = 0;
                    } else if (o2 == null) {
                        thisValue = 1;
                    } else if (o1 == null) {
                        thisValue = -1;
                    } else {
                        thisValue = o1.getSort() - o2.getSort();
                    }
                    return thisValue;
                }
            });
            // The arguments are reversed in collator.compare(status2, status1), so groups come out
            // in descending Chinese collation order; a blank property is treated as "".
            Collections.sort(questions, new Comparator<RegisterBean.QuestionsBean>() {
                public int compare(RegisterBean.QuestionsBean o1, RegisterBean.QuestionsBean o2) {
                    int thisValue = 0;
                    if (o1 == null && o2 == null) {
                        thisValue = 0;
                    } else if (o2 == null) {
                        thisValue = 1;
                    } else if (o1 == null) {
                        thisValue = -1;
                    } else {
                        String status1;
                        String status2;
                        if (CommonUtils.isBlank(o1.getIssueProperty())) {
                            status1 = "";
                        } else {
                            status1 = o1.getIssueProperty();
                        }
                        if (CommonUtils.isBlank(o2.getIssueProperty())) {
                            status2 = "";
                        } else {
                            status2 = o2.getIssueProperty();
                        }
                        Collator collator = Collator.getInstance(Locale.CHINA);
                        thisValue = collator.compare(status2, status1);
                    }
                    return thisValue;
                }
            });
        }
        return questions;
    }

    // 构建答案字符串
    private String buildAnswersJson(List<RegisterBean.QuestionsBean> questions) {

        JSONArray jsonArray = new JSONArray();

        try {

            // 构建提交数据
            for (RegisterBean.QuestionsBean question : questions) {
                // Questions that are null or whose actual option is -1 are left out of the
                // answers.
                if (null == question || -1 == question.getActualOption()) {

                    continue;
                }

                String issueProperty = question.getIssueProperty();
                // 如果没答（答案信息为空），则跳过
                if (("问答题".equals(issueProperty) && CommonUtils.isBlank(question.getIssueResult()))
                        || (!"问答题".equals(issueProperty) && CommonUtils.isBlank(question.getChooseOptionID())))
                    continue;

                // Each answer becomes {"IID": id, "Result": value}: the text for an open question,
                // otherwise the chosen option ID.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("IID", question.getIID());
                jsonObject.put("Result", "问答题".equals(question.getIssueProperty()) ? question.getIssueResult() : question.getChooseOptionID());

                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray.toString().trim();
    }

    // 遍历问卷得到得分
    private double sumScores(List<RegisterBean.QuestionsBean> questions) {

        double actualScore = 0d;

        // Adds each question's real score, for example 5, 0 and 3.5 give 8.5; zero scores are
        // skipped because they add nothing.
        for (RegisterBean.QuestionsBean questionBean : questions) {

            if (0d != questionBean.getRealScore()) {

                actualScore += questionBean.getRealScore();
            }
        }

        return actualScore;
    }
}
