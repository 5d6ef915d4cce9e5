/*
 * Contract for loading an equipment archive by id and showing the resulting bean or a message.
 */
package tw.pelrolio.android.ui.Search.view;

import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;

public interface EquipmentArchiveView {

    void loadArchive(String equipmentId);

    void showArchive(EquipmentArchiveBean bean);

    void showMsg(String msg);
}
