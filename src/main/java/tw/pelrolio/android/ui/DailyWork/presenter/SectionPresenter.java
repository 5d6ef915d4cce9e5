/*
 * Receives setup, the loaded and searched section lists, and the chosen section from the section
 * screen.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

import java.util.List;

import tw.pelrolio.android.bean.SectionBean;

public interface SectionPresenter {
    void init();

    void onSectionsLoaded(List<SectionBean> sections);

    void onSearchResult(List<SectionBean> sections);

    void onSectionSelected(SectionBean section);
}
