/*
 * Declares the calls for a screen that reads its Intent, shows one material type with its list of
 * genre beans, takes a chosen genre and shows search results.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface MaterialGenreView {
    void onIntentReceived(Intent intent);

    void showMaterialType(MaterialTypeBean bean);

    void showGenres(List<ReportMaterielGenreBen> list);

    void selectGenre(ReportMaterielGenreBen genreBen);

    void showSearchResult(List<ReportMaterielGenreBen> value);

    void loadData();
}
