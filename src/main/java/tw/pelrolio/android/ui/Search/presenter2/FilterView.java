/*
 * init takes an equipment id; setDate takes year, month and day separately.
 */
package tw.pelrolio.android.ui.Search.presenter2;

public interface FilterView {
    void selectStatus(int index);
    void init(String equipmentId);
    void addStatus(String describe);
    void setDate(int year, int month, int day);
}
