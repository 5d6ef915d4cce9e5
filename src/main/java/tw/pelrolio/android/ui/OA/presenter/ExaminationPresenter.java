/*
 * Contract for the approval container screen, which has a single setup call.
 */
package tw.pelrolio.android.ui.OA.presenter;

public interface ExaminationPresenter {
    void init();
}
