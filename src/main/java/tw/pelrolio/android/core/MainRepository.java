/*
 * Declares two ways to get MainBean lists: all, or chosen by an admin flag.
 */
package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface MainRepository {
    List<MainBean> getMainItems();

    List<MainBean> findMainItems(boolean isAdmin);
}
