/*
 * Drives a depot picker over a tree of depots whose sort codes are built from four-character
 * segments. openIntent reads the community id and asks the view to fetch every depot.
 * showDepotList keeps the full flat list and shows the top level. showDepot finds a chosen depot's
 * direct children and either returns the depot or offers those children. appendDepotList and
 * goBack push and pop levels on depotStack, so going back retraces the path taken.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportDepotView;
import tw.pelrolio.android.ui.Report.view.DepotView;

public class DepotSelectPresenter implements ReportDepotView {
    private String commId;
    /**
     * Full flat list from the last showDepotList call; showDepot searches it for children, so it
     * has to be filled before any selection is made.
     */
    private List<ReportDepotBean> depots;
    /**
     * One entry per displayed level, root level first; the last entry is the list the view
     * currently shows.
     */
    private List<List<ReportDepotBean>> depotStack;
    private DepotView view;

    public DepotSelectPresenter(DepotView view) {
        this.view = view;
        this.depots = new ArrayList<>();
        this.depotStack = new ArrayList<>();
    }

    @Override public void openIntent(Intent intent) {
        commId = intent.getStringExtra("commId");
        view.initActionBar();
        view.initRecycleView();
        loadDepots();
    }

    public void loadDepots() {
        view.getIncidentMaterialWareHouseList(commId);
    }

    @Override public void showDepotList(List<ReportDepotBean> depotList) {
        if (null == depotList) {
            depotList = new ArrayList<>();
        }
        if (depotList.size() == 0) {
            view.showMsg("没有仓库可选择");
            // The exit waits one second so the message can be read; the code below still runs and
            // shows an empty root level in the meantime.
            x.task().postDelayed(new Runnable() {
                @Override public void run() {
                    view.exit();
                }
            }, 1000);
        }
        this.depots = depotList;
        List<ReportDepotBean> list = new ArrayList<>();
        for (ReportDepotBean depotBean : depotList) {
            // Only four-character codes are roots, e.g. "0001" is kept while "00010002" is not.
            if (depotBean.getSortCode().length() == 4) {
                list.add(depotBean);
            }
        }
        // Every call pushes a new level, so the root list sits at the bottom of the stack that
        // goBack unwinds.
        depotStack.add(list);
        view.setList(list);
    }

    @Override public void showDepot(ReportDepotBean depot) {
        if (null != depot && null != depots) {
            List<ReportDepotBean> list = new ArrayList<>();
            for (ReportDepotBean depotBean : depots) {
                // Direct-child test: the code must start with the parent's code and be exactly
                // four characters longer. For parent "0001", "00010003" matches, but
                // "000100030001" (eight longer) and "00020003" (other prefix) do not.
                if (depot.getSortCode().length() < depotBean.getSortCode().length() &&
                    depot.getSortCode()
                            .equals(depotBean.getSortCode()
                                    .substring(0, depot.getSortCode().length())) &&
                    depotBean.getSortCode().length() == (depot.getSortCode().length() + 4)) {
                    list.add(depotBean);
                }
            }
            // A depot without children is a leaf and becomes the result; otherwise the view offers
            // the next level down.
            if (list.size() == 0) {
                view.setResult(depot);
            } else {
                view.dialogNext(depot, list);
            }
        }
    }

    @Override public void appendDepotList(List<ReportDepotBean> list) {
        depotStack.add(list);
        view.setList(list);
    }

    @Override public void goBack() {
        if (null != depotStack) {
            // With more than one level stacked, drop the current one and show its parent again; at
            // the root level, back leaves the picker.
            if ((depotStack.size() - 1) > 0) {
                depotStack.remove(depotStack.size() - 1);
                view.setList(depotStack.get(depotStack.size() - 1));
            } else {
                view.exit();
            }
        }
    }
}
