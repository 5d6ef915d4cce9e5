/*
 * Runs a report search from criteria passed in an Intent and pages through the results.
 * handleIntent copies every criterion into fields, sets up the view and loads page 1; refresh and
 * loadMore set page and loadingMore before calling loadData, which asks the view either for the
 * user's own reports or for a full search. The view returns the JSON text to parseReports, which
 * reads loadingMore to decide whether to replace or extend the list.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Search.presenter2.SearchInputView;
import tw.pelrolio.android.ui.Search.view.JhReportSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 查询结果报事对应的Presenter
 *
 */

public class ReportSearchPresenter implements SearchInputView{
    private JhReportSearchView view;
    private UserRepository userManager;
    private boolean isUser;//是否是我的报事搜索
    private String commId;//小区id
    private String  startDate;               // 开始时间
    private String  endDate;                 // 结束时间
    private String  dealStartDate;
    private String  dealEndDate;
    private int     reportType;
    private boolean isComplaints;            // 是否是投诉
    private String  source;
    private String  dealState;
    private String  admiUser;
    private String  dealUser;
    private String  houseKeeper;
    private String  roomId;
    private String  regionalPlace;
    private String  reportState;
    private String  duty;
    /**
     * Pages start at 1. refresh resets to 1 and loadMore moves on by one.
     */
    private int page;                      //分页搜索的索引页
    private int pageSize;                  //默认请求分页大小
    private String bigTypeId;              //报事大类型
    /**
     * True while the pending request is a next-page load; parseReports uses it to append rather
     * than replace.
     */
    private boolean  loadingMore;

    public ReportSearchPresenter(JhReportSearchView view){
        this.view = view;
        userManager = SessionManager.getInstance();
        page = 1;
        pageSize = 10;
        loadingMore = false;//默认第一次请求后要显示新的数据
    }

    @Override
    public void handleIntent(Intent intent) {
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        dealStartDate = intent.getStringExtra("dealStartDate");
        dealEndDate = intent.getStringExtra("dealEndDate");
        // Missing extras fall back to reportType 1, isComplaints false and isUser false; string
        // extras that are absent stay null.
        reportType = intent.getIntExtra("reportType",1);
        isComplaints = intent.getBooleanExtra("isComplaints",false);
        source = intent.getStringExtra("mSource");
        dealState = intent.getStringExtra("dealState");
        admiUser = intent.getStringExtra("admiUser");
        dealUser = intent.getStringExtra("dealUser");
        houseKeeper = intent.getStringExtra("houseKeeper");
        roomId = intent.getStringExtra("roomID");
        regionalPlace = intent.getStringExtra("regionalPlace");
        reportState = intent.getStringExtra("reportState");
        commId = intent.getStringExtra("commID");
        isUser = intent.getBooleanExtra("IsUser",false);
        duty = intent.getStringExtra("mDuty");
        bigTypeId = intent.getStringExtra("mBigTypeID");
        view.initActionBar("查询结果");
        view.initRecyclerView();
        view.initRefresh();
        // Called last so the first request already sees every criterion from the Intent, with page
        // at its initial value of 1.
        loadData();
    }

    @Override
    public void refresh() {
        loadingMore = false;
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        // From page 1, a refresh followed by two loadMore calls requests pages 1, 2 and 3, and the
        // last two append.
        page ++;
        loadData();
    }

    private void loadData() {
        // With isUser set, only commId, page and pageSize are sent; otherwise every stored
        // criterion goes to the search.
        if (isUser){
            view.getSearchMyList(commId,page,pageSize);
        }else {
            view.search(startDate,endDate,dealStartDate,dealEndDate,reportType,isComplaints,source,dealState,admiUser,dealUser,houseKeeper,roomId,regionalPlace,reportState,commId,duty,page,pageSize,bigTypeId);
        }
    }

    @Override
    public void openDetail(String reportId) {
        UserInfo userInfo = userManager.getUserInfo();
        if (userInfo != null){
            // The community ID comes from the session user, not from commId; nothing happens
            // without a session user or with a blank reportId.
            String communityId = String.valueOf(userInfo.getCommID());
            if (!CommonUtils.isBlank(reportId)){
                view.toWarningDetailActivity(communityId,reportId);
            }
        }
    }

    @Override
    public void parseReports(String result) {
        Gson gson = new Gson();
        List<JhReportSearchBean> list = gson.fromJson(result, new TypeToken<List<JhReportSearchBean>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // An empty result shows a message and leaves the shown list as it is, for both a refresh
        // and a load-more.
        if (list.size() == 0) {
            view.showMsg("没有查询到相关报事");
        } else {
            //列表加载新数据
            if (!loadingMore){
                view.setList(list);
            }else {
                //加载更多将list添加在后面
                view.addList(list);
            }

        }
    }
}
