/*
 * Walks a tree of fee items one level at a time and reports the item the user picks. The cost
 * codes form the tree. Level-1 items have no parent code and a four-character code, and each
 * child's parent code is its parent's code. loadIntent asks the view for the items, and
 * onProjectsLoaded stores them and opens level 1. onItemClick and goBack move down or up through
 * loadLevel, which keeps the depth in level and the item whose children are listed in currentItem.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.presenter2.ServiceFeeProjectView;
import tw.pelrolio.android.ui.Report.view.ReportServiceFeeView;
import tw.pelrolio.android.util.CommonUtils;

public class ServiceFeePresenter implements ServiceFeeProjectView {

    private ReportServiceFeeView view;

    /**
     * Depth currently shown: 0 before the data arrives, 1 for the top list.
     */
    private int level;
    private List<ReportServiceFeeProjectBean> allProjects;

    private ReportServiceFeeProjectBean currentItem;

    public ServiceFeePresenter(ReportServiceFeeView view) {
        this.view = view;
        level = 0;
    }

    @Override
    public void loadIntent(Intent intent) {
        String commId = intent.getStringExtra("mCommId");
        view.initActionBar();
        view.initRecyclerView();
        view.getReportServiceFeeProject(commId);
    }

    @Override
    public void onProjectsLoaded(List<ReportServiceFeeProjectBean> projects) {
        // A null result becomes an empty list, so the loops in loadLevel and onItemClick can run
        // over it. currentItem is still null on first load, which the level-1 branch does not
        // need.
        allProjects = projects == null ? new ArrayList<ReportServiceFeeProjectBean>() : projects;
        loadLevel(currentItem, true);
    }

    /**
     * Moves level by one and lists that level. Going down from "0001" at level 1 gives level 2
     * with parent "0001". Going back from level 3 with currentItem "00010002" gives level 2, where
     * the code is cut to its first four characters, "0001", so the list containing "00010002"
     * shows again.
     */
    @Override
    public void loadLevel(ReportServiceFeeProjectBean serviceFeeProject, boolean deeper) {
        currentItem = serviceFeeProject;
        if (deeper) {
            level++;
        } else {
            level--;
        }
        List<ReportServiceFeeProjectBean> dataList = new ArrayList<>();
        if (level == 1) {
            for (ReportServiceFeeProjectBean bean : allProjects) {
                if (bean == null) {
                    continue;
                }
                if (CommonUtils.isBlank(bean.getPrentCostCode()) && bean.getCostCode().length() == 4) {
                    dataList.add(bean);
                }
            }
        } else {
            if (serviceFeeProject != null) {
                // each level adds four characters to the cost code
                String parent = serviceFeeProject.getCostCode();
                if (parent.length() > (level - 1) * 4) {
                    parent = parent.substring(0, (level - 1) * 4);
                }

                for (ReportServiceFeeProjectBean bean : allProjects) {
                    if (bean == null) {
                        continue;
                    }
                    if (!CommonUtils.isBlank(bean.getPrentCostCode()) && parent.equals(bean.getPrentCostCode())) {
                        dataList.add(bean);
                    }
                }
            }
        }

        view.setTitle("费用项目选择(第" + level + "级)");
        view.setNoContentVisible(CommonUtils.isListEmpty(dataList) ? View.VISIBLE : View.GONE);
        view.setReportServiceFeeProjectList(dataList);
    }

    @Override
    public void goBack() {
        // At the top level, back leaves the screen. Deeper, it reloads the parent level; with no
        // currentItem it does nothing.
        if (level <= 1) {
            view.exit();
        } else {
            if (currentItem != null) {
                loadLevel(currentItem, false);
            }
        }
    }

    @Override
    public void onItemClick(ReportServiceFeeProjectBean item) {
        String parent = item.getCostCode();
        List<ReportServiceFeeProjectBean> beanList = new ArrayList<>();

        for (ReportServiceFeeProjectBean bean : allProjects) {
            if (bean == null) {
                continue;
            }
            if (!CommonUtils.isBlank(bean.getPrentCostCode()) && parent.equals(bean.getPrentCostCode())) {
                beanList.add(bean);
            }
        }

        // Items with a cost ID can be chosen: one without children is selected at once, otherwise
        // a dialog is shown, and its flag is always true here. Items without a cost ID are only
        // groups: an empty group shows a no-more-content message, and any other opens one level
        // deeper.
        if (!CommonUtils.isBlank(item.getCostID())) {
            if (beanList.size() == 0) {
                view.onSelect(item);
            } else {
                view.showSelectDialog(item, beanList.size() != 0);
            }
        } else {
            if (beanList.size() == 0) {
                view.showMsg("没有更多内容啦");
            } else {
                loadLevel(item, true);
            }
        }
    }
}
