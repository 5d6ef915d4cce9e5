/*
 * Loads and shows the details of one space. parseBundle reads the space id and, if the id is not
 * blank, asks the view to fetch info for it. The view later passes the result back to
 * showSpaceInfo, which spreads the bean's fields over nine view slots.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.os.Bundle;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchInfoBean;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceBasicContract;
import tw.pelrolio.android.util.CommonUtils;

public class SpaceInfoPresenterImpl implements SpaceBasicContract.BasicPresenter {
    private final SpaceBasicContract.BasicView view;
    private String spaceId;
    public SpaceInfoPresenterImpl(SpaceBasicContract.BasicView view) {

        this.view = view;
    }

    @Override
    public void parseBundle(Bundle bundle) {
        spaceId=bundle.getString("mSpaceId");
        loadSpaceInfo();
    }

    private void loadSpaceInfo() {
        if (!CommonUtils.isBlank(spaceId)){
            view.loadInfo(spaceId);
        }
    }

    @Override
    public void showSpaceInfo(SpaceSearchInfoBean bean) {
        // A null bean, such as a failed fetch would give, leaves every slot as it was. The numeric
        // sort value is turned into text with String.valueOf.
        if (bean!=null){
            view.setInfo1(bean.getCommName());
            view.setInfo2(String.valueOf(bean.getSort()));
            view.setInfo3(bean.getSpaceName());
            view.setInfo4(bean.getRankName());
            view.setInfo5(bean.getSpaceAddress());
            view.setInfo6(bean.getRegionalPlace());
            view.setInfo7(bean.getSysSpaceName());
            view.setInfo8(bean.getSpaceNo());
            view.setInfo9(bean.getRemark());
        }
    }
}
