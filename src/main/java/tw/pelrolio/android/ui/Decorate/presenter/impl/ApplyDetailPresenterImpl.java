/*
 * Drives the renovation application detail screen. readIntent sets up the action bar and
 * listeners, takes the renovation id from the intent and asks the view to fetch the detail. The
 * fetched bean comes back through showDetail, which fills every text field. A blank id instead
 * shows a message and closes the screen after a delay. callPhone forwards a number to the view
 * only when it is not blank.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateApplyDetailBean;
import tw.pelrolio.android.ui.Decorate.ApplyDetailActivity;
import tw.pelrolio.android.ui.Decorate.presenter.ApplyDetailPresenter;
import tw.pelrolio.android.ui.Decorate.view.RenoDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class ApplyDetailPresenterImpl implements ApplyDetailPresenter {
    private RenoDetailView view;
    /**
     * Set by readIntent and read by loadDetail, so readIntent has to run before any fetch.
     */
    private String renoId;

    public ApplyDetailPresenterImpl(RenoDetailView view) {
        this.view = view;
    }

    @Override
    public void readIntent(Intent intent) {
        view.initActionBar();
        view.initListener();
        renoId = intent.getStringExtra(ApplyDetailActivity.mRenoID);
        if (CommonUtils.isBlank(renoId)) {
            view.showMsg("参数错误");
            // Because of the return below, loadDetail never runs with a blank id; only the delayed
            // exit follows.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1 * 1000);
            return;
        }
        loadDetail();

    }

    private void loadDetail() {
        view.getRenoDetail(renoId);
    }

    @Override
    public void showDetail(DecorateApplyDetailBean bean) {
        // A null bean leaves every field as it was.
        if (bean == null) {
            return;
        }
        // Each blank string field shows "无" in its place, so a missing customer name renders as 无
        // rather than as empty text.
        view.setTvCustNameText(CommonUtils.isBlank(bean.getCustName()) ? "无" : bean.getCustName());
        view.setTvRoomSignText(CommonUtils.isBlank(bean.getRoomSign()) ? "无" : bean.getRoomSign());
        view.setTvCustPhoneText(CommonUtils.isBlank(bean.getCustMobilePhone()) ? "无" : bean.getCustMobilePhone());
        view.setTvPassesNumText(CommonUtils.isBlank(bean.getRenoNO()) ? "无" : bean.getRenoNO());
        view.setTvDecorateContentText(CommonUtils.isBlank(bean.getRenoContent()) ? "无" : bean.getRenoContent());
        view.setTvapplyDateText(CommonUtils.isBlank(bean.getApplyDate()) ? "无" : bean.getApplyDate());
        view.setTvStartDateText(CommonUtils.isBlank(bean.getRenoStartDate()) ? "无" : bean.getRenoStartDate());
        view.setTvEndDateText(CommonUtils.isBlank(bean.getExpRenoEndDate()) ? "无" : bean.getExpRenoEndDate());
        view.setTvBuilderText(CommonUtils.isBlank(bean.getConsUnit()) ? "无" : bean.getConsUnit());
        view.setTvLiableManText(CommonUtils.isBlank(bean.getSceneRespMan()) ? "无" : bean.getSceneRespMan());
        view.setTvLiablePhoneText(CommonUtils.isBlank(bean.getSceneRespManTel()) ? "无" : bean.getSceneRespManTel());
        // The two amounts skip the blank check and are shown through String.valueOf as they are.
        view.setTvDecorateCostText(String.valueOf(bean.getDueAmount()));
        view.setTvDecorateArrearsText(String.valueOf(bean.getDebtsAmount()));

    }

    @Override
    public void callPhone(String phone) {
        if (CommonUtils.isBlank(phone)) {
            return;
        }
        view.callPhone(phone);
    }
}
