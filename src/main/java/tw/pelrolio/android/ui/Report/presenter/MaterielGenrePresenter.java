/*
 * Presenter contract for browsing material genres: start reads the Intent, loaded genre lists
 * arrive through onGenresLoaded, and genre, material-type and back actions each have their own
 * callback.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface MaterielGenrePresenter {
    void goBack();
    void onGenreSelected(ReportMaterielGenreBen bean);
    void onGenresLoaded(List<ReportMaterielGenreBen> list);
    void onMaterialTypeSelected(MaterialTypeBean bean);
    void pushGenreList(List<ReportMaterielGenreBen> list);
    void start(Intent intent);
}
