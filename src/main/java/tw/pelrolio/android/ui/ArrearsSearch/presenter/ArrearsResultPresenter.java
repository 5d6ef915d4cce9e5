/*
 * Drives the arrears result list screen: handleIntent reads the search criteria passed in the
 * intent and sets up the view. loadList and loadMore then send those criteria to the view with a
 * page number, and the view hands each response back through applyList. The flag isAddList, set by
 * whichever loader ran, tells applyList whether to replace the list or append to it. handleIntent
 * must run before any load, since loading reads the stored criteria.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsFruitContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsResultPresenter implements ArrearsFruitContract.ArrearsFruitPresenter {

    private ArrearsFruitContract.ArrearsFruitView view;
    private boolean isAddList;
    /**
     * Pages start at 1 with 10 rows each; pageSize is also the threshold applyList uses to decide
     * whether another page may exist.
     */
    private int pageNo, pageSize;
    private ArrearsSearchBean bean;

    public ArrearsResultPresenter(ArrearsFruitContract.ArrearsFruitView arrearsFruitView){
        this.view = arrearsFruitView;
        this.isAddList = false;
        this.pageNo = 1;
        this.pageSize = 10;
    }

    @Override
    public void handleIntent(Intent intent) {
        bean = (ArrearsSearchBean) intent.getSerializableExtra("ArrearsSearchBean");
        // With no criteria an error is shown and the screen closes after 1000 ms, but the view
        // setup below still runs in the meantime.
        if(bean == null){
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initRecycleView();
        view.initReFresh();
    }

    @Override
    public void loadList() {
        isAddList = false;
        pageNo = 1;
        loadArrearsPage();
    }

    @Override
    public void loadMore() {
        isAddList = true;
        // The page advances before the request, so the first load more after loadList asks for
        // page 2.
        pageNo++;
        loadArrearsPage();
    }

    public void loadArrearsPage() {
        view.getArrearsList(bean.getCustId(),  bean.getCustName(),  bean.getRoomID(),
                bean.getRoomSign(),  bean.getCarparkID(),  bean.getCarparkName(),  bean.getFromDate(),
                bean.getToDate(),  bean.getExcludeUrged(),  bean.getExcludeLetter(), pageNo, pageSize);
    }

    @Override
    public void applyList(ArrearsSearchFruitBean bean) {
        if (bean != null) {
            view.setTvNumberNumText(view.setString(bean.getArrearageRoomCount() + "户", R.color.text_yellow,0, 1));
            view.setTvSumNumText(view.setString(CommonUtils.formatTwoDecimals(bean.getDebtsAmountCount()) + "元", R.color.text_yellow,0, 1));
            view.setTvPenaltyNumText(view.setString(CommonUtils.formatTwoDecimals(bean.getDebtsLateAmountCount()) + "元", R.color.text_yellow,0, 1));
            // The total is the debt plus the late amount, summed before formatting to two
            // decimals.
            view.setTvTotalNumText(view.setString(CommonUtils.formatTwoDecimals(bean.getDebtsAmountCount() +
                    bean.getDebtsLateAmountCount()) + "元", R.color.text_yellow,0, 1));
            //设置界面更新
            view.setCanLoadMore(bean.getDetails().size() >= pageSize);
            // More loading stays enabled only when this page was full: with pageSize 10, 10
            // details allow another request and 7 stop it. A fresh load replaces the list and
            // shows the empty hint when no detail came back; an appended page clears the flag and
            // adds its rows.
            if(!isAddList){
                view.setNoContentVisible(bean.getDetails().size() == 0 ? View.VISIBLE : View.GONE);
                view.setList(bean.getDetails());
            } else {
                isAddList = false;
                view.addList(bean.getDetails());
            }
        }
    }

    @Override
    public void openDetail(ArrearsSearchFruitBean.Details details, String type) {
        if(details != null){
            view.toArrearsDetailActivity(details, type);
        }
    }
}
