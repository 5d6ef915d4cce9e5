/*
 * Shows the rooms the view loads for one task. init reads the task id and prepares the list,
 * loadData asks the view to fetch rooms by that id, and setUnVisitList displays the result.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Visit.contract.UnVisitContract;
import tw.pelrolio.android.util.CommonUtils;

public class UnVisitPresenter implements UnVisitContract.UnVisitPresenter {
    private UnVisitContract.UnVisitView view;
    private String taskId;

    public UnVisitPresenter(UnVisitContract.UnVisitView view) {
        this.view = view;
    }

    @Override
    public void init(Bundle extra) {
        taskId = extra.getString("TaskId");
        view.initRecyclerView();
    }

    @Override
    public void loadData() {
        view.loadRooms(taskId);
    }

    @Override
    public void setUnVisitList(List<UnVisitBean> data) {
        // A null or empty result becomes an empty list, so the empty view is shown and the list is
        // cleared.
        if(CommonUtils.isListEmpty(data))data = new ArrayList<>();
        view.setEmptyVisibility(data.size()==0?View.VISIBLE:View.GONE);
        view.showRooms(data);
    }
}
