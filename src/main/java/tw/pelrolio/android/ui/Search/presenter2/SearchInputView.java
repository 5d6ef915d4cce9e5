package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

/**
 * Operations a search input screen provides, including reading its launching Intent.
 */
public interface SearchInputView {
    void showLoading();
    void handleIntent(Intent intent);
    void showError(String message);
    void hideLoading();
    void setKeyword(String keyword);
}
