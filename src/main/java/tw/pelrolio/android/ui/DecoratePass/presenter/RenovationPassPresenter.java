/*
 * Runs the renovation pass home screen, which has three tab modes. Modes 0 (view passes) and 1
 * (material release registration) work on a selected room; mode 2 lists people who have not yet
 * left, page by page. refresh sets what is visible for the current mode and asks the view for
 * either the room's renovation info or a page of that list; results come back through
 * onPassSelected or onDataLoaded. The selected room and pass stay set across tab changes, and
 * search sends the current pass to the pass card screen or the register screen.
 */
package tw.pelrolio.android.ui.DecoratePass.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.DecoratePass.contract.DecoratePassContract;
import tw.pelrolio.android.util.CommonUtils;

public class RenovationPassPresenter implements DecoratePassContract.Presenter {
    private DecoratePassContract.View2 view;
    /**
     * Tab mode 0, 1 or 2; any other value makes refresh do nothing.
     */
    private int mode;
    private int pageIndex;
    private int pageSize;
    private boolean loadingMore;
    private RoomSignBean roomSign;
    private DecoratePassBean passBean;

    public RenovationPassPresenter(DecoratePassContract.View2 view) {
        this.view = view;
        mode = 0;
        loadingMore = false;
        pageIndex = 1;
        pageSize = 10;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecycleView();
        view.initReFresh();
        view.initListener();
    }

    @Override
    public void onTabSelected(int mode) {
        // Paging state restarts from page 1, and only mode 2 uses it.
        this.mode = mode;
        this.loadingMore = false;
        this.pageIndex = 1;
        refresh();
    }

    @Override
    public void loadMore() {
        // Asks the view to open house selection rather than loading another page.
        view.toHouseSelectActivity();
    }

    @Override
    public void refresh() {
        switch (mode) {
            case 0:
                view.setLlCleanVisible(View.GONE);
                view.setTvRightVisible(View.VISIBLE);
                view.setBtSelectVisible(View.VISIBLE);
                // With no room selected, modes 0 and 1 show the content placeholder and send no
                // request.
                if (roomSign == null) {
                    view.setLlViewVisible(View.GONE);
                    view.setLlLookVisible(View.GONE);
                    view.setLlContentVisible(View.VISIBLE);
                } else {
                    view.setLlViewVisible(View.VISIBLE);
                    view.setLlLookVisible(View.VISIBLE);
                    view.setLlContentVisible(View.GONE);
                    // Modes 0 and 1 differ only in the right text's visibility, the icon and this
                    // label; search compares its keyword against the mode 0 label.
                    view.setImState(R.mipmap.decorate_pass);
                    view.setTvStateText("查看出入证");
                    view.getRenovationInfo(roomSign.getRoomID());
                }
                break;
            case 1:
                view.setLlCleanVisible(View.GONE);
                view.setTvRightVisible(View.INVISIBLE);
                view.setBtSelectVisible(View.VISIBLE);
                if (roomSign == null) {
                    view.setLlViewVisible(View.GONE);
                    view.setLlLookVisible(View.GONE);
                    view.setLlContentVisible(View.VISIBLE);
                } else {
                    view.setLlViewVisible(View.VISIBLE);
                    view.setLlLookVisible(View.VISIBLE);
                    view.setLlContentVisible(View.GONE);
                    view.setImState(R.mipmap.datum);
                    view.setTvStateText("材料放行登记");
                    view.getRenovationInfo(roomSign.getRoomID());
                }
                break;
            case 2:
                view.setLlContentVisible(View.GONE);
                view.setTvRightVisible(View.INVISIBLE);
                view.setBtSelectVisible(View.INVISIBLE);
                view.setLlViewVisible(View.GONE);
                view.setLlLookVisible(View.GONE);
                view.setLlCleanVisible(View.VISIBLE);
                // Only this mode uses pageIndex and pageSize.
                view.getNotRenovationInfo(pageIndex, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomSignSelected(RoomSignBean roomSign) {
        this.roomSign = roomSign;
        refresh();
    }

    @Override
    public void onPassSelected(DecoratePassBean passBean) {
        this.passBean = passBean;
        if (this.passBean != null) {
            view.setTvNameText(passBean.getCustName());
            view.setTvNumberText(passBean.getRoomName());
            view.setTvPhoneText(passBean.getContactPhone());
            view.setTvStartText(passBean.getStartDate());
            view.setTvEndText(passBean.getEstimateEndDate());
            view.setTvStatusText(passBean.getRenovationState());
            view.setTvSumText(String.valueOf(passBean.getHandleCertificateCount()));
        }
    }

    @Override
    public void search(String keyword) {
        if (passBean != null) {
            // True when the keyword is part of the mode 0 label, including an empty keyword; for
            // example "材料放行登记" is not part of it, so that keyword opens the register screen.
            // Nothing happens until a pass has been loaded.
            if ("查看出入证".contains(keyword)) {
                view.toPassCardActivity(passBean);
            } else {
                view.toPassRegisterActivity(passBean);
            }
        }
    }

    @Override
    public void onRenovationRequested() {
        // Restarts at page 1 so that onDataLoaded replaces the list.
        this.loadingMore = false;
        this.pageIndex = 1;
        refresh();
    }

    @Override
    public void onReset() {
        // Moves to the next page, for example from 1 to 2, with loadingMore set so that
        // onDataLoaded appends. In modes 0 and 1 the page number is ignored and the room info is
        // simply requested again.
        this.loadingMore = true;
        this.pageIndex++;
        refresh();
    }

    @Override
    public void onDataLoaded(List<DecoratePassBean> list, int count) {
        // A null or empty list is treated as empty. The count label is updated in every case, and
        // an empty first page shows the no-content view.
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        view.setTvUserNameText("当前未出场人数：" + count + "人");
        if (!loadingMore) {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setList(list);
        } else {
            view.addList(list);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        view.toScanView(status);
    }

    @Override
    public void selectPersonState(String state) {
        view.getPersonState(state);
    }

    @Override
    public void onScanResult(ScanBean bean) {
        view.toPassCardActivity(bean);
    }
}
