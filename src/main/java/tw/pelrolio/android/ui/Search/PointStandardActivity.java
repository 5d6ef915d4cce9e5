/*
 * Lists the standards that apply to one object, with pull-to-refresh. onCreate inflates the
 * layout, creates a PointStandardPresenterImpl around this activity and hands it the launch
 * intent. The init, list and visibility methods are contract callbacks that no code in this class
 * calls. getStandardList sends a request through addRequest. The observer shows progress on start,
 * passes the response data to presenter.showStandardList on success, shows the message on failure,
 * and clears progress and the refresh animation on finish. setDataList then replaces the adapter's
 * rows.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointStandardAdapter2;
import tw.pelrolio.android.databinding.ActivityPointStandardBinding;
import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.PointStandardContract;
import tw.pelrolio.android.ui.Search.presenter.PointStandardPresenterImpl;

@Instrumented
public class PointStandardActivity extends BaseActivity implements PointStandardContract.Presenter{
    /**
     * Public key for the object id. Nothing in this class reads it, so launchers and the presenter
     * must use this same string.
     */
    public static final String SysObjID = "SysObjID";
    private ActivityPointStandardBinding binding;
    /**
     * Declared as the contract's View type despite its name. It holds the
     * PointStandardPresenterImpl built in onCreate.
     */
    private PointStandardContract.View presenter;
    /**
     * Created in initRecyclerView. setDataList dereferences it, so initRecyclerView must run
     * before any list arrives.
     */
    private PointStandardAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_point_standard);
        presenter=new PointStandardPresenterImpl(this);
        presenter.handleIntent(getIntent());


        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("对象标准");
    }

    @Override
    public void initMaterialRefresh() {
        // Selects the layout's sun-style refresh indicator.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down is delegated to the presenter. In this class, only getStandardList's
                // onFinish calls finishRefresh to stop the spinner.
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The load-more and finish callbacks only defer to the listener's default
                // behaviour.
                super.onRefreshLoadMore(materialRefreshLayout);
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with a null item list. Rows appear only when setDataList calls
        // setItems.
        adapter = new PointStandardAdapter2(this,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // some layout passes.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // The value is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        binding.noContent.emptyView.setVisibility(visibility);
    }

    @Override
    public void getStandardList(String objectId) {
        addRequest(PropertyRequests.getPointStandardList(objectId), new RequestObserver() {
            @Override
            protected void onSuccess(Object t) {
                // Raw cast: the generic List<PointStandardBean> type is not checked here. A
                // payload of another element type fails only when its items are used. A
                // non-BaseResponse result throws ClassCastException.
                handleResponse((BaseResponse)t);
            }

            protected void handleResponse(BaseResponse<List<PointStandardBean>> response) {
                // The data is forwarded unchanged, null included. Deciding what to show, such as
                // the empty view, is left to the presenter.
                presenter.showStandardList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Hides progress and ends the pull-to-refresh animation together, so a
                // refresh-triggered request does not leave the spinner running.
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setDataList(List<PointStandardBean> list) {
            // Replaces the current rows rather than appending to them.
            adapter.setItems(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,PointStandardActivity.class);
        boolean returnValue=true;
        if(item.getItemId()==android.R.id.home){
            finish();
        }else{
            // Non-home items fall through to the superclass, whose result is returned.
            returnValue =super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop hook runs after super.onStop and, unlike the others, takes no class name.
        ActivityInfo.stopActivity();
    }
}
