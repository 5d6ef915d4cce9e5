package tw.pelrolio.android.ui.Search.presenter2;

/**
 * Smallest contract here: only a loading state and an error message.
 */
public interface SearchKeywordView {
    void showLoading();
    void showError(String message);
}
