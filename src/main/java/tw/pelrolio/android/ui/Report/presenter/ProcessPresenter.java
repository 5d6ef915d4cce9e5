/*
 * Lets the user pick a process from a flat list in which each entry points to its parent by pid,
 * with -1 marking the top level. level counts depth from 1: each selection raises it and each
 * onBack lowers it. On the way back up, currentProcess moves to its parent.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.ui.Report.contract.ProcessContract;

public class ProcessPresenter implements ProcessContract.Presenter {
    private final ProcessContract.View2 view;
    private String commId;
    private int level;
    private List<ProcessBean> processes;
    private ProcessBean currentProcess;

    public ProcessPresenter(ProcessContract.View2 view) {
        this.view = view;
        level = 1;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        commId = intent.getStringExtra("mCommId");
        view.initActionBar();
        view.initRecycleView();
        loadFlow();
    }

    private void loadFlow() {
        view.getFlowList(commId);
    }

    @Override
    public void onListLoaded(List<ProcessBean> beans) {
        // Must be set before onItemSelected or onBack is called, because the lookup helpers scan
        // this list.
        this.processes = beans;
        view.setList(topLevelProcesses());
    }

    @Override
    public void onItemSelected(ProcessBean bean) {
        currentProcess = bean;
        // Raised even when the bean has no children and is returned as the result.
        level++;
        List<ProcessBean> list = childProcesses(currentProcess);
        if (list.size() == 0) {
            view.setResult(bean);
        } else {
            view.setList(list);
        }

    }

    @Override
    public void onBack() {
        level--;
        // Example: tap top-level A (level 2), then its child B (level 3). The first back gives
        // level 2 with A's children, the second gives level 1 with the top list, and a third
        // reaches 0 and exits.
        if (currentProcess == null||level<1) {
            view.exit();
            return;
        }
        if (level == 1) {
            view.setList(topLevelProcesses());
        } else {
            // Below the top level, the last tapped item's parent becomes current and its children are shown.
            currentProcess = parentProcess(currentProcess);
            view.setList(childProcesses(currentProcess));
        }
    }

    private List<ProcessBean> topLevelProcesses(){
        List<ProcessBean> list = new ArrayList<>();
        for (ProcessBean bean : processes) {
            if (bean.getPid() == -1) {
                list.add(bean);
            }
        }
        return list;
    }
    /**
     * Returns null when no process has the child's pid as its id.
     */
    private ProcessBean parentProcess(ProcessBean child){
        for (ProcessBean bean : processes) {
            if (bean.getId() == child.getPid()) {
                return bean;
            }
        }
        return null;
    }
    private List<ProcessBean> childProcesses(ProcessBean currentProcess){
        List<ProcessBean> list = new ArrayList<>();
        for (ProcessBean bean : processes) {
            if (bean.getPid()!=-1&&currentProcess.getId() == bean.getPid()) {
                list.add(bean);
            }
        }
        return list;
    }
}
