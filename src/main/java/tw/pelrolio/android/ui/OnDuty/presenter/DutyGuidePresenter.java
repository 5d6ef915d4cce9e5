/*
 * Reads the record id and guide type from the intent, titles the screen by type, and asks the view
 * for the matching guide, whose name and content onGuideLoaded then shows.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.OnDuty.DutyGuideBean;
import tw.pelrolio.android.ui.OnDuty.contract.GuideContract;
import tw.pelrolio.android.util.CommonUtils;

public class DutyGuidePresenter implements GuideContract.GuidePresenter {

    private GuideContract.GuideView view;

    //参数信息
    private String dutyId;
    private int guideType;

    public DutyGuidePresenter(GuideContract.GuideView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {

        dutyId = intent.getStringExtra("mIID");
        // A missing mType defaults to 1, which selects the first title of each pair here and at
        // setTvTitleText; any other value selects the second.
        guideType = intent.getIntExtra("mType", 1);

        view.initActionBar(1 == guideType ? "交班指引" : "值班指引");

        if (CommonUtils.isBlank(dutyId)) {
            view.showMsg("参数错误");
            // The view exits only after a 1000 ms delay, and the title and loadGuide below still
            // run in the meantime.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
        view.setTvTitleText(1 == guideType ? "交班登记" : "值班登记");
        loadGuide();
    }

    @Override
    public void onGuideLoaded(DutyGuideBean bean) {
        view.setTvObjectText(bean.getName());
        view.setTvContentText(bean.getContent());
    }

    //加载指引
    private void loadGuide() {
        view.getDutyGuide(dutyId, guideType);
    }

}
