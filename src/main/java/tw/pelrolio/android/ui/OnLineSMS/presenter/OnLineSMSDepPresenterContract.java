/*
 * Contract for picking a department and then one of its members. Loading is split into requests
 * and callbacks: loadDepList starts a load, onDepListLoaded and onDepUserListLoaded deliver lists
 * that may be null, and the two selection methods take non-null choices.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface OnLineSMSDepPresenterContract {
    void init();

    void loadDepList();

    void onBackPressed();

    void onDepListLoaded(@Nullable List<OnLineSMSDepBean> list);

    void onDepSelected(@NonNull OnLineSMSDepBean selected);

    void onDepUserListLoaded(@Nullable List<OnLineSMSDepUserBean> list);

    void onDepUserSelected(@NonNull OnLineSMSDepUserBean user);
}
