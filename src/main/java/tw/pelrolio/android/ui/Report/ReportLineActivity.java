/*
 * Shows saved report entries of one kind, indoor or public, in a list, and lets the user pick or
 * delete one. LineReportPresenter gets this activity as its view and the launching intent, and
 * drives the screen through the View2 callbacks. Picking an entry returns it to the caller as a
 * result extra. Delete requests go to the presenter, and confirming the dialog calls it back.
 * Lifecycle callbacks are wrapped in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.LineAdapter;
import tw.pelrolio.android.databinding.RecyclerBinding;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.LineContract;
import tw.pelrolio.android.ui.Report.presenter.LineReportPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class ReportLineActivity extends BaseActivity implements LineAdapter.ItemActionListener,LineContract.View2{

    private LineContract.Presenter presenter;
    /**
     * Extra keys: onPublicClick and onIndoorClick put the chosen bean in the result intent under
     * mPublicBean and mIndoorBean.
     */
    public static final String mPublicBean = "mPublicBean";
    public static final String mIndoorBean = "mIndoorBean";
    public static final String mIndoor = "mIndoor";
    private RecyclerBinding binding;
    private LineAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter is created and given the intent, because the
        // view callbacks the presenter can call read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_line);
        presenter = new LineReportPresenter(this);
        presenter.onIntentReceived(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String itemName) {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar title is cleared so the item name shows only in the custom titleText view.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText(itemName);
    }

    @Override
    public void initRecycleView() {
        // adapter is first created here, so setIndoorList and setPublicList need initRecycleView
        // to have run, or they dereference null.
        adapter = new LineAdapter(this,this);
        binding.viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.viewRecycler.setHasFixedSize(true);
        binding.viewRecycler.setAdapter(adapter);
    }

    @Override
    public void setIndoorList(List<LineIndoorBean> data, boolean indoor) {
        // The mode flag is set before the list so the adapter knows which kind of row it is about
        // to hold.
        adapter.setIndoor(indoor);
        adapter.setIndoorList(data);
    }

    @Override
    public void setPublicList(List<LinePublicBean> list, boolean indoor) {
        adapter.setIndoor(indoor);
        adapter.setPublicList(list);
    }

    @Override
    public void showIndoorDialog(final LineIndoorBean bean) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("确认删除该条本地报事信息？")
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportLineActivity.class);
                        // The confirm action passes no item, so the presenter decides which entry
                        // is removed. Only a confirm button is set on this dialog.
                        presenter.deleteSelectedIndoor();
                    }
                }).show();
    }

    @Override
    public void showPublicDialog(LinePublicBean bean) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("确认删除该条本地报事信息？")
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportLineActivity.class);
                        presenter.deleteSelectedPublic();
                    }
                }).show();
    }

    @Override
    public void onIndoorClick(LineIndoorBean mIndoorBean) {
        // The chosen bean goes back to the calling activity with RESULT_OK, and the screen closes.
        // putExtra compiling here means the bean is Serializable or Parcelable.
        Intent intent = new Intent();
        intent.putExtra(ReportLineActivity.mIndoorBean,mIndoorBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onPublicClick(LinePublicBean mPublicBean) {
        Intent intent = new Intent();
        intent.putExtra(ReportLineActivity.mPublicBean,mPublicBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void deleteIndoor(LineIndoorBean mIndoor) {
        // The adapter's delete action is handed to the presenter, which can then call
        // showIndoorDialog for confirmation.
        presenter.onIndoorItemClicked(mIndoor);
    }

    @Override
    public void deletePublic(LinePublicBean mPublic) {
        presenter.onPublicItemClicked(mPublic);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,ReportLineActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every menu item, so all selections count as handled, but only the home
        // arrow closes the screen.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every close path, including item picks and the home arrow, so
        // the tracer records each exit.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Start and end trace calls sit on both sides of super, so the traced span includes the
        // framework's own resume work.
        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // Uses the simple class name, while the other trace calls use the full name.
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
