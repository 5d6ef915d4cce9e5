/*
 * Fills a list screen with either point records from a PointRepository or equipment rooms from
 * EquipmentTaskBeanModel, picked by the type read from the launching Intent. readIntent must run
 * before loadList, because it stores the filters that loadList reads and sets up the view for that
 * type.
 */
package tw.pelrolio.android.ui.Utils.presenter;

import android.content.Intent;
import android.view.View;

import org.xutils.db.table.DbModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.core.PointRepository;
import tw.pelrolio.android.session.PointRepositoryImpl;
import tw.pelrolio.android.ui.Utils.view.PointListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位列表
 */

public class PointListPresenter implements PointListContract {

    private PointListView view;
    private int pointType;
    private int dateType;
    private boolean stateFlag;
    private PointRepository repository;
    private EquipmentTaskBeanModel model;
    private String taskType;

    public PointListPresenter(PointListView v) {
        this.view = v;
        repository = PointRepositoryImpl.getInstance();
        model = new EquipmentTaskBeanModel();
    }

    @Override
    public void readIntent(Intent intent) {
        // Missing extras fall back to type 0, date type 1 and state false; taskType stays null
        // when absent.
        this.pointType = intent.getIntExtra("Type", 0);
        this.dateType = intent.getIntExtra("Type_Date", 1);
        this.stateFlag = intent.getBooleanExtra("Type_State", false);
        this.taskType=intent.getStringExtra("taskType");
        view.initActionBar();
        view.initRecyclerView(pointType);
    }


    @Override
    public void loadList() {
        // Only type 1 reads points; any other value, including the default 0, shows the room list.
        if(pointType==1){
            List<DbModel> list=repository.getPointList(pointType,dateType,stateFlag);
            view.setTitle("点位列表" + "(" + list.size() + ")");
            view.setNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            view.setList(list);
        }else{
            // Rooms are deduplicated before counting, so the number in the title matches the rows
            // shown.
            List<EquipmentTaskBean> mList=removeDuplicateSpaces(model.getJiFangList(taskType));
            view.setTitle("机房列表" + "(" + mList.size() + ")");
            view.setNoContentVisible(CommonUtils.isListEmpty(mList) ? View.VISIBLE : View.GONE);
            view.setJifangList(mList,taskType);
        }
    }

    /**
     * 去除相同的机房
     */
    public List<EquipmentTaskBean> removeDuplicateSpaces(List<EquipmentTaskBean> list) {
        // Keeps the first bean for each non-blank spaceId in input order and drops beans whose
        // spaceId is blank; e.g. ids A, B, A, blank give [A, B]. An input that
        // CommonUtils.isListEmpty reports as empty yields an empty new list.
        List<EquipmentTaskBean> newlist = new ArrayList<>();
        EquipmentTaskBean spaceBean;
        HashSet set = new HashSet();
        if (!CommonUtils.isListEmpty(list) && list.size() > 0)
            for (int i = 0; i < list.size(); i++) {
                spaceBean = list.get(i);
                if (!CommonUtils.isBlank(spaceBean.getSpaceId())) {
                    if (set.add(spaceBean.getSpaceId()))//去除相同的机房
                        newlist.add(spaceBean);
                }
            }
        return newlist;
    }

}
