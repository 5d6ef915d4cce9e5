/*
 * Shows a list of material categories and returns the one the user settles on to the caller as an
 * activity result. The activity is the passive view of a MaterielGenrePresenter. It exposes
 * callbacks for setting up the action bar and list, fetching categories, showing them, navigating
 * and delivering the result, and it forwards list taps, back presses and sub-screen results to the
 * presenter. Fetched categories reach the presenter through onGenresLoaded. A bean returned by
 * ReportSelectMaterielActivity under request code 7 goes to onMaterialTypeSelected. setResult then
 * packs the chosen bean and closes the screen.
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
import tw.pelrolio.android.adapter.report.ReportGenreAdapter;
import tw.pelrolio.android.databinding.ToolbarListBinding;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.MaterielGenrePresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.MaterielGenrePresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportMaterielGenreView;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class ReportMaterielGenreActivity extends BaseActivity implements ReportGenreAdapter.GenreClickListener, ReportMaterielGenreView {
    /**
     * Intent extra key under which the first argument of toReportSelectMaterielActivity is sent to
     * the next screen.
     */
    public static final String commId = "commId";
    public static final String Id = "id";
    /**
     * Extra key for the chosen MaterialTypeBean, used both when returning the result and when
     * reading the result from ReportSelectMaterielActivity.
     */
    public static final String MaterialTypeBean = "MaterialTypeBean";
    private ToolbarListBinding binding;
    private ReportGenreAdapter adapter;
    private MaterielGenrePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The APM trace opens before super.onCreate and closes as the method's last step, so the
        // timing covers layout inflation and presenter start.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is created and started, because the view
        // callbacks that set up the toolbar and RecyclerView dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_materiel_genre);
        // The presenter is started with the launching intent, so whatever it reads from the
        // intent's extras must be present when this screen is launched.
        presenter = new MaterielGenrePresenterImpl(this);
        presenter.start(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up arrow with a drawable built by the base class; taps on it still
        // arrive as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleText.setText("选择物资类别");
    }

    @Override
    public void initRecycleView() {
        // The activity is both the adapter's context and its GenreClickListener, so row taps come
        // back through onClick.
        adapter = new ReportGenreAdapter(this, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void getIncidentMaterialTypeList(String typeId, String materialTypeId) {
        // While the request runs, the progress indicator shows from onStart to onFinish. On
        // success the unchecked cast assumes the observer delivers a BaseResponse of category
        // beans, whose data list goes to the presenter. On failure only the message is shown and
        // the list stays as it was.
        addRequest(PropertyRequests.getIncidentMaterialTypeList(typeId, materialTypeId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((BaseResponse<List<ReportMaterielGenreBen>>) result);
            }

            protected void handleResponse(BaseResponse<List<ReportMaterielGenreBen>> response) {
                presenter.onGenresLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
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
    public void exit() {
        finish();
    }

    @Override
    public void setList(List<ReportMaterielGenreBen> mTypeList) {
        adapter.setData(mTypeList);
    }

    @Override
    public void toReportSelectMaterielActivity(String Id, String commId, String customerId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportMaterielGenreActivity.this, ReportSelectMaterielActivity.class);
        intent.putExtra(ReportMaterielGenreActivity.commId, Id);
        intent.putExtra("mWareHouseId", commId);
        intent.putExtra("mTypeId", customerId);
        startActivityForResult(intent, 7);
    }

    @Override
    public void setResult(tw.pelrolio.android.bean.Report.MaterialTypeBean materialTypeBean) {
        Intent intent = new Intent();
        intent.putExtra(MaterialTypeBean, materialTypeBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Lets the user either pick the current level, which opens the material selection screen with
     * the three ids, or go one level deeper, which hands mTypeList to the presenter. The anonymous
     * listeners capture the parameters, so they must stay effectively final.
     */
    public void dialogNext(String Id, String commId, String customerId, List<ReportMaterielGenreBen> mTypeList) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否进入下一级")
                .setSingleButton("选本级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportMaterielGenreActivity.class);
                        toReportSelectMaterielActivity(Id, commId, customerId);
                    }
                })
                .setRightButton("进入下一级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportMaterielGenreActivity.class);
                        presenter.pushGenreList(mTypeList);
                    }
                })
                .show();
    }

    @Override
    public void onClick(ReportMaterielGenreBen ben) {
        presenter.onGenreSelected(ben);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportMaterielGenreActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.goBack();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        presenter.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7 is handled. A cancelled result or a null intent is ignored, leaving
        // the screen in place.
        switch (requestCode) {
            case 7:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tw.pelrolio.android.bean.Report.MaterialTypeBean materialTypeBean = data.getParcelableExtra(MaterialTypeBean);
                        presenter.onMaterialTypeSelected(materialTypeBean);
                    }
                }
        }

    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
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
