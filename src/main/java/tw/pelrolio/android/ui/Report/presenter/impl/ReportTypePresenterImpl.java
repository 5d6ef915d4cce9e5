/*
 * Walks the user down a hierarchy of report types, one level per screen. Each level adds four
 * characters to a type code, so level n shows codes of length 4n, or 4n plus the big-type code's
 * length when a big type was given. loadIntent validates the Intent and obtains the full type list
 * either through the view or from the offline model. setTypeList stores that list and opens level
 * 1. switchLevel then moves up or down by filtering the one stored list, and when the next level
 * has no entries the chosen bean goes to the view's setReportTypeBean.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter2.JhReportTypeView;
import tw.pelrolio.android.ui.Report.view.ReportTypeView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportTypePresenterImpl implements JhReportTypeView {
    private final ReportTypeView view;
    /**
     * The current level: 0 before the first list arrives, and 1 for the top list.
     */
    private int level = 0;
    private List<JhReportTypeBean> typeList;
    private boolean hasBigType;
    private String bigTypeCode;
    private boolean isSearch;

    /**
     * The item chosen to reach the current level; filterByLength and onBack both read it.
     */
    private JhReportTypeBean selectedType;
    private final ReportDealModel model;

    public ReportTypePresenterImpl(ReportTypeView view) {
        this.view = view;
        model = new ReportDealModel();
    }

    @Override
    public void loadIntent(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        boolean isOffLine = intent.getBooleanExtra("IsOffLine", false);
        isSearch = intent.getBooleanExtra("IsSearch", false);
        // A type of 0, a blank place or a blank duty shows a message and exits after 1000 ms.
        // Place and duty are not required in search mode.
        if (type == 0) {
            view.showMsg("报事类别选择错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        String place = intent.getStringExtra("place");
        if (CommonUtils.isBlank(place) && !isSearch) {
            view.showMsg("报事区域不能为空");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        String duty = intent.getStringExtra("duty");
        if (CommonUtils.isBlank(duty) && !isSearch) {
            view.showMsg("报事责任不能为空");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        bigTypeCode = intent.getStringExtra("ReportBigTypeCode");
        String reportBigTypeID = intent.getStringExtra("ReportBigTypeID");
        String commId = intent.getStringExtra("commid");
        int IsTousu = intent.getIntExtra("IsTousu", 0);
        view.initActionBar();
        view.initRecyclerView();
        // Without a big-type code the view fetches the whole list. With one, offline mode reads it
        // from the model and calls setTypeList directly, while online mode asks the view for the
        // small types.
        hasBigType = !CommonUtils.isBlank(bigTypeCode);
        if (CommonUtils.isBlank(bigTypeCode)) {
            view.getReportType(duty, type, place, commId, IsTousu);
        } else {
            if (isOffLine) {
                List<JhReportTypeBean> list = model.loadReportTypeList(bigTypeCode, commId);
                Log.e("查看获取到的细类：：：", "" + list.size());
                setTypeList(list);
            } else {
                view.getSmallReportType(commId, type, place, bigTypeCode, duty, IsTousu, reportBigTypeID);
            }
        }
    }

    @Override
    public void onBack() {
        // At level 1 or below this exits; deeper levels step back one level using the item that
        // opened the current one.
        if (level <= 1) {
            view.exit();
        } else {
            if (selectedType != null) {
                switchLevel(selectedType, false);
            }
        }
    }

    @Override
    public void setTypeList(List<JhReportTypeBean> list) {
        // A null or empty list shows a message and exits after 1000 ms.
        if (list == null || list.size() == 0) {
            view.showMsg("没有报事类别可以选择!");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            typeList = list;
            // level goes from 0 to 1 with no parent, so every top-level code is shown.
            switchLevel(null, true);
        }
    }

    @Override
    public void switchLevel(@Nullable JhReportTypeBean typeBean, boolean toNextLevel) {
        // Stored before filtering because filterByLength reads selectedType.
        selectedType = typeBean;
        String typeId = "";
        if (typeBean != null) {
            typeId = typeBean.getTypeCode();
        }
        if (toNextLevel) {
            level++;
        } else {
            level--;
        }
        // Cuts typeId to its parent prefix when it is as long as the new level. Going back from
        // level 2 with "0001" chosen: level becomes 1, length 4 ≥ 4, typeId becomes "", and every
        // 4-character code shows. Going forward from "0001": level becomes 2, 4 < 8, so typeId
        // stays and only 8-character codes starting with "0001" show.
        if (typeId.length() >= level * 4) {
            typeId = typeId.substring(0, (level - 1) * 4);
        }
        List<JhReportTypeBean> rltBeans;
        if (hasBigType) {
            rltBeans = filterByLength(typeList, level, bigTypeCode);
        } else {
            rltBeans = filterByPrefix(typeId, typeList, level);
        }
        // An empty result means the chosen item has no children, so it is handed to the view as
        // the final choice.
        if (!CommonUtils.isListEmpty(rltBeans)) {
            if (!hasBigType) {
                showTypeList(rltBeans);
            } else {
                showTypeList(rltBeans);
            }
        } else {
            view.setReportTypeBean(typeBean);
        }
    }

    @Override
    public void showTypeList(List<JhReportTypeBean> list) {
        view.setTitle("报事类别选择(第" + level + "级)");
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setReportList(list);
    }

    /**
     * 根据typeid筛选父子关系
     */
    private List<JhReportTypeBean> filterByPrefix(String bigTypeId, List<JhReportTypeBean> list, int showLevel) {
        if (CommonUtils.isListEmpty(list)) {
            return Collections.emptyList();
        }
        List<JhReportTypeBean> result = new ArrayList<>();
        for (JhReportTypeBean bean : list) {
            String typeCode = bean.getTypeCode();
            // Keeps codes of exactly four characters per level; a blank prefix keeps all of them.
            if (typeCode.length() == showLevel * 4) {
                if (!CommonUtils.isBlank(bigTypeId)) {
                    if (typeCode.startsWith(bigTypeId)) {
                        result.add(bean);
                    }
                } else {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /*
    *这里仍然根据字段的长度进行筛选
     */
    private List<JhReportTypeBean> filterByLength(List<JhReportTypeBean> list, int showLevel, String bigTypeCode) {
        if (CommonUtils.isListEmpty(list)) {
            return Collections.emptyList();
        }
        List<JhReportTypeBean> result = new ArrayList<>();
        for (JhReportTypeBean bean : list) {
            String typeCode = bean.getTypeCode();
            // For example, with big-type code "01", level 1 keeps every 6-character code. Level 2
            // keeps 10-character codes that start with the first 6 characters of the selected
            // code.
            if (typeCode.length() == showLevel * 4 + bigTypeCode.length()) {
                if (showLevel > 1 && selectedType != null) {
                    if (typeCode.startsWith(selectedType.getTypeCode().substring(0, (showLevel - 1) * 4 + bigTypeCode.length()))) {
                        result.add(bean);
                    }
                } else {
                    result.add(bean);
                }
            }
        }
        return result;
    }
}
