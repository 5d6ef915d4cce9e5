/*
 * Drives the visitor cancel screen. start wires the listeners and shows the scan button, and a
 * click opens the scanner. A non-blank scan result goes to the view's visitor query, and the view
 * returns the found VisitorBean through handleVisitorResult. That call hides the scan button,
 * keeps the bean and fills the screen, and onCancelClicked later needs the kept bean for its ID.
 */
package tw.pelrolio.android.ui.Visitor.presenter;

import android.view.View;

import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.ui.Visitor.contract.CancelFragmentContract;
import tw.pelrolio.android.util.CommonUtils;

public class VisitorDetailPresenter implements CancelFragmentContract.Presenter {
    private CancelFragmentContract.View view;
    /**
     * Set only by handleVisitorResult and null until then, which is the case onCancelClicked
     * checks for.
     */
    private VisitorBean visitor;

    public VisitorDetailPresenter(CancelFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setListeners();
        view.setScanButtonVisibility(View.VISIBLE);
    }

    @Override
    public void onScanClicked() {
        view.openScanner();
    }

    @Override
    public void handleScanResult(String result) {
        // A blank result stops here with a message and no query.
        if (CommonUtils.isBlank(result)) {
            view.showMsg("");
            return;
        }
        view.queryVisitor(result);
    }

    @Override
    public void handleVisitorResult(VisitorBean visitor) {
        view.setScanButtonVisibility(android.view.View.GONE);

        this.visitor = visitor;
        view.setVisitorName(visitor.getRoomName());
        view.setVisitorCompany(visitor.getInvitorName());
        view.setVisitorTime(visitor.getInvitorMobile());
        view.setVisitorCode(visitor.getCarNo());
        view.setVisitorPurpose(visitor.getApplyVisitDate());
        view.setSubmitButtonVisibility(visitor.getVerifyState().startsWith("") ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onCancelClicked(String reason) {
        if (visitor == null) {
            view.showMsg("");
        } else {
            view.cancelVisitor(visitor.getID(), reason);
        }
    }
}
