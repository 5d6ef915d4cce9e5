/*
 * Loads the check history for one point. handleIntent reads the point id, and every change to the
 * type filter or keyword reloads the list using the current id, keyword and types. Results come
 * back through showHistoryList. Tapping an entry opens its detail together with the same point id.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Search.view.PointCheckingHistoryView;
import tw.pelrolio.android.util.CommonUtils;

public class PointCheckingPresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.PointCheckingHistoryView {

    private PointCheckingHistoryView view;
    private UserRepository dataManager;
    private String pointId;
    private String keyword;
    private String currentType;

    public PointCheckingPresenterImpl(PointCheckingHistoryView view) {
        this.view = view;
        dataManager = SessionManager.getInstance();
        // The default type filter is the first entry offered in chooseType, so the two must stay
        // in step.
        currentType = "公区巡查";
    }

    @Override
    public void handleIntent(Intent intent) {
        pointId = intent.getStringExtra("PointID");
        // Without a point id, the message is shown, the screen exits and no list is loaded.
        if (CommonUtils.isBlank(pointId)) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        view.initActionBar();
        view.initListener();
        loadHistory();
    }

    @Override
    public void chooseType() {
        List<String> typeList = new ArrayList<>();
        typeList.add("公区巡查");
        typeList.add("环境保洁");
        typeList.add("绿化养护");
        typeList.add("垃圾清运");
        typeList.add("品质核查");
        typeList.add("四害消杀");
        typeList.add("安全巡查");
        view.showChooseDialog(typeList);
    }

    @Override
    public void selectTypes(List<String> types) {
        // The chosen types are joined with commas, so choosing A and B gives A,B. An empty choice
        // gives an empty filter, which is still sent to the view.
        StringBuilder builder = new StringBuilder("");
        if (!CommonUtils.isListEmpty(types)) {
            for (int i = 0; i < types.size(); i++) {
                builder.append(types.get(i));
                if (i != types.size() - 1) {
                    builder.append(",");
                }
            }
        }
        currentType = builder.toString();
        loadHistory();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // keyword stays null until this method is first called, and loadHistory passes that null
        // on.
        loadHistory();
    }

    @Override
    public void showHistoryList(List<PointCheckingHistoryBean> list) {
        // When isListEmpty holds, a new empty list is used and the no-content view is shown.
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setPointTaskList(list);
    }

    @Override
    public void showHistoryDetail(PointCheckingHistoryBean bean) {
        view.toStandardDetailActivity(bean, pointId);
    }

    private void loadHistory() {
        view.getPointTaskList(pointId, keyword, currentType);
    }
}
