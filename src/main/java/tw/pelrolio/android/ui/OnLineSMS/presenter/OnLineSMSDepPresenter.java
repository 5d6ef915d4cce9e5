/*
 * Shows a department tree one level at a time, then the staff of a chosen leaf department. It
 * works from one flat list in which each sortDepCode grows by four characters per level.
 * onDepListLoaded starts the walk, and each selection moves forward through navigateDep. When a
 * level has no children, the view is asked for that department's users, and they arrive through
 * onDepUserListLoaded. level, selectedDep and depUserList together decide what back does: leave
 * the user list, step up one level, or exit.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSDepPresenterContract;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSDepView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 部门信息Presenter
 */

public class OnLineSMSDepPresenter implements OnLineSMSDepPresenterContract {

    private OnLineSMSDepView view;
    private List<OnLineSMSDepBean> depList;
    private List<OnLineSMSDepUserBean> depUserList;
    private OnLineSMSDepBean selectedDep;
    /**
     * Current tree depth: level n shows codes of length n*4, and 0 means nothing is shown yet.
     */
    private int level;

    public OnLineSMSDepPresenter(OnLineSMSDepView view) {
        this.view = view;
        this.level = 0;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void loadDepList() {
        view.initTitle("部门选择");
        view.getDepList();
    }

    @Override
    public void onBackPressed() {
        // A non-null user list means staff are on screen, so back returns to the department level.
        // The list is cleared so that the next back is judged on level alone.
        if (depUserList != null) {
            navigateDep(selectedDep, false);
            depUserList = null;
        } else if (selectedDep != null && level > 1) {
            navigateDep(selectedDep, false);
        } else {
            view.exit();
        }
    }

    @Override
    public void onDepListLoaded(@Nullable List<OnLineSMSDepBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        depList = list;
        // Reset to 0 so that navigateDep's increment lands on level 1, the top departments.
        level = 0;
        navigateDep(null, true);
    }

    @Override
    public void onDepSelected(@NonNull OnLineSMSDepBean selected) {
        selectedDep = selected;
        navigateDep(selected, true);
    }

    @Override
    public void onDepUserListLoaded(@Nullable List<OnLineSMSDepUserBean> list) {
        view.initTitle("部门人员选择");
        if (list == null) {
            list = new ArrayList<>();
        }
        depUserList = list;
        if (selectedDep != null) {
            // A leaf code "0001" gives 4/4+1 = 2, so the back step from the user list decrements
            // to 1 and shows the top level again.
            level = selectedDep.getSortDepCode().length() / 4 + 1;
        }
        view.setNoContentVisible(CommonUtils.isListEmpty(depUserList) ? View.VISIBLE : View.GONE);
        view.setDepUserList(list);
    }

    @Override
    public void onDepUserSelected(@NonNull OnLineSMSDepUserBean user) {
        view.setSelectDepUser(user);
    }

    /**
     * 每一级部门编码占4位，按级别前进或后退并显示该级部门
     */
    public void navigateDep(@Nullable OnLineSMSDepBean selected, boolean isNext) {
        String str = selected != null ? selected.getSortDepCode() : "";
        if (isNext) {
            level++;
        } else {
            level--;
        }
        // Trims the code to its parent prefix when it is at least as long as this level. Going
        // back to level 2 from "00010002" keeps "0001". Going forward from "0001" to level 2
        // leaves it whole, so its children are listed.
        if (str.length() >= level * 4) {
            str = str.substring(0, (level - 1) * 4);
        }
        List<OnLineSMSDepBean> newList = filterDepsByCode(str, depList, level);
        if (!CommonUtils.isListEmpty(newList)) {
            view.initTitle("部门选择(第" + level + "级)");
            view.setNoContentVisible(CommonUtils.isListEmpty(newList) ? View.VISIBLE : View.GONE);
            view.setDepList(newList);
        } else {
            // No departments exist at this level. With nothing selected, only a prompt is shown;
            // otherwise the selected department is treated as a leaf and its users are requested.
            if (selected == null) {
                view.showMsg("请选择部门");
            } else {
                view.getDepUserList(selectedDep.getDepCode());
            }
        }
    }

    private List<OnLineSMSDepBean> filterDepsByCode(String key, @Nullable List<OnLineSMSDepBean> list, int level) {
        List<OnLineSMSDepBean> ret;
        if (list == null) {
            ret = Collections.emptyList();
        } else {
            ret = new ArrayList<>();
            for (OnLineSMSDepBean bean : list) {
                final String sortDepCode = bean.getSortDepCode();
                // Keeps only codes exactly level*4 long, so deeper descendants under the same
                // prefix are left out; a blank key keeps every code of that length.
                if (sortDepCode.length() == level * 4) {
                    if (!CommonUtils.isBlank(key)) {
                        if (sortDepCode.startsWith(key)) {
                            ret.add(bean);
                        }
                    } else {
                        ret.add(bean);
                    }
                }
            }
        }
        return ret;
    }
}
