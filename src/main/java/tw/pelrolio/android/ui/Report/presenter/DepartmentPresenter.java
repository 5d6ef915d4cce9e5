/*
 * Lets the user walk a department tree one level at a time and pick one department. The full flat
 * list arrives through onListLoaded, and depth is read from sort codes: a top-level code has 8
 * characters, and each child code extends its parent's code by 4. Every list shown is pushed onto
 * departmentHistory. start pops that stack to step back and exits once only one level is left.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.ui.Report.contract.DepartmentContract;

public class DepartmentPresenter implements DepartmentContract.Presenter {
    private DepartmentContract.View2 view;
    private List<DepartmentBean> departments;
    /**
     * Stack of the lists shown, oldest first; its last entry is the list currently on screen.
     */
    private List<List<DepartmentBean>> departmentHistory;

    public DepartmentPresenter(DepartmentContract.View2 view) {
        this.view = view;
        departments = new ArrayList<>();
        departmentHistory = new ArrayList<>();
    }

    @Override
    public void onIntentReceived(Intent intent) {
        view.initActionBar();
        view.initRecycleView();
        loadDepartments();
    }

    /**
     * 加载部门
     */
    public void loadDepartments() {
        view.getDepartmentList();
    }


    @Override
    public void onListLoaded(List<DepartmentBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // With nothing to choose, the screen closes after a 1000 ms delay, but the rest of the
        // method still runs meanwhile and pushes an empty top level.
        if (list.size() == 0) {
            view.showMsg("没有部门可选择");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        departments = list;
        // Shadows the field: the field keeps the full list for onItemSelected to search, while
        // this local collects only the top-level entries.
        List<DepartmentBean> departments = new ArrayList<>();
        for (DepartmentBean department : list) {
            // 一级部门
            if (department.getSortDepCode().length() == 8) {
                departments.add(department);
            }
        }
        departmentHistory.add(departments);
        view.setList(departments);
    }

    @Override
    public void onItemSelected(DepartmentBean departmentBean) {
        if (departmentBean == null || this.departments == null) {
            return;
        }
        List<DepartmentBean> departments = new ArrayList<>();
        for (DepartmentBean bean : this.departments) {
            // A child must start with the selected code and be exactly 4 characters longer. For
            // selected A1B2C3D4, A1B2C3D4E5F6 matches, but the grandchild A1B2C3D4E5F6G7H8 and
            // Z9B2C3D4E5F6 do not.
            if (departmentBean.getSortDepCode().length() < bean.getSortDepCode().length() &&
                    departmentBean.getSortDepCode().equals(bean.getSortDepCode().substring(0, departmentBean.getSortDepCode().length())) &&
                    bean.getSortDepCode().length() == departmentBean.getSortDepCode().length() + 4) {
                // 往下一层
                departments.add(bean);
            }
        }
        // No children means the pick is final and goes back as the result.
        if (departments.size() == 0) {
            view.setResult(departmentBean);
        } else {
            departmentHistory.add(departments);
            view.setList(departments);
        }
    }

    @Override
    public void onSearchResult(List<DepartmentBean> list) {
        // Pushed like a level, so that start steps back from the search results to the list shown
        // before them.
        departmentHistory.add(list);
        view.setList(list);
    }

    @Override
    public void start() {
        if (departmentHistory == null) {
            return;
        }
        // With history [top, child], the child list is popped and top is shown again; with only
        // [top], the screen exits.
        if (departmentHistory.size() - 1 <= 0) {
            view.exit();
        } else {
            departmentHistory.remove(departmentHistory.size() - 1);
            view.setList(departmentHistory.get(departmentHistory.size() - 1));
        }
    }

}
