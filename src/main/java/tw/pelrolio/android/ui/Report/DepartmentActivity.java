/*
 * Lets the user pick a department from a list that can be entered one level down, and returns the
 * choice to the caller. onCreate binds the layout, creates DepartmentPresenter and passes it the
 * launching intent. The View2 methods here build the action bar and list, fetch departments from
 * the server and show a list supplied by the presenter. A tap goes to the presenter, and
 * dialogNext asks whether to take the tapped department or open a further list. Both the back key
 * and the home arrow defer to presenter.start, so leaving the screen depends on exit or setResult
 * being called.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.DepartmentAdapter;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.databinding.ActivityReportDepotBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.DepartmentContract;
import tw.pelrolio.android.ui.Report.presenter.DepartmentPresenter;

@Instrumented
public class DepartmentActivity extends BaseActivity implements
        DepartmentAdapter.DepartmentClickListener,
        DepartmentContract.View2 {
    private ActivityReportDepotBinding binding;
    private DepartmentAdapter adapter;
    private DepartmentContract.Presenter presenter;

    /**
     * Extra key names. DepartmentBean is the key under which the chosen department is returned.
     */
    public static final String CommId = "commId";

    public static final String DepartmentBean = "DepartmentBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        com.wiseapm.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_report_depot);
        presenter=new DepartmentPresenter(this);
        presenter.onIntentReceived(getIntent());
        com.wiseapm.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutTitle.toolbar);
        initStatusBar(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutTitle.tvTitle.setText("选择部门");
    }

    @Override
    public void initRecycleView() {
        adapter=new DepartmentAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void getDepartmentList() {
        // onStart and onFinish only toggle the progress indicator, since this screen has no
        // pull-to-refresh to stop.
        addRequest(PropertyRequests.getDepartmentList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(final String response) {
                // A true result means data holds the department list, which is re-read from its
                // string form as JSON. Otherwise data is shown as the message.
                BaseResponseBean bean = new Gson().fromJson(response,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (bean.isResult()) {
                    List<DepartmentBean> checkStates = new Gson().fromJson(
                            bean.getData().toString(),
                            new TypeToken<List<DepartmentBean>>() {
                            }.getType());
                    presenter.onListLoaded(checkStates);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean errorResponse,
                                     String msg) {
                // A failed request shows its message and leaves the current list unchanged.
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
    public void setList(List<DepartmentBean> checkStates) {
        // Requires initRecycleView to have created the adapter first.
        adapter.setDepartments(checkStates);
    }

    @Override
    public void exit() {
        // Leaves without setting a result, so the caller receives the platform's default cancelled
        // result.
        finish();
    }

    @Override
    public void setResult(DepartmentBean code) {
        Intent intent=new Intent();
        // The chosen department travels under the DepartmentBean key, so it must be Serializable
        // or Parcelable. RESULT_OK followed by finish returns it to the caller.
        intent.putExtra(DepartmentBean,code);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Offers two ways forward for a tapped department. The negative button returns code itself as
     * the result, while the positive one hands checkStates to presenter.onSearchResult. The dialog
     * is cancelable, so tapping outside it or pressing back closes it with no choice made.
     */
    public void dialogNext(final DepartmentBean code, final List<DepartmentBean> checkStates) {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("是否进入下一级");
        builder.setCancelable(true);
        builder.setNegativeButton("选本级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(code);
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("进入下一级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onSearchResult(checkStates);
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DepartmentActivity.class);
        switch (item.getItemId()){
            case android.R.id.home:
                // Home asks the presenter instead of finishing, and returns true so the default up
                // handling does not also run. Other items fall through to the base class.
                presenter.start();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the screen on its own;
        // only the presenter's response to start decides what happens.
        presenter.start();
    }

    @Override
    public void onClick(DepartmentBean checkState) {
        // Taps are forwarded to the presenter without any handling here.
        presenter.onItemSelected(checkState);
    }


    @Override
    public void finish() {
        // Finishing is reported to the tracing hooks only after the platform finish. This path
        // also runs for exit and setResult, since both call finish.
        super.finish();
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        com.wiseapm.agent.android.harvest.ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        com.wiseapm.agent.android.harvest.ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        com.wiseapm.agent.android.harvest.ActivityInfo.stopActivity();
    }
}
