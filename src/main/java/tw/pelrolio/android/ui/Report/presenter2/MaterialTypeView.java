/*
 * Declares the calls for a paged, keyword-filtered list of material types, from which one is
 * selected and a quantity, given as a string, is confirmed.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

public interface MaterialTypeView {
    void loadIntent(Intent intent);

    void confirmQuantity(String string);

    void onMaterialsLoaded(List<MaterialTypeBean> list);

    void selectMaterial(MaterialTypeBean type);

    void refresh();

    void onKeywordChanged(String value);

    void loadData();

    void loadMore();
}
