/*
 * Lets the user pick points to add to an inspection task, then sends the chosen point ids back
 * through the presenter. The activity is the TemporaryPointView of a TemporaryPointPresenter built
 * in onCreate. Typed or scanned keywords go to presenter.setKeyword, getPointList fetches matches
 * and hands them to presenter.setTemporaryPoints, and setPointList fills the adapter. Confirming
 * joins the checked ids into one comma-separated string for presenter.savePoints. The request in
 * savePoints(String, String) then ends, on success, by returning a result to the inspection plan
 * detail page.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.lang.reflect.Type;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.SelectPointAdapter;
import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;
import tw.pelrolio.android.databinding.ActivitySelectPointBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.TemporaryPointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TemporaryPointView;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class SelectPointActivity extends BaseActivity implements TemporaryPointView {
    /**
     * Created in onCreate with this activity as its view; every keyword, list and save step passes
     * through it.
     */
    private TemporaryPointPresenter presenter;
    private ActivitySelectPointBinding binding;
    /**
     * Holds the shown points and their checked state, which the confirm button reads back; created
     * in initRecyclerView, so setPointList and both buttons depend on that call having run.
     */
    private SelectPointAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and given the intent, so any
        // view callback made during handleIntent finds the layout already inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_point);
        presenter = new tw.pelrolio.android.ui.inspectionPlan.presenter.TemporaryPointPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The toolbar's own title is blanked so only the custom title view set below shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pressing this up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("选择具体点位");
    }

    @Override
    public void initListener() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each change sends the whole current text to the
                // presenter, including an empty string once the field is cleared.
                presenter.setKeyword(editable.toString());
            }
        });

        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectPointActivity.class);
                // Request code 1 is the one onActivityResult matches to read the scanned text.
                toScanView(1);
            }
        });

        binding.btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectPointActivity.class);
                // Toggles: when every point is already checked this unchecks them all, otherwise
                // it checks them all.
                adapter.setAllChecked(!adapter.isAllChecked());
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectPointActivity.class);
                sendPointIds(adapter.getCheckedPoints());
            }
        });
    }

    /**
     * 把对象转为pointIds字符串
     *
     * @param pointList 选中的点
     */
    private void sendPointIds(List<TemporaryPointBean> pointList) {
        // Ids are joined with commas and no trailing separator: points with ids 3, 7 and 9 give
        // "3,7,9", and a single point with id 5 gives "5".
        StringBuilder builder = new StringBuilder("");
        if (pointList != null && pointList.size() > 0) {
            int size = pointList.size();
            for (int i = 0; i < size; i++) {
                builder.append(pointList.get(i).getPointId());
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }
        // A null or empty list skips the loop, so presenter.savePoints is still called, with an
        // empty string.
        presenter.savePoints(builder.toString());
    }

    @Override
    public void initRecyclerView() {
        adapter = new SelectPointAdapter(SelectPointActivity.this);
        binding.rvPoint.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setAdapter(adapter);
    }

    /**
     * 扫码跳转
     */
    public void toScanView(int requestCode) {
        Intent intent = new Intent(SelectPointActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void getPointList(String param_first, String param_second, String param_third) {
        // The three query values come from the presenter. A successful reply's data list goes
        // straight back to presenter.setTemporaryPoints, and a failure changes nothing on screen.
        addRequest(PropertyRequests.searchPoint(param_first, param_second, param_third), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<TemporaryPointBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<TemporaryPointBean>> response) {
                presenter.setTemporaryPoints(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String result) {
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setPointList(List<TemporaryPointBean> pointList) {
        // A null or empty list swaps the list area for the no-data layout; the adapter receives
        // the list in both cases.
        if (pointList != null && pointList.size() > 0) {
            binding.layoutList.setVisibility(View.VISIBLE);
            binding.includeNoData.layoutNoData.setVisibility(View.GONE);
        } else {
            binding.layoutList.setVisibility(View.GONE);
            binding.includeNoData.layoutNoData.setVisibility(View.VISIBLE);
        }
        adapter.setPoints(pointList);
    }

    @Override
    public void savePoints(String param_first, String param_second) {
        // The reply arrives as a raw JSON string and is parsed here with Gson into
        // BaseResponseBean.
        addRequest(PropertyRequests.addTaskPoint(param_first, param_second), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleStringResponse((String) o);
            }

            protected void handleStringResponse(String s) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                BaseResponseBean response = gson.fromJson(s, type);
                // The server's data text is shown whether or not the save succeeded.
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    // On success returnResult runs 1000 ms later; on a false result the page stays
                    // open.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            returnResult("添加成功");
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String result) {
                // A request failure shows a retry message and leaves the page open with the
                // adapter's selection untouched.
                showMsg("添加失败，请重试");
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * 把结果返回给巡检计划详情页并关闭当前页面
     */
    private void returnResult(String opinion) {
        Intent intent = new Intent();
        // The text goes under the key that InspectionPlanDetailActivity defines, and RESULT_OK
        // marks the add as done.
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_add_point_result, opinion);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setEditHint(String hint) {
        binding.etSearch.setHint(hint);
    }

    @Override
    public void setIvScanVisible(int visible) {
        // Takes a View visibility constant, such as View.VISIBLE or View.GONE, from the presenter.
        binding.ivScan.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, started by toScanView, is handled; any other code is ignored here.
        switch (requestCode) {
            case 1://扫码结果
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    // The scanner puts its text in the "result" extra; a blank value shows a
                    // failure message instead of searching.
                    String result = bundle.getString("result");
                    if (CommonUtils.isBlank(result)) {
                        showMsg("扫描失败，请重试");
                    } else {
                        // A scanned code is used like typed text. Android delivers this result
                        // before onResume, so presenter.setKeyword runs before the presenter.init
                        // call there.
                        presenter.setKeyword(result);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelectPointActivity.class);
        boolean result;
        // The toolbar up arrow has id android.R.id.home; it closes the page without setting a
        // result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // presenter.init runs on every resume, including the return from the scanner, and not only
        // on first start.
        presenter.init();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
        // The up arrow, exit and returnResult all close the page through this override, so the
        // trace call after super.finish runs for each of them.
        super.finish();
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
