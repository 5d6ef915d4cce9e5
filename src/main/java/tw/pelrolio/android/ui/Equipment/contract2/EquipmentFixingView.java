/*
 * View contract for a paged EquipmentFixingBean list with a clear button, search text and
 * empty-state switch. getEquipment takes page and size as ints. The list has separate set and add
 * entry points and a load-more flag, and setResult hands back a single bean.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;

public interface EquipmentFixingView {

    void initActionBar();

    void getEquipment(String fixingBeanTitle, String fixingBeanName, int page, int size, String s, String mMaterialID);

    void setTvtitleText(String text);

    void setBtnClearVisible(int visible);

    void initRecycleview();

    void setFixngList(List<EquipmentFixingBean> list);

    void initMaterialRefresh();

    void showMsg(String msg);

    void setLoadMore(boolean loadMore);

    void addFixngList(List<EquipmentFixingBean> list);

    void setNoContent(int visible);

    void setResult(EquipmentFixingBean fixingBean);

    void initOncliclisner();

    void exti();

    void setEdText(String s2);

}
