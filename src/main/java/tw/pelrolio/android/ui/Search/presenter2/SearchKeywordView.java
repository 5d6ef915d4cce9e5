package tw.pelrolio.android.ui.Search.presenter2;

/**
 * Smallest contract here: setting up the list and loading the next page.
 */
public interface SearchKeywordView {
    void init();
    void loadPage(String customerId);
}
