/*
 * Contract for an equipment search screen. An equipment number or name is picked from lists
 * fetched by keyword, or scanned, and the result bean drives a paged view. Five tabs (state,
 * archives, record, deeds, repair record) each have one text colour setter and one background
 * setter.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentSearchView {
    void initActionBar();

    void initViewpager();

    void toScanView(int requestCode);

    void setTvScanResultText(String text);

    void search(String equipmentNum);


    /**
     * Both lookups return EquipmentNumBean lists, through setEquipmentNumList and
     * setEquipmentNameList respectively.
     */
    void getEquipmentNum(String keyword);

    void getEquipmentName(String keyword);

    void setEquipmentNumList(List<EquipmentNumBean> list);

    void setEquipmentNameList(List<EquipmentNumBean> list);

    void toSelectEquipmentNum();

    void toSelectEquipmentName();

    void showMsg(String msg);

    void setTvEquipmentNumText(String text);

    /**
     * The per-tab colour setters take a colour int and the background setters a resource int, and
     * they sit alongside the position passed here.
     */
    void switchView(int position);

    void setEquipmentSearchBean(EquipmentSearchBean bean);

    void setTvStateTextColor(int color);

    void setTvArchivesTextColor(int color);

    void setTvRecordTextColor(int color);

    void setTvDeedsTextColor(int color);

    void setTvRepairRecordTextColor(int color);

    void setTvStateBackground(int source);

    void setTvArchivesBackgrund(int source);

    void setTvRecordBackgrund(int source);

    void setTvDeedsBackgrund(int source);

    void setTvRepairRecordBackgrund(int source);
}
