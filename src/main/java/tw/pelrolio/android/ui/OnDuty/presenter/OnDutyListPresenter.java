/*
 * Backs the duty record list. handleIntent reads the on-duty flag, which sets the title, the
 * record type passed to getDutyRecordList and how items are shown. Tapping an item opens its
 * detail with its id and last record id. A takeover tap first opens the shift dialog, and the
 * chosen shift codes are then sent with that item's id.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.ui.OnDuty.contract.ListContract;
import tw.pelrolio.android.util.CommonUtils;

public class OnDutyListPresenter implements ListContract.ListPresenter {

    private ListContract.ListView2 view;
    private List<ClassesBean> classesList;
    private boolean isOnDuty;
    /**
     * Set by onTakeoverClicked and read by onClassesSelected, so the shift dialog must have been
     * opened from a takeover tap.
     */
    private OnDutyBean selectedBean;

    private String classesType;

    public OnDutyListPresenter(ListContract.ListView2 view) {
        this.view = view;

        //初始化班次的数据
        classesList = new ArrayList<>();
        classesList.add(new ClassesBean("1", "白班"));
        classesList.add(new ClassesBean("2", "中班"));
        classesList.add(new ClassesBean("3", "夜班"));
        classesList.add(new ClassesBean("4", "行政班"));
    }

    @Override
    public void handleIntent(Intent intent) {

        isOnDuty = intent.getBooleanExtra("mIsOnDuty", false);
        view.initActionBar(isOnDuty ? "值班信息" : "交班信息");
        view.initRecycleView();
        view.initRefresh();
        view.initListener();
        view.setTitRightText(isOnDuty);
    }

    @Override
    public void loadList() {
        // On-duty lists request type 2, all others type 1.
        if (isOnDuty) {//值班
            view.getDutyRecordList(2);
        } else {
            view.getDutyRecordList(1);
        }
    }

    @Override
    public void onAddClicked() {
        view.toAddOnDutyActivity();
    }

    @Override
    public void onItemSelected(OnDutyBean bean) {
        view.toOnDutyDetailActivity(isOnDuty, bean.getIID(), bean.getLastRecordID());
    }

    @Override
    public void onListLoaded(List<OnDutyBean> list) {

        // Null and empty input both become a fresh empty list, which turns the no-content view on.
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);

        view.setList(list, isOnDuty);
    }

    @Override
    public void onTakeoverClicked(OnDutyBean bean) {
        selectedBean = bean;
        view.showClassesDialog(classesList, new ArrayList<ClassesBean>());
    }

    @Override
    public void onClassesSelected(List<ClassesBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder typeStr = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ClassesBean bean = list.get(i);
                if (bean != null) {
                    nameStr.append(bean.getTypeName());
                    typeStr.append(bean.getType());
                    if (i != size - 1) {
                        nameStr.append(",");
                        typeStr.append(",");
                    }
                }
            }
        }

        // Joined codes, for example picking the third and fourth shifts gives "3,4".
        classesType = typeStr.toString();

        // The id comes from the item remembered at the takeover tap.
        String iid = selectedBean.getIID();

        view.getSucceed(iid, classesType);
    }

}
