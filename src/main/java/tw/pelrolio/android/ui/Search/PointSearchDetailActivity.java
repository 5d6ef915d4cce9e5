/*
 * Shows the detail screen for one point as two swipeable tabs: a checking-history list and a
 * point-object list. onCreate inflates the layout, builds a PointTabPresenterImpl around this
 * activity and passes it the launch intent. initActionBar and initTab are contract callbacks that
 * no code in this class calls. initTab gives both fragments one Bundle holding the two point ids.
 * Every lifecycle override wraps its super call in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.TabFragmentAdapter;
import tw.pelrolio.android.databinding.TabsBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.PointSearchTabContract;
import tw.pelrolio.android.ui.Search.fragment.PointCheckingHistoryFragment;
import tw.pelrolio.android.ui.Search.fragment.PointObjectFragment;
import tw.pelrolio.android.ui.Search.presenter.PointTabPresenterImpl;

@Instrumented
public class PointSearchDetailActivity extends BaseActivity implements PointSearchTabContract.Presenter {
    /**
     * Bundle key under which initTab stores the system point id for both fragments. The fragments
     * must read the same string.
     */
    public static final String SysPointID = "SysPointID";
    public static final String PointID = "PointID";
    private TabsBinding binding;
    /**
     * Declared as the contract's View type even though it is named presenter. It holds the
     * PointTabPresenterImpl that onCreate creates.
     */
    private PointSearchTabContract.View presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after the presenter setup, so the timed
        // span covers all of onCreate.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter exists, so any callback from it into
        // initActionBar or initTab finds binding already set.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_point_search_detail);

        presenter=new PointTabPresenterImpl(this);
        presenter.handleIntent(getIntent());

        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked. The visible heading is the titleText view set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("点位详情");
    }

    @Override
    public void initTab(String pointID, String SysPointID) {
        List<Fragment> list=new ArrayList<>();
        PointObjectFragment f2=new PointObjectFragment();
        PointCheckingHistoryFragment f1=new PointCheckingHistoryFragment();
        Bundle bundle=new Bundle();
        // Inside this method the parameter SysPointID shadows the constant of the same name, so
        // `this.SysPointID` is the key and the bare name is the value.
        bundle.putString(this.SysPointID,SysPointID);
        bundle.putString(this.PointID,pointID);
        f2.setArguments(bundle);
        f1.setArguments(bundle);
        // The list order must match the titles array: index 0 is the history fragment f1 and index
        // 1 is the object fragment f2.
        list.add(f1);
        list.add(f2);
        TabFragmentAdapter adapter=new TabFragmentAdapter(getSupportFragmentManager(),new String[]{
                "核查历史",
                "点位对象"
        },list);
        binding.viewPager.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so the adapter has to be set before this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,PointSearchDetailActivity.class);
        boolean returnValue=true;
        // The up arrow closes the screen and reports the item as handled. Any other item goes to
        // the superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
        }else{
            returnValue =super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void exit() {
        // exit goes through the overridden finish, so the finish trace is recorded here too.
        finish();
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
        // The start trace uses the simple class name, while the other hooks pass the fully
        // qualified name.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
