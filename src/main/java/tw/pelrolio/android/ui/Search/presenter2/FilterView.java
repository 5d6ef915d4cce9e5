package tw.pelrolio.android.ui.Search.presenter2;

public interface FilterView {
    void setFilterIndex(int filterIndex);
    void setFilterText(String begin);
    void showMessage(String message);
    /**
     * The date arrives as three separate ints: year, month and day.
     */
    void setDateRange(int year, int month, int day);
}
