/*
 * Lets the user find spaces by number and name, or by scanning a code, and shows the matches in a
 * list whose rows open a space detail screen. UI events are forwarded to SpaceSearchPresenterImpl.
 * This class runs the request in getSearchSpace, parses the reply with Gson and passes the list to
 * presenter.showSpaces, and setList fills the adapter. The lifecycle overrides also report each
 * stage to the ActivityInfo tracing calls.
 */
package tw.pelrolio.android.ui.SpaceSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.space.SpaceSearchAdapter;
import tw.pelrolio.android.databinding.ActivitySpaceSearchBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceSearchContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceSearchPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DensityUtil;

@Instrumented
public class SpaceSearchActivity extends BaseActivity implements SpaceSearchAdapter.SpaceSearchClickListener, SpaceSearchContract.SearchView {

    /**
     * Assigned in onCreate by setContentView. Every view method below reads it, so none of them
     * may run before that.
     */
    private ActivitySpaceSearchBinding binding;
    private SpaceSearchContract.SearchPresenter presenter;
    /**
     * Created in initRecycleView. setList dereferences it directly, so that setup must already
     * have happened.
     */
    private SpaceSearchAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);

        initStatusBar(true);
        // The layout is bound before presenter.initView(), so any view method reached from that
        // call finds the binding fields in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space_search);
        presenter = new SpaceSearchPresenterImpl(this);
        // The activity never calls initActionBar, initRecycleView or initListener itself.
        // presenter.initView() is the only setup call made here.
        presenter.initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar()
    {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("空间查询");
        // This right-hand label is the scan button that initListener wires up.
        binding.titleBar.tvRight.setText("扫码");
    }

    @Override
    public void initRecycleView()
    {

        adapter = new SpaceSearchAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener()
    {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SpaceSearchActivity.class);
                // The scan label goes through the presenter's toScan2 rather than calling toScan
                // directly.
                presenter.toScan2();

            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SpaceSearchActivity.class);
                // The keyboard is hidden first. The two field texts, possibly empty, are passed as
                // typed to the presenter as number and name.
                DensityUtil.hideSoftKeyboard(SpaceSearchActivity.this);
                presenter.loadSpaces(binding.etSpaceNumber.getText().toString(),
                        binding.etSpaceName.getText().toString());

            }
        });
    }

    @Override
    public void toScan()
    {
        // Request code 2 must match the check in onActivityResult, which ignores replies with any
        // other code.
        startActivityForResult(new Intent(SpaceSearchActivity.this, CaptureActivity.class), 2);
    }

    @Override
    public void getSearchSpace(String spaceNumber, String masterId, String spaceName, int pageIndex, int pageSize)
    {
        // addRequest runs the call with this observer. onStart and onFinish show and hide the
        // progress indicator around it.
        addRequest(InspectionPlanApi.searchSpace(spaceNumber, masterId, spaceName, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String result) {
                super.onSuccess(result);
                BaseResponseBean baseResponse= new Gson().fromJson(result, BaseResponseBean.class);
                // With a true result flag, data's string form is parsed again as a list of
                // SpaceSearchBean and handed to the presenter. With a false flag, the same data
                // text is shown as the message.
                if(baseResponse.isResult()) {
                    List<SpaceSearchBean> list = new Gson().fromJson(baseResponse.getData().toString(),new TypeToken<List<SpaceSearchBean>>() {}.getType());
                    presenter.showSpaces(list);
                }else{
                    showMsg(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean canRetry, String msg) {
                // A failure only shows the message and never calls setList, so the list keeps its
                // previous rows.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setList(List<SpaceSearchBean> list)
    {
        adapter.setItems(list);
    }

    @Override
    public void onclick(SpaceSearchBean spaceSearchBean)
    {
        Intent i = new Intent();
        // SINGLE_TOP reuses SpaceDetailActivity if it is already at the top of the task, instead
        // of stacking a second copy.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, SpaceDetailActivity.class);
        i.putExtra("mSpaceId", spaceSearchBean.getSpaceId());
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SpaceSearchActivity.class);
        // Only the toolbar home arrow is acted on, and it closes the screen. Returning true marks
        // every item as consumed, handled or not.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 2 with a non-null intent is used. Its "result"
        // string extra goes to presenter.search.
        if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            presenter.search(result);
        }

    }

    @Override
    public void finish()
    {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    public void onPause() {
        // Tracing calls keep a fixed order around super. Pause is reported before super and stop
        // after it, while start and resume are bracketed by begin and end calls.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume()
    {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart()
    {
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
