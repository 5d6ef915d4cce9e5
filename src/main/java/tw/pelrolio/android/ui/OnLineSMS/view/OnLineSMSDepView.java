/*
 * Screen contract for choosing a department and then one of its members, with the department and
 * member lists shown through setters.
 */
package tw.pelrolio.android.ui.OnLineSMS.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

/**
 * 部门、部门人员的选择
 */
public interface OnLineSMSDepView {
    void initActionBar();

    void initRecyclerView();

    void initTitle(String title);

    void getDepList();

    void getDepUserList(String depCode);

    void setDepList(List<OnLineSMSDepBean> deps);

    /**
     * The list may be null, so an implementation must allow for having no members to show.
     */
    void setDepUserList(@Nullable List<OnLineSMSDepUserBean> users);

    void setSelectDepUser(@NonNull OnLineSMSDepUserBean bean);

    /**
     * Takes an Android View visibility constant such as View.VISIBLE or View.GONE.
     */
    void setNoContentVisible(int visibility);

    void showMsg(String msg);

    void exit();
}
