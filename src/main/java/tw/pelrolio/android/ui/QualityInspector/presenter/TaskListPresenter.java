/*
 * Runs the inspection task list screen. loadList sets up the action bar, list and listeners, and
 * downloadList reads the stored tasks and hands them to showTaskList for sorting and display.
 * showToolMenu checks for tasks still awaiting upload and refuses to open the download screen
 * while any exist. uploadItem marks a task finished only when none of its standards remain
 * unchecked, stamping it with the time and current user and then reloading the list.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionListContract;
import tw.pelrolio.android.util.CollectionUtils;
import tw.pelrolio.android.util.DateUtils;

public class TaskListPresenter implements InspectionListContract.InspectionListPresenter
{
    private InspectionListContract.InspectionListView view;
    private QualityInspectorModel model;
    private UserRepository userManager;

    public TaskListPresenter(InspectionListContract.InspectionListView view) {
        this.view = view;
        model = new QualityInspectorModel();
        userManager = SessionManager.getInstance();
    }

    @Override
    public void loadList() {
        // 初始化界面
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void downloadList() {
        // 加载任务计划列表
        List<QualityInspectorBean> taskStates = model.loadTaskList();
        showTaskList(taskStates);
    }

    public void showTaskList(List<QualityInspectorBean> list) {
        // A null or empty list shows the prompt to download tasks. In either case the same list is
        // then passed to setPlanList.
        if (CollectionUtils.isEmpty(list) || list.size() == 0) {
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
            // 对列表进行排序
            Collections.sort(list, new Comparator()
            {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareBySort((QualityInspectorBean)lhs, (QualityInspectorBean)rhs);
                }

                public int compareBySort(QualityInspectorBean q1, QualityInspectorBean q2) {
                    if (q1 == null) {
                        return -1;
                    } else if (q2 == null) {
                        return 1;
                    }
                    // Orders by descending sort value: with q1 at 5 and q2 at 2 the result is -3,
                    // so q1 comes first. A null element is placed before the other one.
                    return (int)(q2.getSort() - q1.getSort());
                }
            });
        }
        view.setPlanList(list);
    }

    @Override
    public void openDetail(QualityInspectorBean item) {
        if (item != null) {
            view.QualityInspectorCollectActivity(item);
        }
    }

    @Override
    public void refreshList() {
        // 弹出刷新、上传、下载更多选择框进行列表下载操作
        view.showToolDialog();
    }

    @Override
    public void showToolMenu() {
        List<QualityInspectorBean> uploadList = model.uploadTaskBeanList();
        // Any task awaiting upload blocks the download screen, so a new download cannot start
        // while offline results are pending.
        if (!CollectionUtils.isEmpty(uploadList)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
            return;
        }
        view.toDownloadNewActivity();
    }

    @Override
    public void syncData() {
        view.toUploadActivity();
    }

    @Override
    public void uploadItem(QualityInspectorBean bean) {
        // The false flag asks the model for the task's standards not yet checked. A non-empty
        // result stops completion with a message.
        List<QualityInspStandard> standards = model.loadQualityInspStandardList(bean.getTaskId(), false);
        if (!CollectionUtils.isEmpty(standards)) {
            view.showMsg("还有标准没有检查！");
        } else {
            // 更改任务计划状态为完成状态, 并刷新列表
            String time = DateUtils.formatMillis(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss");
            UserInfo userInfo = userManager.getUserInfo();
            // State 2 is written with the formatted current time and the user's code and name, or
            // empty strings when no user is stored. downloadList then reloads the list so the
            // change shows.
            model.updateTaskState(bean.getTaskId(), 2, time,
                    userInfo == null ? "" : userInfo.getUserCode(),
                    userInfo == null ? "" : userInfo.getUserName());
            // 显示提示信息
            view.showMsg("计划已完成，请及时上传");
            downloadList();
        }
    }
}
