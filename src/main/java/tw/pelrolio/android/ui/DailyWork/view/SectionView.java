/*
 * Screen calls for the department picker: setup, loading all departments or searching by name,
 * listing, messages and closing.
 */
package tw.pelrolio.android.ui.DailyWork.view;

import java.util.List;

import tw.pelrolio.android.bean.SectionBean;

public interface SectionView {
    void initActionBar();

    void initListView();

    /** 取全部部门 */
    void initAsk();

    void setList(List<SectionBean> data, boolean hasMore);

    void getNameAsk(String name);

    void showMsg(String msg);

    void finish();
}
