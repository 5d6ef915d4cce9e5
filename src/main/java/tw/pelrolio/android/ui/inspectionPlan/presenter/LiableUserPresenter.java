/*
 * Thin presenter for choosing a responsible user: init sets up the view, setKeyword passes the
 * search keyword straight to the view to fetch users, and setLiableUsers hands the results back to
 * the view.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.ui.inspectionPlan.view.LiableUserView;

/**
 * 负责人选择
 */

public class LiableUserPresenter implements tw.pelrolio.android.ui.inspectionPlan.contract.LiableUserPresenter {

    private LiableUserView view;

    public LiableUserPresenter(LiableUserView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
    }


    @Override
    public void setKeyword(String keyword) {
        view.getUserList(keyword);
    }

    @Override
    public void setLiableUsers(List<LiableUserBean> liableUserBeans) {
        // A null result becomes an empty list, so the view always gets a list to show.
        if (liableUserBeans == null) {
            liableUserBeans = new ArrayList<>();
        }
        view.setLiableUserList(liableUserBeans);
    }
}
