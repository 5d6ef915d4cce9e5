/*
 * Declares the liable user screen contract: setup methods, a list loader keyed by a list type
 * string, and a list setter.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;

public interface LiableUserView {
    void initActionBar();

    void initListener();

    void setLiableUserList(List<LiableUserBean> list);

    void initRecyclerView();

    void getUserList(String listType);
}
