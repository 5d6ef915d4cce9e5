/*
 * Drives a screen that lists the check items of one scoring item within an inspection task and
 * records results for the standards the user has ticked. loadArguments must run first, because it
 * reads the task and scoring-item ids that every later model query uses. loadData fetches the
 * check items, clears their selection, shows them and then adds up three per-item counts for the
 * score header. addStandards supplies the standards shown on screen. onCheck and onDiscard stamp
 * the ticked ones with the current time and user, save them, update the task's upload state and
 * reload through loadData.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.QualityInspector.contract.StandardContract;
import tw.pelrolio.android.util.DateUtils;

public class CheckItemPresenter implements StandardContract.StandardPresenter
{
    private final StandardContract.StandardView view;
    private final QualityInspectorModel model;
    /** 用户仓库 */
    private final UserRepository userManager;

    // 任务Id
    private String taskId;
    // 评分项Id
    private String scoreItemId;

    /**
     * Both lists start empty so the loops below work before any data arrives. standards holds the
     * exact list last passed to addStandards, so onCheck and onDiscard read the isChecked flags on
     * that list's objects.
     */
    private List<CheckItemBean> checkItems;
    private List<QualityInspStandard> standards;


    public CheckItemPresenter(StandardContract.StandardView view) {
        this.view = view;
        model = new QualityInspectorModel();
        userManager = SessionManager.getInstance();
        checkItems = new ArrayList<>();
        standards = new ArrayList<>();
    }

    @Override
    public void loadArguments(Bundle bundle) {
        view.setupListeners();
        view.setupRecyclerView();
        taskId = bundle.getString("Task_Id");
        scoreItemId = bundle.getString("Ping_Fen_Item_Id");

        // setSaveVisible(View.VISIBLE) is sent only when the model reports the task as discarded. Otherwise
        // the view keeps its initial state.
        if (model.isTaskDiscard(taskId)) {
            view.setSaveVisible(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        // 加载检查项列表
        checkItems = model.loadCheckItemList(taskId, scoreItemId);
        // Selection is cleared before the list reaches the view, so a reload after onCheck or
        // onDiscard shows no item as ticked.
        for (CheckItemBean item : checkItems)
        {
            item.setChecked(false);
        }
        view.showCheckItems(checkItems);

        // Each check item adds three model counts to running totals. For example, two items with 3
        // and 1 checked standards give totalCheck 4.
        long totalCheck = 0;
        long totalWait = 0;
        long totalAdd = 0;
        // 检查项进行分析统计
        for (CheckItemBean item : checkItems)
        {
            // 已检查数量
            long check = model.loadQualityInspStandardCountByItemId(item.getTaskId(), item.getCheckItemID(), true);
            totalCheck += check;

            // 未检查数量
            long wait = model.loadQualityInspStandardCountByItemId(item.getTaskId(), item.getCheckItemID(), false);
            totalWait += wait;

            // 加分标准数，只统计加分标准的数量
            long add = model.loadQualityInspAddCountByItemId(item.getTaskId(), item.getScoreItemID(), item.getCheckItemID());
            totalAdd += add;
        }
        view.showScores(totalCheck, totalWait, totalAdd);
    }

    @Override
    public void onDiscard() {
        List<QualityInspStandard> tempList = new ArrayList<>();
        if (standards == null) {
            standards = new ArrayList<>();
        }
        // 获取所有选中检查检查项
        for (QualityInspStandard standard : standards)
        {
            // Null entries are skipped when collecting the ticked standards.
            if (standard != null && standard.isChecked()) {
                tempList.add(standard);
            }
        }
        // With nothing ticked, the user is asked to choose a standard and nothing is written.
        if (tempList.size() == 0) {
            view.showMsg("请选择检查对象标准");
            return;
        }
        // A missing user record writes empty strings for the checker code and name instead of
        // failing. Each ticked standard is unticked, dated, flagged with discard 0 and upload 1,
        // and saved one at a time.
        UserInfo info = userManager.getUserInfo();
        for (QualityInspStandard standard : tempList) {
            standard.setChecked(false);
            standard.setCheckDate(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            standard.setIsDiscard(0);
            standard.setIsUpload(1);
            standard.setCheckUserCode(info == null ? "" : info.getUserCode());
            standard.setCheckUserName(info == null ? "" : info.getUserName());
            model.updateTaskStandard(standard);
        }
        // 修改计划上传状态
        model.updateTaskUploadState(taskId);
        // Reloading refreshes both the check items and the score totals after the writes.
        loadData();
    }

    @Override
    public void onCheck() {
        List<QualityInspStandard> tempList = new ArrayList<>();
        if (standards == null) {
            standards = new ArrayList<>();
        }
        // 获取所有选中检查检查项
        for (QualityInspStandard standard : standards)
        {
            if (standard != null && standard.isChecked()) {
                tempList.add(standard);
            }
        }
        if (tempList.size() == 0) {
            view.showMsg("请选择检查对象标准");
            return;
        }
        UserInfo info = userManager.getUserInfo();
        // Same stamping as onDiscard, except the discard flag is 1. Each standard's bonus entries
        // are also looked up by task, scoring item, item id and task-standard id, and marked as
        // edited.
        for (QualityInspStandard standard : tempList) {
            standard.setChecked(false);
            standard.setCheckDate(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            standard.setIsDiscard(1);
            standard.setIsUpload(1);
            standard.setCheckUserCode(info == null ? "" : info.getUserCode());
            standard.setCheckUserName(info == null ? "" : info.getUserName());
            model.updateTaskStandard(standard);
            // 将该标准下的加分项编辑状态置为2
            markAddBeansEdited(model.loadQualityInspectorAddBeanList(taskId, scoreItemId, standard.getItemId(), standard.getTaskStandardId()));
        }
        model.updateTaskUploadState(taskId);
        loadData();
    }

    @Override
    public void addStandards(List<QualityInspStandard> tasks) {
        // A null argument is replaced by an empty list, so the selection loops never iterate over
        // null.
        standards = tasks == null ? new ArrayList<QualityInspStandard>() : tasks;
    }

    // 将加分项编辑状态置为2并保存
    public void markAddBeansEdited(List<QualityInspectorAddBean> beans) {
        // An empty list returns before any model call is made.
        if (beans.size() == 0) {
            return;
        }
        for (QualityInspectorAddBean bean : beans)
        {
            bean.setEditState(2);
            model.updateQualityInspectorAddBean(bean);
        }
    }
}
