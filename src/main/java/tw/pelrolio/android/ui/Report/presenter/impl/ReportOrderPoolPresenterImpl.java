/*
 * Runs the paged order-pool screen with three tabs. init sets up the view and resolves the
 * community id from the session. loadOrders requests a page for the current tab, and
 * onOrdersLoaded either replaces or appends the list depending on whether a load-more was pending.
 * onOrderClick routes a tapped order to the rob or dispatch screen, using the rob mode reported
 * with the last loaded page. isLoadMore links a request to its response: loadMore sets it and the
 * arrival of the appended page clears it.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter.ReportOrderPoolPresenter;
import tw.pelrolio.android.ui.Report.view.ReportOrderPoolView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportOrderPoolPresenterImpl implements ReportOrderPoolPresenter {
    private final UserRepository userSession;
    private final ReportOrderPoolView view;
    /**
     * Set from each page response; when true, undispatched orders can only be opened starting with
     * the first one in the list.
     */
    private boolean robMode;
    private int orderType;
    private int pageIndex;
    private final int pageSize;
    private boolean isLoadMore;
    private String commId;

    public ReportOrderPoolPresenterImpl(ReportOrderPoolView view){
        this.view =view;
        userSession = SessionManager.getInstance();
        orderType = 3;
        pageIndex = 1;
        pageSize = 10;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initMaterialRefresh();
        UserInfo userInfo = userSession.getUserInfo();
        if(userInfo==null){
            view.showMsg("身份认证失败");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        commId =String.valueOf(userInfo.getCommID());
        // Only builds whose VERSION_TYPE starts with ruibang load the first tab here; otherwise
        // init requests nothing.
        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            loadOrders();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Tab positions 0, 1 and 2 map to order types 3, 1 and 2; any other position keeps the
        // current type.
        switch (position + 1) {
            case 1:
                orderType = 3;
                break;
            case 2:
                orderType = 1;
                break;
            case 3:
                orderType = 2;
                break;
        }
        // Switching tabs always starts a fresh load, even if a load-more was pending.
        isLoadMore = false;
        loadOrders();
    }

    @Override
    public void loadOrders() {
        // A load-more advances the page; any other load clears the list and starts again at page
        // 1.
        if (isLoadMore) {
            pageIndex++;
        } else {
            view.setOrderPoolList(null);
            pageIndex = 1;
        }
        view.getOrderPoolList(orderType,commId,pageIndex,pageSize);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        loadOrders();
    }

    @Override
    public void onOrdersLoaded(@Nullable List<ReportBean> orderPool, boolean robMode) {
        this.robMode = robMode;
        if (orderPool == null) {
            orderPool = new ArrayList<>();
        }
        // More pages are offered only when a full page of 10 came back; a short page, e.g. 7
        // items, ends paging.
        view.setLoadMore(pageSize == orderPool.size());
        if (isLoadMore) {
            isLoadMore = false;
            view.addOrderPoolList(orderPool);
        } else {
            // Only a fresh load can show the empty state; an empty extra page just appends
            // nothing.
            view.setNoContentVisible(orderPool.size() == 0 ? View.VISIBLE : View.GONE);
            view.setOrderPoolList(orderPool);
        }
    }

    /**
     * firstOrder must be non-null when rob mode is on and the tapped order is undispatched,
     * because its id is compared.
     */
    @Override
    public void onOrderClick(@Nullable ReportBean bean ,ReportBean firstOrder) {
        if (bean == null) return;
        //是否为抢单模式
        if (robMode) {
            //如果处于抢单列表中，则此时当前工单未被分配
            if (bean.getIsDispatch() == 0) {
                //如果单据编号与第一个抢单工单是不同的，则需要提醒用户
                if (!bean.getIncidentID().equals(firstOrder.getIncidentID())) {
                    view.showRob(firstOrder.getIncidentNum());
                    return;
                }
            }
        }
        //如果是抢单并且工单已分派，则跳转派单工单界面
        if (bean.getIsRob() == 1 && bean.getIsDispatch() == 1) {
            // Dispatched rob orders open the dispatch screen and pass firstOrder along only in rob
            // mode.
            toDispatch(bean,robMode?firstOrder:null);
        } else if (bean.getIsRob() == 1) {
            // Undispatched rob orders open the rob screen, which needs no first order.
            toRob(bean);
        } else {
            //跳转派单界面
            toDispatch(bean,null);
        }
    }

    public void toDispatch(@NonNull ReportBean bean,ReportBean firstOrder) {
        view.toReportDispatchSingleActivity(String.valueOf(bean.getCommID()),bean.getIncidentID() ,bean.getIsDispatch() ,bean.getIsRob(),firstOrder);
    }

    public void toRob(@NonNull ReportBean bean) {
        view.toReportRobSingleActivity(String.valueOf(bean.getCommID()),bean.getIncidentID() ,bean.getIsRob());
    }

    @Override
    public void callPhone(String phone) {
         // A blank number shows a notice instead of opening the call dialog.
         if(CommonUtils.isBlank(phone)) {
             view.showMsg("未填写联系电话");
         }else{
             view.showCallDialog(phone);
         }
    }
}
