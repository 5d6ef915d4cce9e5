/*
 * Contract for a decorate-pass list screen. The presenter takes tab changes, searches, pages of
 * DecoratePassBean, selections, scan results and room-sign choices. The view exposes text and
 * visibility setters, list setting and appending, and navigation to registration, house selection,
 * scanning and the pass card.
 */
package tw.pelrolio.android.ui.DecoratePass.contract;

import java.util.List;

import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface DecoratePassContract {
    interface Presenter {
        void init();
        void onTabSelected(int position);
        void search(String buildName);
        /**
         * Receives one page of results together with the number of the page it belongs to.
         */
        void onDataLoaded(List<DecoratePassBean> data, int currentPager);
        void onPassSelected(DecoratePassBean bean);
        void onScanResult(ScanBean scanBean);
        void onRoomSignSelected(RoomSignBean roomSignBean);

        void loadMore();

        void selectPersonState(String personState);

        void onStatusChanged(int imState);

        void refresh();

        void onRenovationRequested();

        void onReset();
    }

    /**
     * Unlike the other two View2 interfaces in this package, this one does not extend
     * BaseHostDelegate.
     */
    interface View2 {
        void initTabLayout();

        void initActionBar();

        void initReFresh();

        void setList(List<DecoratePassBean> list);

        void setTvUserNameText(String tvNameText);

        void setTvPhoneText(String tvPhoneText);

        void setTvNameText(String tvNameText);

        void setLlViewVisible(int i);

        void setNoContentVisible(int i);

        void addList(List<DecoratePassBean> list);

        void getPersonState(String personState);

        void getRenovationInfo(String build_name);

        void setLlContentVisible(int visible);

        void setTvStateText(String stateText);

        void setTvSumText(String sumText);

        void setTvNumberText(String numberText);

        void setTvStartText(String startText);

        void setTvEndText(String endText);

        void initListener();

        void toPassRegisterActivity(DecoratePassBean passBean);

        void getNotRenovationInfo(int type, int state);

        void setTvStatusText(String text);

        void setImState(int imState);

        void toHouseSelectActivity();

        void initRecycleView();

        void toScanView(int scan);

        void setTvRightVisible(int visible);

        void setBtSelectVisible(int visible);

        void setLlLookVisible(int visible);

        void setLlCleanVisible(int visible);

        /**
         * Overloaded so the pass card opens either from a list entry or from a scan result.
         */
        void toPassCardActivity(DecoratePassBean bean);

        void toPassCardActivity(ScanBean scanBean);
    }

}
