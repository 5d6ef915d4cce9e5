/*
 * Presenter that forwards setup, clear and save steps straight to its UtilsView and builds a
 * display name from the session's user info.
 */
package tw.pelrolio.android.ui.Utils.presenter;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Utils.view.UtilsView;
import tw.pelrolio.android.util.CommonUtils;

public class UtilsPresenter implements PictureEditerPresenter {

    private final UtilsView view;
    private final UserRepository userRepository;
    public UtilsPresenter(UtilsView v){
        view = v;
        userRepository = SessionManager.getInstance();
    }
    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        view.initPictureResource();

    }

    @Override
    public void clear() {
        view.clearDraw();
    }

    @Override
    public void save() {
        view.save();
    }

    @Override
    public String getDisplayName() {
        // A null user info gives the first fallback name, a blank user name gives the second one
        // with the (2) suffix, and otherwise the stored name is returned.
        UserInfo info = userRepository.getUserInfo();
        return  info == null ? "匿名用户" : CommonUtils.isBlank(info.getUserName()) ? "匿名用户(2)" :
                info.getUserName();
    }

}
