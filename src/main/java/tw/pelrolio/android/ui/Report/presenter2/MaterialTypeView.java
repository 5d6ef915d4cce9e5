package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * View contract for listing, searching and choosing material types.
 */
public interface MaterialTypeView {
    void onIntentReceived(Intent intent);

    void showTitle(String string);

    void showTypes(List<MaterialTypeBean> list);

    void selectType(MaterialTypeBean type);

    void refresh();

    void search(String value);

    void loadData();
}
