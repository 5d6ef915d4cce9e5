/*
 * Shows news announcements grouped by category and opens either one item in a web view or the full
 * list of one group. onCreate injects the views through xUtils, builds the presenter and calls its
 * initViews. The activity never calls initActionBar or initRecyclerView itself; they run only when
 * invoked through NewsOverviewView. Each onResume asks the presenter to load the overview, and the
 * data comes back through setNewsList into the adapter. Adapter clicks are forwarded to the
 * presenter, and toWebView and toNewsMore start the target screens. Every lifecycle method wraps
 * its super call in APM trace hooks.
 */
package tw.pelrolio.android.ui.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.news.NewsAdapter;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.News.presenter.NewsOverviewPresenter;
import tw.pelrolio.android.ui.News.presenter.impl.NewsOverviewPresenterImpl;
import tw.pelrolio.android.ui.News.view.NewsOverviewView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

@Instrumented
@ContentView(R.layout.layout_news)
public class NewsActivity extends BaseActivity implements NewsAdapter.NewsItemListener, NewsOverviewView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView titleView;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    /**
     * Created only in initRecyclerView; setNewsList dereferences it, so that setup must happen
     * before any list is delivered.
     */
    private NewsAdapter adapter;
    /**
     * Assigned in onCreate, which Android runs before onResume, so loadOverview always has a
     * presenter to call.
     */
    private NewsOverviewPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Fills the @ViewInject fields; this has to happen before anything touches toolbar,
        // titleView or recyclerView.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter(){
        presenter = new NewsOverviewPresenterImpl(this);
        presenter.initViews();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // Clears the built-in action bar title so the screen title comes only from titleView.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        titleView.setText("新闻公告");
    }

    @Override
    public void initRecyclerView() {
        adapter = new NewsAdapter(this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the whole view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(NewsInfoBean bean) {
        presenter.openNews(bean);
    }

    @Override
    public void onMoreClick(String group_name, @Nullable List<NewsInfoBean> list) {
        // The list argument is ignored; only the group name is passed on to the presenter.
        presenter.openMore(group_name);
    }

    @Override
    public void setNewsList(List<NewsBean> list) {
        adapter.setList(list);
    }

    @Override
    public void toWebView(int iid) {
        Intent intent = new Intent();
        // With SINGLE_TOP, if MyWebViewActivity is already on top of the task, that instance is
        // reused instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The item id travels under the "IID" key, the same key NewsMoreActivity uses when it
        // opens the web view.
        intent.putExtra("IID", iid);
        startActivity(intent);
    }

    @Override
    public void toNewsMore(String group_name) {
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses the key constant declared on NewsMoreActivity rather than a literal, so both
        // classes share one extra name.
        intent.putExtra(NewsMoreActivity.param_group_name,group_name);
        intent.setClass(this, NewsMoreActivity.class);
        startActivity(intent);
    }

    private void exitActivity(){
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the menu event to the APM crash trail before handling it.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, NewsActivity.class);
        boolean retValue = false;
        // The toolbar's up arrow arrives as android.R.id.home; here it closes the screen, and any
        // other item falls through to the superclass.
        if(item.getItemId() == android.R.id.home) {

            exitActivity();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }

        return retValue;
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        // Reloads on every resume, so returning from a news item or a group list refreshes the
        // overview.
        presenter.loadOverview();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
                ActivityInfo.pauseActivity(getClass().getName());
super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    public void onStop() {
        ActivityInfo.stopActivity();
super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // Notifies the APM agent after super.onRestart when the activity comes back from being
        // stopped.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
    @Override
    public void finish() {
super.finish();
        // The APM finish hook runs after super.finish, so it is recorded for every path that ends
        // the screen, including the up button.
        ActivityInfo.finishActivity(getClass().getName());
    }

}
