/*
 * Checks the two intent extras for the rectification tab screen. When at least one is present, it
 * sets the action bar title from it and sets up tabs, listeners and the fragment. No state is kept
 * in fields between calls.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyTabContract;

/**
 * <pre>
 *     desc   : 整改标准P实现
 * </pre>
 */
public class RectifyStandardPresenterImpl implements RectifyTabContract.RectifyTabPresenter{

    private final RectifyTabContract.RectifyTabView view;
    private final LineRoomRectifyModel model;

    public RectifyStandardPresenterImpl(RectifyTabContract.RectifyTabView view){
        this.view = view;
        this.model = new LineRoomRectifyModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        RectifyRoomStandardBean standard = (RectifyRoomStandardBean) intent.getSerializableExtra("mRectifyStandardBean");
        RectifyRoomBean room = (RectifyRoomBean) intent.getSerializableExtra("mRectifyRoomBean");
        //判空操作,如果2个都为空时代表异常,关闭
        if (standard == null && room == null) {
            view.showMsg("参数错误");
            // The error message is shown, then the screen exits after 1000 ms.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // The house name of the standard is used whenever a standard exists. The room's public
        // area name appears only when the standard is null.
        view.initActionBar(standard == null ? room.getPublicAreaName() : standard.getHouseName());
        view.initTabLayout();
        view.initListener();
        // Both beans go to the fragment as they are; one of them may be null.
        view.setFragment(standard, room);
    }
}
