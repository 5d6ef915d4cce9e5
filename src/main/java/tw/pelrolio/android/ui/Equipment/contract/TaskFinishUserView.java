/*
 * Declares loading, task setup from a string and Bundle, and choosing and receiving a list of
 * TaskFinishUserBean users.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;

public interface TaskFinishUserView {
    void loadData();

    void initTask(String s, Bundle bundle);

    void onUsersSelected(List<TaskFinishUserBean> users);

    void chooseFinishUsers();
}
