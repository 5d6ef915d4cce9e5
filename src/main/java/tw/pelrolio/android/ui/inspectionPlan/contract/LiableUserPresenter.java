/*
 * Declares presenter calls to initialize, set a search keyword and receive a list of
 * LiableUserBean entries.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;

public interface LiableUserPresenter {
    void init();

    void setKeyword(String keyword);

    void setLiableUsers(List<LiableUserBean> liableUsers);
}
