/*
 * Pages and searches a list of EquipmentFixingBean items for an EquipmentFixingView: the presenter
 * builds each query, and the view fetches the data and reports back through showFixingList or
 * appendFixingList. handleIntent stores the commid, mSpaceId and mRegionalId extras that every
 * query uses, so it must run before any load. page, pageSize and the loadMore flag are shared by
 * loadData and appendFixingList, which together decide whether a response replaces the list or is
 * appended to it.
 */
package tw.pelrolio.android.ui.Equipment.maintenance;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.ui.Equipment.contract.FixingView;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentFixingView;
import tw.pelrolio.android.util.CommonUtils;

public class FixingPresenter implements FixingView {

    private EquipmentFixingView view;
    /**
     * Set by loadMore and cleared only in appendFixingList, so a plain load after an unanswered
     * loadMore still advances the page.
     */
    private boolean loadMore;
    private String keyword = "";
    private int page;
    private int pageSize;
    private String commId;
    private String spaceId;
    private String regionalId;

    public FixingPresenter(EquipmentFixingView view) {
        this.view = view;
        this.page = 1;
        this.pageSize = 20;
    }

    @Override
    public void handleIntent(Intent intent) {
        commId = intent.getStringExtra("commid");
        spaceId = intent.getStringExtra("mSpaceId");
        regionalId = intent.getStringExtra("mRegionalId");
        view.initActionBar();
        view.initRecycleview();
        view.initOncliclisner();
        view.initMaterialRefresh();
    }

    @Override
    public void loadData() {
        // Continuing advances the page, for example from 1 to 2; any other load restarts at page 1
        // with the current keyword.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        view.getEquipment(commId, keyword, page, pageSize, spaceId, regionalId);

    }

    @Override
    public void loadMore() {
        loadMore = true;
        loadData();
    }

    @Override
    public void showFixingList(List<EquipmentFixingBean> equipmentCheckUnitBeen) {
        view.setEdText("");
        view.setTvtitleText("");
        view.setNoContent(CommonUtils.isListEmpty(equipmentCheckUnitBeen) ? View.VISIBLE : View.GONE);
        // A null list is swapped for an empty one, so the view always receives a list.
        List<EquipmentFixingBean> list = equipmentCheckUnitBeen == null ? new ArrayList<>() : equipmentCheckUnitBeen;
        view.setFixngList(list);
    }

    @Override
    public void showFixingResult(EquipmentFixingBean result) {
        if (result == null) {
            view.showMsg("");
        } else {
            view.setResult(result);
        }
    }

    @Override
    public void exitPage() {
        view.setEdText("");
        view.exti();
    }

    @Override
    public void search(String s) {
        this.keyword = s;
        view.setBtnClearVisible(CommonUtils.isBlank(s) ? View.GONE : View.VISIBLE);
        loadData();
    }

    @Override
    public void clearSearch() {
        // Clears the text and the keyword without reloading; the next load uses an empty keyword.
        view.setEdText("");
        keyword = "";
    }

    @Override
    public void appendFixingList(List<EquipmentFixingBean> equipmentCheckUnitBeen) {
        if (equipmentCheckUnitBeen == null) {
            equipmentCheckUnitBeen = new ArrayList<>();
        }
        // More pages are offered only when a full page came back: 20 items with pageSize 20
        // enables it, 7 does not.
        view.setLoadMore(equipmentCheckUnitBeen.size() >= pageSize);
        // A response to loadMore is appended and resets the flag; any other response replaces the
        // list and toggles the no-content view.
        if (loadMore) {
            loadMore = false;
            view.addFixngList(equipmentCheckUnitBeen);
        } else {
            view.setNoContent(CommonUtils.isListEmpty(equipmentCheckUnitBeen) ? View.VISIBLE : View.GONE);
            view.setFixngList(equipmentCheckUnitBeen);
        }
    }
}
