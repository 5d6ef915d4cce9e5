/*
 * Lists every news item of one group, shows a placeholder layout when there is nothing to show,
 * and opens a tapped item in a web view. onCreate injects the views and creates the presenter,
 * which gets the launching Intent through handleIntent; NewsActivity.toNewsMore puts the group
 * name there under param_group_name. Toolbar and list setup, the list data and the placeholder
 * visibility all arrive through NewsListView callbacks. The activity itself only triggers
 * loadNewsList on each onResume and forwards item clicks to the presenter.
 */
package tw.pelrolio.android.ui.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.news.NewsMoreAdapter;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.News.presenter.NewsListPresenter;
import tw.pelrolio.android.ui.News.presenter.impl.NewsListPresenterImpl;
import tw.pelrolio.android.ui.News.view.NewsListView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * Function: 所有新闻Activity
 */
@Instrumented
@ContentView(R.layout.activity_news_more)
public class NewsMoreActivity extends BaseActivity implements NewsMoreAdapter.NewsMoreItemListener, NewsListView {


    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView titleView;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    /**
     * Shown or hidden through setNoContentVisible, which passes an Android View visibility
     * constant such as View.VISIBLE or View.GONE straight through.
     */
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;
    /**
     * Created only in initRecycleview; setNewsList needs that setup to have happened first.
     */
    private NewsMoreAdapter adapter;
    private NewsListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter(){
        presenter = new NewsListPresenterImpl(this);
       // onCreate runs before onResume, so the presenter has the Intent before the first
       // loadNewsList call.
       presenter.handleIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, NewsMoreActivity.class);
        boolean retValue = false;

        if(item.getItemId() == android.R.id.home){
            finish();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(toolbar);
        // Clears the built-in title so the group title passed in appears only in titleView.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        titleView.setText(title);
    }

    @Override
    public void initRecycleview() {
        adapter = new NewsMoreAdapter(this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
    }

    public void getWebView(int mIID) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a MyWebViewActivity that is already on top instead of stacking another
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("IID",mIID);
        startActivity(intent);
    }

    @Override
    public void setNewsList(List<NewsInfoBean> list) {
        adapter.setList(list);
    }

    @Override
    public void toWebView(int iid) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("IID",iid);
        startActivity(intent);
    }

    @Override
    public void setNoContentVisible(int visible) {
        noContentLayout.setVisibility(visible);
    }

    @Override
    public void onItemClick(NewsInfoBean bean) {
        presenter.openNews(bean);
    }
    /**
     * Extra key for the group name that NewsActivity.toNewsMore writes into the launching Intent.
     */
    public static final String param_group_name="group_name";
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();

        // Reloads on every resume, so the list is fetched again after coming back from the web
        // view.
        presenter.loadNewsList();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
super.finish();
        // The APM finish hook runs after super.finish, which covers the up-button path in
        // onOptionsItemSelected too.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
                ActivityInfo.pauseActivity(getClass().getName());
super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
super.onStop();
        ActivityInfo.stopActivity();
    }
}
