package tw.pelrolio.android.ui.Equipment.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;

public interface SpaceLineView {
    void clearInput();

    void showLabel(String str);

    void updateFilter(String str, int i, boolean z);

    void exitPage();

    void scanCode();

    void setTitle(@Nullable String str);

    void initSpace(String str, Bundle bundle);

    void setKeyword(String str);

    void showSpaceLines(List<SpaceLineBean> list);

    void showCount(String str);

    void selectRadio(RadioButton radioButton);

    void showMessage(String str, String str2);

    void showToast(String str);

    void finishPage();

    void showEmpty();

    void showContent();

    void hideLoading();

    void showError(String str);
}
