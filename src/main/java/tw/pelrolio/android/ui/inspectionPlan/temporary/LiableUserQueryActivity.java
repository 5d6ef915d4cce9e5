/*
 * Lets the user find and choose responsible users for a task and returns the choice to
 * AddInspectionActivity. Typed search text and a scanned QR code both become the presenter's
 * keyword; getUserList fetches users for a building and passes them to the presenter, which can
 * push results back through setLiableUserList. That method switches between a default panel and a
 * result list and fills LiableUserAdapter, and the toolbar's right text acts as a cancel link
 * while results are shown. Confirm returns the adapter's selected users as a Serializable extra
 * with RESULT_OK and closes the screen.
 */
package tw.pelrolio.android.ui.inspectionPlan.temporary;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.LiableUserAdapter;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.databinding.ActivityLiableUserQueryBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.LiableUserPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.LiableUserView;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class LiableUserQueryActivity extends BaseActivity implements LiableUserView {
    private ActivityLiableUserQueryBinding binding;
    private LiableUserPresenter presenter;
    private LiableUserAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_liable_user_query);
        // The presenter class is fully qualified because the imported contract interface has the
        // same simple name, LiableUserPresenter.
        presenter = new tw.pelrolio.android.ui.inspectionPlan.presenter.LiableUserPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("选择核查/跟进人");
        // The right-hand toolbar text starts empty; setLiableUserList sets it to "取消" only while a
        // non-empty result list is shown.
        binding.includeToolbar.tvRight.setText("");

    }

    @Override
    public void initRecyclerView() {
        // The adapter holds both the displayed users and the selection that btnConfirm returns, so
        // it must exist before any result arrives.
        adapter = new LiableUserAdapter(this);
        binding.rvLiableUser.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLiableUser.setHasFixedSize(true);
        binding.rvLiableUser.setItemAnimator(new DefaultItemAnimator());
        binding.rvLiableUser.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting text down to nothing, passes the full current
                // text to the presenter as the new keyword.
                presenter.setKeyword(s.toString());
            }
        });

        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LiableUserQueryActivity.class);
                // Request code 1 here matches case 1 in onActivityResult.
                toScanView(1);
            }
        });

        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LiableUserQueryActivity.class);
                // Cancelling only swaps the panels back and hides the cancel text; the adapter's
                // list, its selection and the search text stay as they were.
                binding.llDefault.setVisibility(View.VISIBLE);
                binding.llResult.setVisibility(View.GONE);
                binding.includeToolbar.tvRight.setText("");
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LiableUserQueryActivity.class);
                // Whatever the adapter reports as selected is returned, including an empty list,
                // which AddInspectionActivity then ignores.
                returnSelectedUsers(adapter.getSelectedList());
            }
        });
    }

    public void toScanView(int requestCode) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void returnSelectedUsers(List<LiableUserBean> list) {
        Intent intent = new Intent();
        // The list is cast to Serializable to fit the extra; a List implementation that is not
        // Serializable would throw ClassCastException here.
        intent.putExtra(AddInspectionActivity.LiableUserBean, (Serializable) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getUserList(String buildingId) {
        // Loads the users for a building and hands the response data to presenter.setLiableUsers;
        // unlike the task-level request in AddInspectionActivity, a failure shows the observer's
        // error message.
        addRequest(PropertyRequests.searchTaskUser(buildingId), new RequestObserver<BaseResponse<List<LiableUserBean>>>() {

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<LiableUserBean>> response) {
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<List<LiableUserBean>> response) {
                presenter.setLiableUsers(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setLiableUserList(List<LiableUserBean> list) {
        // A null or empty list shows the default panel and hides the cancel text; either way the
        // list, even null, is still passed to the adapter so stale results are replaced.
        if (list != null && list.size() > 0) {
            binding.llDefault.setVisibility(View.GONE);
            binding.llResult.setVisibility(View.VISIBLE);
            binding.includeToolbar.tvRight.setText("取消");
        } else {
            binding.llDefault.setVisibility(View.VISIBLE);
            binding.llResult.setVisibility(View.GONE);
            binding.includeToolbar.tvRight.setText("");
        }
        adapter.setList(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The scanner's text is read from the "result" extra. A blank value asks
                        // the user to scan again, and anything else is used as the search keyword
                        // exactly as if it had been typed.
                        String qrCode = bundle.getString("result");
                        if (CommonUtils.isBlank(qrCode)) {
                            showMsg("扫描失败，请重试");
                        } else {
                            presenter.setKeyword(qrCode);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only the toolbar home arrow acts, closing the picker with
        // no result set, which the caller treats as no change.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LiableUserQueryActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;

    }

    @Override
    public void finish() {
        // The tracing agent is told after super.finish, on both the confirm path and the
        // home-arrow path.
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
        // The start trace uses the simple class name, while the other lifecycle traces here use
        // the fully qualified name.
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
