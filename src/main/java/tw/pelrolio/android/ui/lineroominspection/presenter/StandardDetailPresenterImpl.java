/*
 * Shows the read-only details of one standard taken from the "StandardBean" intent extra. A
 * missing extra shows an error and closes the screen after one second. Otherwise the action bar is
 * set up and six text fields are filled from the bean.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.lineroominspection.contract.StandardDetailContract;

/**
 * <pre>
 *     desc   : 整改-标准详情页P实现
 * </pre>
 */
public class StandardDetailPresenterImpl implements StandardDetailContract.StandardDetailPresenter{

    private final StandardDetailContract.StandardDetailView view;

    /**
     * Set only by `handleIntent`; `bindStandardDetail` runs only after the null check has passed.
     */
    private RoomObjectStandardBean standard;

    public StandardDetailPresenterImpl(StandardDetailContract.StandardDetailView view){
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        standard = (RoomObjectStandardBean) intent.getSerializableExtra("StandardBean");
        if (standard == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initActionBar();
        bindStandardDetail();
    }

    /** 绑定数据 */
    private void bindStandardDetail() {
        // Each value goes to the view as it is, with no substitution for null, unlike the edit
        // screen which turns missing lookups into empty text.
        view.setTvStandardCodeText(standard.getStandardCode());
        view.setTvBelongProfessionText(standard.getProfessionName());
        view.setTvImportanceText(standard.getImportanceName());
        view.setTvStandardContentText(standard.getContent());
        view.setTvInspectionMethodText(standard.getInspectMethod());
        view.setTvAllowDeviationText(standard.getPermissibleDeviation());
    }
}
