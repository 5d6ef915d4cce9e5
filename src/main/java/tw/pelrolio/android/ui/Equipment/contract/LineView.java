package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.RadioButton;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Report.JhUserBean;

public interface LineView {
    void clearInput();

    void reload();

    void showLabel(String str);

    void updateFilter(String str, int i, boolean z);

    void exitPage();

    void scanCode();

    void setTitle(@Nullable String str);

    void handleIntent(Intent intent);

    void setKeyword(String str);

    void showLines(List<EquipmentLineBean> list);

    void showCount(String str);

    void selectRadio(RadioButton radioButton);

    void showUsers(List<JhUserBean> list);

    void showMessage(String str, String str2);

    void showToast(String str);

    void finishPage();

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showError(String str);
}
