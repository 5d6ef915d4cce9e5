package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;

/**
 * Operations an equipment chronicle screen provides around loading its list.
 */
public interface EquipmentChronicleView {
    void showError(String message);
    void showLoading();
    void showChronicleList(List<EquipmentChronicleBean> list);
}
