/*
 * Shows the points of one task as a list, choosing the data source by the task type read from the
 * launching Intent. init stores the type and id first, because loadTaskPoints switches on that
 * type. Each source's list is cut down to one entry per system point id and then passed to the
 * view, together with a flag that shows the empty placeholder only when nothing remains.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.contract.PublicListContract;
import tw.pelrolio.android.util.CommonUtils;

public class PubLickListPresenter implements PublicListContract.IntentCallback {
    private PublicListContract.PublicListView view;
    private PubLickBeanModel pubLickModel;
    private InspectionPlanModel planModel;
    private String taskType;
    private String taskId;
    public PubLickListPresenter(PublicListContract.PublicListView view) {
        this.view = view;
        pubLickModel = new PubLickBeanModel();
        planModel = new InspectionPlanModel();
    }

    /**
     * 根据任务类型，显示计划内的点位
     */
    @Override
    public void init(Intent intent) {
        taskType = intent.getStringExtra("mTaskType");
        taskId = intent.getStringExtra("mTaskId");
        view.initActionBar();
        view.initRecycleView();
        loadTaskPoints();
    }
    private void loadTaskPoints(){
        // A null type extra makes this string switch throw a NullPointerException. Any type other
        // than the two literals leaves the view untouched.
        switch (taskType){
            case "公区巡查":
                List<PublicPointBean> pointList = distinctPublicPoints(pubLickModel.getTaskPointList(taskId));
                // GONE hides the empty placeholder as soon as at least one point survives
                // de-duplication.
                view.setNoContentVisible(pointList.size() > 0 ? View.GONE : View.VISIBLE);
                view.setPublicList(pointList,taskType);
                break;
            case "品质核查":
                List<TaskPoint> lineList = distinctTaskPoints(planModel.getTaskPointList(taskId));
                view.setNoContentVisible(lineList.size() > 0 ? View.GONE : View.VISIBLE);
                view.setInspList(lineList,taskType);
                break;
        }
    }

    /**
     * Keeps the first point seen for each system point id, in the original order, and skips null
     * entries. Null or empty input gives an empty list, never null. Because HashSet accepts one
     * null, ids A, B, A, null, null come out as A, B, null.
     */
    private List<PublicPointBean> distinctPublicPoints(List<PublicPointBean> points) {
        List<PublicPointBean> temp = new ArrayList<>();
        Set<String> set = new HashSet<>();
        if(!CommonUtils.isListEmpty(points)){
            for(PublicPointBean point : points) {
                if(point != null){
                    if(set.add(point.getSysPointId())){
                        temp.add(point);
                    }
                }
            }
        }
        return temp;
    }

    /**
     * Applies the same first-occurrence rule as distinctPublicPoints to TaskPoint rows, keyed on
     * getSysPointId.
     */
    private List<TaskPoint> distinctTaskPoints(List<TaskPoint> points) {
        List<TaskPoint> temp = new ArrayList<>();
        Set<String> set = new HashSet<>();
        if(!CommonUtils.isListEmpty(points)){
            for(TaskPoint point : points) {
                if(point != null){
                    if(set.add(point.getSysPointId())){
                        temp.add(point);
                    }
                }
            }
        }
        return temp;
    }
}
